/*
 * Loads a designer's case list page by page and pushes the results to the contract view. getItems
 * resets or advances mPage, calls UserRequest.GetDesignerThemeList with a page size of 15, and
 * handles the reply in the listener. An empty or short page signals the end, and a failed or
 * flag-0 load-more undoes the page advance.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.content.Context;

import com.fenronia.csjt.bean.CaseListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class DesignerPlanCasePresenter implements DesignerPlanCaseContract.Presenter {

	Context mContext;
	private DesignerPlanCaseContract.View mContractView;
	/**
	 * One-based page number, shared across calls; on a refresh it goes back to 1.
	 */
	private int mPage = 1;
	private int PAGESIZE = 15;

	public DesignerPlanCasePresenter(DesignerPlanCaseFragment view) {
		mContractView = view;
		mContext = view.getContext();
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {

	}

	@Override
	public void getItems(final boolean isRefresh, String duserId) {
		if (isRefresh) {
			mPage = 1;
		} else {
			mPage++;
		}
		UserRequest.GetDesignerThemeList(
				mContext,
				duserId,
				"0",
				"0",
				"0",
				mPage,
				PAGESIZE,
				false, new HttpTaskListener() {
					@Override
					public void dataSucceed(String result) {
						CaseListBean caseListBean = new Gson().fromJson(result, CaseListBean.class);
						// A null or empty list means nothing came back: on a refresh the empty
						// view is shown, and on a load-more the end of the list is marked.
						if (caseListBean.getRs() == null || caseListBean.getRs().size() == 0) {
							if (isRefresh) {
								mContractView.setEmpty();
							} else {
								mContractView.setLoadMoreIsLastPage();
							}
						} else {
							if (isRefresh) {
								mContractView.setItems(caseListBean.getRs());
								mContractView.setLoading();
							} else {
								mContractView.setLoading();
								mContractView.addItems(caseListBean.getRs());
							}

							// A page with fewer items than PAGESIZE is the last one. For example,
							// 7 items ends the list, while exactly 15 allows another request.
							boolean isLoadMoreIsLastPage = caseListBean.getRs().size() < PAGESIZE;
							if (isLoadMoreIsLastPage) {
								mContractView.setLoadMoreIsLastPage();
							}
						}
					}

					@Override
					public void dataError(String result) {
						// Only a load-more had advanced mPage, so only then is it stepped back,
						// never below 1, and the next attempt asks for the same page again.
						if (!isRefresh) {
							if (mPage > 1) {
								mPage--;
							}
						}
						mContractView.getItemsFail("");
					}

					@Override
					public void dataSucceedFlag0(String result) {
						if (!isRefresh) {
							if (mPage > 1) {
								mPage--;
							}
						}

						// A flag-0 response shows the empty view on refresh and ends the list on load-more.
						if (isRefresh) {
							mContractView.setEmpty();
						} else {
							mContractView.setLoadMoreIsLastPage();
						}
					}
				});
	}

}
