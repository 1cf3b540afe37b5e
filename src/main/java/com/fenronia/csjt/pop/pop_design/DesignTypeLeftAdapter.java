/*
 * Shows a list of strings and marks one row as selected. The selected row, stored in
 * currentPosition, gets a line-colored background and theme-colored text, and every other row gets
 * a white background and grey text. notify stores a new selection and redraws all rows.
 */
package com.fenronia.csjt.pop.pop_design;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class DesignTypeLeftAdapter extends BaseQuickAdapter<String,CustomerViewHold> {

    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    private int currentPosition = 0;

    public DesignTypeLeftAdapter(List<String> data) {
        super(R.layout.item_area_city,data);
    }

    @Override
    protected void convert(CustomerViewHold helper, String item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item);
        // The row is compared by adapter position, so the highlight follows the list index, not
        // the item text.
        if (currentPosition == helper.getAdapterPosition()){
            mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.base_line_color));
            mTvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mTvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void notify(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

}
