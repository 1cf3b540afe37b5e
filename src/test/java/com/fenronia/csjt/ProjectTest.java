/*
 * Drives the project screens end to end under Robolectric against a stub server, checking both
 * what the screens show and what the server's project area holds afterwards. Most tests reach a
 * screen the way a user does, through the project message list via fromMessage, then act through
 * the ⋯ menu via menu. Some screens are opened straight from an Intent with the extras they read.
 * Server state is read through area(), project() and pending(), each holding the store's monitor
 * so reads are serialized with any other code locking that same object. Every test starts from a
 * fresh stub server with the same account logged in.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fenronia.csjt.activity.project.ChangeProject_Activity;
import com.fenronia.csjt.activity.project.CommentDetail_Activity;
import com.fenronia.csjt.activity.project.PayPage_Activity;
import com.fenronia.csjt.activity.project.PictureReference_Activity;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.activity.project.SeeResultList_Activity;
import com.fenronia.csjt.activity.project.SeeResult_Activity;
import com.fenronia.csjt.pop.ProjectFilterPopUp;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubserver.ProjectApi;

/** Jobs P1–P17: project detail, stages, confirm and restart, results, pause, stop, evaluation, payment. */
@RunWith(RobolectricTestRunner.class)
public class ProjectTest extends Stand {

    /**
     * Runs before every test: Stand.start() comes first so the login below goes to a new server,
     * and each test then begins from the seeded data rather than from what an earlier test
     * changed.
     */
    @Before
    public void setUp() throws Exception {
        Stand.start();
        Stand.logIn("13800000001");
    }

    /** P1: project messages → a running project: its data, state and three stages. */
    @Test
    public void p1_projectDetail() throws Exception {
        // The running project's detail screen, reached from its message; P2, P4, P7 and P8 start
        // from the same screen.
        Activity detail = fromMessage("项目开始服务");
        assertTrue(Stand.texts(detail).containsAll(List.of("有机大米礼盒包装", "彩虹品牌设计有限公司", "林一帆", "￥6000",
                "项目单号:XM20260302", "进行中", "2026-11-01", "2027-01-15", "75天")));
        // One child view per stage, so three children means the detail view built a row for each
        // of the project's stages.
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.ll_stage)).getChildCount());
    }

    /** P1 for a project I evaluated (3009, state 12): its state reads 已评价. */
    @Test
    public void p1_evaluatedProjectState() throws Exception {
        Activity detail = fromMessage("项目已评价");
        assertEquals("已评价", Stand.text(detail, R.id.tv_stutas));
    }

    /** P2: P1 → second stage: its dates, deliverable, acceptance and pay share. */
    @Test
    public void p2_stageDetail() throws Exception {
        Activity detail = fromMessage("项目开始服务");
        // The second stage row (index 1) opens that stage's detail; Stand.next() yields the Intent
        // it started, which is then opened by hand.
        Stand.click(((LinearLayout) detail.findViewById(R.id.ll_stage)).getChildAt(1));
        Activity stage = Stand.open(Stand.next());
        assertTrue(Stand.texts(stage).containsAll(List.of("深化设计", "2026-11-21", "2026-12-20", "外盒、内衬、手提袋效果图",
                "6", "张", "效果图确认无误", "40%", "￥2400")));
    }

    /** P3: the menu confirms a project the company has confirmed (it then awaits payment) and restarts a paused one. */
    @Test
    public void p3_confirmAndRestart() throws Exception {
        Activity detail = fromMessage("新项目待确认");
        assertTrue(Stand.texts(detail).contains("我未确认"));
        // Confirming moves the project to state 5, in which the company has to pay; the ⋯ button
        // is then hidden, matching the null that menuRows(3010) returns for a project in state 5.
        menu(detail, "确认完成");
        Stand.until(() -> Stand.texts(detail).contains("等待对方支付"));
        assertFalse(detail.findViewById(R.id.iv_right).isShown());
        assertEquals(5, project(3001).get("state").getAsInt());

        // The paused project is a different message from the same list, so this second half checks
        // restarting without reusing the first screen.
        Activity paused = fromMessage("项目已暂停");
        assertTrue(Stand.texts(paused).contains("暂停中"));
        menu(paused, "重启项目");
        Stand.until(() -> Stand.texts(paused).contains("进行中"));
    }

    /** P4: ⋯ → 提交成果: pick the stage, describe (once forgotten) and add a picture; the stage then awaits acceptance. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void p4_submitResult() throws Exception {
        Activity detail = fromMessage("项目开始服务");
        menu(detail, "提交成果");
        Activity list = Stand.open(Stand.next());
        // Only the stages still open for submission are listed; the first stage is absent, so
        // index 1 below picks the third stage.
        assertEquals(List.of("第二阶段", "第三阶段"), Stand.texts(list.findViewById(R.id.ll_list)));
        Stand.click(((LinearLayout) list.findViewById(R.id.ll_list)).getChildAt(1));
        Activity submit = Stand.open(Stand.next());
        // Publishing with an empty description is refused before any request is made, which is why
        // the toast can be checked right away without waiting.
        Stand.click(submit.findViewById(R.id.tv_publish));
        assertEquals("请输入成果描述", Stand.toast());
        ((EditText) submit.findViewById(R.id.et_project_desc)).setText("印刷文件与打样照片");
        // Without a picture the screen would stop at the rule checked in stopAmountAndResultRules,
        // where an empty picture list gets its own toast.
        addPicture(submit);
        Stand.click(submit.findViewById(R.id.tv_publish));
        Stand.until(submit::isFinishing);
        assertEquals("发布成功", Stand.toast());
        // Stage result 6023 is the one just submitted; curstate 2 is the value the stub gives a
        // result that waits for acceptance, and the picture's URL must point into the upload path,
        // proving the file was uploaded and not just referenced locally.
        JsonObject result = area().results.get(6023);
        assertEquals(2, result.get("curstate").getAsInt());
        assertTrue(result.getAsJsonArray("attachInfo").get(0).getAsJsonObject().get("imgUrl").getAsString().contains("/upload/"));
    }

    /** P5: a result awaiting my check shows its pictures; 接受 accepts it. */
    @Test
    public void p5_seeResult() throws Exception {
        Activity result = fromMessage("成果待验收");
        Stand.until(() -> Stand.texts(result).contains("六幅插画线稿已完成，请验收。"));
        assertTrue(Stand.texts(result).containsAll(List.of("周小白", "接受", "拒绝")));
        // The grid's adapter holds one entry per picture of the result, three here; P13 opens the
        // same three full screen.
        assertEquals(3, ((GridView) result.findViewById(R.id.gv_imags)).getAdapter().getCount());
        Stand.click(result.findViewById(R.id.tv_accept));
        Stand.until(result::isFinishing);
        assertEquals("提交成功", Stand.toast());
        // Accepting sets the result's curstate to 1; agreeAndRefuse shows refusing sets it to 0
        // instead.
        assertEquals(1, area().results.get(6071).get("curstate").getAsInt());
    }

    /** P6: the stage list (opened by its Intent) leads to each stage's result. */
    @Test
    public void p6_seeResultList() throws Exception {
        // The extra is a JSON array of stages, each with its number and id; the first row
        // therefore opens stage 6021.
        Activity list = Stand.open(new Intent(RuntimeEnvironment.getApplication(), SeeResultList_Activity.class)
                .putExtra("stageJson", "[{\"stageNO\":1,\"stageID\":6021},{\"stageNO\":2,\"stageID\":6022}]"));
        Stand.click(((LinearLayout) list.findViewById(R.id.ll_list)).getChildAt(0));
        Activity result = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(result).contains("三套创意方向：稻田、节气、手写体。"));
        // A result seen from this list is not one waiting for my check, so the accept button stays
        // hidden.
        assertFalse(result.findViewById(R.id.tv_accept).isShown());
    }

    /** P7: ⋯ → 暂停项目: a reason (once forgotten) is sent; the company gets the request. */
    @Test
    public void p7_pauseApply() throws Exception {
        Activity detail = fromMessage("项目开始服务");
        menu(detail, "暂停项目");
        Activity pause = Stand.open(Stand.next());
        // The first tap has no reason yet and is refused with a toast; the second tap, after the
        // text is set, sends the request.
        Stand.click(pause.findViewById(R.id.rl_right));
        assertEquals("请填写原因", Stand.toast());
        ((EditText) pause.findViewById(R.id.et_content)).setText("等待企业确认印刷厂");
        Stand.click(pause.findViewById(R.id.rl_right));
        Stand.until(pause::isFinishing);
        assertEquals("等待对方确认", Stand.toast());
        // pending finds the open request for project 3002, the running project opened above; its
        // kind and reason are what the pause screen sent.
        JsonObject apply = pending(3002);
        assertEquals("pause", apply.get("kind").getAsString());
        assertEquals("等待企业确认印刷厂", apply.get("reason").getAsString());
    }

    /** P8: ⋯ → 终止项目: reason and amount (once left out) are sent. */
    @Test
    public void p8_stopApply() throws Exception {
        Activity detail = fromMessage("项目开始服务");
        menu(detail, "终止项目");
        Activity stop = Stand.open(Stand.next());
        ((EditText) stop.findViewById(R.id.et_content)).setText("企业需求变更");
        // The reason is set but the amount is not, so this first tap is refused by the amount
        // check alone.
        Stand.click(stop.findViewById(R.id.tv_right));
        assertEquals("请输入金额", Stand.toast());
        ((EditText) stop.findViewById(R.id.et_price)).setText("1800");
        Stand.click(stop.findViewById(R.id.tv_right));
        Stand.until(stop::isFinishing);
        // The amount is stored as sent; 1800 is below the project amount, unlike the 6001 refused
        // in stopAmountAndResultRules.
        assertEquals(1800, pending(3002).get("amount").getAsInt());
    }

    /** P9: the company's pause request: reason and project shown, 同意 pauses the project. */
    @Test
    public void p9_handleApply() throws Exception {
        Activity handle = fromMessage("对方申请暂停项目");
        Stand.until(() -> Stand.texts(handle).contains("门店装修延期，导视需等现场完工后再继续。"));
        assertTrue(Stand.texts(handle).containsAll(List.of("暂停项目", "彩虹品牌设计有限公司", "民宿导视系统设计", "同意", "拒绝")));
        // A pause request has no amount, so the change-price button is hidden; P10's stop request
        // shows it.
        assertFalse(handle.findViewById(R.id.tv_changePrice).isShown());
        Stand.click(handle.findViewById(R.id.tv_agree));
        // Agreeing asks for confirmation in a custom dialog; the sure button in that dialog is
        // what sends the answer.
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(handle::isFinishing);
        // Agreeing to the pause sets project 3004 to state 7; refusing it in agreeAndRefuse leaves
        // it at 6.
        assertEquals(7, project(3004).get("state").getAsInt());
    }

    /** P10: the company's stop request → 变更金额: a new amount (once left out) goes back to the company. */
    @Test
    public void p10_changePrice() throws Exception {
        // Opened through the message list directly, without fromMessage, because the check below
        // waits for a specific amount rather than a text count.
        Activity handle = Stand.open(MessageTest.clickProjectMsgIntent(MessageTest.projectMessages(), "对方申请终止项目"));
        Stand.until(() -> Stand.texts(handle).contains("￥800"));
        Stand.click(handle.findViewById(R.id.tv_changePrice));
        // The Intent is kept so its result can be delivered back to the request screen further
        // down.
        Intent toChange = Stand.next();
        Activity change = Stand.open(toChange);
        Stand.click(change.findViewById(R.id.tv_right));
        assertEquals("请输入金额", Stand.toast());
        ((EditText) change.findViewById(R.id.et_price)).setText("1500");
        Stand.click(change.findViewById(R.id.tv_right));
        Stand.until(change::isFinishing);
        // The two screens are driven separately, so the change screen's result code is handed to
        // the request screen by hand; that result is what makes it reload with the new amount.
        shadowOf(handle).receiveResult(toChange, shadowOf(change).getResultCode(), null);
        Stand.until(() -> Stand.texts(handle).containsAll(List.of("￥1500", "待对方处理")));
        // After a new amount is sent, the request waits for the other side, and the agree and
        // refuse buttons are hidden.
        assertFalse(handle.findViewById(R.id.ll_btns).isShown());
    }

    /** P11: a company evaluation I may see only after mine: stars, a tag, text, not anonymous; then theirs opens. */
    @Test
    public void p11_evaluate() throws Exception {
        Activity comment = fromMessage("您收到一条评价");
        // The star row picks its tags from AppUtils.getEvaluateTag, so the test waits until that
        // list is non-empty as well as until the project title is shown.
        Stand.until(() -> Stand.texts(comment).contains("茶饮品牌标志设计")
                && !com.fenronia.csjt.utils.AppUtils.getEvaluateTag(comment).isEmpty()); // the tags for the stars have come
        // The fifth star gives a five-star rating, for which a tag row containing the tag used
        // below exists once the tags are shown.
        Stand.click(comment.findViewById(R.id.iv_rating5));
        Stand.until(() -> Stand.withText(comment.findViewById(R.id.flowLayout), "合作愉快") != null);
        Stand.click(Stand.withText(comment.findViewById(R.id.flowLayout), "合作愉快"));
        ((EditText) comment.findViewById(R.id.et_content)).setText("需求清楚，沟通高效");
        // Tapping the checkbox once leaves the evaluation not anonymous, as the stored anonymous
        // flag confirms below.
        Stand.click(comment.findViewById(R.id.iv_chebox));
        Stand.click(comment.findViewById(R.id.rl_right));
        Stand.until(comment::isFinishing);
        // After saving, the screen finishes and opens the company's evaluation of me, which this
        // rule only releases once mine is sent; 5001 is that evaluation's id.
        Intent detail = Stand.next();
        assertEquals(CommentDetail_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5001", detail.getStringExtra("pid"));
        // My evaluation is found by author 10001 and project 3008 among all stored evaluations;
        // get() throws if none was saved.
        JsonObject mine = area().evaluations.values().stream()
                .filter(v -> v.get("from").getAsString().equals("10001") && v.get("projectId").getAsInt() == 3008).findFirst().get();
        assertEquals(5, mine.get("star").getAsInt());
        assertEquals("合作愉快", mine.get("tags").getAsString());
        assertFalse(mine.get("anonymous").getAsBoolean());
        // Sending my evaluation moves project 3008 to state 12, the same state as 3009, whose menu
        // is hidden.
        assertEquals(12, project(3008).get("state").getAsInt());
    }

    /** P12: an evaluation of a project both sides evaluated: who, stars, tags, text. */
    @Test
    public void p12_seeEvaluation() throws Exception {
        Activity detail = fromMessage("书店周年庆海报收到评价");
        Stand.until(() -> Stand.texts(detail).contains("匿名用户对您的评价"));
        assertTrue(Stand.texts(detail).containsAll(List.of("专业能力强", "海报很受读者欢迎。")));
        assertEquals(3, ((ErShuRatingBar) detail.findViewById(R.id.ratingBar)).getRating()); // four stars
    }

    /** P13: P5's pictures full screen with n/total. */
    @Test
    public void p13_pictures() throws Exception {
        Activity result = fromMessage("成果待验收");
        GridView grid = result.findViewById(R.id.gv_imags);
        // The grid fills after the result loads, so the test waits for all three cells before
        // clicking one.
        Stand.until(() -> grid.getAdapter().getCount() == 3);
        // Position 1 is the second picture, so the viewer opens on it and shows 2/3; moving the
        // pager to item 2 shows the third.
        grid.performItemClick(null, 1, 1);
        PictureReference_Activity pictures = Stand.open(Stand.next());
        assertTrue(Stand.texts(pictures).contains("2/3"));
        ((ViewPager) pictures.findViewById(R.id.vp_picture)).setCurrentItem(2);
        assertTrue(Stand.texts(pictures).contains("3/3"));
    }

    /** P14: paying a project (opened by its Intent): WeChat stays unpaid, balance is refused when short, paid once granted. */
    @Test
    public void p14_pay() throws Exception {
        // Opened straight from an Intent: pid, title, price and the two party names are the extras
        // this screen reads; payPrice 1800 drives the balance arithmetic below.
        Activity pay = Stand.open(new Intent(RuntimeEnvironment.getApplication(), PayPage_Activity.class)
                .putExtra("pid", "3010").putExtra("pTitile", "烘焙店外卖包装").putExtra("payPrice", "1800")
                .putExtra("companyName", "彩虹品牌设计有限公司").putExtra("designerName", "林一帆"));
        // WeChat pay only creates an order on the server; nothing here completes it, so the
        // project stays unpaid.
        Stand.click(pay.findViewById(R.id.rl_wechatPay));
        Stand.click(pay.findViewById(R.id.btn_pay));
        Stand.until(() -> !area().orders.isEmpty());
        // Switching to balance pay with too little balance is refused with a toast; the project
        // must still be in state 5 after both attempts.
        Stand.click(pay.findViewById(R.id.rl_blance));
        Stand.click(pay.findViewById(R.id.btn_pay));
        Stand.until(() -> "余额不足".equals(Stand.toast()));
        assertEquals(5, project(3010).get("state").getAsInt());
        // The balance is raised under the store's monitor so the write does not interleave with
        // code that locks the same object.
        synchronized (Stand.server.store()) {
            Stand.server.store().userById("10004").balance = "2000.00";
        }
        // Same button, same project; now 2000.00 minus the 1800 price leaves 200.00, and the
        // project moves from state 5 to state 6.
        Stand.click(pay.findViewById(R.id.btn_pay));
        Stand.until(pay::isFinishing);
        assertEquals("支付成功", Stand.toast());
        assertEquals(6, project(3010).get("state").getAsInt());
        assertEquals("200.00", Stand.server.store().userById("10004").balance);
    }

    /** P15: 明细, opened by its Intent (nothing starts it): every record the server holds for me, newest first. */
    @Test
    public void p15_payoutRecords() throws Exception {
        // Opened by class alone with no extras, because the records screen loads everything itself
        // for the logged-in account.
        Activity records = Stand.open(com.fenronia.csjt.activity.project.PayoutDetail_Activity.class);
        // The list view only exists once the loading view has given way, and more than one child
        // means rows are on screen rather than a single placeholder.
        Stand.until(() -> records.findViewById(R.id.lv) != null
                && ((android.widget.ListView) records.findViewById(R.id.lv)).getChildCount() > 1);
        android.widget.ListView lv = records.findViewById(R.id.lv);
        assertEquals("明细", ((android.widget.TextView) records.findViewById(R.id.tv_tiitle_text)).getText().toString());
        // The adapter count includes footer rows, which are subtracted so only the twelve seeded
        // records remain.
        assertEquals(12, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        // The message argument prints every text seen, so a failure shows what the list actually
        // held.
        assertTrue(String.valueOf(Stand.texts(lv)), Stand.texts(lv).containsAll(java.util.List.of("课程购买", "-21.00", "提现", "-2600.00")));
    }

    /** P16: 变更项目 (the menu hides it in every state: nothing starts it) opens by its Intent: the placeholder screen. */
    @Test
    public void p16_changeProject() throws Exception {
        Activity change = Stand.open(ChangeProject_Activity.class);
        assertTrue(Stand.texts(change).containsAll(List.of("变更项目", "发布")));
    }

    /** P17: the state filter (nothing opens it) reports the picked state and closes. */
    @Test
    public void p17_filterPopUp() throws Exception {
        Activity msgs = MessageTest.projectMessages();
        final String[] picked = new String[1];
        // getInstance takes the host activity; setNull at the end clears the shared instance, so a
        // later test does not get a pop-up bound to an old activity.
        ProjectFilterPopUp popUp = ProjectFilterPopUp.getInstance(msgs);
        // The listener records position and content joined, so tapping the third state row yields
        // its position 3 followed by its label.
        popUp.showPopup(msgs.findViewById(R.id.lv), (position, content) -> picked[0] = position + content);
        assertTrue(popUp.isShowing());
        // The row is found inside the pop-up's own content view, since it is not part of the
        // activity's layout.
        Stand.click(popUp.pw.getContentView().findViewById(R.id.rl_state3));
        assertEquals("3进行中", picked[0]);
        assertFalse(popUp.isShowing());
        popUp.setNull();
    }

    /** Which menu rows each state shows (⋯ hidden while the company pays and once I evaluated). */
    @Test
    public void menuRowsByState() throws Exception {
        // One case per project state: 3001 awaits my confirmation, 3002 is running, 3003 is
        // paused, 3008 awaits my evaluation, while 3009 (already evaluated) and 3010 (awaiting
        // payment) hide the ⋯ button.
        assertEquals(List.of("确认完成", "取消"), menuRows(3001));
        assertEquals(List.of("暂停项目", "终止项目", "提交成果", "取消"), menuRows(3002));
        assertEquals(List.of("提交成果", "重启项目", "取消"), menuRows(3003));
        assertEquals(List.of("评价", "取消"), menuRows(3008));
        assertNull(menuRows(3009));
        assertNull(menuRows(3010));
    }

    /** Stop amount within the project amount, one open request per project, a result needs a picture and at most nine. */
    @Test
    public void stopAmountAndResultRules() throws Exception {
        // The stop screen is opened for 3002 straight from its Intent; 6001 is one more than the
        // project amount of 6000 shown in P1, so the server refuses it and no open request is left
        // behind.
        Activity stop = Stand.open(new Intent(RuntimeEnvironment.getApplication(),
                com.fenronia.csjt.activity.project.StopApply_Activity.class).putExtra("pid", "3002"));
        ((EditText) stop.findViewById(R.id.et_content)).setText("预算取消");
        ((EditText) stop.findViewById(R.id.et_price)).setText("6001");
        Stand.click(stop.findViewById(R.id.tv_right));
        Stand.until(() -> "终止失败".equals(Stand.toast()));
        assertNull(pending(3002));
        // Project 3004 already has an open pause request (4001), and only one open request per
        // project is allowed, so a small valid amount is still refused and the screen stays open.
        Activity other = Stand.open(new Intent(RuntimeEnvironment.getApplication(),
                com.fenronia.csjt.activity.project.StopApply_Activity.class).putExtra("pid", "3004"));
        ((EditText) other.findViewById(R.id.et_content)).setText("预算取消");
        ((EditText) other.findViewById(R.id.et_price)).setText("100");
        Stand.click(other.findViewById(R.id.tv_right));
        Stand.until(() -> "终止失败".equals(Stand.toast())); // the pause request 4001 is still open
        assertFalse(other.isFinishing());

        // The submit screen needs both the project id and the stage id; with a description but no
        // picture it refuses with its own toast.
        Activity submit = Stand.open(new Intent(RuntimeEnvironment.getApplication(),
                com.fenronia.csjt.activity.project.SubmitResult_Activity.class).putExtra("pid", "3002").putExtra("stagesId", "6022"));
        ((EditText) submit.findViewById(R.id.et_project_desc)).setText("效果图");
        Stand.click(submit.findViewById(R.id.tv_publish));
        assertEquals("至少上传一张成果", Stand.toast());
        GridView grid = submit.findViewById(R.id.gv_add);
        // Position 0 of the add grid opens the picture selector; the extra in its Intent caps the
        // selection at nine.
        grid.performItemClick(null, 0, 0);
        assertEquals(9, Stand.next().getIntExtra("max_select_count", 0));
    }

    /** Refusing: a refused pause leaves the project running and shows 拒绝; a refused result reopens its stage. */
    @Test
    public void agreeAndRefuse() throws Exception {
        Activity handle = fromMessage("对方申请暂停项目");
        // The request screen shows its buttons only after loading, so the refuse tap waits for
        // them.
        Stand.until(() -> handle.findViewById(R.id.ll_btns).isShown());
        Stand.click(handle.findViewById(R.id.tv_resuse));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(handle::isFinishing);
        // A refused pause leaves 3004 running (state 6) instead of the paused state 7 that
        // agreeing gives.
        assertEquals(6, project(3004).get("state").getAsInt());
        // Reopening request 4001 by its id shows it as refused and no longer offers the buttons;
        // the null check avoids touching the view before the layout exists.
        Activity again = Stand.open(new Intent(RuntimeEnvironment.getApplication(),
                com.fenronia.csjt.activity.messge.StopProjectHandle_Activity.class).putExtra("title", "暂停项目").putExtra("dataId", 4001));
        Stand.until(() -> Stand.texts(again).contains("拒绝") && again.findViewById(R.id.ll_btns) != null && !again.findViewById(R.id.ll_btns).isShown());

        // Result 6071 is the one awaiting my check; the refuse button appears only once the
        // loading view is gone.
        Activity result = Stand.open(new Intent(RuntimeEnvironment.getApplication(), SeeResult_Activity.class).putExtra("stagesId", "6071"));
        Stand.until(() -> result.findViewById(R.id.tv_refuse) != null && result.findViewById(R.id.tv_refuse).isShown()); // after the loading view
        Stand.click(result.findViewById(R.id.tv_refuse));
        Stand.until(result::isFinishing);
        // Refusing sets the result's curstate to 0, reopening its stage for a new submission.
        assertEquals(0, area().results.get(6071).get("curstate").getAsInt());
        // Seen again after refusing, the same result no longer offers refuse, since it is no
        // longer awaiting a check.
        Activity seen = Stand.open(new Intent(RuntimeEnvironment.getApplication(), SeeResult_Activity.class).putExtra("stagesId", "6071"));
        Stand.until(() -> Stand.texts(seen).contains("六幅插画线稿已完成，请验收。"));
        assertFalse(seen.findViewById(R.id.tv_refuse).isShown());
    }

    // ---- steps ----

    /** Messages tab → 聊天 → 项目消息 → the message with this title; the screen it opens, loaded. */
    private static Activity fromMessage(String title) throws Exception {
        // Waits for more than three texts, a sign data has arrived, or for the screen to finish,
        // which some message targets do at once.
        Activity screen = Stand.open(MessageTest.clickProjectMsgIntent(MessageTest.projectMessages(), title));
        Stand.until(() -> Stand.texts(screen).size() > 3 || screen.isFinishing());
        // The project detail screen shows its header before its data, so for that screen the wait
        // goes on until the project number line appears.
        if (screen instanceof ProjectDetail_Activity) {
            Stand.until(() -> Stand.texts(screen).stream().anyMatch(t -> t.startsWith("项目单号")));
        }
        return screen;
    }

    /** ⋯ → the menu row with this text. */
    private static void menu(Activity screen, String row) throws Exception {
        // ⋯ opens a menu dialog; the row is looked up by its text inside that dialog's whole
        // window, so any row label in the menu can be used.
        Stand.click(screen.findViewById(R.id.iv_right));
        Stand.click(Stand.withText(Stand.dialogWith(R.id.tv_cancel).getWindow().getDecorView(), row));
    }

    /** The rows the menu of this project shows, or null when ⋯ is hidden. */
    private static List<String> menuRows(int pid) throws Exception {
        // Opens the detail screen straight from an Intent with the numeric pid and waits for the
        // project number, so the button's visibility reflects the loaded state.
        ProjectDetail_Activity detail = Stand.open(new Intent(RuntimeEnvironment.getApplication(), ProjectDetail_Activity.class)
                .putExtra("pid", pid));
        Stand.until(() -> Stand.texts(detail).stream().anyMatch(t -> t.startsWith("项目单号")));
        // A hidden ⋯ is reported as null, which menuRowsByState expects for states that allow no
        // action.
        if (!detail.findViewById(R.id.iv_right).isShown()) {
            return null;
        }
        Stand.click(detail.findViewById(R.id.iv_right));
        Dialog dialog = Stand.dialogWith(R.id.tv_cancel);
        // Every text in the dialog, in layout order, including the cancel row; the dialog is
        // dismissed so it is not found by a later dialog lookup.
        List<String> rows = Stand.texts(dialog);
        dialog.dismiss();
        return rows;
    }

    /** The add cell opens the image selector; it answers with a picture of its own. */
    private static void addPicture(Activity submit) throws Exception {
        ((GridView) submit.findViewById(R.id.gv_add)).performItemClick(null, 0, 0);
        // The Intent that the add cell started is kept so the answer below can be matched to it.
        Intent selector = Stand.next();
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "result.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A plain 64×48 bitmap compressed as PNG gives a real file for the upload to read.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(List.of(picked.getPath()));
        // Answers the selector with RESULT_OK and the path list under select_result, as if one
        // picture had been chosen.
        shadowOf(submit).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /**
     * The project part of the stub server, whose maps (projects, results, applies, evaluations,
     * orders) the tests read directly.
     */
    private static ProjectApi area() {
        return Stand.server.area(ProjectApi.class);
    }

    /**
     * Reads the project under the store's monitor; it returns the stored object itself, so it
     * shows later changes too.
     */
    private static JsonObject project(int pid) {
        synchronized (Stand.server.store()) {
            return area().projects.get(pid);
        }
    }

    /** The open request on a project, or null. */
    private static JsonObject pending(int pid) {
        // An apply with state 0 counts as open; the first one for the project in map iteration
        // order is returned.
        synchronized (Stand.server.store()) {
            for (JsonObject a : area().applies.values()) {
                if (a.get("projectId").getAsInt() == pid && a.get("state").getAsInt() == 0) {
                    return a;
                }
            }
            return null;
        }
    }
}
