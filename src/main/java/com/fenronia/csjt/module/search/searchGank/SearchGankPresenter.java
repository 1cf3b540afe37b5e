/*
 * Loads result pages and opens article details for the search screen. getItems keeps the page
 * number: a refresh resets it to 1 and a load-more increments it before the request. The response
 * then picks the view callback: items set or appended, the empty view, or the end-of-list footer.
 * toGankDetail first fetches the server time, then builds the article address from stored site
 * settings and starts the web activity. Every result goes back to the activity given to the
 * constructor, which also serves as the Context for requests and launches.
 */
package com.fenronia.csjt.module.search.searchGank;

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

public class SearchGankPresenter implements SearchGankContract.Presenter{
    private SearchGankContract.View mContractView;
    /**
     * One-based page of the most recent request, shared by refreshes and load-mores.
     */
    private int mPage = 1;
    /**
     * Sent as the page size, and any page shorter than this is taken as the last one.
     */
    private int PAGESIZE = 15;

    Context mContext;
    public SearchGankPresenter(SearchGankActivity view) {
        mContractView = view;
        mContext = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(final boolean isRefresh, String userId, int cataId, String keyword) {
        // Example: a refresh asks for page 1, two load-mores ask for pages 2 and 3, and the next
        // refresh goes back to 1.
        if (isRefresh) mPage = 1;
        else mPage++;

        UserRequest.GetArticleList(mContext, userId, cataId, keyword, mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GankBean caseListBean = new Gson().fromJson(result, GankBean.class);
                // The pull indicator is ended on success before the data is checked, whatever the
                // data holds.
                mContractView.hideSwipeLoading();
                // A null body, a null list and an empty list all count as no data.
                if (caseListBean == null || caseListBean.getRs() == null || caseListBean.getRs().size() == 0) {
                    if (isRefresh) mContractView.setEmpty();
                    else mContractView.setLoadMoreIsLastPage();
                } else {
                    if (isRefresh) {
                        mContractView.setItems(caseListBean);
                        // setLoading after setItems resets the footer for the new list, and the
                        // size check below may then set it to the end state.
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(caseListBean);
                    }
                    // Example: with 15 per page, a page of 9 items ends the list at once; a full
                    // page of 15 leaves load-more on, and only the next empty page ends it.
                    if (caseListBean.getRs().size() < PAGESIZE) {
                        mContractView.setLoadMoreIsLastPage();
                    }

                }
            }

            @Override
            public void dataError(String result) {
                // A failed load-more undoes its increment, so the next try asks for the same page;
                // the page never drops below 1.
                if (!isRefresh && mPage > 1) mPage--;
                mContractView.hideSwipeLoading();
                mContractView.getItemsFail("");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Steps the page back as on error, then shows the empty view on refresh or the
                // end marker on load-more.
                if (!isRefresh && mPage > 1) mPage--;
                mContractView.hideSwipeLoading();
                if (isRefresh) mContractView.setEmpty();
                else mContractView.setLoadMoreIsLastPage();
            }
        });
    }


    @Override
    public void toGankDetail(final String id) {
        // 先获取服务器时间戳，再打开网页详情
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // The server timestamp is passed to the web page as an extra.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                // The base address comes from the basic info kept by AppUtils, and the fixed
                // default is used when any level of it is missing.
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
               String urlH5 = "";
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getBdConfig() != null) {
                    urlH5 = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    urlH5 = "http://m.designsite.example/";
                }
                // url and suffix carry the same address; with id 42 it is the base followed by
                // Article/42.html?type=app.
                Intent intent = new Intent(mContext, BaseWebActivity.class).putExtra("title","设计干货").
                        putExtra("url", urlH5+"Article/"+id+".html?type=app").putExtra("suffix",urlH5+"Article/"+id+".html?type=app").putExtra("serviceTimeStamp", serviceTimeStamp);
                mContext.startActivity(intent);
            }
            // On failure nothing opens, so the tap has no visible effect.
            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });



    }
}
