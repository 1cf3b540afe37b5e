/*
 * Loads a designer's orders page by page for the task view, keeping the current page number
 * between calls. getItems resets to page one on refresh or moves to the next page otherwise, then
 * requests fifteen orders. A refresh replaces the rows and a load-more appends them. An empty or
 * short page marks the end of the list. A failed load-more steps the page number back, so the next
 * attempt requests the same page again.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerOrderBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class DesignerTaskPresenter implements DesignerTaskContract.Presenter {
    /**
     * This is the page number of the latest request, and it is changed before the request is sent.
     */
    private int mPage = 1;
    /**
     * Page size sent with each request. A page with fewer rows than this is treated as the last
     * page.
     */
    private int PAGESIZE = 15;
    private DesignerTaskContract.View mContractView;
    Context mContext;

    public DesignerTaskPresenter(DesignerTaskFragment view) {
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
            // Because the page is incremented before the call, a failed request would leave mPage
            // one page ahead; the error callbacks undo this.
            mPage++;
        }

        UserRequest.DesignerOrder(mContext, duserId, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerOrderBean caseListBean = new Gson().fromJson(result, DesignerOrderBean.class);
                // A null parse means no data. On refresh the view shows its empty state; on
                // load-more the footer shows its end state.
                if (caseListBean == null) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }

                if (caseListBean.getRs() == null||caseListBean.getRs().size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                } else {
                    if (isRefresh){
                        mContractView.setItems(caseListBean.getRs());
                        // setLoading runs after the rows are added on refresh and before they are
                        // added on load-more. Either way the footer is back in its loading state
                        // before the last-page check below.
                        mContractView.setLoading();
                    }else {
                        mContractView.setLoading();
                        mContractView.addItems(caseListBean.getRs());
                    }
                    // For example, 15 rows keep load-more active, while 7 rows mean there are no
                    // more pages and the end footer is shown.
                    boolean isLastPage = caseListBean.getRs().size() < PAGESIZE;
                    if (isLastPage) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // Only a load-more past page one is rolled back. If page 3 fails, mPage returns to
                // 2, so the next onLoadMore asks for page 3 again. A failed refresh keeps mPage at
                // 1.
                if (!isRefresh&&mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (!isRefresh&&mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }
        });
    }
}
