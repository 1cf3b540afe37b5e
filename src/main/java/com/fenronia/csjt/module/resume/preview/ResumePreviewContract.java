/*
 * getDet loads a ResumePreviewBean by urid, userId and isDoClaim, and a failure reaches the View
 * with a message.
 */
package com.fenronia.csjt.module.resume.preview;

import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.module.BasePresenter;

public interface ResumePreviewContract {

    interface View {

        void getDetSuccess(ResumePreviewBean bean);

        void getDetFail(String msg);
    }

    interface Presenter extends BasePresenter {

        void getDet(String urid, String userId, int isDoClaim);
    }
}
