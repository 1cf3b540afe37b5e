/*
 * Binds one demand per row into item_demand_hall: a title with keyword highlight, the detail,
 * design type, budget, a closing-date line, an optional image and a status label. The adapter
 * holds the keyword itself and changes it only through notify, which rebinds every row. The status
 * text depends on the task status code and, for codes other than 2, 4, 5 and 6, on whether
 * isIsAppeal is true.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.widget.hightLightView.EmphasisTextView;
import com.fenronia.csjt.widget.hightLightView.HighlightMode;

import java.util.List;

public class SearchDemandAdapter extends BaseQuickAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean, CustomerViewHold> {

    private String keyWord = "";

    public SearchDemandAdapter( List<FindDemandList_Bean.RsBean.DemandInfoListBean> data) {
        super(R.layout.item_demand_hall, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean) {
        EmphasisTextView mTvTitle = holder.getView(R.id.tv_demand_title);
        setUpSixthEmphasisTextView(mTvTitle,keyWord);
        holder.setText(R.id.tv_demand_title, demandInfoListBean.getTaskTitle());
        holder.setText(R.id.tv_content, demandInfoListBean.getTaskDetail());
        holder.setText(R.id.tv_design_type, demandInfoListBean.getTaskDesignType());
        holder.setText(R.id.tv_budget_money, demandInfoListBean.getTaskBudget());
        // An end time of 0 shows a fixed no-deadline label. Any other value is treated as seconds
        // and multiplied by 1000L for DateUtil, so 86400 becomes 86400000 ms, with the arithmetic
        // kept in long.
        if (demandInfoListBean.getTaskEndTime() == 0) {
            holder.setText(R.id.tv_end_date, "长期有效");
        } else {
            String date = DateUtil.getDateTo3String(demandInfoListBean.getTaskEndTime() * 1000L);
            holder.setText(R.id.tv_end_date, date + "截止报名");
        }
        ImageView image = holder.getView(R.id.image);
        String oneImgUrl = demandInfoListBean.getOneImgUrl();
        // Visibility is set in both branches because a recycled view would otherwise keep the
        // previous row's state; rows without a URL hide the image.
        if (TextUtils.isEmpty(oneImgUrl)) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(oneImgUrl).dontAnimate().into(image);
        }

        TextView tvStatus = holder.getView(R.id.tv_status);
        int taskStatus = demandInfoListBean.getTaskStatus();
        // Codes 2, 4 and 5 share one label and code 6 has another. Any other code shows the
        // applied label only when isIsAppeal is true and hides the view otherwise.
        if (taskStatus == 2 || taskStatus == 4 || taskStatus == 5) {
            tvStatus.setText("已结束");
            tvStatus.setVisibility(View.VISIBLE);
        } else if (taskStatus == 6) {
            tvStatus.setText("已截止");
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            if (demandInfoListBean.isIsAppeal()) {
                tvStatus.setText("已报名");
                tvStatus.setVisibility(View.VISIBLE);
            } else {
                tvStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The keyword is stored before notifyDataSetChanged so that each rebound row highlights with
     * it.
     */
    public void notify(String key) {
        keyWord = key;
        notifyDataSetChanged();
    }

    /**
     * Case-sensitive red highlight; a null or empty keyword leaves the view as it is.
     */
    private void setUpSixthEmphasisTextView(EmphasisTextView sixthEmphasisTextView, String keyWord){
        //Highlight
        if (!TextUtils.isEmpty(keyWord)) {
            sixthEmphasisTextView.setTextToHighlight(keyWord);
            sixthEmphasisTextView.setTextHighlightColor(android.R.color.holo_red_light);
            sixthEmphasisTextView.setCaseInsensitive(false);
            sixthEmphasisTextView.setHighlightMode(HighlightMode.TEXT);
            sixthEmphasisTextView.highlight();
        }
    }
}
