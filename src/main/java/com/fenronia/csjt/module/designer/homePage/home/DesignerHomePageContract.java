/*
 * getDet loads one DesignerInfoBean by designer id, and the View reports empty data through a
 * callback separate from getDetFail.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import com.fenronia.csjt.bean.DesignerInfoBean;
import com.fenronia.csjt.module.BasePresenter;

public interface DesignerHomePageContract {

    interface View {

        void getDetSuccess(DesignerInfoBean entity);

        void getDetFail();

        void getEmptyData();
    }

    interface Presenter extends BasePresenter {

        void getDet(String designerId);
    }
}
