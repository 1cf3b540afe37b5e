/*
 * Fetches pages of demands matching a keyword for SearchDemandActivity and tells it which list
 * state to show. getItems sets a page counter shared by all calls, resetting it to 1 on refresh
 * and incrementing it on load-more, then calls UserRequest.findDemandList with a page size of 15.
 * The callback parses the JSON with Gson and passes the rs object to setItems or addItems, ends
 * paging on a short page, or shows the empty state. Both failure callbacks roll back a load-more
 * increment.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.content.Context;

import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchDemandPresenter implements SearchDemandContract.Presenter {

    private int mPage = 1;
    private int PAGESIZE = 15;
    private SearchDemandContract.View mContractView;

    Context mContext;

    /**
     * The activity serves both as the view contract and as the Context given to the request.
     */
    public SearchDemandPresenter(SearchDemandActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public void getItems(final boolean isRefresh, String userid, String designType, String orderType, String kw) {
        if (isRefresh) {
            mPage = 1;
        } else {
            // Incremented before the request so that it asks for the next page; both failure paths
            // undo it.
            mPage++;
        }
        UserRequest.findDemandList(mContext, userid, designType, orderType, kw, "" + mPage,
                "" + PAGESIZE, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // A null parse result, a null rs or a null or empty demand list all count
                        // as no data in the check below.
                        FindDemandList_Bean entitiesResult = new Gson().fromJson(result, FindDemandList_Bean.class);
                        mContractView.hideSwipeLoading();
                        if (entitiesResult != null && entitiesResult.getRs() != null && entitiesResult.getRs().getDemandInfoList() != null && entitiesResult.getRs().getDemandInfoList().size() != 0) {
                            // A refresh replaces the rows and then re-arms load-more; a load-more
                            // re-arms first and then appends.
                            if (isRefresh) {
                                mContractView.setItems(entitiesResult.getRs());
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(entitiesResult.getRs());
                            }
                            // Fewer than PAGESIZE rows means no further page: 15 rows keeps paging
                            // open, while 14 ends it even though rows were added.
                            boolean isLastPage = entitiesResult.getRs().getDemandInfoList().size() < PAGESIZE;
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
                        // The message passed is always empty.
                        mContractView.getItemsFail("");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Same rollback as dataError. A refresh then shows the empty state; a
                        // load-more ends paging and keeps the rows already shown.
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
