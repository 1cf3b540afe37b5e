/*
 * Declares a designer's GankBean list contract. getItems takes a refresh flag, a designer id and a
 * cataId, and toGankDetail takes a row id. The View gets rows, a failure message, and loading,
 * empty and last-page states.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface DesignerGankContract {

    interface View {

        void setItems(List<GankBean.RsBean> entity);

        void addItems(List<GankBean.RsBean> entity);

        void getItemsFail(String s);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String designerId, int cataId);

        void toGankDetail(String id);
    }
}
