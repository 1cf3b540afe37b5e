/*
 * Declares a job list contract. getItems takes a refresh flag, a user id, area name and code, a
 * salary range, education, work age and kwids, and toGetDetail takes a row id. The View gets rows
 * through setItems or addItems plus swipe, load-more, empty, last-page and failure states.
 */
package com.fenronia.csjt.module.jop.page;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface JobRecruitContract {

    interface View {

        void setItems(List<JobRecruitList_Bean.RsBean> entity);

        void addItems(List<JobRecruitList_Bean.RsBean> entity);

        void setLoadMoreIsLastPage();

        void setLoading();

        void getItemsFail(String failMessage);

        void setEmpty();

        void showSwipeLoading();

        void hideSwipeLoading();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userId, String workArea, String workAreaCode, int salaryMin, int salaryMax, int education, int workAge, String kwids);

        void toGetDetail(String id);
    }
}
