/*
 * Robolectric tests that drive the Me tab, the profile editors, real-name verification, the
 * partner lists and the H5 pages against the server that Stand provides, checking views, toasts
 * and what the server stored. Each test logs in through Stand, taps a row, opens the next started
 * intent as an activity and, when that screen finishes, hands its result back with returnTo,
 * because Robolectric does not deliver activity results on its own. The static personScreen
 * controller is set by myData and later read by u11_verifyRealName to pause and resume the my-data
 * screen. Other helpers build ID-card PNGs whose iTXt chunks carry the fields for the server to
 * read, decode QR bitmaps with ZXing, read partner lists by binding their adapters, call the
 * page's JavaScript bridge by reflection and decrypt RSA values with a private key from the test
 * resources.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenronia.csjt.Stand.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DesignerInfo_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.activity.me.UserInfoDetail_Activity;
import com.fenronia.csjt.activity.contact.MyQrcode_Activity;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.wheel.WheelView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubserver.ProfileApi;
import stubserver.Store;

/** Jobs U1–U15: the Me tab, my data, verification, partners, invites, help. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Stand {

    /**
     * Every test begins from Stand.start(); two tests call it again midway so they can log in as a
     * second account.
     */
    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** U1: Me tab of a verified designer with a complete profile: header, balance, coupons, hints. */
    @Test
    public void u1_meTab() throws Exception {
        // The account is logged in before MainActivity starts, and the activity is launched
        // through a controller rather than opened, so the test can pause and resume it below.
        Stand.logIn("13800000001");
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Stand.launch(MainActivity.class);
        MainActivity main = controller.get();
        Stand.click(main.findViewById(R.id.rl_tab_me));
        // This waits for two things: the balance text on screen and UserInfoManager reporting a
        // complete profile. The header is checked only after the pause and resume, so this wait
        // covers the fetch and not the header.
        Stand.until(() -> Stand.texts(main).contains("余额0.00元") && UserInfoManager.getInstance(main).isComplete());
        controller.pause().resume(); // back on the tab: the header shows the profile just fetched
        Stand.until(() -> Stand.texts(main).containsAll(List.of("林一帆", "ID:10001", "修改资料", "免费获取")));
        // The account is verified, so the 未认证 label must not appear anywhere in the screen's
        // texts.
        assertFalse(Stand.texts(main).contains("未认证"));
    }

    /** U2: Me → 分享: the share sheet offers the platforms; the chosen one reports back (no client here). */
    @Test
    public void u2_shareApp() throws Exception {
        MainActivity main = me("13800000001");
        Stand.click(main.findViewById(R.id.rl_share));
        android.app.AlertDialog sheet = null; // the home popup ad may have opened too
        // The last AlertDialog among the shown dialogs is taken as the share sheet. Dialogs of any
        // other class, such as the popup ad, are skipped.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) {
                sheet = (android.app.AlertDialog) d;
            }
        }
        assertTrue(Stand.texts(sheet).containsAll(List.of("分享到", "微信好友", "微信朋友圈", "QQ", "QQ空间")));
        // Item 0 is the first platform in the list checked above. No share client is installed
        // under Robolectric, so the test expects the failure toast.
        shadowOf(sheet).clickOnItem(0);
        Stand.until(() -> "分享失败".equals(Stand.toast()));
    }

    /** U3: Me → 修改资料: change several fields, a too-short name is refused, the saved profile reaches the server. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the cropped avatar shows through ImageDecoder
    public void u3_editMyData() throws Exception {
        // myData returns only after the profile has loaded, so these three fields hold the
        // server's values for this account.
        MyPersonInfoActivity person = myData("13800000001");
        assertEquals("品牌VI与包装", text(person, R.id.tv_good_design));
        assertEquals("品牌设计,包装设计", text(person, R.id.tv_design_scope));
        assertEquals("已认证", text(person, R.id.tv_user_certify));

        // "ab" has two characters, below the 3 to 16 range that the toast names, so the save is
        // refused and the screen stays open for the next edit.
        editText(person, R.id.ll_user_name, "ab");
        Stand.click(person.findViewById(R.id.ll_save));
        assertEquals("请输入3-16位的用户名", Stand.toast());
        editText(person, R.id.ll_user_name, "林一帆设计");
        editText(person, R.id.ll_person_introduce, "专注茶饮与咖啡品牌。");
        // The status picker's rows rl1 to rl5 follow the order checked in U6, so rl5 is 设计公司. It
        // is saved as professionalStatus 5, as asserted further down.
        Stand.click(person.findViewById(R.id.ll_working_status));
        Activity status = Stand.open(Stand.next());
        Stand.click(status.findViewById(R.id.rl5));
        returnTo(person, status);
        Stand.click(person.findViewById(R.id.ll_person_area));
        // After the province wheel is moved to index 1, the area text is read back from the screen
        // rather than predicted. It is then compared with the area field the server saved.
        Dialog city = Stand.dialogWith(R.id.wheelProvince);
        ((WheelView) city.findViewById(R.id.wheelProvince)).setCurrentItem(1);
        Stand.click(city.findViewById(R.id.tv_ok));
        String area = text(person, R.id.tv_person_area);
        // The avatar row starts a gallery intent. The result hands back the URI of an idCard() PNG
        // that has no text chunks, which is simply a valid picture.
        Stand.click(person.findViewById(R.id.ll_avatar)); // the gallery, then the square crop
        Intent gallery = Stand.next();
        shadowOf(person).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(idCard())));
        // No crop app runs here. The test writes the picture bytes to the crop intent's
        // EXTRA_OUTPUT URI itself, then returns RESULT_OK with that same URI, as a crop app would.
        Intent crop = Stand.next();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The avatar picture is an idCard PNG carrying one iTXt chunk. Its exact bytes are kept so
        // they can be compared with what the server serves back.
        byte[] picture = Files.readAllBytes(idCard("avatar", "林一帆").toPath());
        Files.write(new File(cropped.getPath()).toPath(), picture);
        shadowOf(person).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        Stand.until(() -> "上传成功".equals(Stand.toast()));
        // The new header image URL must sit directly under the server's /upload/ path, and the
        // bytes fetched from it must equal the written picture. This shows the crop output was
        // uploaded byte for byte.
        String avatar = user("10001").headerImg;
        assertEquals(Stand.server.baseUrl() + "/upload/", avatar.substring(0, avatar.lastIndexOf('/') + 1));
        assertTrue(java.util.Arrays.equals(picture, new java.net.URL(avatar).openStream().readAllBytes()));

        // Pressing save finishes the screen only after it succeeds, so isFinishing marks the point
        // where the designer record can be read.
        Stand.click(person.findViewById(R.id.ll_save));
        Stand.until(person::isFinishing);
        JsonObject saved = Stand.server.area(ProfileApi.class).designers.get("10001");
        assertEquals("专注茶饮与咖啡品牌。", saved.get("infoProfile").getAsString());
        assertEquals(5, saved.get("professionalStatus").getAsInt());
        assertEquals(area, saved.get("area").getAsString());
        // designRange is stored as a JSON array of type ids. [2,3] here matches 品牌设计,包装设计 as shown
        // above, and U5 turns 包装设计,UI设计 into [3,4], so 包装设计 is 3.
        assertEquals("[2,3]", saved.get("designRange").toString());
        // The name is kept on the user record in the Store, not on the designer record checked
        // above.
        assertEquals("林一帆设计", user("10001").userName);
    }

    /** U4: 个人简介 editor: prefilled; leaving with unsaved text asks, 保存 takes it back to my data. */
    @Test
    public void u4_editText() throws Exception {
        MyPersonInfoActivity person = myData("13800000001");
        Stand.click(person.findViewById(R.id.ll_good_design));
        Activity edit = Stand.open(Stand.next());
        assertEquals("最擅长的设计", text(edit, R.id.tv_tiitle_text));
        EditText field = edit.findViewById(R.id.et_text);
        assertEquals("品牌VI与包装", field.getText().toString());
        // With an empty field, the confirm action takes nothing and leaves the editor open.
        field.setText("");
        Stand.click(edit.findViewById(R.id.tv_right)); // empty: nothing is taken
        assertFalse(edit.isFinishing());
        // The leading and trailing spaces are meant to be dropped: the value shown back on my data
        // is the trimmed text.
        field.setText("  品牌包装与插画 ");
        // A back key press while the field holds unsaved text asks for confirmation instead of
        // leaving. Choosing the confirm button saves the text and finishes the editor.
        edit.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        Dialog ask = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertTrue(Stand.texts(ask).contains("您的资料还未保存，是否需要保存"));
        Stand.click(ask.findViewById(R.id.btn_custom_dialog_sure));
        returnTo(person, edit);
        assertEquals("品牌包装与插画", text(person, R.id.tv_good_design));
    }

    /** U5: 设计范围: two types already chosen, a third is refused; drop one, add another, save. */
    @Test
    public void u5_designScope() throws Exception {
        MyPersonInfoActivity person = myData("13800000001");
        Stand.click(person.findViewById(R.id.ll_design_scope));
        Activity scope = Stand.open(Stand.next());
        ViewGroup labels = scope.findViewById(R.id.fl);
        // The label row holds the two chosen types, followed by the add label. The add label's own
        // text is read from the screen, so the check does not depend on its wording.
        assertEquals(List.of("品牌设计", "包装设计", ((TextView) scope.findViewById(R.id.tv_addalble)).getText().toString()),
                Stand.texts(labels));
        Stand.click(scope.findViewById(R.id.tv_addalble));
        // Indices 0 and 1 of the two wheels pick a third type while two are already chosen, so the
        // screen must refuse it.
        pick(0, 1); // 平面设计 / 标志设计
        assertEquals("最多同时选择两项", Stand.toast());
        // Tapping a chosen label opens a dialog whose only text is 删除. Removing 品牌设计 leaves one
        // slot free.
        Stand.click(labels.getChildAt(0)); // 品牌设计: offers 删除
        Dialog remove = ShadowDialog.getLatestDialog();
        assertEquals(List.of("删除"), Stand.texts(remove));
        // The first TextView in the dialog's view tree is the 删除 item, since the dialog holds no
        // other text.
        Stand.click(views(remove.getWindow().getDecorView()).stream().filter(v -> v instanceof TextView).findFirst().get());
        Stand.click(scope.findViewById(R.id.tv_addalble));
        // Wheel indices 3 and 0 give UI设计. It is added after 包装设计, and that order is kept in both
        // the shown text and the saved array.
        pick(3, 0); // UI设计
        Stand.click(scope.findViewById(R.id.tv_right));
        returnTo(person, scope);
        assertEquals("包装设计,UI设计", text(person, R.id.tv_design_scope));
        Stand.click(person.findViewById(R.id.ll_save));
        Stand.until(person::isFinishing);
        assertEquals("[3,4]", Stand.server.area(ProfileApi.class).designers.get("10001").get("designRange").toString());
    }

    /** U6: 职业状态: the current status is marked; another choice comes back to my data. */
    @Test
    public void u6_workingStatus() throws Exception {
        MyPersonInfoActivity person = myData("13800000001");
        assertEquals("自由设计师", text(person, R.id.tv_working_status));
        Stand.click(person.findViewById(R.id.ll_working_status));
        Activity status = Stand.open(Stand.next());
        // iv4 marks the fourth status. The list below shows that the fourth status is 自由设计师, the
        // current one.
        assertEquals(View.VISIBLE, status.findViewById(R.id.iv4).getVisibility());
        assertEquals(List.of("职业状态", "在校生", "在职", "自由设计师", "设计师工作室", "设计公司"), // each one my data keeps
                Stand.texts(status.findViewById(android.R.id.content)));
        // rl1 is the first status row, 在校生, which the my-data row must show after returnTo.
        Stand.click(status.findViewById(R.id.rl1));
        returnTo(person, status);
        assertEquals("在校生", text(person, R.id.tv_working_status));
    }


    /** U7: the older designer screen (opened by its Intent): service modes chosen, none refused, saved. */
    @Test
    public void u7_designerInfoAndServiceModes() throws Exception {
        Stand.logIn("13800000001");
        DesignerInfo_Activity info = Stand.open(DesignerInfo_Activity.class);
        // The screen is opened by class, not from the Me tab. The test waits until the loaded
        // service modes appear, since they arrive from the server.
        Stand.until(() -> "策划调研,设计".equals(text(info, R.id.tv_serviceMode)));
        assertEquals("品牌设计,包装设计", text(info, R.id.tv_designerScope));
        Stand.click(info.findViewById(R.id.rl_serviceMode));
        Activity modes = Stand.open(Stand.next());
        // The picker opens with the loaded selection already marked, starting with the first row.
        assertEquals(View.VISIBLE, modes.findViewById(R.id.iv1).getVisibility());
        // Both loaded modes are tapped off, so none is selected and the confirm must be refused
        // with a toast.
        Stand.click(modes.findViewById(R.id.rl1));
        Stand.click(modes.findViewById(R.id.rl2));
        Stand.click(modes.findViewById(R.id.rl_right));
        assertEquals("请选择服务模式", Stand.toast());
        // rl6 is tapped before rl3, and both the shown text and the saved "6,3" follow that tap
        // order, not the row order.
        Stand.click(modes.findViewById(R.id.rl6));
        Stand.click(modes.findViewById(R.id.rl3));
        Stand.click(modes.findViewById(R.id.rl_right));
        returnTo(info, modes);
        assertEquals("顾问咨询,打样", text(info, R.id.tv_serviceMode));
        Stand.click(info.findViewById(R.id.tv_right));
        Stand.until(info::isFinishing);
        JsonObject saved = Stand.server.area(ProfileApi.class).designers.get("10001");
        assertEquals("6,3", saved.get("serviceMod").getAsString());
        // This screen leaves the design range and the user name as they were; only the service
        // modes change.
        assertEquals("[2,3]", saved.get("designRange").toString());
        assertEquals("林一帆", user("10001").userName);
    }

    /** U8: company info of an enterprise account (opened by its Intent): loaded, changed, saved, loaded as saved. */
    @Test
    public void u8_companyInfo() throws Exception {
        // Setting the user id directly takes the place of a login for the enterprise account, so
        // the screen loads that account's company record.
        UserInfoManager.getInstance(RuntimeEnvironment.getApplication()).setUserId("10004"); // the enterprise app's login
        UserInfoDetail_Activity detail = Stand.open(UserInfoDetail_Activity.class);
        Stand.until(() -> "彩虹品牌设计有限公司".equals(text(detail, R.id.tv_company)));
        assertEquals("私有企业", text(detail, R.id.tv_companyType));
        assertEquals("50-100人", text(detail, R.id.tv_companyScale));
        Stand.click(detail.findViewById(R.id.rl_companyScale));
        Activity scale = Stand.open(Stand.next());
        // rl5 is the fifth scale row, 200-500人. It is saved as companyScale 5, as asserted below.
        Stand.click(scale.findViewById(R.id.rl5));
        returnTo(detail, scale);
        assertEquals("200-500人", text(detail, R.id.tv_companyScale));
        Stand.click(detail.findViewById(R.id.rl_companyType));
        Activity type = Stand.open(Stand.next());
        assertEquals(List.of("返回", "公司类型", "私有企业", "国有企业", "外企独资", "中外合资"), Stand.texts(type));
        // rl3 is the third type, 外企独资, in the order listed just above. The reopened screen at the
        // end must show it.
        Stand.click(type.findViewById(R.id.rl3));
        returnTo(detail, type);
        editText(detail, R.id.rl_enterpriseTel, "0571-86660000");
        // A company name of only a space leads to the 保存失败 toast instead of a save. The test then
        // corrects the name and saves again.
        editText(detail, R.id.rl_company, " ");
        Stand.click(detail.findViewById(R.id.tv_right));
        Stand.until(() -> "保存失败".equals(Stand.toast()));
        editText(detail, R.id.rl_company, "彩虹品牌设计集团");
        Stand.click(detail.findViewById(R.id.tv_right));
        Stand.until(() -> "保存成功".equals(Stand.toast()));
        JsonObject saved = Stand.server.area(ProfileApi.class).enterprises.get("10004");
        assertEquals("彩虹品牌设计集团", saved.get("company").getAsString());
        assertEquals(5, saved.get("companyScale").getAsInt());
        assertEquals("0571-86660000", saved.get("enterpriseTel").getAsString());
        // The address is never edited, so it must reach the server exactly as it was loaded.
        assertEquals("杭州市西湖区文三路 88 号", saved.get("enterpriseAddress").getAsString());
        // A new instance reads the record again from the server. Seeing the picked type there
        // shows it was stored, not just held on screen.
        UserInfoDetail_Activity again = Stand.open(UserInfoDetail_Activity.class);
        Stand.until(() -> "外企独资".equals(text(again, R.id.tv_companyType))); // the type picked comes back
    }

    /** U9: my QR card and another user's (opened by its Intent): the code holds the user id and type. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void u9_qrCard() throws Exception {
        Stand.logIn("13800000001");
        MyQrcode_Activity mine = Stand.open(MyQrcode_Activity.class);
        assertEquals(List.of("我的二维码", "林一帆"), Stand.texts(mine));
        // The code's text is the user id and the user type joined by a dash. On one's own card,
        // both come from the logged-in account.
        assertEquals("10001-1", qr(mine));
        // For another user, the id, name and type come from the intent extras. The title then
        // becomes that name followed by 的二维码.
        MyQrcode_Activity other = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyQrcode_Activity.class)
                .putExtra("userId", "10007").putExtra("nickName", "郑小北").putExtra("userType", "1"));
        assertEquals(List.of("郑小北的二维码", "郑小北"), Stand.texts(other));
        assertEquals("10007-1", qr(other));
    }

    /** U10: Me → 设置 → 关于: the app's name and version. */
    @Test
    public void u10_about() throws Exception {
        MainActivity main = me("13800000001");
        Stand.click(main.findViewById(R.id.rl_setting));
        Activity settings = Stand.open(Stand.next());
        Stand.click(settings.findViewById(R.id.ll_about));
        Activity about = Stand.open(Stand.next());
        List<String> texts = Stand.texts(about);
        assertTrue(texts.toString(), texts.contains("关于我们") && texts.contains("当前版本 v"
                + com.fenronia.csjt.utils.AppInfoUtils.getVersionName()));
    }

    /** U11: my data → 用户认证: front and back picked, read by the server, checked, submitted; then verified. */
    @Test
    public void u11_verifyRealName() throws Exception {
        // This account starts unverified, so the whole picture, read and submit flow runs.
        MyPersonInfoActivity person = myData("13800000002");
        assertEquals("未认证", text(person, R.id.tv_user_certify));
        Stand.click(person.findViewById(R.id.ll_user_certify));
        org.robolectric.android.controller.ActivityController<AuthPicActivity> controller = Stand.launch(Stand.next());
        AuthPicActivity auth = controller.get();
        assertTrue(auth.findViewById(R.id.layout_pic).isShown());
        pickPicture(auth, R.id.iv_selectIdCard1, idCard(front("周小白", ID_NUMBER)));
        // With only the front picked, the screen refuses to go on and names the required order in
        // a toast, without any request.
        Stand.click(auth.findViewById(R.id.btn_next)); // the back is still missing
        assertEquals("请依次上传身份证图片", Stand.toast());
        pickPicture(auth, R.id.iv_selectIdCard2, idCard(back("杭州市公安局西湖分局", "20200301", "20400301")));
        Stand.click(auth.findViewById(R.id.btn_next));
        // The server reads both pictures' iTXt fields, and the submit layout then shows what it
        // read.
        Stand.until(() -> auth.findViewById(R.id.layout_submit).isShown());
        assertEquals("周小白", text(auth, R.id.et_name));
        assertEquals(ID_NUMBER, text(auth, R.id.et_code));
        // The end_date 20400301 from the back picture is shown as 2040年03月01日.
        assertEquals("2040年03月01日", text(auth, R.id.et_date));
        Stand.click(auth.findViewById(R.id.btn_submit));
        // After the submit, the has-auth layout shows the stored record. The wait also needs a
        // name so the view is filled, not just visible.
        Stand.until(() -> auth.findViewById(R.id.layout_has_auth).isShown() && text(auth, R.id.tv_name).length() > 0);
        assertEquals(ID_NUMBER, text(auth, R.id.tv_code));
        // The server's user record now counts as verified.
        assertEquals(1, user("10002").isVerify);

        // personScreen is the controller that myData stored for this my-data screen. Pausing and
        // resuming it makes the screen load the account again.
        personScreen.pause().resume(); // back on my data: it reloads the account
        Stand.until(() -> "已认证".equals(text(person, R.id.tv_user_certify)));
    }


    /** U12: Me → 我的合作伙伴 (a partner): commission total, customers, the rules, invite friends. */
    @Test
    public void u12_myPartners() throws Exception {
        MainActivity main = me("13800000011");
        Stand.click(main.findViewById(R.id.ll_my_partner));
        Activity partners = Stand.open(Stand.next());
        // The count of six must be reached first, because the list fills from the server after the
        // screen opens.
        Stand.until(() -> customers(partners, 0).size() == 6);
        assertEquals("188.4", text(partners, R.id.tv_total_money));
        assertEquals(List.of("江小鱼", "青禾文创", "苏木", "白露设计", "陈半夏", "林间"), customers(partners, 0));
        // Each row shows the customer's commission with 元 and a phone number with its middle four
        // digits masked.
        assertTrue(Stand.texts(partners).containsAll(List.of("江小鱼", "59.60元", "138****2201")));
        Stand.click(partners.findViewById(R.id.tv_rule));
        // The rules dialog is found by its close button, which must dismiss it.
        Dialog rules = Stand.dialogWith(R.id.imv_close);
        Stand.click(rules.findViewById(R.id.imv_close));
        assertFalse(rules.isShowing());
        Stand.click(partners.findViewById(R.id.tv_invite_friends));
        // The invite screen is started with a title and the isInvite flag, both read here from the
        // started intent.
        Intent invite = Stand.next();
        assertEquals("邀请好友", invite.getStringExtra("title"));
        assertTrue(invite.getBooleanExtra("isInvite", false));
    }

    /** U13: the invite page: the short link the server made is what 复制链接 copies; a share reports back. */
    @Test
    public void u13_inviteFriends() throws Exception {
        MainActivity main = me("13800000011");
        Stand.click(main.findViewById(R.id.ll_my_partner));
        Activity partners = Stand.open(Stand.next());
        Stand.click(partners.findViewById(R.id.tv_invite_friends));
        Activity page = Stand.open(Stand.next());
        // The invite page asks the server for a short link, so the test waits until the server has
        // made one.
        Stand.until(() -> !Stand.server.area(ProfileApi.class).shortUrls.isEmpty());
        Stand.pause(100);
        // Only one short link exists at this point, so the first key is its code.
        String code = Stand.server.area(ProfileApi.class).shortUrls.keySet().iterator().next();
        // The long URL holds the partner's user id, 10011, under the share page path.
        assertEquals(Stand.server.baseUrl() + "/h5/SharePulse/10011", Stand.server.area(ProfileApi.class).shortUrls.get(code));

        // Calling the bridge as the page's script would opens the dialog with the sharing options.
        bridge(page, "ShareCouponsForAndroid");
        Dialog ways = Stand.dialogWith(R.id.tv_copy);
        Stand.click(ways.findViewById(R.id.tv_copy));
        assertEquals("链接复制成功", Stand.toast());
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The copied clip is a URI item built from the server's short-link path plus the code, not
        // the long URL.
        assertEquals(Stand.server.baseUrl() + "/h5/s/" + code, clipboard.getPrimaryClip().getItemAt(0).getUri().toString());
        bridge(page, "ShareCouponsForAndroid");
        // Choosing WeChat fails because no client is installed, which the toast reports.
        Stand.click(Stand.dialogWith(R.id.tv_wx).findViewById(R.id.tv_wx));
        Stand.until(() -> "分享失败".equals(Stand.toast()));
    }

    /** U14: Me → 我的合作伙伴 (not a partner): the partner application page, for this user. */
    @Test
    public void u14_applyPartnerPage() throws Exception {
        // This account is not a partner, so the same row opens the application page instead of the
        // list.
        MainActivity main = me("13800000001");
        Stand.click(main.findViewById(R.id.ll_my_partner));
        Activity page = Stand.open(Stand.next());
        assertEquals("申请合伙人", text(page, R.id.tv_tiitle_text));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(Stand.server.baseUrl() + "/h5//product/PartnerNew/partner.html?userId="));
        // The userId parameter is encrypted by the app. 7 is the length of "userId=", so the
        // substring is just the encrypted value, which must decrypt to 10001.
        assertEquals("10001", decrypt(url.substring(url.indexOf("userId=") + 7)));
    }

    /** U15: Me → 帮助与反馈: the help centre page of the H5 site. */
    @Test
    public void u15_helpAndFeedback() throws Exception {
        MainActivity main = me("13800000001");
        Stand.click(main.findViewById(R.id.rl_call));
        Activity page = Stand.open(Stand.next());
        assertEquals("帮助与反馈", text(page, R.id.tv_tiitle_text));
        assertEquals(Stand.server.baseUrl() + "/h5/product/HelpCenter/index.html?type=1&loginType=app",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
    }


    /** U3's fields round trip: what is saved comes back on the next visit; a name taken by another account is refused. */
    @Test
    public void u3_fieldsRoundTrip() throws Exception {
        MyPersonInfoActivity person = myData("13800000001");
        // The name is already held by another account, so the server refuses the save and the
        // screen stays open.
        editText(person, R.id.ll_user_name, "郑小北");
        Stand.click(person.findViewById(R.id.ll_save));
        Stand.until(() -> "修改资料失败".equals(Stand.toast()));
        assertFalse(person.isFinishing());
        editText(person, R.id.ll_user_name, "一帆设计");
        editText(person, R.id.ll_good_design, "茶饮包装");
        editText(person, R.id.ll_service_brand, "龙井茶社");
        editText(person, R.id.ll_over_worked_company, "西溪设计");
        Stand.click(person.findViewById(R.id.ll_save));
        Stand.until(person::isFinishing);

        // The Me tab is opened before my data is reopened directly by intent, as a second visit.
        Stand.click(Stand.<MainActivity>open(MainActivity.class).findViewById(R.id.rl_tab_me));
        MyPersonInfoActivity again = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyPersonInfoActivity.class));
        Stand.until(() -> "茶饮包装".equals(text(again, R.id.tv_good_design)) // the profile's two replies have come
                && "一帆设计".equals(text(again, R.id.tv_user_name)));
        assertEquals("一帆设计", text(again, R.id.tv_user_name));
        assertEquals("龙井茶社", text(again, R.id.tv_service_brand));
        assertEquals("西溪设计", text(again, R.id.tv_over_worked_company));
        assertEquals("品牌设计,包装设计", text(again, R.id.tv_design_scope));
        // The fields not touched here must keep the values the server already held.
        assertEquals("2014", text(again, R.id.tv_design_Year));
        assertEquals("自由设计师", text(again, R.id.tv_working_status));
        assertEquals("杭州市", text(again, R.id.tv_person_area));
    }

    /** U11's rules: front then back; a picture the server cannot read, an expired card; a verified user sees the record. */
    @Test
    public void u11_frontBackOrderAndRefusals() throws Exception {
        // This account logs in by SMS code. me() makes the same choice when the stored password is
        // empty.
        Stand.smsLogin("13800000002");
        AuthPicActivity auth = Stand.open(AuthPicActivity.class);
        File front = idCard(front("周小白", ID_NUMBER));
        File back = idCard(back("杭州市公安局西湖分局", "20200301", "20400301"));
        // The back picture goes into the front slot and the front picture into the back slot, so
        // the order check must refuse them.
        pickPicture(auth, R.id.iv_selectIdCard1, back);
        pickPicture(auth, R.id.iv_selectIdCard2, front);
        Stand.click(auth.findViewById(R.id.btn_next));
        Stand.until(() -> "请先上传身份证人像面，再上传国徽面".equals(Stand.toast()));
        assertTrue(auth.findViewById(R.id.layout_pic).isShown());

        // idCard() with no arguments has no iTXt fields, so the server can read nothing from the
        // front.
        pickPicture(auth, R.id.iv_selectIdCard1, idCard());
        pickPicture(auth, R.id.iv_selectIdCard2, back);
        Stand.click(auth.findViewById(R.id.btn_next));
        Stand.until(() -> "未能识别身份证正反面信息,请重新上传".equals(Stand.toast()));

        pickPicture(auth, R.id.iv_selectIdCard1, front);
        // This back picture's validity ends on 20200301. The card is refused as expired and the
        // user stays unverified.
        pickPicture(auth, R.id.iv_selectIdCard2, idCard(back("杭州市公安局西湖分局", "20000301", "20200301")));
        Stand.click(auth.findViewById(R.id.btn_next));
        Stand.until(() -> "身份证已过期，请使用有效证件".equals(Stand.toast()));
        assertEquals(0, user("10002").isVerify);

        // Only the back slot is replaced; the valid front picked before is kept.
        pickPicture(auth, R.id.iv_selectIdCard2, back);
        Stand.click(auth.findViewById(R.id.btn_next));
        Stand.until(() -> auth.findViewById(R.id.layout_submit).isShown());
        // Back from the submit layout returns to the picture layout, and the screen stays open.
        auth.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(auth.findViewById(R.id.layout_pic).isShown()); // back goes to the pictures, not out
        assertFalse(auth.isFinishing());

        // Stand.start() resets before the second account, which is already verified, so its screen
        // opens straight on the record.
        Stand.start();
        Stand.logIn("13800000001");
        AuthPicActivity verified = Stand.open(AuthPicActivity.class);
        Stand.until(() -> "林一帆".equals(text(verified, R.id.tv_name)));
        assertTrue(verified.findViewById(R.id.layout_has_auth).isShown());
        assertFalse(verified.findViewById(R.id.layout_pic).isShown());
    }

    /** U12's three lists: 全部, 已签约, 未签约 hold what the server filtered; a non-partner gets no list. */
    @Test
    public void u12_threeLists() throws Exception {
        Stand.logIn("13800000011");
        Activity partners = Stand.open(com.fenronia.csjt.module.partner.MyPartnerListActivity.class);
        // Tab 1 already has a view beside tab 0 on opening, so both can be waited for before any
        // swipe.
        Stand.until(() -> customers(partners, 0).size() == 6 && customers(partners, 1).size() == 3);
        assertEquals(List.of("江小鱼", "苏木", "陈半夏"), customers(partners, 1));
        ((android.support.v4.view.ViewPager) partners.findViewById(R.id.vp_index)).setCurrentItem(2); // swipe to 未签约
        Stand.until(() -> customers(partners, 2).size() == 3);
        // The signed and unsigned lists split the six customers on the 全部 tab three and three.
        assertEquals(List.of("青禾文创", "白露设计", "林间"), customers(partners, 2));

        Stand.start();
        Stand.logIn("13800000001");
        Activity none = Stand.open(com.fenronia.csjt.module.partner.MyPartnerListActivity.class);
        Stand.until(() -> Stand.texts(none).contains("您暂时还没有客户呢，快去邀请好友吧～"));
        // For a non-partner, the empty view replaces the RecyclerView, so customers() finds no
        // rows.
        assertEquals(List.of(), customers(none, 0));
    }

    // ---- helpers ----

    private static org.robolectric.android.controller.ActivityController<MyPersonInfoActivity> personScreen;

    /** Logs in, opens the main screen on the Me tab. */
    private static MainActivity me(String phone) throws Exception {
        // Accounts in the Store that have an empty password log in by SMS code, and all others by
        // password.
        if (Stand.server.store().userByPhone(phone).password.isEmpty()) {
            Stand.smsLogin(phone);
        } else {
            Stand.logIn(phone);
        }
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        return main;
    }

    /** Me → 修改资料, waiting for the profile to load. */
    private static MyPersonInfoActivity myData(String phone) throws Exception {
        MainActivity main = me(phone);
        Stand.click(main.findViewById(R.id.tv_modify_data));
        // Launched through a controller so the controller can be kept in personScreen.
        personScreen = Stand.launch(Stand.next());
        MyPersonInfoActivity person = personScreen.get();
        // This waits until loading has ended, the user name is filled in and the save button is
        // visible, which together mean the profile has loaded.
        Stand.until(() -> !Stand.texts(person).contains("加载中") && person.findViewById(R.id.tv_user_name) != null
                && text(person, R.id.tv_user_name).length() > 0
                && person.findViewById(R.id.ll_save).isShown());
        Stand.pause(200);
        return person;
    }

    /** Taps a row that opens the one-text editor, types the value and saves it back. */
    private static void editText(Activity parent, int row, String value) throws Exception {
        Stand.click(parent.findViewById(row));
        // Every row passed in must open the editor with et_text and tv_right. Otherwise the cast
        // or the click fails.
        Activity edit = Stand.open(Stand.next());
        ((EditText) edit.findViewById(R.id.et_text)).setText(value);
        Stand.click(edit.findViewById(R.id.tv_right));
        returnTo(parent, edit);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child must have finished itself. A child still open means its confirm action was
        // refused.
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        // The child's result code and intent are replayed to the parent under the intent that
        // started the child. The main looper is then idled so work posted from onActivityResult
        // runs before the caller checks the screen.
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Turns the two wheels of the open options picker and confirms. */
    private static void pick(int first, int second) throws Exception {
        // The picker is taken to be the latest dialog shown, and its first two NumberPickers, in
        // tree order, are the two wheels.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new java.util.ArrayList<>();
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(first); // as a turn of the wheel: its listener re-fills the second one
        // NumberPicker.setValue does not notify the listener, so the listener is called by hand,
        // with 0 as the old value.
        shadowOf(wheels.get(0)).getOnValueChangeListener().onValueChange(wheels.get(0), 0, first);
        wheels.get(1).setValue(second);
        // The first TextView whose text is 确定 is clicked; a picker without one fails the test.
        for (View v : views(picker.getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                Stand.click(v);
                return;
            }
        }
        throw new AssertionError("no 确定");
    }

    /**
     * A depth-first, pre-order walk adds every view that is an instance of c, the root included,
     * so parents come before their children in out.
     */
    private static <T> void collect(View v, Class<T> c, List<T> out) {
        if (c.isInstance(v)) {
            out.add(c.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), c, out);
            }
        }
    }

    /**
     * Every view in the tree under root, including root itself, in the walk order of collect.
     */
    private static List<View> views(View root) {
        List<View> out = new java.util.ArrayList<>();
        collect(root, View.class, out);
        return out;
    }


    /** An ID number whose check digit holds (GB 11643). */
    private static final String ID_NUMBER = "330106199512030029";

    /**
     * Key and value pairs in the layout that idCard expects: each even index is an iTXt keyword
     * and the next index is its text.
     */
    private static String[] front(String name, String num) {
        return new String[]{"name", name, "num", num, "sex", "女", "nationality", "汉", "birth", "19951203",
                "address", "浙江省杭州市西湖区文三路1号"};
    }

    /**
     * The fields of the card's back, in the same key and value layout. The dates are written as
     * yyyyMMdd.
     */
    private static String[] back(String issue, String start, String end) {
        return new String[]{"issue", issue, "start_date", start, "end_date", end};
    }

    /** A picture of an ID card: a PNG whose iTXt chunks carry what the server's OCR reads. */
    static File idCard(String... keysAndValues) throws Exception {
        // An all-black 120 by 76 image, since a new TYPE_INT_RGB image starts black. The picture
        // only carries the chunks.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(120, 76, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        byte[] bytes = png.toByteArray();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        // A PNG ends with the 12-byte IEND chunk (length, type, CRC). The text chunks are written
        // before it, and IEND is copied back afterwards.
        out.write(bytes, 0, bytes.length - 12); // all but IEND
        // The loop reads the array two at a time, so an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
            data.write(keysAndValues[i].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            // After the keyword come its null terminator, a compression flag and method of 0, and
            // then an empty language tag and an empty translated keyword, each null-terminated.
            // That makes five zero bytes before uncompressed UTF-8 text.
            data.write(new byte[]{0, 0, 0, 0, 0});
            data.write(keysAndValues[i + 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
            chunk(out, "iTXt", data.toByteArray());
        }
        out.write(bytes, bytes.length - 12, 12);
        // A new temp file in the app's cache directory, so each call returns a separate picture.
        File file = File.createTempFile("idcard", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        // The length counts only the data, written big-endian. The CRC covers the type and the
        // data but not the length.
        d.writeInt(data.length);
        byte[] typeAndData = new byte[4 + data.length];
        System.arraycopy(type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, typeAndData, 0, 4);
        System.arraycopy(data, 0, typeAndData, 4, data.length);
        d.write(typeAndData);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(typeAndData);
        // The cast keeps the low 32 bits of the CRC, which is what writeInt writes.
        d.writeInt((int) crc.getValue());
    }

    /** Taps a picture slot and picks this file in the image selector it opens. */
    private static void pickPicture(Activity screen, int slot, File picture) throws Exception {
        Stand.click(screen.findViewById(slot));
        Intent selector = Stand.next();
        // The slot must start the multi-image selector. Its result is faked below with a single
        // path in select_result.
        assertEquals(me.nereo.multi_image_selector.MultiImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new java.util.ArrayList<>(List.of(picture.getPath()))));
        // The looper is idled so the screen handles the picked file before the caller continues.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text of the QR code an activity shows in iv_qrcode. */
    private static String qr(Activity a) throws Exception {
        // The drawable must be a BitmapDrawable. Its pixels go through ZXing's hybrid binarizer
        // into QRCodeReader, which throws if it finds no code.
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) a.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.RGBLuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
    }


    /** The customer names a tab of the partner list holds (0 全部, 1 已签约, 2 未签约). */
    private static List<String> customers(Activity partners, int type) {
        List<String> names = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) partners).getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their partner_type argument, with -1 for fragments that
            // lack it. Fragments without a view are skipped.
            if (f.getArguments() != null && f.getArguments().getInt("partner_type", -1) == type && f.getView() != null) {
                List<RecyclerView> lists = new java.util.ArrayList<>();
                collect(f.getView(), RecyclerView.class, lists);
                if (lists.isEmpty()) { // the loading or empty view stands in its place
                    continue;
                }
                @SuppressWarnings("unchecked")
                RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) lists.get(0).getAdapter();
                for (int i = 0; i < adapter.getItemCount(); i++) { // each row as the list binds it
                    // A new holder is created and bound for each position, so rows outside the
                    // laid-out area count too.
                    RecyclerView.ViewHolder row = adapter.createViewHolder(lists.get(0), adapter.getItemViewType(i));
                    adapter.bindViewHolder(row, i);
                    TextView name = row.itemView.findViewById(R.id.tv_user_name);
                    // Rows without tv_user_name add no name.
                    if (name != null) {
                        names.add(name.getText().toString());
                    }
                }
            }
        }
        return names;
    }

    /** Calls a method of the page's bridge ("control") as the page's script would. */
    static Object bridge(Activity page, String method, Object... args) throws Exception {
        // The bridge object is whatever the WebView registered under the name "control".
        Object control = shadowOf((android.webkit.WebView) page.findViewById(R.id.wv)).getJavascriptInterface("control");
        for (java.lang.reflect.Method m : control.getClass().getMethods()) {
            // The method is matched only by name and argument count, and the first match is
            // invoked. The looper is then idled so any dialog or toast it posts appears.
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                Object out = m.invoke(control, args);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return out;
            }
        }
        throw new AssertionError("no bridge method " + method);
    }

    /** What the server stand-in reads from a value the app encrypted with MyRsaUtils. */
    static String decrypt(String value) throws Exception {
        // The private key is read as Base64 PKCS#8 text from the test resources, with surrounding
        // whitespace trimmed.
        java.security.spec.PKCS8EncodedKeySpec key = new java.security.spec.PKCS8EncodedKeySpec(java.util.Base64.getDecoder()
                .decode(new String(ProfileTest.class.getResourceAsStream("/server-data/rsa_private_key.txt").readAllBytes()).trim()));
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, java.security.KeyFactory.getInstance("RSA").generatePrivate(key));
        // The value is Base64-decoded, decrypted with RSA and PKCS#1 padding, and read as UTF-8.
        return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(value)), java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The server's Store record for this user id, read fresh on every call so it reflects the
     * latest saves.
     */
    private static Store.User user(String userId) {
        return Stand.server.store().userById(userId);
    }
}
