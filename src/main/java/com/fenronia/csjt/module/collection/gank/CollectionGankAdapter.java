/*
 * Binds each collected-article RsBean into an item_collection_gank row of a BaseQuickAdapter list.
 * The constructor passes the row layout and the caller's list to the base adapter, and convert
 * fills the title, the category, a hit-count label and a Glide-loaded picture.
 */
package com.fenronia.csjt.module.collection.gank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CollectionGankBean;

import java.util.List;

public class CollectionGankAdapter extends BaseQuickAdapter<CollectionGankBean.RsBean,CustomerViewHold> {

    public CollectionGankAdapter(List<CollectionGankBean.RsBean> data) {
        super(R.layout.item_collection_gank, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CollectionGankBean.RsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_categort,item.getCateName());
        helper.setText(R.id.tv_nums,"阅读 : "+item.getHits());
        helper.setGlideImage(R.id.iv_pic,item.getPicUrl());
    }
}
