/*
 * Fills each row of the shield list from a MsgListBean.RsBean, putting the item title in the name
 * view and its message in the type view.
 */
package com.fenronia.csjt.module.shield.company;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.MsgListBean;

import java.util.List;

/**
 * 屏蔽公司
 */

public class ShieldCompanyAdapter extends BaseQuickAdapter<MsgListBean.RsBean, CustomerViewHold> {

    public ShieldCompanyAdapter(List<MsgListBean.RsBean> data) {
        // Rows use item_shield_company, and the given list becomes the adapter's backing data.
        super(R.layout.item_shield_company, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MsgListBean.RsBean item) {
        helper.setText(R.id.tv_shield_name, item.getTitle());
        helper.setText(R.id.tv_shield_type, item.getMsg());
    }
}
