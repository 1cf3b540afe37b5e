/*
 * View and presenter contract whose results arrive as a whole GankBean. Besides getItems, which is
 * keyed by user, a numeric category id and a keyword, the presenter exposes toGankDetail, which
 * takes a single id.
 */
package com.fenronia.csjt.module.search.searchGank;

import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.module.BasePresenter;

public interface SearchGankContract {

    interface View {

        void setItems(GankBean entity);

        void addItems(GankBean entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userId, int cataId, String keyword);

        void toGankDetail(String id);
    }
}
