/*
 * Loads a designer's articles one page at a time and opens a chosen article in a web screen.
 * getItems uses the same paging as the case presenter: mPage is reset or advanced before
 * GetArticleList is called, short or empty pages end paging, and errors or flag-0 replies step a
 * load-more page back. toGankDetail first fetches the server time. It then builds the article
 * address from the H5 site setting in the basic-info data and starts BaseWebActivity with both.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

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

public class DesignerGankPresenter implements DesignerGankContract.Presenter {

    private int mPage = 1;
    private int PAGESIZE = 15;
    private DesignerGankContract.View mContractView;
    Context mContext;

    public DesignerGankPresenter(DesignerGankFragment view) {
        this.mContractView = view;
        mContext = view.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(boolean isRefresh, String designerId,int cataId) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        // Requests page mPage of PAGESIZE (15) articles for the given designer and category.
        UserRequest.GetArticleList(mContext,designerId,cataId,"",mPage,PAGESIZE,false,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                List<GankBean.RsBean> gankBean = new Gson().fromJson(result, GankBean.class).getRs();
                if (gankBean == null || gankBean.size() == 0) {
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                    return;
                }
                if (isRefresh) {
                    mContractView.setItems(gankBean);
                    mContractView.setLoading();
                } else {
                    mContractView.setLoading();
                    mContractView.addItems(gankBean);
                }
                // True for a short page. If 15 are requested and 7 come back, that is the last
                // page. A full page of 15 keeps paging open.
                boolean isHasMore = gankBean.size() < PAGESIZE;
                if (isHasMore) {
                    mContractView.setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String result) {
                // Steps back the page that getItems advanced, so a retry asks for that page again.
                // Refresh requests and page 1 are left alone.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response shows the empty state on refresh and ends the list on load-more.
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

    @Override
    public void toGankDetail(String id) {
        // The server time is fetched first so it can be passed to the web screen along with the
        // address. The error and flag-0 callbacks are empty, so on those replies no screen is
        // started.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                String baseUrl;
                // The site address comes from the JSON returned by AppUtils.getBasicInfo. The
                // fixed base below is used when that JSON, its rs or its bdConfig is missing.
                BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
                    baseUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    baseUrl ="http://m.portal.example/";
                }
                // url and suffix get the same address, base + "Article/" + id + ".html?type=app".
                // For example, id "42" gives Article/42.html?type=app after the base. The base
                // must end with a slash, because nothing is inserted between it and Article.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", "设计干货")
                        .putExtra("url", baseUrl+"Article/"+id+".html?type=app")
                        .putExtra("suffix", baseUrl+"Article/"+id+".html?type=app")
                        .putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
