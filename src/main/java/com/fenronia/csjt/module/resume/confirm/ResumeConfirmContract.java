/*
 * Declares a resume claim contract. getDet loads a ResumePreviewBean by urid, userId and
 * isDoClaim, claimResume sends a claim type with both ids, and each failure callback carries a
 * message.
 */
package com.fenronia.csjt.module.resume.confirm;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.module.BasePresenter;

public interface ResumeConfirmContract {

    interface View {

        void getDetSuccess(ResumePreviewBean bean);

        void getDetFail(String msg);

        void claimResumeSuccess(CommonBean commonBean);

        void claimResumeFail(String msg);
    }

    interface Presenter extends BasePresenter {

        void getDet(String urid, String userId, int isDoClaim);

        void claimResume(int claimType, String urId, String userId);
    }
}
