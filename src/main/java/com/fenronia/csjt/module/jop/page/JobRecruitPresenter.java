/*
 * Fetches the recruitment list one page at a time and turns each response into calls on the
 * contract view. mPage holds the paging state: a refresh resets it to 1, and a load-more advances
 * it before the request. A failed load-more steps it back, so the same page is requested again.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Context;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

public class JobRecruitPresenter implements JobRecruitContract.Presenter {
    private JobRecruitContract.View mContractView;
    private Context mContext;

    private int mPage = 1;
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 15;

    public JobRecruitPresenter(JobRecruitListFragment view) {
        mContractView = view;
        mContext = view.getContext();
    }

    /**
     * 招聘列表
     */
    @Override
    public void getItems(final boolean isRefresh, final String userId, String workArea, String workAreaCode, int salaryMin, int salaryMax, int education, int workAge, String kwids) {
        if (isRefresh) {
            mPage = 1;
        } else {
            // Example: after pages 1 and 2, a load-more asks for page 3; if that fails, dataError
            // returns mPage to 2, so the next load-more requests page 3 again.
            mPage++;
        }
        UserRequest.GetJobList(mContext, userId, workArea, workAreaCode, salaryMin, salaryMax,
                education, workAge, kwids, "", mPage, pageSize, false,
                new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
                        Gson gson = new Gson();
                        List<JobRecruitList_Bean.RsBean> jobBean = gson.fromJson(result,
                                JobRecruitList_Bean.class).getRs();
                        mContractView.hideSwipeLoading();
                        // An empty first page shows the empty view; an empty later page only ends
                        // the footer.
                        if (jobBean == null || jobBean.size() == 0) {
                            if (isRefresh) {
                                mContractView.setEmpty();
                            } else {
                                mContractView.setLoadMoreIsLastPage();
                            }
                        } else {
                            if (isRefresh) {
                                mContractView.setItems(jobBean);
                                // The footer is reset to loading before the size check below, so a
                                // short page can still switch it to the end state right after.
                                mContractView.setLoading();
                            } else {
                                mContractView.setLoading();
                                mContractView.addItems(jobBean);
                            }
                            // 是否最后一页
                            if (jobBean.size() < pageSize) {
                                // Example: with pageSize 15, a page of 15 rows leaves load-more
                                // on, while a page of 7 ends the list at once without another
                                // request.
                                mContractView.setLoadMoreIsLastPage();
                            }
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // The mPage > 1 check keeps the counter from dropping below 1.
                        if (!isRefresh && mPage > 1) {
                            --mPage;
                        }
                        mContractView.getItemsFail("");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        // A flag-0 reply is handled like an empty page, and a failed load-more is
                        // rolled back here as well.
                        if (!isRefresh && mPage > 1) {
                            --mPage;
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
    public void toGetDetail(String id) {
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void subscribe() {
    }

}
