/*
 * Declares a detail screen's contract. The Presenter loads one item by artId and calls
 * CareCreation with a collection flag, and the View gets the bean, a failure, or a boolean result.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import com.fenronia.csjt.bean.CaseProductDetBean;
import com.fenronia.csjt.module.BasePresenter;

public interface CaseProductDetailsContract {

    interface View {

        void getDetSuccess(CaseProductDetBean bean);

        void getDetFail();

        void CareCreationSuccess(boolean b);
    }

    interface Presenter extends BasePresenter {

        void getDet(String artId);

        void CareCreation(boolean isCollection, String artId);
    }
}
