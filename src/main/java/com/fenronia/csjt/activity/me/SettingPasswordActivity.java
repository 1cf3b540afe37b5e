/*
 * Screen where a signed-in user sets a login password. ButterKnife fills the view fields, initView
 * sets the title and a highlighted hint, and initData adds watchers that enable the submit button
 * only while both fields hold text. A click runs checkInput and then setPassword. On success,
 * setPassword's callback stores any returned credentials, marks the user as having a password,
 * posts an EventBus event and closes the screen.
 */
package com.fenronia.csjt.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PasswordBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class SettingPasswordActivity extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder when ButterKnife.bind runs, and are
     * null before that.
     */
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_set_msg)
    TextView tvSetMsg;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.et_again_password)
    EditText etAgainPassword;
    @Bind(R.id.btn_set_password)
    Button btnSetPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields and attaches the debounced click handler for the submit
        // button.
        ButterKnife.bind(this);
    }

    @Override
    protected int getView() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("设置密码");
        String msg = "设置密码后，您即可使用[手机号+密码]或[用户名+密码]的方式登录APP";
        // The span offsets are fixed character positions in msg. The range 11 to 19 covers the
        // eight characters of the first bracketed option, brackets included, and 20 to 28 covers
        // the second, so editing the text means recounting them.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        // highlight the two bracketed login options
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#249fff")), 11, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#249fff")), 20, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSetMsg.setText(spannableStringBuilder);
    }

    @Override
    protected void initData() {
        // Each watcher applies the same rule from its own side: the button is on only when this
        // field and the other are both non-empty. Lengths are untrimmed, so spaces alone enable it
        // and checkInput rejects them later.
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                if (edit.toString().length() > 0 && etAgainPassword.getText().toString().length() > 0) {
                    btnIsEnabled(true);
                } else {
                    btnIsEnabled(false);
                }
            }
        });
        etAgainPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                if (edit.toString().length() > 0 && etNewPassword.getText().toString().length() > 0) {
                    btnIsEnabled(true);
                } else {
                    btnIsEnabled(false);
                }
            }
        });
    }

    /**
     * Colour and enabled state change together, so a faded button is also one that cannot fire
     * onViewClicked.
     */
    private void btnIsEnabled(boolean isEnable) {
        if (isEnable) {
            btnSetPassword.setBackgroundColor(Color.parseColor("#00b062"));
            btnSetPassword.setEnabled(true);
        } else {
            btnSetPassword.setBackgroundColor(Color.parseColor("#98e1c1"));
            btnSetPassword.setEnabled(false);
        }
    }

    @Override
    protected void initListerner() {

    }

    @OnClick(R.id.btn_set_password)
    public void onViewClicked(View view) {
        // Only the submit button's id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.btn_set_password:
                if (checkInput()) {
                    setPassword(etNewPassword.getText().toString().trim(), etAgainPassword.getText().toString().trim());
                }
                break;
        }
    }

    private void setPassword(String password1, String password2) {
        String userId = UserInfoManager.getInstance(this).getUserId();
        // The true argument and the listener go to UserRequest, which decides which callback
        // fires; each callback parses the same PasswordBean JSON.
        UserRequest.SetPassword(SettingPasswordActivity.this, userId, password1, password2, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PasswordBean passwordBean = new Gson().fromJson(result, PasswordBean.class);
                if (passwordBean != null) {
                    // A flag of 1 with an rs payload carries new credentials, which replace the
                    // saved password and access token before the screen closes.
                    if (passwordBean.getFlag() == 1 && passwordBean.getRs() != null) {
                        ToastUtils.showBottomToast(passwordBean.getMsg());
                        PasswordBean.RsBean rsBean = passwordBean.getRs();
                        String password = rsBean.getPassword();
                        String accessToken = rsBean.getAccessToken();
                        UserInfoManager.getInstance(context).setPassword(password);
                        UserInfoManager.getInstance(context).setAccessToken(accessToken);
                        UserInfoManager.getInstance(context).setHasPassword(true);

                        // Event code 33 is posted on the default bus in both success branches, so
                        // subscribers elsewhere can react to the change.
                        EventBus.getDefault().post(new EventObject(33, null));
                        finish();
                    } else if (passwordBean.getFlag() == 1) {
                        UserInfoManager.getInstance(context).setHasPassword(true);
                        EventBus.getDefault().post(new EventObject(33, null));
                        ToastUtils.showBottomToast(passwordBean.getMsg());
                        finish();
                    } else {
                        ToastUtils.showBottomToast(passwordBean.getMsg());
                    }
                }
            }

            // Error and flag-0 responses only show the server message; a result that parses to
            // null shows nothing.
            @Override
            public void dataError(String result) {
                PasswordBean passwordBean = new Gson().fromJson(result, PasswordBean.class);
                if (passwordBean != null) {
                    ToastUtils.showBottomToast(passwordBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                PasswordBean passwordBean = new Gson().fromJson(result, PasswordBean.class);
                if (passwordBean != null) {
                    ToastUtils.showBottomToast(passwordBean.getMsg());
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast each: new password
     * empty, too short, too long, confirmation empty, then mismatch. A 5-character entry fails the
     * first length test, 11 characters fail the second, and 6 to 10 pass.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("密码不能为空");
            return false;
        } else if (etNewPassword.getText().toString().trim().length() < 6) {
            ToastUtils.showBottomToast("密码长度太短，请重新输入");
            return false;
        } else if (etNewPassword.getText().toString().trim().length() > 10) {
            ToastUtils.showBottomToast("密码长度太长，请重新输入");
            return false;
        } else if (TextUtils.isEmpty(etAgainPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("请再次输入密码");
            return false;
        } else if (!etNewPassword.getText().toString().trim().equals(etAgainPassword.getText().toString().trim())) {
            ToastUtils.showBottomToast("两次输入的密码不一样，请重新输入");
            return false;
        } else {
            return true;
        }

    }
}
