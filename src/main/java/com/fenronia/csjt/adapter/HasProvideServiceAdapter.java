/*
 * Renders service groups, each as its parent title followed by a nested three-column grid of child
 * service chips. A tap on any chip is routed to the single OnDeleteItemListener held by the outer
 * adapter. Each time a group is bound, convert creates a new ChildProvideServiceAdapter. Because
 * it is an inner class, it reads the outer listener field only when a chip is clicked, so a
 * listener set after binding still receives taps. The listener gets the position within the tapped
 * group and that group's child list, not the outer group list.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;

import java.util.List;

public class HasProvideServiceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean, CustomerViewHold> {

    private OnDeleteItemListener onDeleteItemListener;

    public HasProvideServiceAdapter(List<IndustryServiceBean.RsBean.ServiceBean> data) {
        super(R.layout.item_expand_service_group, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean item) {

        helper.setText(R.id.tv_parent_title, item.getPtitle() + "：");
        RecyclerView mRvChild = helper.getView(R.id.rv_child_service);
        // A group with no child services hides its grid instead of leaving an empty area.
        if (item.getServices().size() == 0) {
            mRvChild.setVisibility(View.GONE);
        } else {
            mRvChild.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            mRvChild.setLayoutManager(gridLayoutManager);
            ChildProvideServiceAdapter childAdapter = new ChildProvideServiceAdapter(item.getServices());
            mRvChild.setAdapter(childAdapter);
            mRvChild.setHasFixedSize(true);
            // Turning off nested scrolling and focus keeps the inner grid from taking scroll
            // gestures or focus from the outer list.
            mRvChild.setNestedScrollingEnabled(false);
            mRvChild.setFocusableInTouchMode(false);
            mRvChild.setFocusable(false);
        }
    }

    public class ChildProvideServiceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

        public ChildProvideServiceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
            super(R.layout.item_child_provide_service, data);
        }

        @Override
        protected void convert(final CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
            final TextView tvChildName = helper.getView(R.id.tv_child_name);
            // Padding matches the industry chips: titles under four characters get three spaces
            // before the ×, others get one.
            if (item.getTitle().length() < 4) {
                tvChildName.setText(item.getTitle() + "   ×");
            } else {
                tvChildName.setText(item.getTitle() + " ×");
            }
            tvChildName.setTextColor(Color.parseColor("#01AF63"));
            tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);

            // The pending-check indicator shows only when showStatus is true and status is 0; any
            // other status, or showStatus false, hides it.
            if (item.isShowStatus()) {
                if (item.getStatus() == 0) {
                    helper.setVisiable(R.id.imv_is_need_check, true);
                } else {
                    helper.setVisiable(R.id.imv_is_need_check, false);
                }
            } else {
                helper.setVisiable(R.id.imv_is_need_check, false);
            }


            tvChildName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data = getData();
                    // The position is relative to this group's child adapter, minus its headers,
                    // so it indexes the group's own child list returned by getData().
                    int position = helper.getLayoutPosition()-getHeaderLayoutCount();
                    if (onDeleteItemListener != null) {
                        onDeleteItemListener.deleteItem(position, data);
                    }
                }
            });
        }
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public interface OnDeleteItemListener {
        void deleteItem(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data);
    }
}
