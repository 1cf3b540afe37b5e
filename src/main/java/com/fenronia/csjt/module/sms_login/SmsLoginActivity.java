/*
 * Drives a phone-number-plus-code login screen that also registers new numbers. The user enters an
 * 11-digit number and requests an SMS or voice code through the presenter; the returned key is
 * kept in key. Login is sent only once that key exists and the phone-state permission is granted.
 * The presenter reports back through loginSuccess, loginFail and getCodeSuccess, which route to
 * profile completion, store the user and fetch basic info, or show a dialog for each failure code.
 * Both the basic-info result and an EventBus event with what 23 close the screen, opening
 * MainActivity first when the start-to-main flag is true.
 */
package com.fenronia.csjt.module.sms_login;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.Login_Bean;
import com.fenronia.csjt.bean.Vcode_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.SmsCheckDialog;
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
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.fm.openinstall.OpenInstall;
import com.google.gson.Gson;
import com.prirara.cube.utils.PhoneUtils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.SystemBarTintManager;
import com.prirara.cube.utils.SystemBarUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 短信验证码登录界面
 */

public class SmsLoginActivity extends BaseActivity implements SmsLoginContract.View {

    @Bind(R.id.countdownView)
    CountdownView mCountDownView;
    @Bind(R.id.tv_getcode)
    TextView mTvGetCode;
    @Bind(R.id.et_phoneNumber)
    EditText mEtAccount;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.tv_warn)
    TextView mTvWarn;
    @Bind(R.id.btn_t)
    TextView mBtn;
    @Bind(R.id.layout_yuyin)
    LinearLayout mLayoutYuyin;
    @Bind(R.id.layout_getYy)
    LinearLayout mLayoutGetYuYin;
    /**
     * Length of the code countdown in milliseconds: 60 * 1000 = 60000, one minute.
     */
    private long mintures = 60 * 1000;//验证码倒计时
    /**
     * Delay before the voice-code entry appears: 5 * 1 * 1000 = 5000 ms after the countdown
     * starts, checked against the remaining time in getCodeSuccess.
     */
    private long mintures_later = 5 * 1 * 1000;//倒计时开始后多久显示语音验证码入口
    /**
     * Key returned with a sent code. It stays empty until a getCodeSuccess carries a non-empty
     * key, and btn_t refuses to log in while it is empty; a later code request replaces it.
     */
    private String key = "";
    SmsLoginContract.Presenter mPresenter;
    /**
     * Set once a voice code is sent so the countdown stops reshowing the voice entry; reset when
     * the countdown ends.
     */
    private boolean isYyTips;
    /**
     * Whether finishing a login also opens MainActivity. It is read from the intent in initView
     * with a default of true and is passed on to the password login screen.
     */
    private boolean statrToMain=true;
    public static final String STARTTOMAIN = "start_to_main";

    /**
     * Starts this screen with the start-to-main flag that initView reads back.
     */
    public static void newInstance(Context context,boolean statrToMain){
        Intent intent = new Intent(context,SmsLoginActivity.class);
        intent.putExtra(STARTTOMAIN,statrToMain);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void initView() {
        // Registers for EventBus events so onEventMainThread can receive them; paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        statrToMain=getIntent().getBooleanExtra(STARTTOMAIN,true);

        // The translucent, tinted, light-mode status bar is set up only from KitKat (API 19) up;
        // older versions get a non-translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            setTranslucentStatus(true);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            SystemBarUtils.StatusBarLightMode(this);
        } else
        {
            setTranslucentStatus(false);
        }

    }

    @Override
    protected void initListerner() {

        // The presenter is created here, so code requests and login clicks depend on initListerner
        // having run first.
        mPresenter = new SmsLoginPresenter(this);

        // The clickable range is counted from the end of this text, so any edit must keep the
        // agreement title as its last 10 characters.
        String tips = "新手机自动为您注册,点击[登录/注册]表示您已同意《彩虹设计服务协议》";
        SpannableString spannableString = new SpannableString(tips);

        ClickableSpan spanClick_1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                getServiceTime();
            }
        };

        // Spans from length - 10 to length cover the final 10 characters, which is the bracketed
        // agreement title including both brackets. Tapping them fetches the server time and opens
        // the agreement page.
        spannableString.setSpan(spanClick_1, tips.length() - 10, tips.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);//监听的字符范围
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.alivc_blue)), tips.length() - 10, tips.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvWarn.setText(spannableString);

        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the selection color after a tap.
        mTvWarn.setMovementMethod(LinkMovementMethod.getInstance());
        mTvWarn.setHighlightColor(getResources().getColor(android.R.color.transparent));

        // Both fields re-run checkData after every edit, so the button state follows the current
        // text.
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkData();
            }
        });

        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkData();
            }
        });

    }

    @Override
    protected void initData() {

    }

    /**
     * Enables the login button only when the number is exactly 11 characters and the code is
     * non-empty. For example, 10 digits plus any code leaves it disabled. Whether the characters
     * are digits is not checked here.
     */
    private void checkData() {
        String account = mEtAccount.getText().toString();
        String code = mEtCode.getText().toString();

        if (account.length() == 11 && code.length() > 0) {
            mBtn.setEnabled(true);
        } else {
            mBtn.setEnabled(false);
        }
    }

    /**
     * One handler serves all five clickable ids the binder wires. Each case that needs input shows
     * a toast and breaks early when the input is invalid.
     */
    @OnClick({R.id.btn_t, R.id.tv_getcode, R.id.tv_yuyin, R.id.tv_pass_login, R.id.layout_finish})
    public void onClickView(View view) {
        switch (view.getId()) {

            // Hides the keyboard before finishing so it does not linger over the previous screen.
            case R.id.layout_finish:
                InputMethodUtil.hideInput(this);
                finish();
                break;

            case R.id.tv_getcode:
                final String mobile = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    break;
                }
                // The last argument selects the delivery: 0 here for SMS and 1 in the voice case.
                // getCodeSuccess branches on the same value.
                mPresenter.getCode(mobile, "4", 0);
                break;

            case R.id.tv_yuyin:
                final String mobileY = mEtAccount.getText().toString();
                if (TextUtils.isEmpty(mobileY)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    break;
                }
                mPresenter.getCode(mobileY, "4", 1);
                break;

            case R.id.tv_pass_login:
                // Passes the start-to-main flag on so the password login follows the same rule;
                // this screen stays open underneath.
                startNewActicty(new Intent(SmsLoginActivity.this, SignIn_Activity.class).putExtra(STARTTOMAIN,statrToMain));
                break;

            case R.id.btn_t:

                final String mobileLogin = mEtAccount.getText().toString();
                final String codeLogin = mEtCode.getText().toString();

                if (TextUtils.isEmpty(mobileLogin)) {
                    ToastUtils.showBottomToast("请输入手机号码");
                    break;
                }
                // The length is checked again here instead of relying only on the button's enabled
                // state from checkData.
                if (mobileLogin.length() != 11) {
                    ToastUtils.showBottomToast("请正确输入手机号码");
                    break;
                }

                // An empty key means no code request has succeeded on this screen yet, so login is
                // refused until getCodeSuccess has stored one.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showBottomToast("请先获取验证码");
                    break;
                }

                // Login is sent only once the phone-state permission is available. If it is
                // denied, nothing happens and no message is shown.
                PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_PHONE_STATE, new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void hasPermission() {
                        // Sends the device IP address along with the number, the code and the
                        // stored key.
                        mPresenter.onLogin(mobileLogin, codeLogin, key, PhoneUtils.getIPAddress());
                    }

                    @Override
                    public void noPermission() {

                    }

                    @Override
                    public void toSettingPage() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCountDownView != null) {
            // Stopping the countdown keeps its interval and end listeners from firing after the
            // activity is destroyed.
            mCountDownView.stop();
        }
    }

    @Override
    public void loginSuccess(Login_Bean loginBean, String phone) {
        if (null != loginBean){

            switch (loginBean.getFlag()) {
                case 1:
                    switch (loginBean.getCode()) {

                        case 1:
                            PerfectInformationActivity.newInstance(this, loginBean, phone);
                            break;
                        case 2:
                            ToastUtils.showBottomToast("注册成功");
                            OpenInstall.reportRegister();
                            MobclickAgent.onEvent(context,"zhuce_sj_and");
                            PerfectInformationActivity.newInstance(this, loginBean, phone);
                            break;
                        default:
                            // The order is: save the user, remember the phone under "currentUser",
                            // notify broadcast receivers and EventBus subscribers, then fetch
                            // basic info, whose result closes the screen.
                            UserInfoManager.getInstance(context).saveUserInfo(loginBean);
                            SpUtil.setString(context, "currentUser", phone);
                            sendBroadcast(new Intent(ReceiverActionConfig.LoginSuccessReceiver));
                            EventBus.getDefault().post(new EventObject(3, null));
                            getBasicInfo(UserInfoManager.getInstance(context).getUserId());
                            break;
                    }
                    break;
                default:
                    loginFailCheck(loginBean);
                    break;
            }
        }
    }

    @Override
    public void loginFail(Login_Bean loginBean) {
        if (loginBean != null)
            loginFailCheck(loginBean);
    }

    @Override
    public void getCodeSuccess(Vcode_Bean vcode_bean, String phone, int codeWay) {

        if (codeWay == 1) {
            isYyTips = true;
            mLayoutGetYuYin.setVisibility(View.GONE);
            ToastUtils.showBottomToast("您即将收到语音电话");
        } else {
            mTvGetCode.setVisibility(View.GONE);
            mCountDownView.setVisibility(View.VISIBLE);
            mCountDownView.start(mintures);
            mCountDownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
                @Override
                public void onInterval(CountdownView cv, long remainTime) {
                    // With 60000 and 5000, the voice entry appears at the first tick with less
                    // than 55000 ms left, about five seconds in, unless a voice code has already
                    // been sent.
                    if (remainTime < (mintures - mintures_later) && !isYyTips) {
                        mLayoutYuyin.setVisibility(View.VISIBLE);
                        mLayoutGetYuYin.setVisibility(View.VISIBLE);
                    }
                }
            });

            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the countdown ends the get-code text returns, and clearing isYyTips
                    // lets the voice entry show again during the next countdown.
                    mTvGetCode.setVisibility(View.VISIBLE);
                    mCountDownView.setVisibility(View.GONE);
                    isYyTips = false;
                }
            });

            SmsCheckDialog smsCheckDialog = new SmsCheckDialog(this);
            smsCheckDialog.showDialog(phone);
        }

        // The key is stored for both SMS and voice codes; an empty key leaves the previous one in
        // place.
        if (!TextUtils.isEmpty(vcode_bean.getRs().getKey())) {
            key = vcode_bean.getRs().getKey();
        }
    }

    @Override
    public void getCodeFail() {

    }

    /**
     * Picks the response by failure code. Code 0 shows the server message as a toast, but only
     * when flag is 0. Code 2 shows a dialog pointing to a separate app, offering to open it if
     * installed and otherwise to go to the app market. Codes 3 and 4 show the server message, or a
     * default text, with a button that opens a call dialog. Other codes show nothing.
     */
    private void loginFailCheck(Login_Bean loginBean) {
        switch (loginBean.getCode()) {

            case 0:
                if (loginBean.getFlag() == 0) {
                    ToastUtils.showBottomToast(loginBean.getMsg());
                }
                break;
            case 2:
                final String packName = "com.fenronia.sjt";
                boolean isInstCsjt = CommonUtil.isAppInstalled(this, packName);
                if (isInstCsjt) {
                    BaseDialog.showDialg(view.getContext(),
                            "该账号为企业角色，请使用【彩虹设计通】APP登录",
                            "打开App",
                            "关闭",
                            new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.openApp(SmsLoginActivity.this, packName);
                                }
                            });
                } else {
                    BaseDialog.showDialg(view.getContext(),
                            "该账号为企业角色，请使用【彩虹设计通】APP登录",
                            "去下载",
                            "关闭",
                            new BaseDialog.SubmitClickListner() {
                                @Override
                                public void click() {
                                    CommonUtil.goToMarket(SmsLoginActivity.this);
                                }
                            });
                }
                break;
            case 3:
                String msg = loginBean.getMsg();
                // The server message wins; the built-in text is used only when it is null or
                // empty.
                if (TextUtils.isEmpty(msg)) {
                    msg = "您的账号被冻结，如需提前解冻，请联系客服";
                }
                BaseDialog.showDialg(view.getContext(),
                        msg,
                        "联系客服",
                        "关闭",
                        new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CallDialog.showDialg(SmsLoginActivity.this, "", "400-000-0000");
                            }
                        });
                break;
            case 4:
                String msgCheck = loginBean.getMsg();
                if (TextUtils.isEmpty(msgCheck)) {
                    msgCheck = "您的账号未通过审核，如有疑问请联系客服";
                }
                BaseDialog.showDialg(view.getContext(),
                        msgCheck,
                        "联系客服",
                        "关闭",
                        new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                CallDialog.showDialg(SmsLoginActivity.this, "", "400-000-0000");
                            }
                        });
                break;

        }
    }




    /**
     * Completes login by loading basic info. Every callback shows the success toast, optionally
     * opens MainActivity, hides the keyboard and finishes, since loginSuccess has already saved
     * the user. Only a successful response with a non-null rs is cached through AppUtils.
     */
    public void getBasicInfo(String userId) {

        UserRequest.getBasicInfo(context, userId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                BasicInfo_Bean basicInfo_bean = new Gson().fromJson(result, BasicInfo_Bean.class);
                if (basicInfo_bean.getRs() != null) {
                    AppUtils.setBasicInfo(context, result);
                }
                ToastUtils.showBottomToast("登录成功");

                // Without the flag the screen just closes and returns to whatever launched it.
                if (statrToMain)
                    startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("登录成功");
                if (statrToMain)
                    startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("登录成功");
                if (statrToMain)
                    startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(SmsLoginActivity.this);
                finish();
            }
        });
    }

    /**
     * Opens the agreement page in BaseWebActivity and passes the server timestamp along. Error and
     * flag-0 responses do nothing, so the tap then has no visible effect.
     */
    private void getServiceTime() {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                String h5SiteUrl = "";
                // The site prefix comes from the basic info that getBasicInfo caches. If any level
                // of it is missing, the prefix stays empty and the URL is only the agreement path.
                BasicInfo_Bean cachedBasicInfo = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                if (cachedBasicInfo != null && cachedBasicInfo.getRs() != null && cachedBasicInfo.getRs().getBdConfig() != null) {
                    h5SiteUrl = cachedBasicInfo.getRs().getBdConfig().getH5SiteUrl();
                }
                startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "注册协议").putExtra("url", h5SiteUrl + "/Account/Agreement?type=app").putExtra("suffix", h5SiteUrl + "/Account/Agreement?type=app").putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * EventBus calls this on the main thread for posted EventObjects. Only what 23 is handled,
     * closing the screen the same way a completed login does. Other values are ignored, including
     * the 3 that this screen posts itself.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 23:
                if (statrToMain)
                    startActivity(new Intent(context, MainActivity.class));
                InputMethodUtil.hideInput(this);
                finish();
                break;
        }
    }
}
