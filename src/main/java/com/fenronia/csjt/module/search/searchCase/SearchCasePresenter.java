/*
 * Fetches pages of searched works for SearchCaseActivity and drives its list states. getItems
 * moves a page counter (reset to 1 on refresh, incremented on load-more) and calls
 * UserRequest.getCreationList with a page size of 15. The callback parses the JSON with Gson and
 * tells the view to replace or append rows, end paging or show the empty state. The counter is
 * shared by all calls, so the failure callbacks step a load-more back so that the next attempt
 * asks for the same page.
 */
package com.fenronia.csjt.module.search.searchCase;

import android.content.Context;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchCasePresenter implements SearchCaseContract.Presenter {

    private int mPage = 1;
    private int PAGESIZE = 15;
    private SearchCaseContract.View mContractView;

    Context mContext;

    /**
     * The activity serves both as the view contract and as the Context passed to the request.
     */
    public SearchCasePresenter(SearchCaseActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    /**
     * The filter strings are passed through unchanged; only the page number and page size are
     * computed here, both sent as strings.
     */
    @Override
    public void getItems(final boolean isRefresh, String userid, String ac, String kw, String sjlx, String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, String ob) {
        if (isRefresh) {
            mPage = 1;
        } else {
            // Incremented before the request so that it asks for the next page; dataError and
            // dataSucceedFlag0 undo this on failure.
            mPage++;
        }
        UserRequest.getCreationList(mContext, userid, ac, "" + mPage,
                "" + PAGESIZE, kw, sjlx, sysc, jgfw, ztys, gnx, cpcz, sjfg, ob, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Gson gives null for an empty body, which the check below handles like an
                        // empty page.
                        WorksList_Bean entitiesResult = new Gson().fromJson(result, WorksList_Bean.class);
                        mContractView.hideSwipeLoading();
                        if (entitiesResult != null && entitiesResult.getRs() != null && entitiesResult.getRs().size() != 0) {
                            // A refresh replaces the rows and then re-arms load-more; a load-more
                            // re-arms first and then appends.
                            if (isRefresh) {
                                mContractView.setItems(entitiesResult, mPage, PAGESIZE);
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(entitiesResult, mPage, PAGESIZE);
                            }
                            // A page shorter than PAGESIZE ends paging: for example, 9 rows on
                            // page 3 marks the last page, while exactly 15 rows leaves it open for
                            // one more request.
                            boolean isLastPage = entitiesResult.getRs().size() < PAGESIZE;
                            if (isLastPage) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (isRefresh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Guarded by mPage > 1 so that the counter never drops below the first
                        // page.
                        if (!isRefresh) {
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                        mContractView.hideSwipeLoading();
                        mContractView.getItemsFail("");
                    }

                    // Rolls the page back the same way as dataError, then shows the empty state on
                    // refresh or ends paging on load-more.
                    @Override
                    public void dataSucceedFlag0(String result) {
                        if (!isRefresh) {
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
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
