/*
 * Contract for listing and removing the entries of a shop's whitelist: rows arrive as lists of
 * PavilionWhiteListBean.RsBean, and removeWhitelist reports through removeSuccess with the
 * CommonRsBean or through a bare removeFail.
 */
package com.fenronia.csjt.module.whiteList.manage;

import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import java.util.List;

public interface PavilionWhiteListContract {

    interface View {

        void setItems(List<PavilionWhiteListBean.RsBean> entity);

        void addItems(List<PavilionWhiteListBean.RsBean> entity);

        void getItemsFail(String failMessage);

        void showSwipeLoading();

        void hideSwipeLoading();

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();

        void removeSuccess(CommonRsBean commonRsBean);

        void removeFail();
    }

    /**
     * Unlike every other Presenter in these contracts, this one does not extend BasePresenter.
     */
    interface Presenter {

        void getPrivateShopWhitelist(boolean isRefresh, String shopId);

        void removeWhitelist(String shopId, String userId);
    }
}
