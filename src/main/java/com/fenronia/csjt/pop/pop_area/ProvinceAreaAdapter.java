/*
 * Shows province entries by their p value and highlights one selected row, tracked as an adapter
 * position that notify changes.
 */
package com.fenronia.csjt.pop.pop_area;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

/**
 * @describe 省/自治区/直辖市适配器
 */

public class ProvinceAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean, CustomerViewHold> {
    public ProvinceAreaAdapter(List<CityJsonBean.CitylistBean> mData) {
        super(R.layout.item_area_city, mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item.getP());
        // Both branches set the background and text colour because rows are recycled, so a row
        // that was highlighted must be reset when it shows another entry.
        if (currentPosition == helper.getAdapterPosition()) {
            mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.base_line_color));
            mTvName.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            mTvName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            mTvName.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int currentPosition = 0;

    /**
     * Rebinds all rows, so the old highlight is cleared and the new one is drawn.
     */
    public void notify(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }
}
