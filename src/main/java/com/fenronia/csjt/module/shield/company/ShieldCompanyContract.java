/*
 * View and presenter contract where results are lists of MsgListBean.RsBean rather than a whole
 * bean, so the view receives only the rows. getItems is keyed by a user id and an int type besides
 * the refresh flag.
 */
package com.fenronia.csjt.module.shield.company;

import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface ShieldCompanyContract {

    interface View {

        void setItems(List<MsgListBean.RsBean> entity);

        void addItems(List<MsgListBean.RsBean> entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void showSwipeLoading();

        void hideSwipeLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String userId, int type);
    }
}
