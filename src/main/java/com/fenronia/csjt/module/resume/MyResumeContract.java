/*
 * Declares the resume screen's contract. getDet loads a ResumeBaseBean by resume id, getPrivacyDet
 * loads privacy settings by user id, and setPrivacyDet passes setType, isOrder, jobState and
 * telSetting, the same four values its success callback receives.
 */
package com.fenronia.csjt.module.resume;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.module.BasePresenter;

public interface MyResumeContract {

    interface View {

        void getDetSuccess(ResumeBaseBean bean);

        void getPrivacyDetSuccess(PrivacyDetBean bean);

        void getPrivacyDetFail();

        void setPrivacyDetSuccess(int setType, boolean isOrder, int jobState, int telSetting);

        void getDetFailure();
    }

    interface Presenter extends BasePresenter {

        void getDet(String resumeId);

        void getPrivacyDet(String userId);

        void setPrivacyDet(int setType, boolean isOrder, int jobState, int telSetting);
    }
}
