/*
 * Shows each industry entry as a removable chip whose title is followed by a × mark, using the
 * same item layout as the child service chips. Tapping a chip removes nothing here. It passes the
 * tapped item's data index and the adapter's live list to the registered OnDeleteItemListener,
 * which does any removal.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;

import java.util.List;

public class HasProvideIndustryAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.IndustryBean, CustomerViewHold> {

    private OnDeleteItemListener onDeleteItemListener;

    public HasProvideIndustryAdapter(List<IndustryServiceBean.RsBean.IndustryBean> data) {
        super(R.layout.item_child_provide_service, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, IndustryServiceBean.RsBean.IndustryBean item) {
        final TextView tvChildName = helper.getView(R.id.tv_child_name);
        // Titles shorter than four characters get three spaces before the ×, longer ones get one;
        // for example, a two-character title becomes title + "   ×".
        if (item.getTitle().length() < 4) {
            tvChildName.setText(item.getTitle() + "   ×");
        } else {
            tvChildName.setText(item.getTitle() + " ×");
        }
        tvChildName.setTextColor(Color.parseColor("#01AF63"));
        tvChildName.setBackgroundResource(R.drawable.shape_green_line_white);
        // The check indicator in the shared layout is hidden for every industry chip.
        helper.setVisiable(R.id.imv_is_need_check, false);

        tvChildName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IndustryServiceBean.RsBean.IndustryBean> data = getData();
                // The layout position counts header views, so subtracting the header count gives
                // the index into getData(); with one header, layout position 3 maps to data index
                // 2.
                int position = helper.getLayoutPosition()-getHeaderLayoutCount();
                // With no listener registered, a tap does nothing.
                if (onDeleteItemListener != null) {
                    onDeleteItemListener.deleteItem(position, data);
                }
            }
        });
    }

    public void setOnDeleteItemListener(OnDeleteItemListener onDeleteItemListener) {
        this.onDeleteItemListener = onDeleteItemListener;
    }

    public interface OnDeleteItemListener {
        void deleteItem(int position, List<IndustryServiceBean.RsBean.IndustryBean> data);
    }
}
