/*
 * Declares a sign-up contract. uploadPic takes local paths, and the View's uploadPicSuccess
 * receives a JSONArray, the same type signUpDemand takes as referImgs alongside quote manner,
 * price and description.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import com.fenronia.csjt.module.BasePresenter;
import java.util.List;
import org.json.JSONArray;

public interface SignUpDemandContract {

    interface View {

        void SignUpSuccess(int code);

        void SignUpFail();

        void uploadPicSuccess(JSONArray refImages);

        void uploadPicFialure();
    }

    interface Presenter extends BasePresenter {

        void signUpDemand(String id, int quoteManner, String price, String desc, JSONArray referImgs);

        void uploadPic(List<String> paths);
    }
}
