/*
 * Binds the home-page list rows, where each row is either a task entry or a job posting with
 * company details, chosen by the item's info type. getView inflates a row only when none is
 * recycled, caches its views in a Hold stored as the view tag, and on each call fills one section
 * and hides the other. Because rows are recycled, every field in the visible section is set on
 * every bind, with empty text or GONE where data is missing, so nothing carries over from the item
 * the row last showed. showKeyWords rebuilds the keyword chips from scratch each time. setData
 * swaps the backing list without notifying the list view.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class HomeDemandList_Adapter extends BaseAdapter {
	Context context;
	/**
	 * Backing rows; must be non-null because getCount and getView read it directly. Replaced
	 * wholesale by setData.
	 */
	List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList;

	public HomeDemandList_Adapter(Context context, List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList) {
		this.context = context;
		this.demandInfoList = demandInfoList;
	}

	@Override
	public int getCount() {
		return demandInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean, so getItem and getItemId give the same
		// number; a caller that wants the bean has to take it from the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Hold hold;
		// Inflation and view lookup run only when no recycled row is offered; a recycled row
		// carries its Hold in the tag set below, so findViewById runs once per row view.
		if (convertView == null) {
			hold = new Hold();
			convertView = View.inflate(context, R.layout.item_mydemand2, null);

			hold.mLayoutDemand = convertView.findViewById(R.id.layout_demand);
			hold.tvTitle = convertView.findViewById(R.id.tv_demand_title);
			hold.tvDetail = convertView.findViewById(R.id.tv_content);
			hold.tvDesignType = convertView.findViewById(R.id.tv_design_type);
			hold.tvBudgetMoney = convertView.findViewById(R.id.tv_budget_money);
			hold.tvEndDate = convertView.findViewById(R.id.tv_end_date);
			hold.tvStatus = convertView.findViewById(R.id.tv_status);
			hold.image = convertView.findViewById(R.id.image);

			hold.mLayoutZp = convertView.findViewById(R.id.layout_zp);
			hold.mTvJopName = convertView.findViewById(R.id.tv_job_name);
			hold.mTvSalar = convertView.findViewById(R.id.tv_salary);
			hold.mTvWorkCity = convertView.findViewById(R.id.tv_work_city);
			hold.mTvWorkExp = convertView.findViewById(R.id.tv_work_exp);
			hold.mTvEdu = convertView.findViewById(R.id.tv_work_edu);
			hold.mTvApplyState = convertView.findViewById(R.id.tv_is_apply);
			hold.fluidLayout = convertView.findViewById(R.id.flow);

			hold.mIvAvatar = convertView.findViewById(R.id.iv_avatar);
			hold.mTvCompanyName = convertView.findViewById(R.id.tv_comp_name);
			hold.mTvtProperty = convertView.findViewById(R.id.tv_property);
			hold.mTvScale = convertView.findViewById(R.id.tv_scale);
			hold.mTvDiv = convertView.findViewById(R.id.tv_div);
			hold.mLayoutCompanyOther = convertView.findViewById(R.id.layout_company_other);

			convertView.setTag(hold);
		} else {
			hold = (Hold) convertView.getTag();
		}

		HomeData_bean.RsBean.NewDemandInfoBean demandInfoListBean = demandInfoList.get(position);

		// Info type 1 fills the task section; any other value, including 0, fills the job section.
		// The other section is set GONE so a recycled row never shows both.
		if (demandInfoListBean.getInfoType() == 1) {
			hold.mLayoutDemand.setVisibility(View.VISIBLE);
			hold.mLayoutZp.setVisibility(View.GONE);

			hold.tvTitle.setText(demandInfoListBean.getTaskTitle());
			hold.tvDetail.setText(demandInfoListBean.getTaskDetailLong());
			hold.tvDesignType.setText(demandInfoListBean.getTaskDesignType());
			hold.tvBudgetMoney.setText(demandInfoListBean.getTaskBudget());
			// End time is in seconds. A value of 0 selects the fixed open-ended label; otherwise
			// it is scaled to milliseconds, e.g. 1700000000 becomes 1700000000000, before
			// formatting, and the deadline suffix is appended.
			if (demandInfoListBean.getTaskEndTime() == 0) {
				hold.tvEndDate.setText("长期有效");
			} else {
				String enddata = DateUtil.getDateTo3String(demandInfoListBean.getTaskEndTime() * 1000l);
				hold.tvEndDate.setText(enddata + "截止报名");
			}
			String imgUrl = demandInfoListBean.getImg();
			// The image view is hidden for a null or empty URL. Otherwise it is made visible
			// again, because a recycled row may have hidden it, and Glide loads into it without an
			// animation.
			if (TextUtils.isEmpty(imgUrl)) {
				hold.image.setVisibility(View.GONE);
			} else {
				hold.image.setVisibility(View.VISIBLE);
				Glide.with(context).load(imgUrl).dontAnimate().into(hold.image);
			}
			//任务状态为2、4、5时项目已结束
			if (demandInfoListBean.getTaskStatus() == 2 || demandInfoListBean.getTaskStatus() == 4 || demandInfoListBean.getTaskStatus() == 5) {
				//已结束
				hold.tvStatus.setText("已结束");
				hold.tvStatus.setVisibility(View.VISIBLE);
			} else {
				//是否截止报名
				if (demandInfoListBean.isEnrol()) {
					//已截止
					hold.tvStatus.setText("已截止");
					hold.tvStatus.setVisibility(View.VISIBLE);
				} else {//未截止
					//是否已报名
					if (demandInfoListBean.isAppeal()) {
						hold.tvStatus.setText("已报名");
						hold.tvStatus.setVisibility(View.VISIBLE);
					} else {
						// The status label is hidden only when the task is not ended, not closed
						// for entry and not applied to. An ended status wins over the enrol flag,
						// which wins over the appeal flag.
						hold.tvStatus.setVisibility(View.GONE);
					}
				}
			}
		} else {
			hold.mLayoutZp.setVisibility(View.VISIBLE);
			hold.mLayoutDemand.setVisibility(View.GONE);

			// Each job text field is set on every bind, to an empty string when the value is null
			// or empty, so a recycled row drops the previous item's text.
			if (!TextUtils.isEmpty(demandInfoListBean.getPostName())) {
				hold.mTvJopName.setText(demandInfoListBean.getPostName());
			} else {
				hold.mTvJopName.setText("");
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getSalaryRange())) {
				hold.mTvSalar.setText(demandInfoListBean.getSalaryRange());
			} else {
				hold.mTvSalar.setText("");
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getWorkArea())) {
				hold.mTvWorkCity.setText(demandInfoListBean.getWorkArea());
			} else {
				hold.mTvWorkCity.setText("");
			}
			if (!TextUtils.isEmpty(demandInfoListBean.getWorkExperience())) {
				hold.mTvWorkExp.setText(demandInfoListBean.getWorkExperience());
			} else {
				hold.mTvWorkExp.setText("");
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getEducation())) {
				hold.mTvEdu.setText(demandInfoListBean.getEducation());
			} else {
				hold.mTvEdu.setText("");
			}

			boolean isApply = demandInfoListBean.isApply();
			// The applied marker is shown only when isApply is true.
			if (isApply) {
				hold.mTvApplyState.setVisibility(View.VISIBLE);
			} else {
				hold.mTvApplyState.setVisibility(View.GONE);
			}

			// A non-empty logo goes through the application-wide Universal Image Loader with
			// 10-pixel rounded corners. Otherwise the default company icon is set, so a recycled
			// avatar is always replaced.
			if (demandInfoListBean.getLogo() != null && (!demandInfoListBean.getLogo().equals(""))) {
				SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(demandInfoListBean.getLogo(), hold.mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
			} else {
				hold.mIvAvatar.setImageResource(R.mipmap.ic_qy_default);
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getCompany())) {
				hold.mTvCompanyName.setText(demandInfoListBean.getCompany());
			} else {
				hold.mTvCompanyName.setText("");
			}

			// The divider and the extra company layout are resolved across this block and the two
			// below. The layout is first hidden if either value is empty, then shown again by
			// whichever value is present. Type set and scale empty: divider GONE, layout GONE then
			// VISIBLE. Both present: divider and layout VISIBLE. Both empty: both stay GONE.
			if (TextUtils.isEmpty(demandInfoListBean.getCompanyType()) || TextUtils.isEmpty(demandInfoListBean.getCompanyScale())) {
				hold.mTvDiv.setVisibility(View.GONE);
				hold.mLayoutCompanyOther.setVisibility(View.GONE);
			} else {
				hold.mTvDiv.setVisibility(View.VISIBLE);
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getCompanyType())) {
				hold.mTvtProperty.setText(demandInfoListBean.getCompanyType());
				hold.mLayoutCompanyOther.setVisibility(View.VISIBLE);
			} else {
				hold.mTvtProperty.setText("");
			}

			if (!TextUtils.isEmpty(demandInfoListBean.getCompanyScale())) {
				hold.mTvScale.setText(demandInfoListBean.getCompanyScale());
				hold.mLayoutCompanyOther.setVisibility(View.VISIBLE);
			} else {
				hold.mTvScale.setText("");
			}

			List<String> list = demandInfoListBean.getKeywords();
			// At most three keywords are shown. A list of five is cut to its first three through a
			// subList view; a null list passes through and yields no chips.
			if (list != null && list.size() > 3) {
				list = list.subList(0, 3);
			}
			showKeyWords(hold.fluidLayout, list);
		}

		return convertView;
	}

	/**
	 * Per-row cache of looked-up views, kept in the row view's tag so a recycled row skips
	 * findViewById.
	 */
	class Hold {
		//需求
		LinearLayout mLayoutDemand;
		TextView tvTitle;
		TextView tvDetail;
		TextView tvDesignType;
		TextView tvBudgetMoney;
		TextView tvEndDate;
		TextView tvStatus;
		ImageView image;

		//职位
		LinearLayout mLayoutZp;
		TextView mTvJopName;
		TextView mTvSalar;
		TextView mTvWorkCity;
		TextView mTvWorkExp;
		TextView mTvEdu;
		TextView mTvApplyState;
		FluidLayout fluidLayout;

		//企业
		ImageView mIvAvatar;
		TextView mTvCompanyName;
		TextView mTvtProperty;
		TextView mTvScale;
		TextView mTvDiv;
		LinearLayout mLayoutCompanyOther;

	}

	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged, so the caller has to
	 * call it for the list to redraw with the new rows.
	 */
	public void setData(List<HomeData_bean.RsBean.NewDemandInfoBean> demandInfoList) {
		this.demandInfoList = demandInfoList;
	}

	private void showKeyWords(FluidLayout fluidLayout, List<String> keyWord) {
		// Existing chips are removed first, because a recycled row still holds the chips of the
		// item it last showed.
		fluidLayout.removeAllViews();
		if (keyWord != null) {
			for (int i = 0; i < keyWord.size(); i++) {
				TextView textView = new TextView(fluidLayout.getContext());
				// A null or empty keyword still gets a chip, just without text.
				if (keyWord.get(i) != null && !keyWord.get(i).equals("")) {
					textView.setText(keyWord.get(i));
				}
				// Text size 12 is in sp; the margins below are raw pixels: 3 left, 5 top, 10
				// right, 5 bottom.
				textView.setTextSize(12);
				textView.setGravity(Gravity.CENTER);
				textView.setBackgroundResource(R.drawable.shape_corners_gray_line);
				textView.setTextColor(Color.parseColor("#737373"));
				FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(3, 5, 10, 5);
				fluidLayout.addView(textView, layoutParams);
			}
		}
	}
}
