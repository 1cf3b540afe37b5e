package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.login.Register_Activity;
import com.fenronia.csjt.activity.login.SignIn_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.module.perfectinfo.PerfectInformationActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;


import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends Stand {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** A1: phone and SMS code log in and reach the main screen with the user's name on Me; a wrong code is refused. */
    @Test
    public void a1_smsCodeLogin() throws Exception {
        final SmsLoginActivity login = smsLoginScreen();
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText("13800000001");
        Stand.click(login.findViewById(R.id.tv_getcode));
        Stand.until(() -> login.findViewById(R.id.countdownView).isShown());
        ((EditText) login.findViewById(R.id.et_code)).setText(Stand.wrongCode("13800000001"));
        Stand.click(login.findViewById(R.id.btn_t));
        Stand.until(() -> "验证码错误或已过期".equals(Stand.toast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_code)).setText(Stand.server.code("13800000001"));
        Stand.click(login.findViewById(R.id.btn_t));
        MainActivity main = Stand.open(Stand.next());
        assertTrue(login.isFinishing());
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.until(() -> Stand.texts(main).contains("林一帆"));
    }

    /** A1: enterprise accounts are sent to the other app (market, or the app when installed); frozen and unapproved ones get the call-service dialog. */
    @Test
    public void a1_refusedAccounts() throws Exception {
        Stand.smsLogin("13900000001");
        Stand.click(dialogButton("去下载"));
        assertEquals("market://details?id=com.fenronia.sjt", Stand.next().getDataString());

        PackageInfo other = new PackageInfo();
        other.packageName = "com.fenronia.sjt";
        shadowOf(app().getPackageManager()).installPackage(other);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.fenronia.sjt";
        launcher.activityInfo.name = "com.fenronia.sjt.MainActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.fenronia.sjt"), launcher);
        Stand.smsLogin("13900000001");
        Stand.click(dialogButton("打开App"));
        assertEquals("com.fenronia.sjt", Stand.next().getComponent().getPackageName());

        Stand.smsLogin("13900000002");
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您的账号被冻结，如需提前解冻，请联系客服"));
        Stand.click(dialogButton("联系客服"));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("400-000-0000"));

        SmsLoginActivity login = Stand.smsLogin("13900000003");
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您的账号未通过审核，如有疑问请联系客服"));
        assertFalse(login.isFinishing());
        assertFalse(UserInfoManager.getInstance(app()).isLogin());
    }

    /** A2: password login (show/hide, a wrong password refused) reaches the main screen; the account is prefilled next time. */
    @Test
    public void a2_passwordLogin() throws Exception {
        SmsLoginActivity login = smsLoginScreen();
        SignIn_Activity signIn = passwordScreen(login);
        ((EditText) signIn.findViewById(R.id.et_phoneNumber)).setText("13800000001");
        EditText password = (EditText) signIn.findViewById(R.id.et_passw);
        password.setText("654321");
        Stand.click(signIn.findViewById(R.id.btn_login));
        Stand.until(() -> "账号或密码错误".equals(Stand.toast()));
        assertFalse(signIn.isFinishing());

        password.setText("123456");
        Stand.click(signIn.findViewById(R.id.rl_isShow));
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        Stand.click(signIn.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), Stand.next().getComponent().getClassName());
        assertTrue(signIn.isFinishing() && login.isFinishing());
        assertEquals("10001", UserInfoManager.getInstance(app()).getUserId());

        SignIn_Activity again = Stand.open(SignIn_Activity.class);
        assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_phoneNumber)).getText().toString());
    }

    /** A3: register with phone and SMS code, then user name and password: the server has the account and the app goes back to the SMS login. */
    @Test
    public void a3_register() throws Exception {
        Activity vcode = codeStep(passwordScreen(smsLoginScreen()), R.id.tv_register, "13700000001");
        Register_Activity register = Stand.open(Stand.next());
        ((EditText) register.findViewById(R.id.et_userName)).setText("新设计师");
        ((EditText) register.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_repsw)).setText("abc123");
        Stand.click(register.findViewById(R.id.btn_complet));
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());
        assertEquals("注册成功", Stand.toast());
        assertTrue(register.isFinishing() && vcode.isFinishing());
        Store.User user = Stand.server.store().userByPhone("13700000001");
        assertEquals("新设计师", user.userName);
        assertEquals("abc123", user.password);
    }

    /** A3 rule: a confirmation that differs from the password is refused, and no account is made. */
    @Test
    public void a3_passwordMismatchRefused() throws Exception {
        codeStep(passwordScreen(smsLoginScreen()), R.id.tv_register, "13700000001");
        Register_Activity register = Stand.open(Stand.next());
        ((EditText) register.findViewById(R.id.et_userName)).setText("新设计师");
        ((EditText) register.findViewById(R.id.et_psw)).setText("abc123");
        ((EditText) register.findViewById(R.id.et_repsw)).setText("abc124");
        Stand.click(register.findViewById(R.id.btn_complet));
        Stand.settled();
        assertEquals("两次输入的密码不一致", Stand.toast());
        assertNull(Stand.server.store().userByPhone("13700000001"));
    }

    /** A4: reset a forgotten password by SMS code: the server holds the new password and the SMS login opens. */
    @Test
    public void a4_resetPassword() throws Exception {
        Activity vcode = codeStep(passwordScreen(smsLoginScreen()), R.id.tv_resetPassw, "13800000001");
        Activity reset = Stand.open(Stand.next());
        ((EditText) reset.findViewById(R.id.et_psw)).setText("654321");
        ((EditText) reset.findViewById(R.id.et_repsw)).setText("654321");
        Stand.click(reset.findViewById(R.id.btn_complet));
        Intent smsLogin = Stand.next();
        assertEquals(SmsLoginActivity.class.getName(), smsLogin.getComponent().getClassName());
        assertEquals("654321", Stand.server.store().userByPhone("13800000001").password);
        assertTrue(reset.isFinishing() && vcode.isFinishing());
    }

    /** A3/A4 rules: no register code for a phone already taken, and a wrong code does not lead to the password reset. */
    @Test
    public void a3a4_takenPhoneAndWrongCodeRefused() throws Exception {
        SignIn_Activity signIn = passwordScreen(smsLoginScreen());
        Stand.click(signIn.findViewById(R.id.tv_register));
        final Activity regist = Stand.open(Stand.next());
        ((EditText) regist.findViewById(R.id.et_phoneNumber)).setText("13800000001");
        Stand.click(regist.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> "发送验证".equals(((TextView) regist.findViewById(R.id.tv_send_vcode)).getText().toString()));
        ((EditText) regist.findViewById(R.id.et_vcode)).setText("123456");
        Stand.click(regist.findViewById(R.id.btn_next));
        assertEquals("请先获取验证码", Stand.toast());
        assertNull(Stand.server.code("13800000001"));

        Stand.click(signIn.findViewById(R.id.tv_resetPassw));
        final Activity forget = Stand.open(Stand.next());
        ((EditText) forget.findViewById(R.id.et_phoneNumber)).setText("13800000001");
        Stand.click(forget.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> forget.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) forget.findViewById(R.id.et_vcode)).setText(Stand.wrongCode("13800000001"));
        Stand.click(forget.findViewById(R.id.btn_next));
        Stand.replied();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals("123456", Stand.server.store().userByPhone("13800000001").password);
    }

    /** A5, logged out on a fresh install: the agreement links of the SMS login and of the register screen open the agreement page of the H5 site. */
    @Test
    public void a5_agreementLoggedOut() throws Exception {
        MainActivity main = Stand.open(MainActivity.class); // a fresh install, logged out: the start caches the basic info
        Stand.until(() -> !AppUtils.getBasicInfo(main).isEmpty());

        TextView warn = (TextView) smsLoginScreen().findViewById(R.id.tv_warn);
        ((Spanned) warn.getText()).getSpans(0, warn.length(), ClickableSpan.class)[0].onClick(warn);
        Intent page = Stand.next();
        assertEquals("注册协议", page.getStringExtra("title"));
        BaseWebActivity web = Stand.open(page);
        assertTrue(Stand.texts(web).contains("注册协议"));
        String url = shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Stand.server.baseUrl() + "/h5/") && Stand.get(url).contains("注册设计通即表示您同意本协议"));

        Register_Activity register = Stand.open(Register_Activity.class);
        Stand.click(register.findViewById(R.id.tv_agreement));
        BaseWebActivity signedIn = Stand.open(Stand.next()); // the site signs the user in, then shows the agreement
        assertTrue(Stand.get(shadowOf((WebView) signedIn.findViewById(R.id.wv)).getLastLoadedUrl()).contains("注册设计通即表示您同意本协议"));
    }

    /** A6: a new phone (login code 2) completes the profile: picked and cropped avatar uploaded, user name saved, then the main screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void a6_completeProfile() throws Exception {
        Stand.smsLogin("13700000002");
        PerfectInformationActivity info = Stand.open(Stand.next());
        Stand.click(info.findViewById(R.id.iv_pic));
        Stand.pickAndCrop(info);

        EditText name = (EditText) info.findViewById(R.id.et_userName);
        name.setText("新人");
        Stand.click(info.findViewById(R.id.btn_t));
        assertEquals("用户名至少需要3个字", Stand.toast());
        name.setText("新人设计师");
        Stand.click(info.findViewById(R.id.btn_t));
        assertEquals(MainActivity.class.getName(), Stand.next().getComponent().getClassName());
        Store.User user = Stand.server.store().userByPhone("13700000002");
        assertEquals("新人设计师", user.userName);
        assertTrue(user.headerImg, user.headerImg.startsWith(Stand.server.baseUrl() + "/upload/"));
        assertTrue(UserInfoManager.getInstance(app()).isLogin());
    }

    /** A2/A6 rule: a password login answered with code 1 (no user name) goes to the profile screen, whose skip still logs in. */
    @Test
    public void a6_codeOneLoginSkipsProfile() throws Exception {
        SignIn_Activity signIn = passwordScreen(smsLoginScreen());
        ((EditText) signIn.findViewById(R.id.et_phoneNumber)).setText("13800000003");
        ((EditText) signIn.findViewById(R.id.et_passw)).setText("123456");
        Stand.click(signIn.findViewById(R.id.btn_login));
        Intent profile = Stand.next();
        assertEquals("13800000003", profile.getStringExtra("phone"));
        assertFalse(UserInfoManager.getInstance(app()).isLogin());
        PerfectInformationActivity info = Stand.open(profile);
        Stand.click(info.findViewById(R.id.tv_jump));
        assertEquals(MainActivity.class.getName(), Stand.next().getComponent().getClassName());
        assertEquals("10003", UserInfoManager.getInstance(app()).getUserId());
        assertTrue(UserInfoManager.getInstance(app()).isLogin());
    }

    /** A7: Me → 设置 → 修改密码: a wrong old password is refused; the right one changes it on the server and asks to log in again. */
    @Test
    public void a7_changePassword() throws Exception {
        Activity setting = settings("13800000001");
        Stand.click(setting.findViewById(R.id.ll_changePassword));
        Activity change = Stand.open(Stand.next());
        ((EditText) change.findViewById(R.id.et_passw)).setText("111111");
        ((EditText) change.findViewById(R.id.et_newPassw)).setText("abc789");
        ((EditText) change.findViewById(R.id.et_configPassw)).setText("abc789");
        Stand.click(change.findViewById(R.id.tv_confim));
        Stand.until(() -> "修改失败".equals(Stand.toast()));
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.et_passw)).setText("123456");
        Stand.click(change.findViewById(R.id.tv_confim));
        Intent smsLogin = Stand.next();
        assertEquals(SmsLoginActivity.class.getName(), smsLogin.getComponent().getClassName());
        assertFalse(smsLogin.getBooleanExtra(SmsLoginActivity.STARTTOMAIN, true));
        assertEquals("abc789", Stand.server.store().userById("10001").password);
        assertFalse(UserInfoManager.getInstance(app()).isLogin());
        assertTrue(change.isFinishing() && setting.isFinishing());
    }

    /** A8: an SMS-made account (no password): Me → 设置 → 设置密码 sets one on the server. */
    @Test
    public void a8_setFirstPassword() throws Exception {
        Activity setting = settings("13800000002");
        TextView row = (TextView) setting.findViewById(R.id.tv_modify_password);
        assertEquals("设置密码", row.getText().toString());
        Stand.click(setting.findViewById(R.id.ll_changePassword));
        Activity set = Stand.open(Stand.next());
        ((EditText) set.findViewById(R.id.et_new_password)).setText("abc123");
        ((EditText) set.findViewById(R.id.et_again_password)).setText("abc123");
        Stand.click(set.findViewById(R.id.btn_set_password));
        Stand.until(set::isFinishing);
        assertEquals("abc123", Stand.server.store().userById("10002").password);
        assertEquals("修改密码", row.getText().toString());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * SMS login, then its Main → Me → 设置. Me caches the account's password state from the server
     * (GetUserInfo) and its settings row follows that cache from the next visit on, so the test
     * comes back to Me once.
     */
    private static Activity settings(String phone) throws Exception {
        Stand.smsLogin(phone);
        ActivityController<MainActivity> controller = Stand.launch(Stand.next());
        final MainActivity main = controller.get();
        Stand.click(main.findViewById(R.id.rl_tab_me));
        final boolean hasPassword = !Stand.server.store().userById(UserInfoManager.getInstance(app()).getUserId()).password.isEmpty();
        Stand.until(() -> UserInfoManager.getInstance(app()).isHasPassword() == hasPassword);
        controller.pause().resume();
        Stand.until(() -> ((TextView) main.findViewById(R.id.tv_setting_msg)).getText().toString()
                .equals(hasPassword ? "" : "设置密码"));
        Stand.click(main.findViewById(R.id.rl_setting));
        return Stand.open(Stand.next());
    }

    private static SmsLoginActivity smsLoginScreen() throws Exception {
        SmsLoginActivity.newInstance(app(), true);
        return Stand.open(Stand.next());
    }

    private static SignIn_Activity passwordScreen(SmsLoginActivity login) throws Exception {
        Stand.click(login.findViewById(R.id.tv_pass_login));
        return Stand.open(Stand.next());
    }

    /** Vcode_Actiivty from a sign-in link: phone, the code the server sent, next. */
    private static Activity codeStep(Activity signIn, int link, String phone) throws Exception {
        Stand.click(signIn.findViewById(link));
        final Activity vcode = Stand.open(Stand.next());
        ((EditText) vcode.findViewById(R.id.et_phoneNumber)).setText(phone);
        Stand.click(vcode.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> vcode.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) vcode.findViewById(R.id.et_vcode)).setText(Stand.server.code(phone));
        Stand.click(vcode.findViewById(R.id.btn_next));
        return vcode;
    }

    /** The confirm button of the confirm dialog (BaseDialog, CallDialog) shown, with this label. */
    private static TextView dialogButton(String text) {
        TextView sure = Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure);
        assertEquals(text, sure.getText().toString());
        return sure;
    }
}
