/*
 * Robolectric tests of the app's messages: the notification list on the Messages tab and its
 * filters, the message-list screens, paged project messages, and how the app handles push
 * broadcasts when they are received or opened. setUp starts the stub server and logs a user in
 * before each test. Each test then drives the screens through Stand's helpers (open, click, until,
 * next) and checks two things: the Intent that a tap or broadcast starts, and the read marks kept
 * in the server's store. The static helpers below read RecyclerView rows by scrolling to each
 * position. Store access is wrapped in synchronized on the store object, both when reading and
 * when changing it.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.messge.MsgActivity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Jobs M1–M6: the notification list, the message lists, push received and opened. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends Stand {

    /**
     * The Robolectric application context, used to send the push broadcasts, build Intents and
     * reach the ActivityManager that appInFront fakes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The server is started before logIn, so every test begins with a running server and the
        // account 13800000001 logged in.
        Stand.start();
        Stand.logIn("13800000001");
    }

    /** M1: Messages tab lists the notifications; 系统 filters them; a tap marks one read and opens its target. */
    @Test
    public void m1_notifyList() throws Exception {
        MainActivity main = msgTab();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(rows(list).containsAll(List.of("简历已被查看", "订阅的需求有更新", "报名结果通知")));
        Stand.click(main.findViewById(R.id.rb_sys));
        // Waiting for a system row to appear and a job row to disappear tells the filtered list
        // apart from the unfiltered list still on screen.
        Stand.until(() -> rows(list).contains("优惠券即将过期") && !rows(list).contains("简历已被查看"));
        assertTrue(rows(list).containsAll(List.of("设计师成长课上新", "优惠券即将过期")));
        // Checked before the tap so that the later wait proves the tap itself marked 9008 read.
        assertFalse(read(9008));
        clickRow(list, "优惠券即将过期");
        assertEquals(MyCouponListActivity.class.getName(), Stand.next().getComponent().getClassName());
        // The read mark reaches the store after the coupon screen's Intent is started, so this
        // waits rather than asserting at once.
        Stand.until(() -> read(9008));
    }

    /** M2: Messages tab → 聊天 → 系统消息 lists system messages only; a linked one opens its web page. */
    @Test
    public void m2_msgList() throws Exception {
        MainActivity main = msgTab();
        // The chat tab must be selected before its 系统消息 entry can be tapped, and that tap starts
        // MsgActivity through Stand.next.
        Stand.click(main.findViewById(R.id.rl_tab_chat));
        Stand.click(main.findViewById(R.id.rl_sys_msg));
        Activity msg = Stand.open(Stand.next());
        RecyclerView list = msg.findViewById(R.id.recycler_view);
        Stand.until(() -> rows(list).contains("设计师成长课上新"));
        assertTrue(Stand.texts(msg).contains("系统消息"));
        assertFalse(rows(list).contains("简历已被查看"));
        clickRow(list, "春季品牌设计大赛开始报名");
        Intent web = Stand.next();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL is built from baseUrl, so the check holds whatever address the server
        // was given.
        assertEquals(Stand.server.baseUrl() + "/h5/Activity/SpringContest", web.getStringExtra("url"));
        assertTrue(read(9003));
    }

    /** M2 rules: 职位消息 empty at first; its retry shows the message that has come since. */
    @Test
    @SuppressWarnings("unchecked")
    public void msgListRetryShowsNew() throws Exception {
        // Logs in again as a second account, per the comment 10007, whose job-message list starts
        // empty.
        Stand.logIn("郑小北"); // 10007: no job messages
        // MSG_TYPE 17 picks job messages; the row added below also has messageType 17 and toUserId
        // 10007, so it belongs in this list.
        Activity msg = Stand.open(new Intent(app, MsgActivity.class).putExtra(MsgActivity.MSG_TYPE, 17));
        Stand.until(() -> Stand.withText(msg.getWindow().getDecorView(), "暂无数据") != null);
        // Holds the same lock that read uses while the store's messages list is changed through
        // reflection.
        synchronized (Stand.server.store()) {
            java.lang.reflect.Field f = stubserver.Store.class.getDeclaredField("messages");
            // setAccessible lets the reflective get work whatever access the messages field
            // declares.
            f.setAccessible(true);
            ((List<JsonObject>) f.get(Stand.server.store())).add(JsonParser.parseString("{\"msgId\": 9901, \"messageType\": 17, "
                    + "\"contentType\": 53, \"dataId\": 701, \"isUrl\": 0, \"url\": \"\", \"toUserId\": \"10007\", \"title\": \"面试邀请\", "
                    + "\"msg\": \"彩虹品牌设计有限公司邀请您面试。\", \"addTime\": \"" + System.currentTimeMillis() / 1000 + "\"}").getAsJsonObject());
        }
        // The retry is triggered by tapping the view that holds the 暂无数据 text, not the text
        // itself.
        Stand.click((View) Stand.withText(msg.getWindow().getDecorView(), "暂无数据").getParent());
        // Passes only once the reloaded list shows the message added after the first, empty load.
        Stand.until(() -> Stand.withText(msg.getWindow().getDecorView(), "面试邀请").isShown());
    }

    /** M3: Messages tab → 聊天 → 项目消息 lists the project messages; a project message opens the project. */
    @Test
    public void m3_projectMsg() throws Exception {
        Activity msgs = projectMessages();
        assertTrue(Stand.texts(msgs).containsAll(List.of("项目消息", "新项目待确认", "对方申请暂停项目")));
        com.example.loadmorelistview.EListView lv = msgs.findViewById(R.id.lv);
        // One page of 15 project messages plus the load-more footer row.
        assertEquals(15 + 1, lv.getAdapter().getCount()); // a page and the footer
        // Page 1 loads twice, so without settling, a late first-page reply could replace the list
        // after more() has added to it.
        Stand.settled(); // page 1 loads on create and again on resume: both landed
        lv.more(); // the end of the list reached
        // Page 2 adds one row: 16 messages plus the footer gives 17.
        Stand.until(() -> lv.getAdapter().getCount() == 16 + 1);
        clickProjectMsg(msgs, "新项目待确认");
        Intent detail = Stand.next();
        // The project id 3001 travels in the pid extra of the detail Intent.
        assertEquals(3001, detail.getIntExtra("pid", 0));
        // Message 8001 is the one tapped; its read mark lands asynchronously.
        Stand.until(() -> read(8001));
    }

    /** M4: a system notification without link or route opens its page (its title and text) in SysMsgDetActivity. */
    @Test
    public void m4_sysMsgDetail() throws Exception {
        MainActivity main = msgTab();
        clickRow(main.findViewById(R.id.recycler_view), "欢迎来到设计通");
        Activity det = Stand.open(Stand.next());
        assertTrue(Stand.texts(det).contains("消息"));
        // Robolectric's WebView shadow records the last URL loaded, which identifies the page of
        // message 9001.
        String url = shadowOf((WebView) det.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("Message/Detail?id=9001&type=app"));
        // Fetches that same URL from the server and checks that the page holds the notification's
        // title and text.
        assertTrue(Stand.get(url).contains("欢迎来到设计通</h2><p>完善个人资料和作品，更容易被企业发现。"));
    }

    /** M5: with everything read, a push received shows the dot on Messages and the new-push banner; the banner reloads. */
    @Test
    public void m5_pushReceived() throws Exception {
        MainActivity main = msgTab();
        // tv_ignore marks everything read, so the dot starts hidden and only a later push can
        // bring it back.
        Stand.click(main.findViewById(R.id.tv_ignore));
        Stand.until(() -> !main.findViewById(R.id.v_msg_point).isShown());
        // This payload has no messageId.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":\"0\",\"contentType\":\"0\",\"isUrl\":\"0\"}"));
        // A fixed pause, because the expected outcome is that nothing changes, and until cannot
        // wait for that.
        Stand.pause(100);
        assertFalse(main.findViewById(R.id.v_msg_point).isShown()); // no message id: not a notification of the list
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":\"0\",\"contentType\":\"0\",\"isUrl\":\"0\",\"messageId\":\"9013\"}"));
        // A push carrying messageId 9013 must show both the dot and the refresh banner.
        Stand.until(() -> main.findViewById(R.id.v_msg_point).isShown() && main.findViewById(R.id.ll_push_refresh).isShown());
        Stand.click(main.findViewById(R.id.ll_push_refresh));
        // Tapping the banner reloads the list and hides the banner.
        Stand.until(() -> !main.findViewById(R.id.ll_push_refresh).isShown());
    }

    /** M6: opening a lesson push marks it read and opens the lesson; with the app not running, Main gets it in EXTRA_BUNDLE. */
    @Test
    public void m6_openPush() throws Exception {
        // contentType 47 with dataId 7 is a lesson push; 7 reappears as the lessonId extra.
        String lesson = "{\"messageType\":\"0\",\"contentType\":\"47\",\"isUrl\":\"0\",\"messageId\":\"9002\",\"dataId\":\"7\"}";
        // Fakes a task list with MainActivity on top, so the receiver treats the app as running.
        appInFront(true);
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", lesson));
        Intent play = Stand.next();
        assertEquals(CurriPlay_Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("7", play.getStringExtra("lessonId"));
        assertTrue(read(9002));

        appInFront(false);
        // Replacing 47 with 64 changes only contentType, since 47 appears nowhere else in the
        // payload.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", lesson.replace("47", "64")));
        Intent launch = Stand.next();
        // With another app in front, the receiver starts the launcher activity and carries the
        // push in EXTRA_BUNDLE.
        assertEquals(Stand.launcher().getComponent(), launch.getComponent());
        Bundle bundle = launch.getBundleExtra("EXTRA_BUNDLE");
        // Handing that bundle to MainActivity must route it on to the coupon list.
        Stand.open(new Intent(app, MainActivity.class).putExtra("EXTRA_BUNDLE", bundle));
        assertEquals(MyCouponListActivity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** M1 rules: 任务 and 职位 filters; read rows as the server keeps them; 全部标为已读 clears the dot and the counts. */
    @Test
    public void notifyFiltersAndReadMarks() throws Exception {
        MainActivity main = msgTab();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The dot shows at first because the seed holds unread notifications.
        Stand.until(() -> main.findViewById(R.id.v_msg_point).isShown());
        Stand.click(main.findViewById(R.id.rb_task));
        // As in m1, the wait checks for a task row and for a job row being absent, so it knows the
        // new filter has applied.
        Stand.until(() -> rows(list).contains("需求等待报价") && !rows(list).contains("简历已被查看"));
        List<String> tasks = rows(list);
        assertTrue(tasks.containsAll(List.of("订阅的需求有更新", "需求等待报价", "出价表更新")));
        assertFalse(tasks.contains("设计师成长课上新"));
        Stand.click(main.findViewById(R.id.rb_job));
        Stand.until(() -> rows(list).contains("报名未通过"));
        List<String> jobs = rows(list);
        assertTrue(jobs.contains("简历已被查看") && !jobs.contains("需求等待报价"));
        Stand.click(main.findViewById(R.id.rb_sys));
        Stand.until(() -> rows(list).contains("设计师成长课上新"));
        assertFalse(unreadDot(list, "欢迎来到设计通")); // read in the seed
        assertTrue(unreadDot(list, "设计师成长课上新"));
        Stand.click(main.findViewById(R.id.tv_ignore));
        Stand.until(() -> !main.findViewById(R.id.v_msg_point).isShown());
        // 9026 and 9005 are read only after 全部标为已读.
        assertTrue(read(9026) && read(9005));
        Stand.click(main.findViewById(R.id.rl_tab_chat));
        // The chat tab's system count also disappears after marking everything read.
        Stand.until(() -> !main.findViewById(R.id.tv_sys_count).isShown());
    }

    /** M6 rules: each type and sub-type of an opened push goes to its screen (app in front). */
    @Test
    public void pushRouting() throws Exception {
        appInFront(true);
        // Each row holds messageType, contentType, dataId and the expected activity class; dataId
        // is empty where the route needs none.
        String[][] routes = {
                {"0", "65", "", MyCouponListActivity.class.getName()},
                {"0", "66", "", ApplyNewFriendActivity.class.getName()},
                {"0", "68", "", ContactList_Activity.class.getName()},
                {"0", "73", "", WhiteListApplyListActivity.class.getName()},
                {"0", "74", "", com.fenronia.csjt.module.whiteList.open.ApplyOpenPavilionActivity.class.getName()}, // no pavilion yet
                {"0", "79", "", MyPartnerListActivity.class.getName()},
                {"0", "80", "", BaseWebActivity.class.getName()},
                {"0", "0", "", SysMsgDetActivity.class.getName()},
                {"15", "55", "502", DemandDetailForDesiner_Activity.class.getName()},
                {"17", "53", "701", MyApplyDetailsActivity.class.getName()},
                {"18", "60", "503", DemandDetailForDesiner_Activity.class.getName()},
        };
        for (String[] r : routes) {
            app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"" + r[0]
                    + "\",\"contentType\":\"" + r[1] + "\",\"isUrl\":\"0\",\"messageId\":\"9001\",\"dataId\":\"" + r[2] + "\"}"));
            Intent next = Stand.next();
            // The failure message names messageType/contentType, so a failing route is easy to
            // identify.
            assertEquals(r[0] + "/" + r[1], r[3], next.getComponent().getClassName());
        }
        // message tab: 52 the notices, 44 the chats, other type-15 the chats filtered by project messages
        String[][] tabs = {{"0", "52", "0", "0"}, {"0", "44", "1", "0"}, {"15", "50", "1", "15"}};
        // Each row: messageType, contentType, expected MSG_TAB_INDEX and expected
        // MsgFragment.MSG_TYPE; every one of them opens MainActivity on tab 2.
        for (String[] t : tabs) {
            app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":\"" + t[0]
                    + "\",\"contentType\":\"" + t[1] + "\",\"isUrl\":\"0\",\"messageId\":\"9001\"}"));
            Intent main = Stand.next();
            assertEquals(2, main.getIntExtra(MainActivity.CURRENT_TAB_INDEX, -1));
            assertEquals(Integer.parseInt(t[2]), main.getIntExtra(MainActivity.MSG_TAB_INDEX, -1));
            assertEquals(Integer.parseInt(t[3]), main.getIntExtra(MsgFragment.MSG_TYPE, -1));
        }
        // With isUrl 1, the url in the payload decides the target, whatever the type fields say.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED",
                "{\"messageType\":\"0\",\"contentType\":\"0\",\"isUrl\":\"1\",\"messageId\":\"9024\",\"url\":\"" + Stand.server.baseUrl() + "/h5/Subscribe/Weekly\"}"));
        Intent web = Stand.next();
        assertEquals(Stand.server.baseUrl() + "/h5/Subscribe/Weekly", web.getStringExtra("url"));
        assertTrue(read(9024));
    }

    // ---- steps ----

    static MainActivity msgTab() throws Exception {
        // Opens MainActivity and switches to the Messages tab; the list view may only appear after
        // the tab switch.
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_msg));
        Stand.until(() -> main.findViewById(R.id.recycler_view) != null);
        // Looking up the row 简历已被查看 ties the helper's return to the notification list holding that
        // row.
        Stand.row(main.findViewById(R.id.recycler_view), "简历已被查看");
        return main;
    }

    /**
     * Reaches MsgActivity's project list through the chat tab, and returns once 新项目待确认 is on
     * screen.
     */
    static Activity projectMessages() throws Exception {
        MainActivity main = msgTab();
        Stand.click(main.findViewById(R.id.rl_tab_chat));
        Stand.click(main.findViewById(R.id.rl_project_msg));
        Activity msgs = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(msgs).contains("新项目待确认"));
        return msgs;
    }

    /** Taps the project message with this title (the list's rows are its rsBeanList). */
    static void clickProjectMsg(Activity msgs, String title) throws Exception {
        // Reads the activity's rsBeanList by reflection; an index in that list is taken as the
        // ListView position.
        java.lang.reflect.Field f = msgs.getClass().getDeclaredField("rsBeanList");
        f.setAccessible(true);
        List<?> beans = (List<?>) f.get(msgs);
        for (int i = 0; i < beans.size(); i++) {
            // Compares titles because the row views are not searched here; the first matching bean
            // wins.
            if (title.equals(((com.fenronia.csjt.bean.ProjectMsgList_Bean.RsBean) beans.get(i)).getTitle())) {
                ((android.widget.ListView) msgs.findViewById(R.id.lv)).performItemClick(null, i, i);
                return;
            }
        }
        // Fails the test when no bean has this title, so a missing message is not silently
        // skipped.
        throw new AssertionError("no message " + title);
    }

    /** Taps the project message with this title; the Intent it starts. */
    static Intent clickProjectMsgIntent(Activity msgs, String title) throws Exception {
        // Tap first, then take the Intent that the tap started.
        clickProjectMsg(msgs, title);
        return Stand.next();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) throws Exception {
        // Scrolling first makes the RecyclerView bind a holder for the position if it is off
        // screen.
        list.scrollToPosition(position);
        // Polls at most 20 times with 10 ms pauses, about 200 ms; the holder can still be null
        // after that.
        for (int tries = 0; tries < 20 && list.findViewHolderForAdapterPosition(position) == null; tries++) {
            Stand.pause(10);
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Texts of every row of the list, scrolling through it. */
    static List<String> rows(RecyclerView list) throws Exception {
        List<String> out = new java.util.ArrayList<>();
        // Positions come from the adapter's item count, not from the child views, so rows off
        // screen are read too.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holder(list, i);
            // Positions whose holder never bound are skipped, so the result can miss rows instead
            // of failing.
            if (holder != null) {
                out.addAll(Stand.texts(holder.itemView));
            }
        }
        return out;
    }

    static void clickRow(RecyclerView list, String title) throws Exception {
        Stand.click(Stand.row(list, title));
    }

    /** Whether the row with this title shows the unread dot. */
    static boolean unreadDot(RecyclerView list, String title) throws Exception {
        // A row counts as unread only when its redview is VISIBLE; INVISIBLE and GONE both count
        // as read.
        return Stand.row(list, title).findViewById(R.id.redview).getVisibility() == View.VISIBLE;
    }

    /**
     * Checks the read state of account 10001 only, under the store's lock.
     */
    private static boolean read(int msgId) {
        synchronized (Stand.server.store()) {
            return Stand.server.store().isRead("10001", msgId);
        }
    }

    /**
     * A JPush-style broadcast: the action, the app's package and category, and the JSON payload
     * under cn.jpush.android.EXTRA.
     */
    private static Intent push(String action, String extras) {
        return new Intent(action).addCategory("com.fenronia.csjt").setPackage("com.fenronia.csjt")
                .putExtra("cn.jpush.android.EXTRA", extras);
    }

    /** The system's task list: this app's task in front, or only another app's. */
    private void appInFront(boolean front) {
        // The faked list holds a single task, whose top activity is either MainActivity or a
        // launcher Home component.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = front ? new ComponentName(app, MainActivity.class) : new ComponentName("com.android.launcher", "Home");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }
}
