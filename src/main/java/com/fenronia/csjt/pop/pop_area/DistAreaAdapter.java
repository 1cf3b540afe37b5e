/*
 * Binds a list of district entries into the same item_area_dist rows as the city list, putting
 * each entry's s value into tv_name, and keeps no selection state.
 */
package com.fenronia.csjt.pop.pop_area;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CityJsonBean;

import java.util.List;

public class DistAreaAdapter extends BaseQuickAdapter<CityJsonBean.CitylistBean.CBean.ABean, CustomerViewHold> {
    public DistAreaAdapter(List<CityJsonBean.CitylistBean.CBean.ABean> mData) {
        super(R.layout.item_area_dist, mData);
    }

    @Override
    protected void convert(CustomerViewHold helper, CityJsonBean.CitylistBean.CBean.ABean item) {
        helper.setText(R.id.tv_name, item.getS());
    }
}
