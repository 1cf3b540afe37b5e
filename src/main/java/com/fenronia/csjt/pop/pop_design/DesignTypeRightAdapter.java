/*
 * Shows a list of strings and gives the row at currentPosition theme-colored text, with grey text
 * on the rest. The background is not changed. notify stores a new selection and redraws all rows.
 * setCurrentPosition only stores the index, so the rows keep their old colors until something
 * triggers a redraw.
 */
package com.fenronia.csjt.pop.pop_design;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;

import java.util.List;

public class DesignTypeRightAdapter extends BaseQuickAdapter<String,CustomerViewHold> {

    /**
     * Defaults to 0, so a freshly built adapter marks its first row.
     */
    private int currentPosition = 0;

    public DesignTypeRightAdapter( List<String> data) {
        super(R.layout.item_area_dist,data);
    }

    @Override
    protected void convert(CustomerViewHold helper, String item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item);
        if (currentPosition == helper.getAdapterPosition()){
            mTvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        }else{
            mTvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    public void notify(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
