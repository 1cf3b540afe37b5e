/*
 * Declares a designer's task list contract. getItems takes a refresh flag and a duserId, and the
 * View receives DesignerOrderBean rows through setItems or addItems plus loading, empty, last-page
 * states and a failure message.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import com.fenronia.csjt.bean.DesignerOrderBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface DesignerTaskContract {

    interface View {

        void setItems(List<DesignerOrderBean.RsBean> entity);

        void addItems(List<DesignerOrderBean.RsBean> entity);

        void getItemsFail(String failMessage);

        void setLoading();

        void setEmpty();

        void setLoadMoreIsLastPage();
    }

    interface Presenter extends BasePresenter {

        void getItems(boolean isRefresh, String duserId);
    }
}
