/*
 * Binds each case entry to an item_designer_plancase row. The row shows an image loaded through
 * the application-wide image loader and its display options, then the title and a labelled type
 * name.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseListBean;

import java.util.List;

public class DesignerPlanCaseAdapter extends BaseQuickAdapter<CaseListBean.RsBean, CustomerViewHold> {


	public DesignerPlanCaseAdapter(List<CaseListBean.RsBean> data) {
		super(R.layout.item_designer_plancase, data);
	}

	@Override
	protected void convert(CustomerViewHold helper, CaseListBean.RsBean item) {
		ImageView mIv = helper.getView(R.id.iv_pic);
		// The image loader and its options come from the shared application object, so every row
		// uses the same loading settings.
		SampleApplicationLike.getApplicationLike()
			.getImagerLoader()
			.displayImage(item.getImgUrl(),
						  mIv, SampleApplicationLike.getApplicationLike()
												.getOptions());
		helper.setText(R.id.tv_title, item.getTitle());
		// String concatenation turns a null type name into the text "null" after the label.
		helper.setText(R.id.tv_type, "类型: " + item.getTypeName());
	}
}
