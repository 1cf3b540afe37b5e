/*
 * Binds a list of city entries into item_area_dist rows, placing each entry's n value in the
 * tv_name text view.
 */
package com.fenronia.csjt.pop.pop_area;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

/**
 * @describe 市区适配器
 */

public class CityAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean, CustomerViewHold> {
    public CityAreaAdapter(List<CityJsonBean.CitylistBean.CBean> mData) {
        super(R.layout.item_area_dist, mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item.getN());
    }

    private int currentPosition = 0;

    /**
     * Stores the position and rebinds every row at once through notifyDataSetChanged.
     */
    public void notify(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    /**
     * Stores the position only; rows are not redrawn until the next rebind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
