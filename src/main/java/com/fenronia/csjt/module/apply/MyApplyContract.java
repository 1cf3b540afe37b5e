/*
 * Declares a paged list contract. getMyJobList takes a refresh flag, a user id and curstate, and
 * the View gets rows through setItems or addItems along with swipe loading, load-more, empty,
 * last-page and failure states.
 */
package com.fenronia.csjt.module.apply;

import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface MyApplyContract {

    interface View {

        void setItems(List<MyApplyList_Bean.RsBean> entity);

        void addItems(List<MyApplyList_Bean.RsBean> entity);

        void showSwipeLoading();

        void hideSwipeLoading();

        void setLoading();

        void setLoadMoreIsLastPage();

        void setEmpty();

        void getItemsFail(String failMessage);
    }

    interface Presenter extends BasePresenter {

        void getMyJobList(boolean isRefresh, String userId, int curstate);
    }
}
