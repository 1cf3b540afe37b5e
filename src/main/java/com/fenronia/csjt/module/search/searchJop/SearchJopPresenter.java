/*
 * Fetches the job list page by page for the view. getItems picks the page, calls
 * UserRequest.GetJobList and, on success, parses the JSON with Gson into JobRecruitList_Bean
 * before choosing which view callback to run. mPage persists across calls: a refresh resets it to
 * 1, and a load-more increments it before the request and undoes that on a failure.
 */
package com.fenronia.csjt.module.search.searchJop;

import android.content.Context;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class SearchJopPresenter implements SearchJopContract.Presenter {

    Context mContext;
    private SearchJopContract.View mContractView;


    /**
     * The 1-based page number of the most recent request.
     */
    private int mPage = 1;

    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private int PAGESIZE = 15;

    public SearchJopPresenter(SearchJopActivity view) {
        mContractView = view;
        mContext = view;

    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**获取职位列表
     *
     * @param isRefresh
     * @param Mid
     * @param WorkArea
     * @param WorkAreaCode
     * @param SalaryMin
     * @param SalaryMax
     * @param Education
     * @param WorkAge
     * @param kwids
     * @param Keyword
     */
    @Override
    public void getItems(final boolean isRefresh, String Mid, String WorkArea, String WorkAreaCode, int SalaryMin, int SalaryMax, int Education, int WorkAge, String kwids, String Keyword) {

        if (isRefresh) {
            mPage = 1;
        } else {
            // Worked example: after pages 1 and 2 mPage is 2, and a load-more sets it to 3. If
            // that request fails it drops back to 2, so the next load-more asks for page 3 again.
            mPage++;
        }


        UserRequest.GetJobList(mContext, Mid, WorkArea, WorkAreaCode,SalaryMin,SalaryMax,Education,WorkAge, kwids, Keyword,  mPage, PAGESIZE, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                JobRecruitList_Bean jobRecruitList_bean = new Gson().fromJson(result, JobRecruitList_Bean.class);

                // The pull indicator is stopped on every success, before the list is updated.
                mContractView.hideSwipeLoading();
                if (jobRecruitList_bean != null && jobRecruitList_bean.getRs() != null && jobRecruitList_bean.getRs().size() != 0) {
                    if (isRefresh) {
                        mContractView.setItems(jobRecruitList_bean);
                        mContractView.setLoading();
                    } else {
                        mContractView.setLoading();
                        mContractView.addItems(jobRecruitList_bean);
                    }

                    // For example, 9 rows (under 15) ends paging at once. Exactly 15 rows keeps
                    // paging open, and a following empty page ends it in the else branch.
                    if (jobRecruitList_bean.getRs().size() < PAGESIZE) {
                        mContractView.setLoadMoreIsLastPage();
                    }

                } else {
                    // Reached for a null bean, a null row list or zero rows.
                    if (isRefresh) {
                        mContractView.setEmpty();
                    } else {
                        mContractView.setLoadMoreIsLastPage();
                    }
                }

            }

            @Override
            public void dataError(String result) {
                // The mPage > 1 check keeps the page from going below 1.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                mContractView.hideSwipeLoading();
                mContractView.getItemsFail("");

            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Same rollback as dataError, so a retried load-more asks for the same page again.
                if (!isRefresh&& mPage > 1) {
                    mPage--;
                }
                mContractView.hideSwipeLoading();
                // A refresh shows the empty view; a load-more ends paging and keeps the rows.
                if (isRefresh) {
                    mContractView.setEmpty();
                } else {
                    mContractView.setLoadMoreIsLastPage();
                }
            }
        });
    }
}
