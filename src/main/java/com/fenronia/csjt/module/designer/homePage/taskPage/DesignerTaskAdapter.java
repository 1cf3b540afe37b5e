/*
 * Shows each designer order as a row with its title, an optional type label, the buy price
 * prefixed with ¥, and a win marker. The win marker's background shape depends on whether the
 * order was won. Visibility and background are set in both branches, so a recycled row carries
 * nothing over from an earlier order.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerOrderBean;

import java.util.List;

public class DesignerTaskAdapter extends BaseQuickAdapter<DesignerOrderBean.RsBean, CustomerViewHold> {


    public DesignerTaskAdapter(List<DesignerOrderBean.RsBean> data) {
        super(R.layout.item_designer_task, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, DesignerOrderBean.RsBean item) {
        helper.setText(R.id.tv_title, item.getOrderTitle());
        TextView mTvType = helper.getView(R.id.tv_type);
        TextView mTvPrice = helper.getView(R.id.tv_price);
        // An empty or null type hides the label completely instead of showing an empty tag.
        if (TextUtils.isEmpty(item.getOrderType())){
            mTvType.setVisibility(View.GONE);
        }else {
            mTvType.setVisibility(View.VISIBLE);
            mTvType.setText(item.getOrderType());
        }
        // The price is printed as it is stored; for example, a buy price of 300 shows as ¥300.
        mTvPrice.setText("¥"+item.getBuyPrice());
        TextView mTvWin = helper.getView(R.id.tv_win);
        if (item.isIsWinning()){
            mTvWin.setBackgroundResource(R.drawable.shape_round_blue);
        }else {
            mTvWin.setBackgroundResource(R.drawable.shape_round_light);
        }

    }
}
