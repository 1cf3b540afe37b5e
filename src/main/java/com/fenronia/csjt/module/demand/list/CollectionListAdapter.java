/*
 * Fills each item_collection_list row from a collected-demand record. Title, design type, budget
 * and description are set as text. The end time is shown as a deadline or as a long-term label. An
 * image loads with Glide only when there is a URL, and a status label shows only when there is
 * status text.
 */
package com.fenronia.csjt.module.demand.list;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CollectionDemandListBean;

import java.util.List;

public class CollectionListAdapter extends BaseQuickAdapter<CollectionDemandListBean.RsBean, CustomerViewHold> {
    public CollectionListAdapter(List<CollectionDemandListBean.RsBean> data) {
        super(R.layout.item_collection_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CollectionDemandListBean.RsBean item) {
        helper.setText(R.id.tv_demand_title, item.getTitle());
        helper.setText(R.id.tv_design_type, item.getDesignType());
        helper.setText(R.id.tv_budget_money, item.getBudget());
        helper.setText(R.id.tv_content, item.getDesc());
        // A null or empty end time shows the long-term text; otherwise the time gets the sign-up
        // deadline suffix.
        if (TextUtils.isEmpty(item.getEndTime())) {
            helper.setText(R.id.tv_sign_up_date1, "长期有效");
        } else {
            helper.setText(R.id.tv_sign_up_date1, item.getEndTime() + "截止报名");
        }
        ImageView image = helper.getView(R.id.image);
        String imgUrl = item.getImg1();
        // Rows are reused, so each branch sets visibility explicitly. Without the VISIBLE call, a
        // reused row that once hid its image would stay hidden.
        if (TextUtils.isEmpty(imgUrl)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            // dontAnimate makes Glide place the image without its fade-in.
            Glide.with(mContext).load(imgUrl).dontAnimate().into(image);
        }
        TextView tvStatus = helper.getView(R.id.tv_status);
        // The status view is hidden when the status is null or empty, and otherwise shows it and
        // becomes visible again, for the same row-reuse reason.
        if (TextUtils.isEmpty(item.getApplyOrDemandStatus())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setText(item.getApplyOrDemandStatus());
            tvStatus.setVisibility(View.VISIBLE);
        }
    }
}
