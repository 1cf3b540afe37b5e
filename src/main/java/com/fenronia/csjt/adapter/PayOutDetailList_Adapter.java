/*
 * Lists payout records with a BaseAdapter over the item_payout layout, recycling rows through a
 * Hold kept in the view tag. Each bind copies the record's creation time, amount and type name
 * from the bean straight into three text views, with no formatting here. setData only replaces the
 * list, so a notifyDataSetChanged call is needed before the view redraws.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.PayoutDetail_Bean;

import java.util.List;

/**
 * 支出明细列表适配器
 */

public class PayOutDetailList_Adapter extends BaseAdapter {
	Context context;
	List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList;

	public PayOutDetailList_Adapter(Context context, List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
		this.context = context;
		this.enterpriseRecordList = enterpriseRecordList;
	}

	@Override
	public int getCount() {
		// Requires a non-null list; the count is its size.
		return enterpriseRecordList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, as getItemId does.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hold hold;
		if (convertView == null) {
			hold = new Hold();
			convertView = View.inflate(context, R.layout.item_payout, null);
			hold.tv_desc = convertView.findViewById(R.id.tv_desc);
			hold.tv_price = convertView.findViewById(R.id.tv_price);
			hold.tv_time = convertView.findViewById(R.id.tv_time);
			convertView.setTag(hold);
		} else {
			hold = (Hold) convertView.getTag();
		}

		// Every bind sets all three views, so a recycled row shows only the current record.
		PayoutDetail_Bean.RsBean.EnterpriseRecordListBean enterpriseRecordListBean = enterpriseRecordList.get(position);
		hold.tv_time.setText(enterpriseRecordListBean.getCreateDt());
		hold.tv_price.setText(enterpriseRecordListBean.getAmount());
		hold.tv_desc.setText(enterpriseRecordListBean.getTypeName());

		return convertView;
	}

	class Hold {
		TextView tv_desc;
		TextView tv_price;
		TextView tv_time;
	}

	public void setData(List<PayoutDetail_Bean.RsBean.EnterpriseRecordListBean> enterpriseRecordList) {
		this.enterpriseRecordList = enterpriseRecordList;
	}
}
