/*
 * Loads article lists page by page for the view and opens one article in a web screen. getItems
 * keeps the page number in mPage: a refresh resets it to 1 and a load-more moves it forward before
 * the request is sent. The failure callbacks step it back so that the next load-more asks for the
 * same page again. Each response first stops the swipe indicator and then picks one result: an
 * empty layout, replacing or appending items, or marking the last page. toGankDetail fetches the
 * server time first and only then starts BaseWebActivity.
 */
package com.fenronia.csjt.module.gank;

import android.content.Context;
import android.content.Intent;

import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * 功能说明：设计干货列表加载Presenter。
 */
public class GankPresenter implements GankContract.Presenter {
    Context mContext;
    private GankContract.View mContractView;
    /**
     * One-based number of the last requested page, shared by getItems and its asynchronous
     * callbacks.
     */
    private int mPage = 1;
    /**
     * Used both as the requested page size and as the threshold for detecting the last page.
     */
    private int PAGESIZE = 15;

    public GankPresenter(GankFragment view) {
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
    public void getItems(final boolean isRefresh, String userId, int cataId) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetArticleList(mContext, userId, cataId, "", mPage,
                PAGESIZE, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        GankBean gankBean = new Gson().fromJson(result, GankBean.class);
                        List<GankBean.RsBean> mGankList = gankBean.getRs();
                        //停止刷新
                        mContractView.hideSwipeLoading();
                        //数据正确返回，绑定数据
                        if (mGankList == null || mGankList.size() == 0) {
                            if (isRefresh) {
                                //设置空布局
                                mContractView.setEmpty();
                            } else {
                                //设置已经全部加载完成
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            // A refresh replaces the list and a load-more appends to it;
                            // setLoading is called on both paths so that loading more stays
                            // enabled.
                            if (isRefresh) {
                                mContractView.setItems(mGankList);
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(mGankList);
                            }
                            // With PAGESIZE 15, a page of 9 items is short, so loading more stops
                            // here. A full page of 15 leaves it enabled, and if nothing remains
                            // the next request returns empty and the branch above marks the last
                            // page.
                            boolean isLastPage = mGankList.size() < PAGESIZE;
                            if (isLastPage) {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // Undoes the increment made before the request, so a page that failed is
                        // asked for again. If page 3 fails, mPage returns to 2 and the next
                        // load-more requests 3 again; the mPage > 1 check keeps the value from
                        // dropping below 1.
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        mContractView.hideSwipeLoading();
                        // A flag-0 response is handled like an empty list.
                        if (isRefresh) {
                            mContractView.setEmpty();
                        } else {
                            mContractView.setLoadMoreIsLastPage();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        if (!isRefresh && mPage > 1) {
                            mPage--;
                        }
                        mContractView.hideSwipeLoading();
                        if (isRefresh) {
                            mContractView.setEmpty();
                        }
                        // Failure is reported for refresh and load-more alike, with an empty
                        // message.
                        mContractView.getItemsFail("");
                    }
                });
    }

    @Override
    public void toGankDetail(final String id) {
        // The article screen opens only when the server-time request succeeds; the other two
        // callbacks do nothing, so a failure leaves the user on the list.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                String h5SiteUrl="http://m.site.example/";

                // The base address comes from the cached basic info when its nested config is
                // present; otherwise the default above is kept.
                BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                if (basicInfo_bean2!=null&&basicInfo_bean2.getRs()!=null&&basicInfo_bean2.getRs().getBdConfig()!=null){
                    h5SiteUrl=basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                }
                // The url and suffix extras get the same address. For id "42" the address ends in
                // "Article/42.html?type=app" after the base.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", h5SiteUrl+"Article/" + id + ".html?type=app")
                        .putExtra("suffix", h5SiteUrl+"Article/" + id + ".html?type=app")
                        .putExtra("serviceTimeStamp",serviceTimeStamp));
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String result) {
            }
        });
    }

}
