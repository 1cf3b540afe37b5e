/*
 * Declares a designer's plan case list contract. getItems takes a refresh flag and a duserId, and
 * the View receives CaseListBean rows through setItems or addItems plus loading, empty, last-page
 * and message-bearing failure states.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import com.fenronia.csjt.bean.CaseListBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface DesignerPlanCaseContract {

    interface View {

        void setItems(List<CaseListBean.RsBean> entity);

        void addItems(List<CaseListBean.RsBean> entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String duserId);
    }
}
