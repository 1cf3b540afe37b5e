/*
 * onRefuse sends an id, an int option and a reason, and the View is told only of success.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import com.fenronia.csjt.module.BasePresenter;

public interface RefuseDemandContract {

    interface View {

        void onRefuseSuccess();
    }

    interface Presenter extends BasePresenter {

        void onRefuse(String id, int option, String reason);
    }
}
