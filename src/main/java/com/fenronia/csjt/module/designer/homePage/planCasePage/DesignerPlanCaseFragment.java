/*
 * Shows one designer's cases as a paged list inside a NestedScrollView. initView reads the
 * designer id, creates the presenter and adapter and sets up the list; initListerne relies on both
 * of these, so it must run after initView. initData asks the presenter for page one. The presenter
 * then calls back setItems or addItems with results, setLoading after a page arrives, setEmpty
 * when the first page is empty, and setLoadMoreIsLastPage when no more pages exist. Both the list
 * footer's onLoadMore and reaching the scroll bottom request the next page. mData is the adapter's
 * backing list, shared by both.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseListBean;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerPlanCaseFragment extends BaseFragment implements DesignerPlanCaseContract.View, OnLoadMoreListener {

	/**
	 * Bundle key under which newInstance stores the designer id and initView reads it back.
	 */
	private static String DESIGNERID = "designer_id";
	@Bind(R.id.recycler_view) RecyclerViewWithFooter mRecyclerView;
	DesignerPlanCaseAdapter caseAdapter;
	List<CaseListBean.RsBean> mData = new ArrayList<>();
	DesignerPlanCaseContract.Presenter mPresenter;
	@Bind(R.id.net_speedScrollView) NestedScrollView netScrollView;
	private String mDesignerId = "0";
	/**
	 * Becomes false once the presenter reports the last page; after that, scrolling to the bottom
	 * only shows the end text and sends no request.
	 */
	private boolean hasMore = true;

	public static Fragment newInstance(String id) {
		DesignerPlanCaseFragment designerCaseFragment = new DesignerPlanCaseFragment();
		Bundle bundle = new Bundle();
		bundle.putString(DESIGNERID, id);
		designerCaseFragment.setArguments(bundle);
		return designerCaseFragment;
	}

	@Override
	protected int getLayoudID() {
		return R.layout.fragment_designer_case;
	}

	@Override
	protected void initView() {
		// getArguments() is set only by newInstance, so a fragment created another way would have
		// no arguments here.
		mDesignerId = getArguments().getString(DESIGNERID);
		mPresenter = new DesignerPlanCasePresenter(this);
		// The LoadHelpView wraps the list so that setEmpty can replace it with an empty-state
		// view.
		mLoadHelpView = new LoadHelpView(mRecyclerView);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		layoutManager.setAutoMeasureEnabled(true);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.setHasFixedSize(true);
		// With nested scrolling off, the outer NestedScrollView does the scrolling, and its
		// listener below drives paging.
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setOnLoadMoreListener(this);
		caseAdapter = new DesignerPlanCaseAdapter(mData);
		mRecyclerView.setAdapter(caseAdapter);
	}

	@Override
	protected void initListerne() {
		caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (!UserInfoManager.getInstance(view.getContext()).isLogin()) {
					SmsLoginActivity.newInstance(view.getContext(), false);
				} else {
					// The theme id is turned into a string by concatenation and passed with the
					// public flag and the designer id; guests go to the SMS login screen instead.
					CasesDetActivity.newInstance(view.getContext(), mData.get(position).getThemeId() + "", mData.get(position).isIsPublic(), mDesignerId);
				}
			}
		});
		netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Bottom is reached when scrollY equals the child's height minus the viewport
				// height. For example, a 3000 px child in a 1200 px view hits bottom at scrollY
				// 1800.
				if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
					if (hasMore) {
						mPresenter.getItems(false, mDesignerId);
					} else {
						if (mRecyclerView != null) {
							mRecyclerView.setEnd("没有更多数据");
						}
					}
				}
			}
		});
	}

	@Override
	protected void initData() {
		mPresenter.getItems(true, mDesignerId);
	}

	@Override
	public void setItems(List<CaseListBean.RsBean> entity) {
		// A refresh replaces the whole list, while addItems appends a page.
		mData.clear();
		mData.addAll(entity);
		caseAdapter.notifyDataSetChanged();
	}

	@Override
	public void addItems(List<CaseListBean.RsBean> entity) {
		mData.addAll(entity);
		caseAdapter.notifyDataSetChanged();
	}

	@Override
	public void getItemsFail(String failMessage) {
		if (mRecyclerView != null) {
			mRecyclerView.setLoading();
		}
	}

	@Override
	public void setLoading() {
		if (mRecyclerView != null) {
			mRecyclerView.setLoading();
		}
	}

	@Override
	public void setEmpty() {
		mLoadHelpView.dismiss();
		mLoadHelpView.showTopEmpty("", 0, null);
	}

	@Override
	public void setLoadMoreIsLastPage() {
		hasMore = false;
		if (mRecyclerView != null) {
			mRecyclerView.setEnd("没有更多数据");
			mRecyclerView.setEndTextPadding();
		}
	}

	@Override
	public void onLoadMore() {
		mPresenter.getItems(false, mDesignerId);
	}

}
