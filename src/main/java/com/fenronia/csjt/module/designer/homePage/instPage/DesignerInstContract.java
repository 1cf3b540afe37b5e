/*
 * Loads one DesignerInstBean by duserId and reports it to the View, or reports a failure that
 * carries no detail.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import com.fenronia.csjt.bean.DesignerInstBean;
import com.fenronia.csjt.module.BasePresenter;

public interface DesignerInstContract {

    interface View {

        void getInstSuccess(DesignerInstBean bean);

        void getInstFail();
    }

    interface Presenter extends BasePresenter {

        void getItems(String duserId);
    }
}
