/*
 * Fills each row of the sign-up list from one demand record, using item_sign_up_list as the row
 * layout, and replaces zero values with fixed texts.
 */
package com.fenronia.csjt.module.demand.list;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

public class SignUpListAdapter extends BaseQuickAdapter<DemandList_Bean.RsBean.DemandInfoListBean, CustomerViewHold> {


    public SignUpListAdapter(List<DemandList_Bean.RsBean.DemandInfoListBean> data) {
        super(R.layout.item_sign_up_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DemandList_Bean.RsBean.DemandInfoListBean item) {

        // An empty or null status description writes a blank, so a recycled row does not keep the
        // previous row's status.
        if (!TextUtils.isEmpty(item.getTaskStatusDes())) {
            helper.setText(R.id.tv_status, item.getTaskStatusDes());
        } else {
            helper.setText(R.id.tv_status, "");
        }
        helper.setText(R.id.tv_demand_type, item.getTaskDesignType());
        helper.setText(R.id.tv_title, item.getTaskTitle());
        // A project time of 0 shows the long-term-valid text; any other value is multiplied by
        // 1000 before DateUtil formats it, so 1500 becomes 1500000.
        if (item.getTaskProjectTime() == 0) {
            helper.setText(R.id.tv_end_date, "长期有效");
        } else {
            helper.setText(R.id.tv_end_date, DateUtil.getDateTo3String(item.getTaskProjectTime() * 1000));
        }
        helper.setText(R.id.tv_budget_money, item.getTaskBudget());
        helper.setText(R.id.tv_works_num, item.getTaskCount());
        // A quote of 0 shows a dash; otherwise the amount, 元/ and the quote manner are joined, so
        // 300 gives 300元/ followed by the manner.
        if (item.getDesignQuote() == 0) {
            helper.setText(R.id.tv_quote_price, "——");
        } else {
            helper.setText(R.id.tv_quote_price, item.getDesignQuote() + "元/" + item.getQuoteManner());
        }


    }
}
