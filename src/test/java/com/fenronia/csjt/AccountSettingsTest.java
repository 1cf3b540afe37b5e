/*
 * Drives the account and settings screens end to end under Robolectric, and checks the results
 * both on screen and in the stub server's Store. Each test logs in through Stand, clicks views,
 * and opens each new screen from Stand.next, the intent started by the click just before it.
 * Server state is read through the user helper, which holds the store's lock, just as the
 * agreement test does when it writes. The helpers at the end pick a row in a bottom sheet, fetch a
 * stored user and decode the saved QR image.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;
import static com.fenronia.csjt.Stand.text;
import static com.fenronia.csjt.Stand.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.AccountBinding_Activity;
import com.fenronia.csjt.activity.me.EmaillBinding_Activity;
import com.fenronia.csjt.activity.me.MobileBinding_Activity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.im.db.DbOpenHelper;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.Store;

/** Jobs A9–A17: bindings, WeChat service, settings, log out, privacy, and the dialogs nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest extends Stand {

    @Before
    public void setUp() throws Exception {
        // Every test depends on this having run; none of them starts the harness itself, and each
        // then logs in on its own.
        Stand.start();
    }

    /** A9: Me → 修改资料 → 账户绑定; bind a phone by SMS code; the bound phone's 修改 offers the service call. */
    @Test
    public void a9_bindPhone() throws Exception {
        Stand.logIn("郑小北");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.tv_modify_data));
        Activity person = Stand.open(Stand.next());
        Stand.until(() -> person.findViewById(R.id.ll_account_bound) != null); // the loading view gives way to the profile
        Stand.click(person.findViewById(R.id.ll_account_bound));
        // launch is used instead of open because the controller is paused and resumed later to
        // make the binding screen refresh.
        ActivityController<Activity> binding = Stand.launch(Stand.next());
        assertEquals("手机绑定", text(binding.get(), R.id.tv_mobileText));

        Stand.click(binding.get().findViewById(R.id.rl_phoneBinding));
        Activity mobile = Stand.open(Stand.next());
        ((EditText) mobile.findViewById(R.id.et_phoneNumber)).setText("13800000099");
        Stand.click(mobile.findViewById(R.id.tv_send_vcode));
        // The code is read back from the stub server only after the send tip appears, that is,
        // after the send request has been handled.
        Stand.until(() -> mobile.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) mobile.findViewById(R.id.et_vcode)).setText(Stand.server.code("13800000099"));
        Stand.click(mobile.findViewById(R.id.btn_next));
        // The phone screen finishes only on a successful bind. After that, the store must hold the
        // number for user 10007, the account logged in above.
        Stand.until(mobile::isFinishing);
        assertEquals("13800000099", user("10007").phone);

        // Pausing and resuming lets the binding screen reload, which is the point where it should
        // show the new number.
        binding.pause().resume();
        assertEquals("13800000099", text(binding.get(), R.id.tv_mobile));
        // Once a phone is bound, its modify link offers a customer service call instead of a new
        // binding, and confirming must fire ACTION_CALL with a tel: URI.
        Stand.click(binding.get().findViewById(R.id.tv_mobileModify));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("客服电话400-000-0000"));
        tap(R.id.btn_custom_dialog_sure);
        Intent call = Stand.next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    /** A10: 账户绑定 → 邮箱绑定: the email code binds the address on the server and on screen; after 退出登录 the next account does not see it. */
    @Test
    public void a10_bindEmail() throws Exception {
        Stand.logIn("郑小北");
        // This screen is also launched through a controller so it can be refreshed after the email
        // screen finishes.
        ActivityController<AccountBinding_Activity> binding = Stand.launch(AccountBinding_Activity.class);
        assertEquals("邮箱绑定", text(binding.get(), R.id.tv_emailText));
        Stand.click(binding.get().findViewById(R.id.rl_emailBinding));
        Activity email = Stand.open(Stand.next());
        ((EditText) email.findViewById(R.id.et_eamil)).setText("zhengxb@mail.example");
        Stand.click(email.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> email.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) email.findViewById(R.id.et_vcode)).setText(Stand.server.code("zhengxb@mail.example"));
        Stand.click(email.findViewById(R.id.btn_next));
        Stand.until(email::isFinishing);
        // The server side is checked before the screen, so a failure here points at the bind
        // request rather than the display.
        assertEquals("zhengxb@mail.example", user("10007").email);

        binding.pause().resume();
        assertEquals("已绑定邮箱", text(binding.get(), R.id.tv_emailText));
        assertEquals("zhengxb@mail.example", text(binding.get(), R.id.tv_email));

        // 退出登录, then an account without a bound e-mail logs in on this device: none is shown
        Setting_Activity settings = Stand.open(Setting_Activity.class);
        Stand.click(settings.findViewById(R.id.rl_logOut));
        Stand.until(settings::isFinishing);
        // A second account logs in by SMS on the same device after the logout above. Both the
        // label and the address must fall back to the unbound state.
        Stand.smsLogin("13800000002");
        AccountBinding_Activity other = Stand.open(AccountBinding_Activity.class);
        assertEquals("邮箱绑定", text(other, R.id.tv_emailText));
        assertEquals("", text(other, R.id.tv_email));
    }

    /** A11: 设置 → 微信服务通知: bound state, unbind on the server; then unbound, the saved QR code holds the follow link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved picture goes to the media store through ImageDecoder
    public void a11_wechatService() throws Exception {
        // User 10001 is expected to start with the WeChat service bound, so the settings row must
        // show the bound label before anything is clicked.
        Stand.logIn("13800000001");
        ActivityController<Setting_Activity> settings = Stand.launch(Setting_Activity.class);
        Stand.until(() -> "已开通".equals(text(settings.get(), R.id.tv_is_open_msg)));
        Stand.click(settings.get().findViewById(R.id.ll_open_wx_service));
        Activity wx = Stand.open(Stand.next());
        assertTrue(wx.findViewById(R.id.rl_has_open_service).isShown());
        Stand.click(wx.findViewById(R.id.tv_unbind_wx_service));
        // Confirming the dialog sends the unbind. The screen finishes on success, and only then is
        // the store flag checked.
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(wx::isFinishing);
        assertFalse(user("10001").wechatBound);

        settings.pause().resume();
        // After the refresh the row must switch to its not-bound label, which means the unbound
        // screen with the QR code opens next.
        Stand.until(() -> "点击开通".equals(text(settings.get(), R.id.tv_is_open_msg)));
        Stand.click(settings.get().findViewById(R.id.ll_open_wx_service));
        Activity wx2 = Stand.open(Stand.next());
        assertTrue(wx2.findViewById(R.id.rl_no_open_service).isShown());
        Stand.click(wx2.findViewById(R.id.tv_save_qr_code));
        // The disabled save button is the condition waited on before the toast and the file are
        // checked.
        Stand.until(() -> !wx2.findViewById(R.id.tv_save_qr_code).isEnabled());
        assertEquals("保存成功", Stand.toast());
        // The saved image is decoded back with ZXing. It must hold the follow URL with scene set
        // to this user's id, on the stub server's base URL.
        assertEquals(Stand.server.baseUrl() + "/h5/wx/follow?scene=10001", savedQrCode());
    }

    /** A12: 设置 asks to log in when logged out; logged in: notification row, clear cache, about, blacklist. */
    @Test
    public void a12_settings() throws Exception {
        // No one is logged in here, so the settings row must raise the login prompt, and its
        // confirm must start SmsLoginActivity.
        ActivityController<MainActivity> main = Stand.launch(MainActivity.class);
        Stand.click(main.get().findViewById(R.id.rl_tab_me));
        Stand.click(main.get().findViewById(R.id.rl_setting));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您还未登录，请先登录"));
        tap(R.id.btn_custom_dialog_sure);
        assertEquals("com.fenronia.csjt.module.sms_login.SmsLoginActivity", Stand.next().getComponent().getClassName());

        Stand.logIn("13800000001");
        // A 4096-byte file in the cache dir makes the cache size nonzero, and clearing the cache
        // must delete it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[4096]);
        // The main screen was launched before the login, so it is paused and resumed so that its
        // settings row acts for the logged-in user.
        main.pause().resume();
        Stand.click(main.get().findViewById(R.id.rl_setting));
        Activity settings = Stand.open(Stand.next());
        assertEquals("已打开", text(settings, R.id.tv_notify));
        Stand.click(settings.findViewById(R.id.layout_setting_notify));
        // The notification row must open the system's app details page for this package.
        Intent details = Stand.next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.fenronia.csjt", details.getDataString());

        assertNotEquals("0K", text(settings, R.id.tv_cacheSize));
        Stand.click(settings.findViewById(R.id.ll_clearCache));
        assertFalse(cached.exists());
        assertEquals("缓存已清理", Stand.toast());

        Stand.click(settings.findViewById(R.id.rl_blacklist));
        // A null next activity shows that the blacklist row started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Stand.click(settings.findViewById(R.id.ll_about));
        Activity about = Stand.open(Stand.next());
        assertTrue(Stand.texts(about).containsAll(asList("关于我们", "当前版本 v1.0")));
    }

    /** A13: 设置 → 退出登录 clears the user data, the IM session and friend invites; Me shows the logged-out state. */
    @Test
    public void a13_logOut() throws Exception {
        Stand.logIn("13800000001");
        // A friend invite row is written straight into the IM database, so that the logout can be
        // shown to empty it.
        DbOpenHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL(
                "insert into new_friends_msgs (username, reason, time) values (?, ?, ?)", new Object[]{"hx10002", "你好", 0});
        ActivityController<MainActivity> main = Stand.launch(MainActivity.class);
        Stand.click(main.get().findViewById(R.id.rl_tab_me));
        // Waiting for the user's name makes sure the profile has loaded before the logout starts.
        Stand.until(() -> Stand.texts(main.get()).contains("林一帆"));
        Stand.click(main.get().findViewById(R.id.rl_setting));
        Activity settings = Stand.open(Stand.next());
        Stand.click(settings.findViewById(R.id.rl_logOut));
        Stand.until(settings::isFinishing);
        assertFalse(UserInfoManager.getInstance(settings).isLogin());
        // After logout the user manager reports id "0" and an empty token, and the IM client has
        // no current user.
        assertEquals("0", UserInfoManager.getInstance(settings).getUserId());
        assertEquals("", UserInfoManager.getInstance(settings).getAccessToken());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(new InviteMessgeDao(settings).getMessagesList().isEmpty());

        main.pause().resume();
        // On resume, Me must show its logged-out layout and no longer show the user's name.
        assertTrue(main.get().findViewById(R.id.layout_nologin).isShown());
        assertFalse(Stand.texts(main.get()).contains("林一帆"));
    }

    /** A14: Me → 隐私设置: take orders, job state and do-not-disturb are shown and saved on the server. */
    @Test
    public void a14_privacySettings() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_privacy));
        Activity privacy = Stand.open(Stand.next());
        // The three values loaded from the server are awaited first, so the picks below change a
        // known starting state.
        Stand.until(() -> Stand.texts(privacy).containsAll(asList("可接单", "在职，考虑机会", "不限制")));

        Stand.click(privacy.findViewById(R.id.layout_jd));
        // Row 1 of the take-orders sheet and row 0 of the job-state sheet are the choices
        // confirmed by the labels awaited after each pick.
        pickRow(1);
        Stand.until(() -> "暂不接单".equals(text(privacy, R.id.tv_jd)));
        Stand.click(privacy.findViewById(R.id.layout_qz));
        pickRow(0);
        Stand.until(() -> "离职，随时到岗".equals(text(privacy, R.id.tv_qz)));
        Stand.click(privacy.findViewById(R.id.layout_mdr));
        Dialog disturb = Stand.dialogWith(R.id.layout_two);
        // Choosing the second and third options together must produce the combined label on
        // screen.
        Stand.click(disturb.findViewById(R.id.layout_two));
        Stand.click(disturb.findViewById(R.id.layout_three));
        Stand.click(disturb.findViewById(R.id.tv_check));
        Stand.until(() -> "工作时间和夜间免打扰".equals(text(privacy, R.id.tv_mdr)));
        Store.User u = user("10001");
        // Expected server values after the choices above: isOrder false, jobState 0, and
        // telSetting 3 for the two quiet periods together.
        assertFalse(u.isOrder);
        assertEquals(0, u.jobState);
        assertEquals(3, u.telSetting);
    }

    /** A15: first-run privacy setup (lanch=true): 跳过 shown, 下一步 saves and opens the imported resume to confirm. */
    @Test
    public void a15_firstRunPrivacy() throws Exception {
        Stand.logIn("13800000001");
        // The true flag is the first-run mode. The activity is started through the application, so
        // the next started intent is the one opened.
        PrivacySettingActivity.newInstance(RuntimeEnvironment.getApplication(), true);
        PrivacySettingActivity privacy = Stand.open(Stand.next());
        assertEquals("跳过", text(privacy, R.id.tv_right));
        // In first-run mode there is no back button and no whitelist row; skip takes the place of
        // back.
        assertFalse(privacy.findViewById(R.id.rl_back).isShown());
        assertFalse(privacy.findViewById(R.id.layout_white_list).isShown());
        // Next is clicked only after the job state has loaded, so the settings being saved are the
        // server's values.
        Stand.until(() -> "在职，考虑机会".equals(text(privacy, R.id.tv_qz)));
        Stand.click(privacy.findViewById(R.id.btn_next));
        Intent confirm = Stand.next();
        assertEquals("com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity", confirm.getComponent().getClassName());
        // After saving, the confirm screen opens with resume 301, the stub server's imported
        // resume for this user, and the privacy screen finishes.
        assertEquals("301", confirm.getStringExtra("resumeId"));
        assertTrue(privacy.isFinishing());
        assertEquals("设置成功", Stand.toast());
    }

    /** A16: IM reports the account signed in on another device: 重新登录 logs out to the login screen; 退出App leaves the app. */
    @Test
    public void a16_remoteLogin() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        assertEquals("10001", EMClient.getInstance().getCurrentUser());
        // Disconnecting with USER_LOGIN_ANOTHER_DEVICE stands for the IM server reporting a login
        // elsewhere, and the app answers with the remote login dialog.
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Stand.until(() -> Stand.dialogWith(R.id.btn_custom_dialog_sure) != null);
        Dialog remote = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertTrue(Stand.texts(remote).containsAll(asList("您的账号已在其他设备登录", "退出App", "重新登录")));
        // The confirm button logs out: the dialog closes, the user and the IM session are cleared,
        // and the SMS login screen is started.
        tap(R.id.btn_custom_dialog_sure);
        assertFalse(remote.isShowing());
        assertFalse(UserInfoManager.getInstance(main).isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());

        // The first half logged out, so the user logs in again before the same event is triggered
        // a second time.
        Stand.logIn("13800000001");
        MainActivity again = Stand.open(MainActivity.class);
        EMClient.getInstance().disconnect(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Stand.until(() -> Stand.dialogWith(R.id.btn_custom_dialog_cancel) != null);
        // The cancel button must finish MainActivity instead of going to the login screen.
        tap(R.id.btn_custom_dialog_cancel);
        assertTrue(again.isFinishing());
    }

    /** A17: a changed agreement on the server: after login the start shows it, a document opens as a web page, 同意 is recorded; the next start shows none. */
    @Test
    public void a17_agreementUpdate() throws Exception {
        // The store is written under its lock, the same lock the user helper takes when reading
        // it.
        synchronized (Stand.server.store()) {
            // Change id 3 lists two documents, 41 and 42. The confirmation awaited below is keyed
            // by this id.
            Stand.server.store().protocolChange = JsonParser.parseString("{\"ProtocolChangeId\": 3, \"content\": \"我们更新了《用户服务协议》和《隐私政策》\","
                    + "\"ProtocolNewsList\": [{\"id\": 41, \"title\": \"用户服务协议\"}, {\"id\": 42, \"title\": \"隐私政策\"}]}").getAsJsonObject();
        }
        Stand.logIn("13800000001");
        Stand.open(MainActivity.class);
        Stand.until(() -> Stand.dialogWith(R.id.btn_agree) != null);
        Dialog dialog = Stand.dialogWith(R.id.btn_agree);
        RecyclerView rv = dialog.findViewById(R.id.rv_agreement);
        // The list fills asynchronously, so both rows must exist before the second one is clicked.
        Stand.until(() -> rv.getChildCount() == 2);
        assertTrue(Stand.texts(dialog).containsAll(asList("我们更新了《用户服务协议》和《隐私政策》", "用户服务协议", "隐私政策")));
        Stand.click(rv.getChildAt(1));
        Intent web = Stand.next();
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith(Stand.server.baseUrl() + "/h5/"));
        // The page text is fetched from the stub server itself, which checks that the URL really
        // leads to the privacy document.
        assertTrue(Stand.get(web.getStringExtra("url")).contains("不向第三方出售您的个人信息"));
        Stand.click(dialog.findViewById(R.id.btn_agree));
        assertFalse(dialog.isShowing());
        // The server records the confirmation as userId:changeId, here 10001:3.
        Stand.until(() -> Stand.server.store().protocolConfirms.contains("10001:3"));

        // Clearing the cached basic info makes the next start fetch it again. Waiting until it is
        // back, plus a short pause, gives a dialog time to appear before the check that none did.
        AppUtils.setBasicInfo(RuntimeEnvironment.getApplication(), "");
        Stand.open(MainActivity.class);
        Stand.until(() -> !AppUtils.getBasicInfo(RuntimeEnvironment.getApplication()).isEmpty());
        Stand.pause(100);
        assertNull(Stand.dialogWith(R.id.btn_agree));
    }

    /** Binding rules: a phone bound to another account gets no code; a wrong code and another's email are refused. */
    @Test
    public void bindingRefused() throws Exception {
        Stand.logIn("郑小北");
        Activity mobile = Stand.open(MobileBinding_Activity.class);
        EditText phone = mobile.findViewById(R.id.et_phoneNumber);
        // This number already belongs to another account, so sending must return the button to its
        // idle label, show no tip and store no code.
        phone.setText("13800000001");
        Stand.click(mobile.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> "发送验证".equals(text(mobile, R.id.tv_send_vcode)));
        assertFalse(mobile.findViewById(R.id.ll_send_tip).isShown());
        assertNull(Stand.server.code("13800000001"));

        phone.setText("13800000098");
        Stand.click(mobile.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> mobile.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) mobile.findViewById(R.id.et_vcode)).setText(Stand.wrongCode("13800000098"));
        Stand.click(mobile.findViewById(R.id.btn_next));
        Stand.replied();
        assertEquals("", user("10007").phone);
        assertFalse(mobile.isFinishing());

        Activity email = Stand.open(EmaillBinding_Activity.class);
        ((EditText) email.findViewById(R.id.et_eamil)).setText("linyifan@mail.example");
        Stand.click(email.findViewById(R.id.tv_send_vcode));
        Stand.until(() -> email.findViewById(R.id.ll_send_tip).isShown());
        ((EditText) email.findViewById(R.id.et_vcode)).setText(Stand.server.code("linyifan@mail.example"));
        Stand.click(email.findViewById(R.id.btn_next));
        Stand.replied();
        assertEquals("", user("10007").email);
        assertFalse(email.isFinishing());
    }

    /** Unbinding the WeChat service when the server has none bound (stale local state) is refused; the screen stays. */
    @Test
    public void wechatUnbindRefused() throws Exception {
        Stand.logIn("郑小北");
        // The local flag is forced to bound while the server has nothing bound, so the screen
        // offers unbind and the server refuses it.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).setHasWeChatBinding(true);
        Activity wx = Stand.open(OpenWxServiceActivity.class);
        Stand.click(wx.findViewById(R.id.tv_unbind_wx_service));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(() -> "解绑失败，请重试".equals(Stand.toast()));
        assertFalse(wx.isFinishing());
    }

    /** Do-not-disturb choices: nothing chosen is refused; 不限制 clears the other two. */
    @Test
    public void disturbChoiceRules() throws Exception {
        Stand.logIn("13800000001");
        PrivacySettingActivity.newInstance(RuntimeEnvironment.getApplication(), false);
        Activity privacy = Stand.open(Stand.next());
        // The dialog is opened only after the current value has loaded, so checkbox1 starts out
        // checked.
        Stand.until(() -> "不限制".equals(text(privacy, R.id.tv_mdr)));
        Stand.click(privacy.findViewById(R.id.layout_mdr));
        Dialog disturb = Stand.dialogWith(R.id.layout_two);
        CheckBox none = disturb.findViewById(R.id.checkbox1);
        // Clicking checkbox1 unchecks the only choice, so confirming must be refused with a toast
        // and the dialog must stay open.
        Stand.click(none);
        Stand.click(disturb.findViewById(R.id.tv_check));
        assertEquals("请选择电话免打扰", Stand.toast());
        assertTrue(disturb.isShowing());

        Stand.click(disturb.findViewById(R.id.layout_two));
        Stand.click(disturb.findViewById(R.id.layout_three));
        // Picking the no-limit row after the other two must leave only checkbox1 checked.
        Stand.click(disturb.findViewById(R.id.layout_one));
        assertTrue(none.isChecked());
        assertFalse(((CheckBox) disturb.findViewById(R.id.checkbox2)).isChecked());
        assertFalse(((CheckBox) disturb.findViewById(R.id.checkbox3)).isChecked());
    }

    // ---- helpers ----

    /** Taps a row of the bottom choice sheet (BottomItemDialog). */
    private static void pickRow(int position) throws Exception {
        RecyclerView rv = Stand.dialogWith(R.id.rv).findViewById(R.id.rv);
        // The sheet's list fills asynchronously, so the wait ensures the row at this position
        // exists before it is clicked.
        Stand.until(() -> rv.getChildCount() > position);
        Stand.click(rv.getChildAt(position));
    }

    private static Store.User user(String userId) {
        // The lock is held while the user is looked up in the shared store.
        synchronized (Stand.server.store()) {
            return Stand.server.store().userById(userId);
        }
    }

    /** The text of the QR code the app saved under its download folder. */
    private static String savedQrCode() throws Exception {
        // Only files named with the csjt_ prefix in the download folder count, and the first one
        // listed is the one decoded.
        File[] saved = new File(FilesUtil.downPath).listFiles((dir, name) -> name.startsWith("csjt_"));
        BufferedImage image = ImageIO.read(saved[0]);
        // The pixels are read as packed ARGB ints, which is the form RGBLuminanceSource takes.
        // They are then binarized and read with QRCodeReader.
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
