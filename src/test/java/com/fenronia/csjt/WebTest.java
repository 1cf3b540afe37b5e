package com.fenronia.csjt;

import static com.fenronia.csjt.Stand.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.fenronia.csjt.Stand.text;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Jobs B1–B3: the web screens and the page-to-app bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebTest extends Stand {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** B1: Me → 帮助与反馈: title, the page the stand-in serves, progress, a link in the page and back through it. */
    @Test
    public void b1_webPage() throws Exception {
        Activity page = meRow("13800000001", R.id.rl_call);
        WebView wv = page.findViewById(R.id.wv);
        assertEquals("帮助与反馈", text(page, R.id.tv_tiitle_text));
        String url = shadowOf(wv).getLastLoadedUrl();
        assertTrue(get(url).contains("常见问题"));
        assertFalse(page.findViewById(R.id.rl_footerBtn).isShown()); // no designer footer, no 邀请设计师
        View bar = page.findViewById(R.id.myProgressBar);
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(wv).getWebChromeClient().onProgressChanged(wv, 100);
        assertEquals(View.GONE, bar.getVisibility());

        String feedback = url.replace("index.html?type=1&loginType=app", "feedback.html");
        shadowOf(wv).pushEntryToHistory(url); // the web engine's history, which Robolectric leaves to the test
        wv.loadUrl(feedback); // the page's 意见反馈 link
        shadowOf(wv).pushEntryToHistory(feedback);
        assertTrue(get(feedback).contains("意见反馈"));
        Stand.click(page.findViewById(R.id.rl_back));
        assertFalse(page.isFinishing()); // back within the page
        assertEquals(url, wv.getUrl());
        Stand.click(page.findViewById(R.id.rl_back));
        assertTrue(page.isFinishing()); // and out of it
    }

    /** B2: the invite page (partner → 邀请好友): 购买, its short link, and its hooks to the app's screens. */
    @Test
    public void b2_invitePage() throws Exception {
        Activity partners = meRow("13800000011", R.id.ll_my_partner);
        Stand.click(partners.findViewById(R.id.tv_invite_friends));
        Activity page = Stand.open(Stand.next());
        String url = shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
        assertTrue(get(url).contains("邀请好友注册"));
        Stand.until(() -> !Stand.server.area(stubserver.ProfileApi.class).shortUrls.isEmpty());
        String code = Stand.server.area(stubserver.ProfileApi.class).shortUrls.keySet().iterator().next();
        assertTrue(get(Stand.server.baseUrl() + "/h5/s/" + code).contains("何伙伴邀请你加入设计通")); // the short link leads to the landing page

        assertEquals("购买", text(page, R.id.tv_right));
        Stand.click(page.findViewById(R.id.rl_right));
        assertEquals("BuyCouponsActivity", simpleName(Stand.next()));
        ProfileTest.bridge(page, "InviteFriendsForAndroid");
        assertEquals("ContactsListActivity", simpleName(Stand.next()));
        ProfileTest.bridge(page, "PosterInviteFriendsForAndroid");
        assertEquals("PosterShareActivity", simpleName(Stand.next()));
        ProfileTest.bridge(page, "CheckPassCallback");
        assertEquals("MyPartnerListActivity", simpleName(Stand.next()));
        ProfileTest.bridge(page, "PengyouquanInviteFriendsForAndroid");
        Stand.until(() -> "分享失败".equals(Stand.toast()));
    }

    /**
     * B3: the partner page (a designer who is not a partner) applies through the bridge: the RSA
     * login info, the proxied API call with the user's token answered by the stand-in (it refuses
     * a token its login did not issue), its callback in the page; a name that does not match the
     * verified one is refused first. Then 我的合作伙伴 opens the list.
     */
    @Test
    public void b3_pageBridge() throws Exception {
        Activity page = meRow("13800000001", R.id.ll_my_partner);
        WebView wv = page.findViewById(R.id.wv);
        assertTrue(get(shadowOf(wv).getLastLoadedUrl()).contains("申请成为合伙人"));
        String loginInfo = (String) ProfileTest.bridge(page, "checkAppLoginInfo", "1");
        assertTrue(ProfileTest.decrypt(loginInfo).startsWith("10001+"));

        ProfileTest.bridge(page, "h5Request", apply(loginInfo, "林一", "13800000001"));
        JsonObject refused = callback(wv);
        assertEquals(0, refused.get("flag").getAsInt());
        assertEquals("姓名与实名认证信息不一致", refused.get("msg").getAsString());
        ProfileTest.bridge(page, "h5Request", apply(loginInfo, "林一帆", "13800000001"));
        Stand.until(() -> callback(wv).get("flag").getAsInt() == 1);
        assertEquals(1, Stand.server.store().userById("10001").isPartner);

        ProfileTest.bridge(page, "backAction");
        assertTrue(page.isFinishing());
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.ll_my_partner));
        Activity partners = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(partners).contains("您暂时还没有客户呢，快去邀请好友吧～"));
    }

    /** The bridge's actions one by one, as a page calls them. */
    @Test
    public void b3_bridgeActions() throws Exception {
        Activity page = meRow("13800000001", R.id.rl_call);
        ProfileTest.bridge(page, "showToast", "感谢您的反馈");
        assertEquals("感谢您的反馈", Stand.toast());
        ProfileTest.bridge(page, "CallPhoneForAndroid");
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).containsAll(List.of("400-000-0000", "拨打")));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_cancel).findViewById(R.id.btn_custom_dialog_cancel));
        ProfileTest.bridge(page, "jumpToDesignForAndroid", "10007");
        Intent designer = Stand.next();
        assertEquals("DesignerHomePageActivity", simpleName(designer));
        assertTrue(designer.getExtras().toString().contains("10007"));
        ProfileTest.bridge(page, "shareGanHuoForAndroid", "http://a.example/p?id=3", "配色干货", "", "");
        android.app.AlertDialog sheet = null; // the home popup ad may have opened too
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.AlertDialog) {
                sheet = (android.app.AlertDialog) d;
            }
        }
        assertTrue(Stand.texts(sheet).contains("微信朋友圈"));
        sheet.dismiss();
        ProfileTest.bridge(page, "openDefaultBrowser", "http://a.example/open");
        Intent browser = Stand.next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://a.example/open", browser.getDataString());
        ProfileTest.bridge(page, "setValueForKey", "夜间", "theme");
        assertEquals("夜间", ProfileTest.bridge(page, "getValueForKey", "theme"));
        assertEquals(String.valueOf(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(page.getPackageName(), 0).versionCode), ProfileTest.bridge(page, "getVersionForAndroid"));
        assertTrue(ProfileTest.decrypt((String) ProfileTest.bridge(page, "appLoginInfo")).startsWith("10001+"));

        UserInfoManager.getInstance(page).setHxId(""); // logged out meanwhile
        assertEquals("", ProfileTest.bridge(page, "checkAppLoginInfo", "0"));
        assertEquals("", ProfileTest.bridge(page, "checkAppLoginInfo"));
        assertEquals("SmsLoginActivity", simpleName(Stand.next()));
    }

    /** B1 with HTML and a share button; the hardware back leaves at once from a page opened as unoverload. */
    @Test
    public void b1_htmlShareAndBack() throws Exception {
        Stand.logIn("13800000001");
        BaseWebActivity html = Stand.open(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("title", "活动规则").putExtra("body", "<p>规则</p>").putExtra("isShare", true));
        assertEquals("<p>规则</p>", shadowOf((WebView) html.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data);
        Stand.click(html.findViewById(R.id.rl_right));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("分享到"));

        Activity page = Stand.open(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("title", "申请合伙人").putExtra("url", Stand.server.baseUrl() + "/h5/product/PartnerNew/partner.html")
                .putExtra("unoverload", true));
        ((WebView) page.findViewById(R.id.wv)).loadUrl(Stand.server.baseUrl() + "/h5/product/HelpCenter/index.html");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    // ---- helpers ----

    /** Logs in, taps a row of the Me tab and opens the screen it starts. */
    private static Activity meRow(String phone, int row) throws Exception {
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(row));
        return Stand.open(Stand.next());
    }

    /** The partner page's h5Request for its application. */
    private static String apply(String loginInfo, String realName, String phone) {
        JsonObject params = new JsonObject();
        params.addProperty("loginInfo", loginInfo);
        params.addProperty("realName", realName);
        params.addProperty("phone", phone);
        JsonObject request = new JsonObject();
        request.addProperty("method", "post");
        request.addProperty("uri", "Partner/ApplyPartner");
        request.addProperty("callback", "onApplied");
        request.addProperty("params", params.toString());
        return request.toString();
    }

    /** The reply the app handed to the page's callback (javascript:onApplied(...)), waiting for it. */
    private static JsonObject callback(WebView wv) throws Exception {
        Stand.until(() -> String.valueOf(shadowOf(wv).getLastLoadedUrl()).startsWith("javascript:onApplied("));
        String js = shadowOf(wv).getLastLoadedUrl();
        wv.loadUrl("about:blank");
        return JsonParser.parseString(js.substring("javascript:onApplied(".length(), js.length() - 1)).getAsJsonObject();
    }

    private static String simpleName(Intent intent) {
        String name = intent.getComponent().getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
