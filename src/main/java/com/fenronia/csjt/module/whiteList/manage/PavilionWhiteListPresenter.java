/*
 * Loads the whitelist page by page and removes entries, reporting each outcome to the view.
 * getPrivateShopWhitelist moves mPage before each request and rolls it back when a load-more
 * fails. The success callback chooses among the empty, replace, append and last-page outcomes.
 * removeWhitelist treats a response as successful only when its parsed flag is 1.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Context;

import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

/**
 * descrption: 私馆白名单p层
 */
public class PavilionWhiteListPresenter implements PavilionWhiteListContract.Presenter {
    private PavilionWhiteListContract.View mContractView;
    /**
     * Number of the last requested page, starting at 1.
     */
    private int mPage = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    private Context mContext;

    public PavilionWhiteListPresenter(PavilionWhiteListActivity mActivity) {
        this.mContext = mActivity;
        this.mContractView = mActivity;
    }

    @Override
    public void getPrivateShopWhitelist(final boolean isRefresh, final String shopId) {
        if (isRefresh) {
            // A refresh always restarts at page 1, while a load-more asks for the page after the
            // last one requested.
            mPage = 1;
        } else {
            mPage++;
        }

        UserRequest.GetPrivateShopWhiteList(mContext, shopId, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PavilionWhiteListBean whiteListBean = new Gson().fromJson(result, PavilionWhiteListBean.class);
                List<PavilionWhiteListBean.RsBean> rs = whiteListBean.getRs();
                // Hidden before any branch so that the overlay and the pull animation end on every
                // successful reply.
                mContractView.hideSwipeLoading();
                // An empty first page becomes the empty view, and an empty later page marks the
                // list as ended.
                if (rs == null || rs.size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                } else {
                    if (isRefresh) {
                        mContractView.setItems(rs);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(rs);
                    }
                    // Example: with a pageSize of 20, a page of 15 rows ends the list. A page of
                    // exactly 20 leaves load-more on, and the next page, which may be empty,
                    // decides.
                    boolean isLastPage = rs.size() < pageSize ? true : false;
                    if (isLastPage) {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String result) {
                // Undoes the increment from a failed load-more. For example, page 3 goes back to
                // 2, so the next attempt requests page 3 again; a refresh keeps page 1.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.hideSwipeLoading();
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Applies the same rollback as dataError, then shows the reply as empty or as the
                // end of the list.
                if (!isRefresh && mPage > 1) {
                    mPage--;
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

    @Override
    public void removeWhitelist(String shopId, String userId) {
        UserRequest.RemoveWhiteList(this.mContext,shopId, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null) {
                    mContractView.removeFail();
                } else {
                    // Both success paths parse the body the same way, and a null bean or any flag
                    // other than 1 counts as a failure.
                    if (commonRsBean.getFlag() == 1) {
                        mContractView.removeSuccess(commonRsBean);
                    } else {
                        mContractView.removeFail();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.removeFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonRsBean commonRsBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonRsBean == null) {
                    mContractView.removeFail();
                } else {
                    if (commonRsBean.getFlag() == 1) {
                        mContractView.removeSuccess(commonRsBean);
                    } else {
                        mContractView.removeFail();
                    }
                }
            }
        });
    }

}
