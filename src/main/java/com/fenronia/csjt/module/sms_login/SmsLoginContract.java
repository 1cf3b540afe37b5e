/*
 * Login contract for a phone number and a verification code: the presenter sends onLogin and
 * getCode, and the view gets success or failure for each. On success the phone comes back, and for
 * getCode the codeWay as well.
 */
package com.fenronia.csjt.module.sms_login;

import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.module.BasePresenter;

public interface SmsLoginContract {

    interface View {

        void loginSuccess(Login_Bean loginBean, String phone);

        void loginFail(Login_Bean loginBean);

        void getCodeSuccess(Vcode_Bean vcode_bean, String phone, int codeWay);

        void getCodeFail();
    }

    interface Presenter extends BasePresenter {

        void onLogin(String phone, String validateCode, String key, String ip);

        void getCode(String phone, String smsType, int codeWay);
    }
}
