/*
 * Draws a row of label tabs. The tab at the current position is green with its underline visible,
 * and the others are grey with the underline hidden.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.TabHomeBtnBean;

import java.util.List;

public class DesignerPageLableAdapter extends BaseQuickAdapter<TabHomeBtnBean, CustomerViewHold> {

private int currentPosition = 0;


    public DesignerPageLableAdapter() {
        super(R.layout.item_designer_page_lable);
    }

    public DesignerPageLableAdapter(List<TabHomeBtnBean> data) {
        super(R.layout.item_designer_page_lable, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, TabHomeBtnBean item) {
        TextView tvLableTitle = helper.getView(R.id.tv_lable_title);
        View viewLine = helper.getView(R.id.view_line);
        tvLableTitle.setText(item.getTitle());
        // Header rows are subtracted so the index matches the data list. For example, with one
        // header, layout position 1 is data position 0.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (currentPosition == position) {
            tvLableTitle.setTextColor(Color.parseColor("#00B062"));
            viewLine.setVisibility(View.VISIBLE);

        } else {
            tvLableTitle.setTextColor(Color.parseColor("#999999"));
            // INVISIBLE rather than GONE keeps the underline's space, so tabs keep their height
            // when the selection moves.
            viewLine.setVisibility(View.INVISIBLE);

        }
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Redraws every tab, since both the old and the new current tab must change their look.
        notifyDataSetChanged();
    }
}
