/*
 * Binds each work-experience entry to an item_designer_work row, filling in company, a date text,
 * position and content. Every field is set on each call, with an empty string when the value is
 * missing, so recycled rows never show stale text.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.DesignerInstBean;

import java.util.List;

public class DesignerInstWorkAdapter extends BaseQuickAdapter<DesignerInstBean.RsBean.WorkExpBean, CustomerViewHold> {


	public DesignerInstWorkAdapter(List<DesignerInstBean.RsBean.WorkExpBean> data) {
		super(R.layout.item_designer_work, data);
	}

	@Override
	protected void convert(CustomerViewHold helper, DesignerInstBean.RsBean.WorkExpBean item) {
		if (!TextUtils.isEmpty(item.getCompany())) {
			helper.setText(R.id.tv_company, item.getCompany());
		} else {
			helper.setText(R.id.tv_company, "");
		}

		// Joins start and end as "start - end" when both exist, and shows the single present one
		// otherwise. For example, an empty start with end "2020" shows "2020", and two empty
		// values show an empty string.
		if (!TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
			helper.setText(R.id.tv_date, item.getStartTime() + " - " + item.getEndTime());
		} else if (TextUtils.isEmpty(item.getStartTime()) && !TextUtils.isEmpty(item.getEndTime())) {
			helper.setText(R.id.tv_date, item.getEndTime());
		} else if (!TextUtils.isEmpty(item.getStartTime()) && TextUtils.isEmpty(item.getEndTime())) {
			helper.setText(R.id.tv_date, item.getStartTime());
		} else {
			helper.setText(R.id.tv_date, "");
		}

		if (!TextUtils.isEmpty(item.getPosition())) {
			helper.setText(R.id.tv_position, item.getPosition());
		} else {
			helper.setText(R.id.tv_position, "");
		}

		if (!TextUtils.isEmpty(item.getContent())) {
			helper.setText(R.id.tv_content, item.getContent());
		} else {
			helper.setText(R.id.tv_content, "");
		}


	}
}
