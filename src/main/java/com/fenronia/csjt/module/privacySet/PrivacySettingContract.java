/*
 * getPrivacyDet loads a PrivacyDetBean by user id. setPricayDet and the View's setPricayDetSuccess
 * share the same four values: setType, isOrder, jobState and telSetting.
 */
package com.fenronia.csjt.module.privacySet;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.module.BasePresenter;

public interface PrivacySettingContract {

    interface View {

        void getPrivacyDetSuccess(PrivacyDetBean bean);

        void getPrivacyDetFail();

        void setPricayDetSuccess(int setType, boolean isOrder, int jobState, int telSetting);
    }

    interface Presenter extends BasePresenter {

        void getPrivacyDet(String userId);

        void setPricayDet(int setType, boolean isOrder, int jobState, int telSetting);
    }
}
