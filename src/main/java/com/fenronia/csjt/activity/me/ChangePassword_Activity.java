/*
 * Lets the signed-in user change their password. The confirm button validates the three inputs
 * locally and only then sends the old and new password to the server through UserRequest. A reply
 * with flag 1 posts an event, logs the user out and opens the SMS login screen before closing, so
 * the user must sign in again. Any other reply, an error or a flag-0 result only shows a failure
 * toast.
 */
package com.fenronia.csjt.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class ChangePassword_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_passw)
    EditText etPassw;
    @Bind(R.id.et_newPassw)
    EditText etNewPassw;
    @Bind(R.id.et_configPassw)
    EditText etConfigPassw;
    @Bind(R.id.tv_confim)
    TextView tvConfim;

    @Override
    protected int getView() {
        return R.layout.activity_change_password_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("修改密码");
    }

    @Override
    protected void initListerner() {
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String passw = etPassw.getText().toString();
                String newPassw = etNewPassw.getText().toString();
                String confrimPassw = etConfigPassw.getText().toString();
                // Checks run in order and stop at the first failure: empty old, empty new, empty
                // confirmation, mismatch, then length. So "12345" typed twice passes the match
                // check but is rejected for being under 6 characters.
                if (passw.equals("")) {
                    ToastUtils.showBottomToast("请输入原密码");
                } else if (newPassw.equals("")) {
                    ToastUtils.showBottomToast("请输入新密码");
                } else if (confrimPassw.equals("")) {
                    ToastUtils.showBottomToast("请确认密码");
                } else if (!newPassw.equals(confrimPassw)) {
                    ToastUtils.showBottomToast("两次密码不一致");
                } else if (newPassw.length() < 6) {
                    ToastUtils.showBottomToast("密码最少6位数");
                } else {
                    changePasswordReset(UserInfoManager.getInstance(context).getUserId(), passw, newPassw);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void changePasswordReset(String userId, String password, String newPassword) {
        UserRequest.changePasswordReset(context, userId, password, newPassword, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                // A null parse result and any flag other than 1 are both treated as failure.
                if (commonBean != null && commonBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("密码修改成功");
                    // Logout and opening the login screen come after the event, and finish is
                    // last, so this screen closes behind the login screen.
                    EventBus.getDefault().post(new EventObject(24, null));
                    CommonUtil.loginOut(ChangePassword_Activity.this);
                    SmsLoginActivity.newInstance(context, false);
                    finish();
                } else {
                    ToastUtils.showBottomToast("修改失败");
                }
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("修改失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("修改失败");
            }
        });
    }
}
