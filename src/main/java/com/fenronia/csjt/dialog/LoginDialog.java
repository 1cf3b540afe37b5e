/*
 * Shows a login prompt through BaseDialog.showDialg; only the confirm button gets a callback here,
 * which opens the SMS login screen through SmsLoginActivity.newInstance with false.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;

import com.fenronia.csjt.module.sms_login.SmsLoginActivity;

/**
 * 未登录提示，点“去登录”打开短信登录页，登录后回到当前页面
 */
public class LoginDialog {

    private Context context;

    public LoginDialog(Context context) {
        this.context = context;
    }

    public void show() {
        BaseDialog.showDialg(context, "您还未登录，请先登录", "去登录", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                SmsLoginActivity.newInstance(context, false);
            }
        });
    }
}
