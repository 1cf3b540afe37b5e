/*
 * Shows one design article per row using item_collection_designe: its title, its category name, a
 * read count after a fixed label, and a cover image loaded through the holder's setGlideImage.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.GankBean;

import java.util.List;

public class DesignerGankAdapter extends BaseQuickAdapter<GankBean.RsBean, CustomerViewHold> {

	public DesignerGankAdapter(List<GankBean.RsBean> data) {
		super(R.layout.item_collection_designe, data);
	}

	@Override
	protected void convert(CustomerViewHold helper, GankBean.RsBean item) {
		helper.setText(R.id.tv_title, item.getNewsTitle());
		helper.setText(R.id.tv_categort,item.getCateName());
		helper.setText(R.id.tv_nums,"阅读 : "+item.getViewTime());
		helper.setGlideImage(R.id.iv_pic, item.getNewsImg());
	}
}
