/*
 * View and presenter contract with JobRecruitList_Bean results. getItems takes the refresh flag,
 * the string filters Mid, WorkArea, WorkAreaCode, kwids and Keyword, and the int filters
 * SalaryMin, SalaryMax, Education and WorkAge, and the view gets the usual loading, empty, failure
 * and last-page callbacks.
 */
package com.fenronia.csjt.module.search.searchJop;

import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.module.BasePresenter;

public interface SearchJopContract {

    interface View {

        void setItems(JobRecruitList_Bean entity);

        void addItems(JobRecruitList_Bean entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String Mid, String WorkArea, String WorkAreaCode, int SalaryMin, int SalaryMax, int Education, int WorkAge, String kwids, String Keyword);
    }
}
