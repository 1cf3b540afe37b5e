/*
 * Fills each home tab button cell from its bean, putting the drawable resource id into the icon
 * view and the title into the small caption.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.TabHomeBtnBean;

import java.util.List;

public class TabHomeBtnAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {

    public TabHomeBtnAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_tab_home_btn, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {

        ImageView imvBtn= helper.getView(R.id.imv_tab);
        imvBtn.setImageResource(item.getImgResId());
        // This goes through CustomerViewHold.setText, so an empty or null title leaves the
        // caption's previous text in place.
        helper.setText(R.id.tv_small_title,item.getTitle());
    }
}
