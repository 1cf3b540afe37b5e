/*
 * Runs password sign-in. The phone field is prefilled with the last account that signed in, and
 * the login button is enabled only while both fields have text. A tap on login checks the input,
 * asks for the phone-state permission, and only then sends the request. On flag 1, codes 1 and 2
 * open the information-completion screen. Any other code stores the user, notifies listeners and
 * fetches basic info before closing. Failures go through loginFailCheck, which shows a toast or a
 * dialog. Other taps toggle password visibility, close the screen, or open the code screen for a
 * reset or for registration.
 */
package com.fenronia.csjt.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.InputMethodUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;

import de.greenrobot.event.EventBus;

public class SignIn_Activity extends BaseActivity {
    @Bind(R.id.btn_login)
    TextView btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_passw)
    EditText etPassw;
    @Bind(R.id.tv_resetPassw)
    TextView tvResetPassw;
    @Bind(R.id.iv_isShow)
    ImageView ivIsShow;
    /**
     * Starts false to match the masked transformation that initView sets. Each tap on rl_isShow
     * flips it.
     */
    boolean isShowPsw = false;
    public static final String STARTTOMAIN = "start_to_main";

    @Override
    protected int getView() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        setSwipeBackEnable(false);
        // This value is written after a successful login, so the last signed-in account reappears
        // here. A null or empty value leaves the field untouched.
        String currentUser = SpUtil.getString(context, "currentUser");
        if (currentUser != null && !currentUser.equals("")) {
            etPhoneNumber.setText(currentUser);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//Android4.4以后可以使用
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);//显示状态栏
            SystemBarUtils.StatusBarLightMode(this);
        } else {
            setTranslucentStatus(false);
        }
        // The password starts masked, which agrees with isShowPsw being false.
        etPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    protected void initListerner() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check reads both fields instead of the changed text s, so both watchers
                // apply one rule. For example, phone "138" with an empty password keeps the button
                // disabled until one password character is typed.
                if (etPhoneNumber.getText().toString().length() > 0 && etPassw.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
        etPassw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPhoneNumber.getText().toString().length() > 0 && etPassw.getText().toString().length() > 0) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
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

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.rl_finish, R.id.tv_resetPassw,R.id.tv_code_login,R.id.rl_isShow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_isShow:
                // Flipping first and then testing means the new state decides the branch. When
                // true, HideReturnsTransformationMethod shows the password as plain text and the
                // icon switches to the visible variant.
                isShowPsw = !isShowPsw;
                if (isShowPsw) {
                    etPassw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_showpsw);
                } else {
                    etPassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivIsShow.setBackgroundResource(R.mipmap.ic_hidepsw);
                }
                break;

            case R.id.rl_finish:
                // The soft keyboard tied to the password field is closed before the activity
                // finishes.
                KeyBoardUtils.closeKeybord(context,etPassw);
                finish();
                break;
            case R.id.tv_resetPassw:
                // Reset and registration open the same code screen, told apart only by the "title"
                // extra: "forget" here and "regist" for tv_register.
                startNewActicty(new Intent(context, Vcode_Actiivty.class).putExtra("title", "forget"));
                break;
            case R.id.tv_code_login:
                // Finishes without any other work, so control returns to the activity underneath.
                finish();
                break;
            case R.id.btn_login:
                final String phoneNumbers = etPhoneNumber.getText().toString();
                if (phoneNumbers == null || phoneNumbers.equals("")) {
                    ToastUtils.showBottomToast("用户名不能空");
                    return;
                }
                final String pw = etPassw.getText().toString();
                final String repw = etPassw.getText().toString();
                // Six characters is the minimum. A five-character password shows a toast and no
                // permission request or network call follows.
                if (pw.length() < 6 || repw.length() < 6) {
                    ToastUtils.showBottomToast("密码长度不能低于6位");
                    return;
                }
                // login is reached only through hasPermission. If the permission is denied or the
                // user is sent to settings, nothing happens and the user has to tap login again.
                PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_PHONE_STATE, new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        login(phoneNumbers, pw);
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void toSettingPage() {

                    }
                });

                break;
            case R.id.tv_register:

                startNewActicty(new Intent(context, Vcode_Actiivty.class).putExtra("title", "regist"));
                break;
        }
    }

    /**
     * Each callback parses its body into Login_Bean with Gson. dataError and dataSucceedFlag0
     * route any non-null bean straight to loginFailCheck. dataSucceed only treats flag 1 as a
     * sign-in and passes every other flag to loginFailCheck as well.
     */
    private void login(final String account, String password) {
        UserRequest.login(context, account, password, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                if (loginBean == null) {
                    return;
                }
                if (loginBean.getFlag() == 1) {
                    // Codes 1 and 2 both open PerfectInformationActivity with the bean and the
                    // account, and code 2 first calls OpenInstall.reportRegister. Neither branch
                    // finishes this activity.
                    switch (loginBean.getCode()) {
                        case 1:
                            PerfectInformationActivity.newInstance(SignIn_Activity.this, loginBean, account);
                            break;
                        case 2:
                            OpenInstall.reportRegister();
                            PerfectInformationActivity.newInstance(SignIn_Activity.this, loginBean, account);
                            break;
                        default:
                            // The order here matters: the user info is saved first, because the
                            // getBasicInfo call below reads the user id back from UserInfoManager.
                            UserInfoManager.getInstance(context).saveUserInfo(loginBean);
                            SpUtil.setString(context, "currentUser", account);
                            sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
                            // Besides the login-success broadcast, this posts an EventObject with
                            // code 3 and no payload.
                            EventBus.getDefault().post(new EventObject(3, null));
                            getBasicInfo(UserInfoManager.getInstance(context).getUserId());
                            break;
                    }
                } else {
                    loginFailCheck(loginBean);
                }
            }

            @Override
            public void dataError(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                if (loginBean != null) {
                    loginFailCheck(loginBean);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                Login_Bean loginBean = new Gson().fromJson(result, Login_Bean.class);
                if (loginBean != null) {
                    loginFailCheck(loginBean);
                }
            }
        });
    }

    /**
     * All three callbacks end the same way: a success toast, an EventObject with code 23, hiding
     * the keyboard, and finishing. So sign-in completes even when basic info fails. The raw result
     * is stored through AppUtils.setBasicInfo only when it parses and its rs is non-null.
     */
    public void getBasicInfo(String userId) {
        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(result, BasicInfo_Bean.class);
                if (basicInfo_bean != null && basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, result);
                }

                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(23, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(23, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("登录成功");
                EventBus.getDefault().post(new EventObject(23, null));
                InputMethodUtil.hideInput(SignIn_Activity.this);
                finish();
            }
        });
    }

    /**
     * Chooses the feedback by the code alone. Code 0 gives a toast, code 2 a dialog about another
     * app, and codes 3 and 4 a dialog with a support-call button. Any other code shows nothing.
     */
    private void loginFailCheck(Login_Bean loginBean)
    {
        switch (loginBean.getCode()) {
            // 登录错误
            case 0:
                // A code-0 bean shows the server message only when its flag is 0. For example,
                // code 0 with flag 1 from dataSucceed shows nothing.
                if (loginBean.getFlag() == 0) {
                    ToastUtils.showBottomToast(loginBean.getMsg());
                }
                break;
            // 企业角色提示
            case 2:
                String packName="com.fenronia.sjt";
                // Whether this package is installed decides the dialog's button. If it is
                // installed, the button opens that app; if not, it calls CommonUtil.goToMarket.
                boolean isInstCsjt=CommonUtil.isAppInstalled(this, packName);

                if (isInstCsjt) {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【彩虹设计通】APP登录", "打开App", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.openApp(SignIn_Activity.this, packName);
                        }
                    });
                }
                else
                {
                    BaseDialog.showDialg(view.getContext(), "该账号为企业角色，请使用【彩虹设计通】APP登录", "去下载", "关闭", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            CommonUtil.goToMarket(SignIn_Activity.this);
                        }
                    });
                }
                break;
            // 账号冻结
            case 3:
                String msg = loginBean.getMsg();
                // TextUtils.isEmpty covers both null and "", so a missing server message falls
                // back to the default account-frozen text.
                if (TextUtils.isEmpty(msg))
                    msg = "您的账号被冻结，如需提前解冻，请联系客服";
                // The confirm button opens CallDialog with a fixed support number. The close
                // button just dismisses the dialog.
                BaseDialog.showDialg(view.getContext(), msg, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SignIn_Activity.this, "", "400-000-0000");
                    }
                });
                break;
            // 用户未通过审核
            case 4:
                // Code 4 follows the same pattern as code 3, with a default text saying the
                // account did not pass review.
                String msgCheck = loginBean.getMsg();
                if (TextUtils.isEmpty(msgCheck))
                    msgCheck = "您的账号未通过审核，如有疑问请联系客服";
                BaseDialog.showDialg(view.getContext(), msgCheck, "联系客服", "关闭", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        CallDialog.showDialg(SignIn_Activity.this, "", "400-000-0000");
                    }
                });
        }
    }
}
