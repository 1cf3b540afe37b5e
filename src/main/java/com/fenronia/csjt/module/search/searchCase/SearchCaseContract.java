/*
 * Contract between a results view and its presenter: the presenter's one request, getItems, takes
 * a refresh flag plus a user id and filter strings, and the view gets back results, failure text,
 * loading and empty states, and a last-page signal.
 */
package com.fenronia.csjt.module.search.searchCase;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.BasePresenter;

public interface SearchCaseContract {

    interface View {

        /**
         * setItems and addItems both carry the page index and page size along with the
         * WorksList_Bean.
         */
        void setItems(WorksList_Bean entity, int pageIndex, int pageSize);

        void addItems(WorksList_Bean entity, int pageIndex, int pageSize);

        void getItemsFail(String failMessage);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userid, String ac, String kw, String sjlx, String sysc, String jgfw, String ztys, String gnx, String cpcz, String sjfg, String ob);
    }
}
