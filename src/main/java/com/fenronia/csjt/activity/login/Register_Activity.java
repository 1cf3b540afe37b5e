/*
 * Collects a username and a password, entered twice, for an account whose phone number and SMS
 * code arrive through the intent, then submits them as a registration request. Those intent values
 * are written out in onSaveInstanceState and read back in onCreate after recreation. The complete
 * button is enabled only while the password field is non-empty, and a toggle switches the
 * password's masking. The agreement link first fetches the server timestamp and then opens a web
 * page. On success the stored registration key is cleared, a broadcast is sent, and the SMS login
 * screen replaces this one.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.prirara.cube.utils.PhoneUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class Register_Activity extends BaseActivity {
    @Bind(R.id.et_psw)
    EditText etPsw;
    @Bind(R.id.et_repsw)
    EditText etRepsw;
    @Bind(R.id.btn_complet)
    Button btnComplet;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_userName)
    EditText etUserName;
    @Bind(R.id.iv_isShow)
    ImageView ivIsShow;

    String phoneNumber;
    String vcode;
    String smsKey;
    /**
     * Starts false to match the masked password field and is flipped on each rl_isShow click.
     */
    boolean isShowPsw = false;

    /**
     * Read from the cached basic config in initView and used as the prefix of both agreement URLs.
     */
    String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        //获取统一配置信息
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null) {
            if (basicInfoBean.getRs() != null) {
                if (basicInfoBean.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
                }
            }
        }

        tvTiitleText.setText("设置密码");
        Intent intent = getIntent();
        phoneNumber = intent.getStringExtra("phoneNumber");
        vcode = intent.getStringExtra("vcode");
        smsKey = intent.getStringExtra("smsKey");

        //设置顶部沉浸式
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
    }

    @Override
    protected void initListerner() {
        etPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on every change so the complete button tracks whether the password
                // is empty; the confirmation field does not affect it.
                checkComplet();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etRepsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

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

        // After recreation, take the three values that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            vcode = savedInstanceState.getString("vcode");
            smsKey = savedInstanceState.getString("smsKey");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("vcode", vcode);
        outState.putString("smsKey", smsKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.rl_isShow, R.id.btn_complet, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                getServiceTime();
                break;
            case R.id.rl_isShow:
                // Each click flips the state. HideReturnsTransformationMethod shows the text
                // plainly, PasswordTransformationMethod masks it, and the icon is swapped to
                // match.
                isShowPsw = !isShowPsw;
                if (isShowPsw) {
                    etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_showpsw);
                } else {
                    etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_hidepsw);
                }
                break;
            case R.id.btn_complet:
                String username = etUserName.getText().toString();
                String password = etPsw.getText().toString();
                String rePassword = etRepsw.getText().toString();

                //检测用户名合法性
                if (username == null || username.equals("")) {
                    ToastUtils.showBottomToast("请填写用户名");
                    break;
                }
                //检测密码合法性
                if (password.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    break;
                }
                if (!password.equals(rePassword)) {
                    ToastUtils.showBottomToast("两次输入的密码不一致");
                    break;
                }

                // The key sent is the registSmsKey preference, not the smsKey field restored from
                // the intent, and dataSucceed clears that preference after a successful
                // registration.
                setPw(username, phoneNumber, vcode, SpUtil.getString(context, "registSmsKey"), password, PhoneUtils.getIPAddress());
                break;
            default:
                break;
        }
    }

    private void checkComplet() {
        // Only the password field decides the button state. Enabled and clickable are toggled
        // together and the background is swapped to show the state.
        if (etPsw.getText().toString().equals("")) {
            btnComplet.setClickable(false);
            btnComplet.setEnabled(false);
            btnComplet.setBackgroundResource(R.drawable.base_btn_noclick_bg_normal);
        } else {
            btnComplet.setClickable(true);
            btnComplet.setEnabled(true);
            btnComplet.setBackgroundResource(R.drawable.base_btn_bg);
        }
    }


    //注册
    private void setPw(String account, String phone, String validatacode, String smsKey, String password, String regIP) {
        UserRequest.regist(context, account, phone, validatacode, smsKey, password, regIP, new HttpTaskListener() {
            @Override
            public void dataSucceed(String returnInfo) {
                // Clearing the stored key after success stops the same key from being read from
                // the preference by a later submission.
                SpUtil.setString(context, "registSmsKey", "");
                // currentUser is set to the phone number from the intent, not to the entered
                // username.
                SpUtil.setString(context, "currentUser", phoneNumber);

                MobclickAgent.onEvent(context,"zhuce_sj_and");

                //注册成功
                OpenInstall.reportRegister();
                //发送广播，通知登录界面
                sendBroadcast(new Intent("RegistSuccessReceiver"));


                //注册成功，跳转到登录页面
                startNewActicty(new Intent(context, SmsLoginActivity.class));
                // Starting the login screen and then finishing removes this screen from the back
                // stack.
                finish();
                ToastUtils.showBottomToast("注册成功");
            }

            @Override
            public void dataError(String errorInfo) {
                ToastUtils.showBottomToast("注册失败");
            }

            @Override
            public void dataSucceedFlag0(String failedReturnInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(failedReturnInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both failure paths show the same toast, so any server message in
                // failedReturnInfo is not shown to the user.
                ToastUtils.showBottomToast("注册失败");
            }
        });
    }


    //获取服务器最新时间戳
    private void getServiceTime() {
        // The agreement page opens only after this request succeeds; on an error or a flag-0 reply
        // nothing happens.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String returnInfo) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(returnInfo, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // Example: for h5SiteUrl H, the url extra is
                // H/Account/LoadInfoToLogin?returnUrl=H/Account/Agreement. The suffix extra is
                // H/Account/Agreement, and the server timestamp is passed alongside.
                startNewActicty(new Intent(context, BaseWebActivity.class)
                        .putExtra("title", "注册协议")
                        .putExtra("url", h5SiteUrl + "/Account/LoadInfoToLogin?returnUrl=" + h5SiteUrl + "/Account/Agreement")
                        .putExtra("suffix", h5SiteUrl + "/Account/Agreement")
                        .putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String errorInfo) {

            }

            @Override
            public void dataSucceedFlag0(String failedReturnInfo) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent records when this screen is in
        // the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
