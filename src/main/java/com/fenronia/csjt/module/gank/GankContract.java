/*
 * Declares a GankBean list contract. getItems takes a refresh flag, a user id and a cataId, and
 * toGankDetail takes a row id. Unlike the designer variant, the View here also has swipe loading
 * show and hide callbacks.
 */
package com.fenronia.csjt.module.gank;

import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface GankContract {

    interface View {

        void setItems(List<GankBean.RsBean> entity);

        void addItems(List<GankBean.RsBean> entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userId, int cataId);

        void toGankDetail(String id);
    }
}
