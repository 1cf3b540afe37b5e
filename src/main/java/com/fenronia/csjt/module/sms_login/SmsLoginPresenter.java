/*
 * Connects the SMS login screen to the user request layer. onLogin and getCode each make one
 * network call and pass a callback that parses the response body with Gson and reports back to the
 * view. The same activity serves both as the contract view and as the Context for the requests.
 * subscribe and unsubscribe do nothing. A login succeeds only when the parsed bean has a non-null
 * rs payload; other outcomes reach the view as failures, and failed code requests also show a
 * toast.
 */
package com.fenronia.csjt.module.sms_login;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

public class SmsLoginPresenter implements SmsLoginContract.Presenter {

    private SmsLoginContract.View mContractView;
    Context mContext;

    /**
     * Takes the concrete activity rather than the contract interface because the same object must
     * also serve as the Context for UserRequest calls.
     */
    public SmsLoginPresenter(SmsLoginActivity view) {
        mContractView = view;
        mContext=view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onLogin(final String phone, String validateCode, String key, String ip) {
        // phone is final so the callback can hand it to loginSuccess; the true flag is passed to
        // LoginByPhone unchanged.
        UserRequest.LoginByPhone(mContext, phone, validateCode, key, ip, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Login_Bean login_bean = new Gson().fromJson(data, Login_Bean.class);
                // A bean without rs counts as a failure, so loginFail can receive a bean carrying
                // only a message, or null when Gson returns nothing.
                if (login_bean != null && login_bean.getRs() != null) {
                    mContractView.loginSuccess(login_bean, phone);
                } else {
                    mContractView.loginFail(login_bean);
                }

            }

            @Override
            public void dataError(String data) {
                // Unlike dataSucceed, a null parse here sends nothing to the view, so the screen
                // gets no failure callback in that case.
                Login_Bean login_bean = new Gson().fromJson(data, Login_Bean.class);
                if (login_bean != null) {
                    mContractView.loginFail(login_bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                Login_Bean login_bean = new Gson().fromJson(data, Login_Bean.class);
                if (login_bean != null) {
                    mContractView.loginFail(login_bean);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode(final String phone, String smsType, final int codeWay) {
        UserRequest.getVcode(mContext, phone, smsType, codeWay, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                Vcode_Bean vcode_bean = new Gson().fromJson(data, Vcode_Bean.class);
                if (vcode_bean != null && vcode_bean.getRs() != null) {
                    mContractView.getCodeSuccess(vcode_bean, phone, codeWay);
                } else {
                    mContractView.getCodeFail();
                }
            }

            @Override
            public void dataError(String data) {
                // The view is told of the failure before parsing, so it resets even if the body
                // yields no bean; the toast then prefers the server msg and falls back to a fixed
                // text.
                mContractView.getCodeFail();

                Vcode_Bean vcode_bean = new Gson().fromJson(data, Vcode_Bean.class);
                if (vcode_bean != null && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                    ToastUtils.showBottomToast(vcode_bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                // Handled the same way as dataError: the failure goes out first, then a toast with
                // the server message or the fixed fallback.
                mContractView.getCodeFail();
                Vcode_Bean vcode_bean = new Gson().fromJson(data, Vcode_Bean.class);
                if (vcode_bean != null && !TextUtils.isEmpty(vcode_bean.getMsg())) {
                    ToastUtils.showBottomToast(vcode_bean.getMsg());
                } else {
                    ToastUtils.showBottomToast("获取验证码失败");
                }
            }
        });
    }

}
