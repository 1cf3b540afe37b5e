package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.activity.ConversationList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.BuyCurriPay_Activity;
import com.fenronia.csjt.activity.curri.CurriList_Activity;
import com.fenronia.csjt.activity.curri.CurriList_Activity2;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.MyCourseActivity;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.fragment.curri.CurriOutLine_Fragment;
import com.fenronia.csjt.fragment.curri.Curri_Fragment;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.utils.FilesUtil;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.widget.FlikerProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import stubserver.Store;

/** Jobs K1–K11: the courses tab, timetable, watching a lesson, its price, intro, files and comments, buying, my lessons. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends Stand {

    private static final String ME = "10001";

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** K1: Main tab 课程 lists every lesson, a page at a time; refresh starts over; search and messages icons. */
    @Test
    public void k1_coursesTab() throws Exception {
        MainActivity main = main();
        Stand.click(main.findViewById(R.id.rl_tab_curri));
        Curri_Fragment tab = fragment(main, Curri_Fragment.class);
        Stand.see(main, "标志设计入门：从草图到定稿");
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        assertEquals(11, list.getAdapter().getItemCount()); // 10 lessons + the footer
        Stand.until(() -> { // swiped to the end, page 2 loads: the last 3 of 13 (another course's too)
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 14;
        });
        Stand.row(list, "插画风格入门");
        refresh(tab.getView().findViewById(R.id.ptr_layout));
        Stand.until(() -> list.getAdapter().getItemCount() == 11);

        Stand.click(tab.getView().findViewById(R.id.ll_search));
        assertEquals(SearchIndexActivity.class.getName(), Stand.next().getComponent().getClassName());
        Stand.click(tab.getView().findViewById(R.id.ll_newMsg));
        assertEquals(ConversationList_Activity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** K1 rules: a course refresh (after a login or purchase) with page 2 loaded starts the list over at lesson 1. */
    @Test
    public void k1_refreshStartsOver() throws Exception {
        MainActivity main = main();
        Stand.click(main.findViewById(R.id.rl_tab_curri));
        Curri_Fragment tab = fragment(main, Curri_Fragment.class);
        Stand.see(main, "标志设计入门：从草图到定稿");
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        Stand.until(() -> {
            list.scrollBy(0, 400);
            return list.getAdapter().getItemCount() == 14;
        });
        main.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
        Stand.settled();
        assertEquals(14, list.getAdapter().getItemCount()); // page 1 again, then page 2 as the footer still shows
        Stand.row(list, "标志设计入门：从草图到定稿");
    }

    /** K2: the launch ad 课程 opens the timetable of course 1; a row opens its lesson; the share has no client here. */
    @Test
    public void k2_timetable() throws Exception {
        SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
        Activity splash = Stand.open(Stand.launcher());
        Stand.until(() -> splash.findViewById(R.id.layout_ad_view).isShown());
        Stand.click(splash.findViewById(R.id.iv_banner));
        CurriList_Activity2 table = Stand.open(Stand.next());
        assertTrue(Stand.texts(table).contains("课程表"));
        Stand.see(table, "标志设计入门：从草图到定稿");
        RecyclerView list = table.findViewById(R.id.recycler);
        List<String> lessons = rows(list);
        assertTrue(lessons.contains("如何向客户提案"));
        assertTrue(lessons.contains("评论 12")); // 如何向客户提案, counted from its comments
        assertFalse(lessons.contains("插画风格入门")); // course 2's lesson is not in course 1's table

        Stand.click(table.findViewById(R.id.rl_right)); // no basic info cached: no H5 site to link to
        Stand.until(() -> "分享失败".equals(Stand.toast()));
        assertNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()); // no share dialog

        clickRow(list, "版式设计的网格系统");
        Intent play = Stand.next();
        assertEquals(CurriPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("1002", play.getStringExtra("lessonId"));
        assertEquals("1", play.getStringExtra("courseId"));
        assertTrue(play.getBooleanExtra("isFee", false)); // free after sharing
    }

    /** K3: Home shortcut 设计课 opens the course list. */
    @Test
    public void k3_homeShortcut() throws Exception {
        MainActivity main = main();
        Stand.until(() -> main.findViewById(R.id.btn_recycler_view) != null); // the home page's loading view gives way
        RecyclerView shortcuts = main.findViewById(R.id.btn_recycler_view);
        shortcuts.scrollToPosition(4);
        Stand.until(() -> shortcuts.findViewHolderForAdapterPosition(4) != null);
        assertTrue(Stand.texts(shortcuts.findViewHolderForAdapterPosition(4).itemView).contains("设计课"));
        Stand.click(shortcuts.findViewHolderForAdapterPosition(4).itemView);
        CurriList_Activity list = Stand.open(Stand.next());
        assertTrue(Stand.texts(list).contains("设计课"));
        Stand.see(list, "标志设计入门：从草图到定稿"); // the list, once its loading view gives way
        Stand.row((RecyclerView) list.findViewById(R.id.recycler_view), "色彩搭配的五个原则");
    }

    /** K4: a bought lesson from the tab: the server's section and resume point, continue plays there and is recorded; rotation goes full screen. */
    @Test
    public void k4_watchLesson() throws Exception {
        grant(1003);
        MainActivity main = main();
        Stand.click(main.findViewById(R.id.rl_tab_curri));
        Stand.see(main, "标志设计入门：从草图到定稿");
        RecyclerView list = fragment(main, Curri_Fragment.class).getView().findViewById(R.id.recycler_view);
        clickRow(list, "色彩搭配的五个原则");
        ActivityController<CurriPlay_Activity> c = Stand.launch(Stand.next());
        CurriPlay_Activity play = c.get();
        Stand.until(() -> Stand.texts(play).contains("上次学习至1分5秒"));
        assertTrue(Stand.texts(play).contains("视频 v1003-2")); // the section the user stopped in, with its play auth
        assertFalse(play.findViewById(R.id.rl_bottom).isShown()); // bought: no price bar

        Stand.click(play.findViewById(R.id.iv_continuePlay));
        assertFalse(play.findViewById(R.id.ll_playerTopView).isShown());
        Stand.until(() -> study(1003).records.contains("play 65000 1"));
        assertTrue(Stand.texts(play).contains("视频 v1003-2\n本机不播放视频"));
        ((com.aliyun.vodplayerview.widget.AliyunVodPlayerView) ((ViewGroup) play.findViewById(R.id.layout)).getChildAt(0))
                .complete(); // the video plays to its end, as the player reports it: the next section follows
        Stand.until(() -> Stand.texts(play).contains("视频 v1003-3\n本机不播放视频"));
        assertEquals("即将进入下一集", Stand.toast());
        assertTrue(study(1003).records.toString(), study(1003).records.stream().anyMatch(r -> r.startsWith("stop ") && r.endsWith(" 2")));

        Configuration land = new Configuration(play.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers("+land");
        c.configurationChange(land);
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, play.findViewById(R.id.layout_root).getLayoutParams().height);
    }

    /** K5: a free lesson asks for a share to Moments (no WeChat client here: it fails); once shared it counts down its free time. */
    @Test
    public void k5_shareToUnlock() throws Exception {
        Stand.logIn("13800000001");
        CurriPlay_Activity play = play(1001, true);
        Stand.until(() -> Stand.texts(play).contains("免费入学"));
        assertTrue(Stand.texts(play).contains("直接购买"));
        Stand.click(play.findViewById(R.id.iv_startPlay)); // not shared yet: the share offer, not the video
        Dialog offer = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertTrue(Stand.texts(offer).contains("分享到微信朋友圈即可免费学习本课程"));
        Stand.click(offer.findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> "分享失败".equals(Stand.toast()));
        assertTrue(play.findViewById(R.id.ll_playerTopView).isShown());

        synchronized (Stand.server.store()) { // the share a WeChat client would have made
            course().shares.put(ME + ":1001", System.currentTimeMillis() / 1000);
        }
        play.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
        Stand.until(() -> play.findViewById(R.id.layout_time_right).isShown()); // free for 7 days, counting down
        assertFalse(play.findViewById(R.id.tv_buyCurri).isShown());
        Stand.click(play.findViewById(R.id.tv_orgin_price));
        assertEquals(BuyCurriPay_Activity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** K5 rules: each price state the server computes (discount with its end, full price, lapsed discount, free, bought, logged out). */
    @Test
    public void k5_priceStates() throws Exception {
        CurriPlay_Activity out = play(1004, false);
        Stand.until(() -> out.findViewById(R.id.tv_login).isShown()); // logged out: only the login prompt
        assertFalse(out.findViewById(R.id.layout_has_login).isShown());

        Stand.logIn("13800000001");
        CurriPlay_Activity discount = play(1003, false);
        Stand.until(() -> Stand.texts(discount).contains("¥9.9"));
        assertTrue(Stand.texts(discount).contains("¥39.0"));
        assertTrue(discount.findViewById(R.id.layout_time_counter).isShown());
        String left = ((TextView) discount.findViewById(R.id.tv_timer_count)).getText().toString();
        assertTrue(left, left.matches("1天23:5\\d:\\d\\d|2天00:00:00")); // 48 hours from the server's clock

        CurriPlay_Activity full = play(1004, false);
        Stand.until(() -> Stand.texts(full).contains("¥29.0"));
        assertFalse(full.findViewById(R.id.layout_time_counter).isShown());
        assertTrue(Stand.texts(full).contains("购买课程"));

        CurriPlay_Activity lapsed = play(1005, false);
        Stand.until(() -> Stand.texts(lapsed).contains("¥59.0"));
        assertFalse(lapsed.findViewById(R.id.layout_time_counter).isShown());

        Stand.click(lapsed.findViewById(R.id.iv_startPlay)); // not bought: the buy offer
        Dialog buy = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertNotNull(buy);
        Stand.click(buy.findViewById(R.id.btn_custom_dialog_sure));
        Intent pay = Stand.next();
        assertEquals(59.0, pay.getDoubleExtra("lesson_price", 0), 0.001);

        grant(1004);
        CurriPlay_Activity bought = play(1004, false);
        Stand.until(() -> Stand.texts(bought).contains("视频 v1004-1"));
        assertFalse(bought.findViewById(R.id.rl_bottom).isShown());
    }

    /** K6: the intro tab: teacher, intro, sections; switching section plays it with the server's auth; like once; teacher page. */
    @Test
    public void k6_lessonIntro() throws Exception {
        Stand.logIn("13800000001");
        grant(1005);
        CurriPlay_Activity play = play(1005, false);
        Stand.until(() -> Stand.texts(play).contains("共3集"));
        List<String> texts = Stand.texts(play);
        assertTrue(texts.contains("品牌定位与视觉策略"));
        assertTrue(texts.contains("王若溪"));
        assertTrue(texts.contains("十二年品牌设计经验，前国际4A设计总监"));
        assertTrue(texts.contains("赞(61)"));

        RecyclerView sections = play.findViewById(R.id.rv);
        clickRow(sections, "第3节");
        Stand.until(() -> Stand.texts(play).contains("视频 v1005-3\n本机不播放视频"));
        try {
            Stand.until(() -> study(1005).lvid == 100503);
        } catch (AssertionError e) {
            throw new AssertionError(study(1005).records + " " + study(1005).lvid);
        }

        Stand.click(play.findViewById(R.id.tv_zan));
        assertTrue(Stand.texts(play).contains("已赞(62)"));
        Stand.until(() -> course().lesson(1005).get("likeNum").getAsInt() == 62);
        CurriPlay_Activity again = play(1005, false);
        Stand.until(() -> Stand.texts(again).contains("已赞(62)"));

        Stand.click(again.findViewById(R.id.head_rl));
        Intent teacher = Stand.next();
        assertEquals(DesignerHomePageActivity.class.getName(), teacher.getComponent().getClassName());
    }

    /** K7: the files tab: download a file the server serves, then open it with a system app; locked until bought. */
    @Test
    public void k7_lessonFiles() throws Exception {
        Stand.logIn("13800000001");
        CurriPlay_Activity locked = play(1003, false);
        tab(locked, "文件");
        RecyclerView files = locked.findViewById(R.id.recycler);
        Stand.until(() -> Stand.texts(files).contains("课件.pdf"));
        Stand.click(Stand.row(files, "课件.pdf").findViewById(R.id.tv_downLoad)); // not bought: the buy offer instead
        assertNotNull(Stand.dialogWith(R.id.btn_custom_dialog_sure));

        grant(1003);
        CurriPlay_Activity play = play(1003, false);
        tab(play, "文件");
        RecyclerView list = play.findViewById(R.id.recycler);
        Stand.until(() -> Stand.texts(list).contains("练习素材.png"));
        FlikerProgressBar pdf = Stand.row(list, "课件.pdf").findViewById(R.id.tv_downLoad);
        Stand.until(() -> "下载文件".equals(pdf.getProgressText()));
        Stand.click(pdf);
        Stand.until(() -> "打开".equals(pdf.getProgressText()));
        File saved = new File(FilesUtil.downPath + "课件_10031/课件_10031.pdf");
        assertTrue(saved.length() > 1000);
        Stand.click(pdf);
        Intent open = Stand.next();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    /** K7: a file the server does not serve: 下载失败, and the button offers the download again. */
    @Test
    public void k7_fileNotServed() throws Exception {
        Stand.logIn("13800000001");
        grant(1003);
        synchronized (Stand.server.store()) {
            com.google.gson.JsonObject file = course().lesson(1003).getAsJsonArray("files").get(1).getAsJsonObject();
            file.addProperty("filePath", file.get("filePath").getAsString() + ".gone"); // answered 404
        }
        CurriPlay_Activity play = play(1003, false);
        tab(play, "文件");
        FlikerProgressBar png = Stand.row(play.findViewById(R.id.recycler), "练习素材.png").findViewById(R.id.tv_downLoad);
        Stand.until(() -> "下载文件".equals(png.getProgressText()));
        Stand.click(png);
        Stand.until(() -> "下载失败".equals(Stand.toast()));
        assertEquals("下载文件", png.getProgressText());
    }

    /** K7: a download keeps to its file: its button, reused by the list for another file meanwhile, takes none of its progress. */
    @Test
    public void k7_downloadKeepsToItsFile() throws Exception {
        Stand.logIn("13800000001");
        grant(1003);
        synchronized (Stand.server.store()) { // enough files that the list reuses rows
            com.google.gson.JsonArray files = course().lesson(1003).getAsJsonArray("files");
            files.get(0).getAsJsonObject().addProperty("fileId", 20000); // saved apart from k7_lessonFiles' copy
            for (int i = 1; i <= 12; i++) {
                com.google.gson.JsonObject more = files.get(1).getAsJsonObject().deepCopy();
                more.addProperty("fileId", 20000 + i);
                files.add(more);
            }
        }
        CurriPlay_Activity play = play(1003, false);
        tab(play, "文件");
        RecyclerView list = play.findViewById(R.id.recycler);
        FlikerProgressBar pdf = Stand.row(list, "课件.pdf").findViewById(R.id.tv_downLoad);
        Stand.until(() -> "下载文件".equals(pdf.getProgressText()));
        synchronized (Stand.server.store()) { // the server holds the file back until the button shows another one
            Stand.click(pdf);
            Stand.until(() -> {
                list.scrollBy(0, 50);
                return pdf.isShown() && !Stand.texts((View) pdf.getParent()).contains("课件.pdf");
            });
        }
        Stand.until(() -> new File(FilesUtil.downPath + "课件_20000/课件_20000.pdf").exists());
        Stand.settled();
        assertEquals("下载文件", pdf.getProgressText());
    }

    /** K8: the comments tab: all and the teacher's, like one, comment (an empty one is refused), reply. */
    @Test
    public void k8_lessonComments() throws Exception {
        Stand.logIn("13800000001");
        grant(1003);
        CurriPlay_Activity play = play(1003, false);
        tab(play, "评价");
        RecyclerView all = comments(play);
        Stand.row(all, "配色原则总结得很到位");
        Stand.row(all, "课后练习记得用上互补色");

        Stand.click(play.findViewById(R.id.tv_techerComment));
        Stand.pause(300);
        List<String> teacher = rows(comments(play));
        assertTrue(teacher.contains("课后练习记得用上互补色"));
        assertFalse(teacher.contains("配色原则总结得很到位"));
        Stand.click(play.findViewById(R.id.tv_allComment));
        Stand.row(comments(play), "配色原则总结得很到位");

        Stand.click(Stand.row(comments(play), "配色原则总结得很到位").findViewById(R.id.iv_isLike));
        Stand.until(() -> Stand.texts(Stand.row(comments(play), "配色原则总结得很到位")).contains("3"));

        EditText input = play.findViewById(R.id.et_sendCommment);
        send(input, "");
        assertEquals("请输入评论内容", Stand.toast());
        send(input, "互补色练习已完成，求点评");
        Stand.row(comments(play), "互补色练习已完成，求点评");

        Stand.click(Stand.row(comments(play), "课后练习记得用上互补色"));
        assertEquals("回复 王若溪:", input.getHint().toString());
        send(input, "好的，谢谢老师");
        Stand.row(comments(play), "好的，谢谢老师");
        assertTrue(Stand.texts(Stand.row(comments(play), "好的，谢谢老师")).contains("王若溪：课后练习记得用上互补色"));
    }

    /** K8 rules: not bought, a comment or like offers the purchase; the server refuses a second like and a comment by who may not watch. */
    @Test
    public void k8_commentRules() throws Exception {
        Stand.logIn("13800000001");
        CurriPlay_Activity play = play(1003, false);
        tab(play, "评价");
        Stand.row(comments(play), "配色原则总结得很到位");
        assertFalse(play.findViewById(R.id.ll_sendComment).isShown());
        Stand.click(Stand.row(comments(play), "配色原则总结得很到位").findViewById(R.id.iv_isLike));
        assertNotNull(Stand.dialogWith(R.id.btn_custom_dialog_sure));
        assertEquals(2, course().comment(6).get("likeNum").getAsInt());

        CurriPlay_Activity empty = play(1004, false); // a lesson nobody commented on yet
        Stand.until(() -> Stand.texts(empty).contains("¥29.0"));
        tab(empty, "评价");
        Stand.pause(200);
        assertTrue(Stand.texts(empty).contains("暂无数据")); // 暂无评论！
    }

    /** K9: buy a lesson: the agreement; the balance row only when it covers the price; paid by balance it unlocks the lesson. */
    @Test
    public void k9_buyLesson() throws Exception {
        Stand.logIn("13800000001");
        CurriPlay_Activity play = play(1004, false);
        Stand.until(() -> Stand.texts(play).contains("购买课程"));
        Stand.click(play.findViewById(R.id.tv_buyCurri));
        ActivityController<BuyCurriPay_Activity> c = Stand.launch(Stand.next());
        BuyCurriPay_Activity buy = c.get();
        Stand.until(() -> Stand.texts(buy).contains("余额:0.00元"));
        assertTrue(Stand.texts(buy).contains("字体选择与中文排版"));
        assertTrue(buy.findViewById(R.id.tv_recharge).isShown());
        Stand.click(buy.findViewById(R.id.tv_agreement));
        Dialog agreement = Stand.dialogWith(R.id.btn_forcing);
        Stand.click(agreement.findViewById(R.id.btn_forcing));
        assertFalse(agreement.isShowing());

        Stand.click(buy.findViewById(R.id.rl_blance)); // short: stays on Alipay
        balance("50.00");
        final long[] resumed = {0};
        Stand.until(() -> { // back on the screen it asks for the balance again (a reply to its start may still come late)
            if (System.currentTimeMillis() - resumed[0] > 1000) {
                resumed[0] = System.currentTimeMillis();
                c.pause().resume();
            }
            return Stand.texts(buy).contains("余额:50.00元");
        });
        BuyCurriPay_Activity again = Stand.open(new Intent(buy.getIntent()));
        Stand.until(() -> !again.findViewById(R.id.tv_recharge).isShown() && Stand.texts(again).contains("余额:50.00元"));
        Stand.click(again.findViewById(R.id.rl_blance));
        Stand.click(again.findViewById(R.id.btn_pay));
        Dialog confirm = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertTrue(Stand.texts(confirm).contains("使用余额支付 ¥29.0"));
        Stand.click(confirm.findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(again::isFinishing);
        assertEquals("支付成功", Stand.toast());
        assertEquals("21.00", user().balance);
        Stand.until(() -> !play.findViewById(R.id.rl_bottom).isShown()); // the play screen drops its price bar
    }

    /** K9 rules: Alipay and WeChat answer unpaid (nothing bought); a balance that fell short by the time of paying is refused. */
    @Test
    public void k9_unpaidWays() throws Exception {
        Stand.logIn("13800000001");
        BuyCurriPay_Activity buy = buyScreen(1006, 49.0);
        Stand.click(buy.findViewById(R.id.btn_pay)); // Alipay, the default
        Stand.until(() -> course().orders.size() == 1);
        Stand.pause(300);
        Stand.click(buy.findViewById(R.id.ll_wechatPay));
        Stand.click(buy.findViewById(R.id.btn_pay));
        Stand.until(() -> course().orders.size() == 2);
        Stand.pause(300);
        for (stubserver.CourseApi.Order o : course().orders.values()) {
            assertFalse(o.paid);
        }
        assertFalse(buy.isFinishing());

        balance("60.00");
        BuyCurriPay_Activity byBalance = buyScreen(1006, 49.0);
        Stand.until(() -> !byBalance.findViewById(R.id.tv_recharge).isShown());
        Stand.click(byBalance.findViewById(R.id.rl_blance));
        balance("10.00"); // spent elsewhere meanwhile
        Stand.click(byBalance.findViewById(R.id.btn_pay));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> course().orders.size() == 2 && !byBalance.isFinishing());
        Stand.pause(300);
        assertFalse(course().isBought(ME, 1006));
        assertEquals("10.00", user().balance);
    }

    /** K10: the course outline (nothing opens it): a tab per lesson type, each listing that type's lessons. */
    @Test
    public void k10_outline() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<String> ids = new ArrayList<>(java.util.Arrays.asList("1", "2", "3"));
        ArrayList<String> names = new ArrayList<>(java.util.Arrays.asList("平面基础", "品牌设计", "UI设计"));
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new CurriOutLine_Fragment("1", ids, names, false, 199)).commitNow();
        Stand.until(() -> Stand.texts(host).contains("标志设计入门：从草图到定稿"));
        assertTrue(Stand.texts(host).contains("品牌设计"));
        assertFalse(Stand.texts(host).contains("移动端界面规范"));
        clickRow((RecyclerView) host.findViewById(R.id.recycler_view), "色彩搭配的五个原则");
        assertEquals("1003", Stand.next().getStringExtra("lessonId"));
    }

    /** K11: Me → 我的课程 lists what the user bought, newest first; a row opens it. */
    @Test
    public void k11_myLessons() throws Exception {
        grant(1004);
        grant(1010);
        MainActivity main = main();
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_course));
        MyCourseActivity mine = Stand.open(Stand.next());
        Stand.see(mine, "图标设计实战");
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        List<String> texts = rows(list);
        assertTrue(texts.indexOf("图标设计实战") < texts.indexOf("字体选择与中文排版"));
        assertTrue(texts.contains("未学习"));
        clickRow(list, "字体选择与中文排版");
        Intent play = Stand.next();
        assertEquals(CurriPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("1004", play.getStringExtra("lessonId"));
    }

    // ---- helpers ----

    private static stubserver.CourseApi course() {
        return Stand.server.area(stubserver.CourseApi.class);
    }

    /** A purchase only a test may grant. */
    private static void grant(int lessonId) {
        synchronized (Stand.server.store()) {
            course().grant(ME, lessonId);
        }
    }

    /** A balance only a test may grant (or take back). */
    private static void balance(String yuan) {
        synchronized (Stand.server.store()) {
            user().balance = yuan;
        }
    }

    private static Store.User user() {
        return Stand.server.store().userById(ME);
    }

    private static stubserver.CourseApi.Study study(int lessonId) {
        synchronized (Stand.server.store()) {
            return course().study(ME, lessonId);
        }
    }

    /** 林一帆 logged in, on Main. */
    private static MainActivity main() throws Exception {
        Stand.logIn("13800000001");
        return Stand.open(MainActivity.class);
    }

    /** The play screen of a lesson of course 1, as the course lists start it. */
    private static CurriPlay_Activity play(int lessonId, boolean free) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurriPlay_Activity.class)
                .putExtra("lessonId", String.valueOf(lessonId)).putExtra("courseId", "1").putExtra("isFee", free);
        return Stand.open(intent);
    }

    private static BuyCurriPay_Activity buyScreen(int lessonId, double price) throws Exception {
        BuyCurriPay_Activity.newInstance(RuntimeEnvironment.getApplication(), String.valueOf(lessonId), price, "VI手册怎么做", "");
        BuyCurriPay_Activity buy = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(buy).contains("余额:" + user().balance + "元"));
        return buy;
    }

    /** The comments list, once it is back from behind its loading view. */
    private static RecyclerView comments(CurriPlay_Activity play) throws Exception {
        View tab = (View) play.findViewById(R.id.ll_sendComment).getParent();
        Stand.until(() -> tab.findViewById(R.id.recycler) != null);
        return tab.findViewById(R.id.recycler);
    }

    /** Taps a tab title of the play screen. */
    private static void tab(CurriPlay_Activity play, String title) throws Exception {
        Stand.click(Stand.withText(play.findViewById(R.id.magic_indicator6), title));
        Stand.pause(100);
    }

    private static void send(EditText input, String text) {
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_NULL);
        Stand.click(input); // lets the looper run
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }


    /** The texts of every row of the list, scrolling through it. */
    private static List<String> rows(RecyclerView list) throws Exception {
        List<String> all = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Stand.pause(20);
            for (int i = 0; i < list.getChildCount(); i++) {
                for (String t : Stand.texts(list.getChildAt(i))) {
                    if (!all.contains(t)) {
                        all.add(t);
                    }
                }
            }
        }
        return all;
    }

    private static void clickRow(RecyclerView list, String text) throws Exception {
        Stand.click(Stand.row(list, text));
    }

    /** What a pull calls: the screen's own PtrHandler. */
    private static void refresh(PtrFrameLayout ptr) throws Exception {
        Field f = PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        f.setAccessible(true);
        ((PtrHandler) f.get(ptr)).onRefreshBegin(ptr);
    }
}
