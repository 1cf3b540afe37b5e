/*
 * Loads one status-filtered list of the user's applications page by page and drives the fragment's
 * view state from each reply. mPage holds the paging position across calls: a refresh resets it to
 * 1, and a load-more advances it before the request is sent. Each reply is parsed from JSON and
 * routed to empty, replace or append, and a short page marks the end.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;

import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class

MyApplyPresenter implements MyApplyContract.Presenter {

    private MyApplyContract.View mContractView;
    /**
     * Pages count from 1; pageSize is not sent with the request and is only used to detect the
     * last page.
     */
    private int mPage = 1;
    private int pageSize = 20;
    private Context mContext;

    public MyApplyPresenter(MyApplyListFragment view) {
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
    public void getMyJobList(final boolean isRefresh, String userId, int curstate) {
        if (isRefresh) {
            this.mPage = 1;
        } else {
            mPage++;
        }

        UserRequest.GetMyJobList(mContext, userId, curstate, mPage, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                List<MyApplyList_Bean.RsBean> applyBean = new Gson().fromJson(result, MyApplyList_Bean.class).getRs();
                mContractView.hideSwipeLoading();
                // An empty result means no data at all on a refresh, but the end of the list on a
                // load-more.
                if (applyBean == null || applyBean.size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }

                if (isRefresh) {
                    mContractView.setItems(applyBean);
                    mContractView.setLoading();
                } else {
                    mContractView.setLoading();
                    mContractView.addItems(applyBean);
                }

                // A page shorter than pageSize ends paging: with pageSize 20, a reply of 7 items
                // marks the last page, while 20 items leaves load-more open.
                boolean isLastPage = applyBean.size() < pageSize;
                if (isLastPage) {
                    mContractView.setLoadMoreIsLastPage();
                }

            }

            @Override
            public void dataError(String result) {
                // Undoing the increment makes the next load-more ask for the same page again; for
                // example, 2 falls back to 1, and the retry requests 2.
                if (!isRefresh && mPage > 1)
                    mPage--;
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is treated as an empty page.
                if (!isRefresh && mPage > 1)
                    mPage--;
                mContractView.hideSwipeLoading();
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }
        });

    }
}
