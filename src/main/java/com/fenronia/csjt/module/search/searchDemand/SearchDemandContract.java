/*
 * Same view and presenter split as the other search contracts, but results arrive as
 * FindDemandList_Bean.RsBean with no page numbers. getItems filters by design type, order type and
 * keyword for a user.
 */
package com.fenronia.csjt.module.search.searchDemand;

import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.module.BasePresenter;

public interface SearchDemandContract {

    interface View {

        void setItems(FindDemandList_Bean.RsBean entity);

        void addItems(FindDemandList_Bean.RsBean entity);

        void getItemsFail(String msg);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userid, String designType, String orderType, String kw);
    }
}
