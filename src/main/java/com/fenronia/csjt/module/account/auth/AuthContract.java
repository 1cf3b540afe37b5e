/*
 * Declares the identity certification screen's contract. The Presenter uploads pictures of a given
 * picType, submits two ID card images with a JSON string, and looks up the certification, and the
 * View receives each result or failure.
 */
package com.fenronia.csjt.module.account.auth;

import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.ArrayList;

public interface AuthContract {

    interface View {

        void uploadPicSuccess(String bean);

        void uploadPicFail();

        void subUserCertifySuccess();

        void getUserCertitySuccess(AuthBaseInfoBean baseInfoBean);

        void getUserCertityFail();
    }

    interface Presenter extends BasePresenter {

        void uploadPic(ArrayList<String> path, int picType);

        void submitInfo(String idCardOneImg, String idCardTwoImg, String saveJson);

        void GetUserCertify();
    }
}
