package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriList_Activity2;
import com.fenronia.csjt.activity.login.Guide_Activity;
import com.fenronia.csjt.activity.login.SplashActivity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.dialog.BannerAdDialog;
import com.fenronia.csjt.fragment.Me_fragment;
import com.fenronia.csjt.fragment.TabHome_Fragment2;
import com.fenronia.csjt.fragment.curri.Curri_Fragment;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start jobs S1–S9 of JOBS.md, from the launcher on, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Stand {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** S1: the launch asks for the permissions and goes on (to the guide) once they are denied; granted, it goes on at once. */
    @Test
    public void s1_permissionsAtLaunch() throws Exception {
        shadowOf(app).denyPermissions(Stand.permissions());
        SplashActivity splash = Stand.open(Stand.launcher());
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Stand.permissions()), Arrays.asList(asked.requestedPermissions));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", Stand.next().getAction());
        Stand.pause(1500);
        assertNull(shadowOf(app).getNextStartedActivity());
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(Guide_Activity.class.getName(), Stand.next().getComponent().getClassName());

        shadowOf(app).grantPermissions(Stand.permissions());
        SplashActivity again = Stand.open(Stand.launcher());
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(Guide_Activity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** S2: after the first run the launch ad shows with its 5 s countdown; a tap opens its target (course list) over Main; skip goes to Main. */
    @Test
    public void s2_launchAd() throws Exception {
        SpUtil.setBoolean(app, "firstInstall", false);
        final SplashActivity splash = Stand.open(Stand.launcher());
        Stand.until(() -> splash.findViewById(R.id.layout_ad_view).isShown());
        assertTrue(Stand.texts(splash).contains("5s") || Stand.texts(splash).contains("4s"));
        Stand.click(splash.findViewById(R.id.iv_banner));
        Intent target = Stand.next(); // the latest first: the target, then Main beneath it
        assertEquals(CurriList_Activity2.class.getName(), target.getComponent().getClassName());
        assertEquals("1", target.getStringExtra("courseId"));
        assertFalse(target.getBooleanExtra("isBuy", true)); // not bought, sent as the boolean the list reads
        assertEquals(MainActivity.class.getName(), Stand.next().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        assertEquals(MainActivity.class.getName(), skipAd(Stand.launcher()).getComponent().getClassName());
    }

    /** S3: first run: the guide pages, then enter → Main, firstInstall stored false. */
    @Test
    public void s3_guide() throws Exception {
        Stand.open(Stand.launcher());
        Guide_Activity guide = Stand.open(Stand.next());
        ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        Stand.until(() -> true);
        Stand.click(pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.tv_enter));
        assertEquals(MainActivity.class.getName(), Stand.next().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(SpUtil.getBoolean(app, "firstInstall", true));
    }

    /** S4: the four tabs each show their fragment; red dots for unread notices and for Me; a push opens the messages tab (chat). */
    @Test
    public void s4_mainScreen() throws Exception {
        ActivityController<MainActivity> controller = Stand.launch(login());
        final MainActivity main = controller.get();
        int[] tabs = {R.id.rl_tab_home, R.id.rl_tab_curri, R.id.rl_tab_msg, R.id.rl_tab_me};
        Class<?>[] shown = {TabHome_Fragment2.class, Curri_Fragment.class, MsgFragment.class, Me_fragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Stand.click(main.findViewById(tabs[i]));
            assertEquals(shown[i], visibleTab(main).getClass());
        }
        Stand.until(() -> main.findViewById(R.id.v_msg_point).isShown() && main.findViewById(R.id.v_me_point).isShown());

        // a push opened while the app is not in front: JpushReceive launches with EXTRA_BUNDLE, Splash hands it to
        // the running (singleTask) Main, JumpUtil routes it to Main's messages tab
        Bundle push = new Bundle();
        push.putSerializable(MsgFragment.MSG_TYPE, new Gson().fromJson(
                "{\"messageType\":\"0\",\"contentType\":\"44\",\"isUrl\":\"0\",\"messageId\":\"9001\"}", JPushNotifyBean.class));
        controller.newIntent(skipAd(Stand.launcher().putExtra("EXTRA_BUNDLE", push)));
        Intent toMsg = Stand.next();
        assertEquals(2, toMsg.getIntExtra(MainActivity.CURRENT_TAB_INDEX, -1));
        controller.newIntent(toMsg);
        Stand.until(() -> true);
        assertEquals(MsgFragment.class, visibleTab(main).getClass());
        assertFalse(main.findViewById(R.id.tv_ignore).isShown()); // the chat sub-tab (MSG_TAB_INDEX 1)
    }

    /** S5: the home tab shows the seeded banners, the shortcuts and sections, and the newest demands (已报名 where the designer signed up) and jobs. */
    @Test
    public void s5_homeTab() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = home();
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.ll_point)).getChildCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.btn_recycler_view)).getAdapter().getItemCount());
        assertTrue(Stand.texts(visibleTab(main).getView()).containsAll(Arrays.asList("设计需求", "设计招聘", "设计案例",
                "设计干货", "设计师排行", "最新需求", "连锁茶饮品牌标志设计", "资深平面设计师", "已报名")));
        // a demand row shows none of a job's parts, a job row none of a demand's
        ViewGroup newest = (ViewGroup) main.findViewById(R.id.lv);
        for (int i = 0; i < newest.getChildCount(); i++) {
            String row = String.join(" ", Stand.texts(newest.getChildAt(i)));
            if (row.contains("连锁茶饮品牌标志设计")) {
                assertTrue(row, row.contains("截止报名") && !row.contains("已投递") && !row.contains("|"));
            } else if (row.contains("资深平面设计师")) {
                assertTrue(row, row.contains("12K-18K") && !row.contains("截止报名") && !row.contains("¥"));
            }
        }
    }

    /** S6: a tap on the web banner opens its page (with share) in BaseWebActivity. */
    @Test
    public void s6_bannerTap() throws Exception {
        MainActivity main = home();
        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_homeBnner);
        banners.setCurrentItem(1, false);
        Stand.until(() -> true);
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) {
                Stand.click(banners.getChildAt(i));
            }
        }
        Intent web = Stand.next();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Stand.server.baseUrl() + "/h5/Activity/SpringContest", web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("isShare", false));
    }

    /** S7: the popup ad shows once per banner id; its tap follows the link (course tab). */
    @Test
    public void s7_popupAd() throws Exception {
        final MainActivity main = home();
        Stand.until(() -> popups().size() == 1);
        Dialog ad = popups().get(0);
        assertTrue(ad.isShowing());
        Stand.click(ad.findViewById(R.id.iv_banner));
        Stand.until(() -> visibleTab(main) instanceof Curri_Fragment);
        assertFalse(ad.isShowing());

        home();
        Stand.pause(1000);
        assertEquals(1, popups().size());
        Stand.server.store().advertisings.addProperty("bannerId", 4);
        home();
        Stand.until(() -> popups().size() == 2);
    }

    private static List<Dialog> popups() {
        List<Dialog> popups = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BannerAdDialog) {
                popups.add(d);
            }
        }
        return popups;
    }

    /** S8: the 收入排行 shortcut opens the ranking page through the login redirect. */
    @Test
    public void s8_incomeRanking() throws Exception {
        MainActivity main = home();
        RecyclerView shortcuts = (RecyclerView) main.findViewById(R.id.btn_recycler_view);
        shortcuts.scrollToPosition(5);
        Stand.until(() -> shortcuts.findViewHolderForAdapterPosition(5) != null);
        Stand.click(shortcuts.findViewHolderForAdapterPosition(5).itemView);
        Intent web = Stand.next();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("排行榜", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("suffix").endsWith("/Design/RankingList"));
        assertTrue(web.getStringExtra("url").endsWith("/Account/LoadInfoToLogin?returnUrl=" + web.getStringExtra("suffix")));
    }

    /** S9: a newer version on the server: update dialog, dots on Me and in Settings, the version row's dialog downloads it. */
    @Test
    public void s9_newVersion() throws Exception {
        Stand.server.store().version.addProperty("versionCode", 2);
        Stand.server.store().version.addProperty("versionName", "2.0");
        final MainActivity main = Stand.open(login());
        Stand.until(() -> ShadowDialog.getLatestDialog() != null
                && Stand.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("发现新版本 v2.0"));
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(0, popups().size());
        assertTrue(main.findViewById(R.id.v_me_point).isShown());
        Stand.click(update.findViewById(R.id.iv_close));
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.until(() -> main.findViewById(R.id.iv_new_version_point).isShown());
        Stand.click(main.findViewById(R.id.rl_setting));
        Setting_Activity settings = Stand.open(Stand.next());
        assertTrue(Stand.texts(settings).contains("有新版本"));
        assertTrue(settings.findViewById(R.id.iv_version_point).isShown());
        Stand.click(settings.findViewById(R.id.ll_version));
        Dialog fromSettings = ShadowDialog.getLatestDialog();
        assertTrue(fromSettings != update && fromSettings.isShowing());
        Stand.click(fromSettings.findViewById(R.id.btn_update));
        Intent install = Stand.next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Rules S2/S5 rest on: no launch ad goes straight on to Main; with the server gone the home shows its offline copy. */
    @Test
    public void startWithoutAdOrServer() throws Exception {
        Stand.server.store().launchAd = null;
        SpUtil.setBoolean(app, "firstInstall", false);
        Stand.open(Stand.launcher());
        homeLoaded(Stand.open(Stand.next()));

        Stand.server.stop();
        SplashActivity splash = Stand.open(Stand.launcher());
        MainActivity offline = homeLoaded(Stand.open(Stand.next()));
        assertFalse(splash.findViewById(R.id.layout_ad_view).isShown());
        assertTrue(Stand.texts(visibleTab(offline).getView()).contains("连锁茶饮品牌标志设计"));
    }

    /** Rule S9 rests on: the same version is no update: no dialog (the popup ad instead), no dot, 当前版本 without a dialog. */
    @Test
    public void sameVersionIsNoUpdate() throws Exception {
        final MainActivity main = Stand.open(login());
        Stand.until(() -> popups().size() == 1);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.until(() -> Stand.texts(main).contains("完善服务及报价"));
        assertFalse(main.findViewById(R.id.iv_new_version_point).isShown());
        Stand.click(main.findViewById(R.id.rl_setting));
        Setting_Activity settings = Stand.open(Stand.next());
        assertTrue(Stand.texts(settings).contains("当前版本"));
        Dialog before = ShadowDialog.getLatestDialog();
        Stand.click(settings.findViewById(R.id.ll_version));
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    private static Fragment visibleTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** Waits for the home tab's newest list. */
    private static MainActivity homeLoaded(final MainActivity main) throws Exception {
        Stand.until(() -> main.findViewById(R.id.lv) != null && ((ListView) main.findViewById(R.id.lv)).getCount() > 0);
        return main;
    }

    /** A launch after the first run, the ad skipped: the Intent of Main it starts. */
    private Intent skipAd(Intent launch) throws Exception {
        SpUtil.setBoolean(app, "firstInstall", false);
        final SplashActivity splash = Stand.open(launch);
        Stand.until(() -> splash.findViewById(R.id.layout_ad_view).isShown());
        Stand.click(splash.findViewById(R.id.skip_ll));
        return Stand.next();
    }

    /** The way a returning user reaches the home tab. */
    private MainActivity home() throws Exception {
        return homeLoaded(Stand.open(skipAd(Stand.launcher())));
    }

    /** SMS login of the seed designer 林一帆; the Intent of the Main screen it opens. */
    private static Intent login() throws Exception {
        Stand.smsLogin("13800000001");
        return Stand.next();
    }
}
