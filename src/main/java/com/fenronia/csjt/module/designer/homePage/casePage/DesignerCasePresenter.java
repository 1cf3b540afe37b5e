/*
 * Loads a designer's case works one page at a time and passes each result to the view. getItems
 * resets or advances mPage, then requests that page of PAGESIZE items of type "case" for the
 * designer and the current user's id. It parses the JSON reply and either replaces or extends the
 * view's list. Short or empty pages end paging, and failures or flag-0 replies during load-more
 * step the page number back.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class DesignerCasePresenter implements DesignerCaseContract.Presenter {

    /**
     * Page of the latest request. It changes before the request is sent, not after the request
     * succeeds.
     */
    private int mPage = 1;
    private int PAGESIZE = 15;
    private DesignerCaseContract.View mContractView;
    Context mContext;

    public DesignerCasePresenter(DesignerCaseFragment view) {
        this.mContractView = view;
        // The context is taken once, when the presenter is built in the fragment's initView, and
        // every request uses it.
        mContext = view.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(boolean isRefresh, String designerId) {
        // Refresh starts again at page 1. Load-more advances first, so after page 1 is shown the
        // next request is for page 2.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.getDesignerCreationList(mContext, designerId, UserInfoManager.getInstance(mContext).getUserId(),
                "case", mPage, PAGESIZE, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Parses the whole reply into WorksList_Bean and takes its rs list. A null
                        // or empty rs is treated below as no data.
                        List<WorksList_Bean.RsBean> tempRsBeanList = new Gson().fromJson(result, WorksList_Bean.class).getRs();
                        if (tempRsBeanList == null || tempRsBeanList.size() == 0) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                            return;
                        }
                        // Refresh replaces the rows and load-more appends them. Both call
                        // setLoading to reset the footer, refresh after the list update and
                        // load-more before it.
                        if (isRefresh) {
                            mContractView.setItems(tempRsBeanList);
                            mContractView.setLoading();
                        } else {
                            mContractView.setLoading();
                            mContractView.addItems(tempRsBeanList);
                        }
                        // isHasMore is true when the page came back short. With PAGESIZE 15, a
                        // page of 9 items marks the last page. A full page of 15 keeps paging
                        // open, and if the next page is empty the branch above ends it.
                        boolean isHasMore = tempRsBeanList.size() < PAGESIZE;
                        if (isHasMore) {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Undoes the advance made before the request so the next load-more retries
                        // the same page. For example, a failed page 3 leaves mPage at 2, and the
                        // retry asks for 3 again. Page 1 is never lowered.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        mContractView.getItemsFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Steps a load-more page back in the same way as dataError, so a later
                        // load-more asks for that page again.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        if (isRefresh) {
                            mContractView.setEmpty();
                        } else {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    }
                });
    }
}
