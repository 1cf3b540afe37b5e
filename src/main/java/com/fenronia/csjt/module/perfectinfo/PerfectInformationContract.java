/*
 * submit sends a user id, name, head image and recommendPsn, and both submit and the View's
 * submitSuccess carry a show flag.
 */
package com.fenronia.csjt.module.perfectinfo;

import com.fenronia.csjt.module.BasePresenter;

public interface PerfectInformationContract {

    interface View {

        void submitSuccess(boolean show);

        void submitFail();
    }

    interface Presenter extends BasePresenter {

        void submit(String userId, String userName, String headImg, String recommendPsn, boolean show);
    }
}
