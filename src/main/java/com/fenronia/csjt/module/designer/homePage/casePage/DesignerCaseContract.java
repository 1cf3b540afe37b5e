/*
 * Declares a designer's works list contract. getItems takes a refresh flag and a designer id, and
 * the View receives WorksList_Bean rows through setItems or addItems plus loading, empty,
 * last-page and failure states.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface DesignerCaseContract {

    interface View {

        void setItems(List<WorksList_Bean.RsBean> entity);

        void addItems(List<WorksList_Bean.RsBean> entity);

        void getItemsFail();

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String designerId);
    }
}
