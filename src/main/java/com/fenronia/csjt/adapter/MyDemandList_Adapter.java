/*
 * Lists demand entries with a BaseAdapter over the item_mydemand layout. getView inflates a row
 * only when none is recycled and keeps its five text views in a Hold stored as the view tag. It
 * then fills title, time, budget, design type and status from the bean at that position. setData
 * swaps the list without notifying the view, so the caller has to call notifyDataSetChanged.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

/**
 * 我的需求列表适配器
 */

public class MyDemandList_Adapter extends BaseAdapter {
	Context context;
	List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;
	
	public MyDemandList_Adapter(Context context, List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
		this.context=context;
		this.demandInfoList=demandInfoList;
	}
	 
	@Override
	public int getCount() {
		return demandInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean, matching getItemId.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hold hold;
		if (convertView==null){
			hold = new Hold();
			convertView = View.inflate(context, R.layout.item_mydemand, null);
			hold.tv_title=convertView.findViewById(R.id.tv_title);
			hold.tv_time=convertView.findViewById(R.id.tv_time);
			hold.tv_price=convertView.findViewById(R.id.tv_price);
			hold.tv_category=convertView.findViewById(R.id.tv_category);
			hold.mTvStatus=convertView.findViewById(R.id.tv_status);
			convertView.setTag(hold);
		} else {
			hold = (Hold) convertView.getTag();
		}
		
		DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
		hold.tv_title.setText(demandInfoListBean.getTaskTitle());
		// A project time of 0 shows the fixed long-term label. Otherwise the seconds value is
		// multiplied by the long literal 1000l, so the product is computed as a long, e.g.
		// 1600000000 becomes 1600000000000 milliseconds for DateUtil.
		if(demandInfoListBean.getTaskProjectTime()==0){
			hold.tv_time.setText("长期有效");	
		}else {
			hold.tv_time.setText(DateUtil.getDateTo3String(demandInfoListBean.getTaskProjectTime()*1000l));
		}
		hold.tv_price.setText(demandInfoListBean.getTaskBudget());
		hold.tv_category.setText(demandInfoListBean.getTaskDesignType());
		
		// An empty status description clears the label.
		if(!TextUtils.isEmpty(demandInfoListBean.getTaskStatusDes())){
			hold.mTvStatus.setText(demandInfoListBean.getTaskStatusDes());
		}else {
			hold.mTvStatus.setText("");
		}
 
		return convertView;
	}

	/**
	 * View cache held in each row's tag so recycled rows skip findViewById.
	 */
	class Hold {
		TextView tv_title;
		TextView tv_time;
		TextView tv_price;
		TextView tv_category;
		TextView mTvStatus;
	}
	
	public void setData(List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList) {
		this.demandInfoList=demandInfoList;
	}
}
