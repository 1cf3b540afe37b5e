package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;
import static com.fenronia.csjt.Stand.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.me.MyDemand_Activity;
import com.fenronia.csjt.fragment.TabHome_Fragment;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.module.demand.refuseDemand.RefuseDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity;
import com.fenronia.csjt.module.demand.signUpDemand.SignUpSuccessActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.widget.dragpictures.gallery.ActionImageView;
import com.prirara.cube.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import stubserver.DemandApi;

/** Jobs D1–D12 (demands) and Q2 (demand search results). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class DemandTest extends Stand {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** D1: Home → 全部需求 opens the hall on 设计需求 with its search bar; 全部招聘 opens it on 设计招聘. */
    @Test
    public void d1_demandHall() throws Exception {
        MainActivity main = home("13800000001");
        Stand.click(main.findViewById(R.id.ll_demandAll));
        DemandHallActivity hall = Stand.open(Stand.next());
        assertTrue(Stand.texts(hall).containsAll(asList("设计需求", "设计招聘", "搜索")));
        assertEquals(0, ((ViewPager) hall.findViewById(R.id.vp)).getCurrentItem());
        Stand.click(hall.findViewById(R.id.ll_search));
        Intent search = Stand.next();
        assertEquals(SearchIndexActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(0, search.getIntExtra("currentSelect", -1));

        Stand.click(main.findViewById(R.id.ll_zpAll));
        DemandHallActivity jobs = Stand.open(Stand.next());
        assertEquals(1, ((ViewPager) jobs.findViewById(R.id.vp)).getCurrentItem());
        Stand.click(jobs.findViewById(R.id.ll_search));
        assertEquals(1, Stand.next().getIntExtra("currentSelect", -1));
    }

    /** D2: the hall's 设计需求 tab lists the demands, open ones first, with budget, deadline and status tags. */
    @Test
    public void d2_listDemands() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        List<String> texts = Stand.texts(hall);
        assertTrue(texts.containsAll(asList("连锁茶饮品牌标志设计", "标志设计", "¥3000-5000", "长期有效", "已截止", "已结束", "已报名")));
        assertTrue(texts.indexOf("智能手表App界面设计") < texts.indexOf("健身工作室开业海报"));
    }

    /** The hall's rules: the design type filter (with its sub-types) and the four sorts. */
    @Test
    public void demandHallFiltersAndSorts() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        Stand.click(hall.findViewById(R.id.layout_first));
        Stand.click(((GridView) popup().getContentView()).getChildAt(1).findViewById(R.id.tv_text)); // 平面设计, with 标志 and 海报
        shows(hall, "连锁茶饮品牌标志设计", "精品咖啡馆菜单设计", "健身工作室开业海报");
        assertTrue(Stand.texts(hall).contains("平面设计"));
        Stand.click(hall.findViewById(R.id.layout_second));
        sort(1); // 最新发布
        shows(hall, "连锁茶饮品牌标志设计", "健身工作室开业海报", "精品咖啡馆菜单设计");

        Stand.click(hall.findViewById(R.id.layout_first));
        Stand.click(((GridView) popup().getContentView()).getChildAt(0).findViewById(R.id.tv_text)); // 全部
        Stand.until(() -> titles(hall).size() == 8); // all types again (newest first), before the next sort
        Stand.click(hall.findViewById(R.id.layout_second));
        sort(2); // 预算最高
        shows(hall, "民宿品牌视觉识别系统", "智能手表App界面设计", "儿童绘本出版社官网改版", "有机大米礼盒包装",
                "连锁茶饮品牌标志设计", "茶叶罐包装插画", "精品咖啡馆菜单设计", "健身工作室开业海报");
        Stand.click(hall.findViewById(R.id.layout_second));
        sort(3); // 最近开始: the nearest sign-up deadline first, closed ones last
        shows(hall, "精品咖啡馆菜单设计", "连锁茶饮品牌标志设计", "儿童绘本出版社官网改版", "智能手表App界面设计",
                "有机大米礼盒包装", "健身工作室开业海报", "民宿品牌视觉识别系统", "茶叶罐包装插画");
    }

    /** D3: a hall row opens the demand as a designer sees it: publisher, budget, details, participants, the countdown. */
    @Test
    public void d3_demandDetail() throws Exception {
        DemandDetailForDesiner_Activity detail = detail("13800000041", "连锁茶饮品牌标志设计");
        assertTrue(Stand.texts(detail).containsAll(asList("需求详情", "连锁茶饮品牌标志设计", "ID：12001", "VIP会员",
                "36800.00元", "¥3000-5000", "标志设计", "1套", "新开茶饮品牌，需要设计标志及标准字，风格清新年轻，面向大学生群体。",
                "华东地区一二线城市", "18-25岁大学生", "需要", "允许", "12", "更多", "立即报名", "距报名截止")));
        assertFalse(Stand.texts(detail).contains("销售提成"));
        assertEquals(10, ((RecyclerView) detail.findViewById(R.id.rv_designer)).getAdapter().getItemCount());
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv)).getAdapter().getCount());
        assertFalse(detail.findViewById(R.id.layout_has_take).isShown());
    }

    /** D4: collect a demand, then take it back; the stand-in's collection follows. */
    @Test
    public void d4_collect() throws Exception {
        DemandDetailForDesiner_Activity detail = detail("13800000001", "智能手表App界面设计");
        Stand.click(detail.findViewById(R.id.imv_collection));
        Stand.until(() -> "收藏成功".equals(Stand.toast()));
        assertTrue(demands().collections.get("10001").contains(507));
        Stand.click(detail.findViewById(R.id.imv_collection));
        Stand.until(() -> "已取消收藏".equals(Stand.toast()));
        assertFalse(demands().collections.get("10001").contains(507));
    }

    /** D5: share an open demand (the platform list); a demand with a sales analysis opens it as a web page. */
    @Test
    public void d5_shareAndAnalysis() throws Exception {
        DemandDetailForDesiner_Activity detail = detail("13800000001", "有机大米礼盒包装");
        Stand.click(detail.findViewById(R.id.imv_share));
        android.app.AlertDialog choose = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Stand.texts(choose).containsAll(asList("分享到", "微信好友", "QQ")));
        shadowOf(choose).clickOnItem(0);
        Stand.until(() -> "分享失败".equals(Stand.toast())); // the share stand-in reaches no platform
        Stand.click(detail.findViewById(R.id.tv_sell_analyze));
        Intent web = Stand.next();
        assertEquals("畅销分析", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("News/index?serviceOrderID=88"));
    }

    /**
     * D6: 立即报名 asks an unverified designer to verify; a verified one reads the warning (5 s), quotes per
     * project, first with a price of 0, adds two pictures and signs up; the stand-in stores it.
     */
    @Test
    public void d6_signUp() throws Exception {
        DemandDetailForDesiner_Activity unverified = detail("13800000041", "智能手表App界面设计");
        Stand.click(unverified.findViewById(R.id.layout_bottom));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("您还未实名认证,是否去认证?"));

        DemandDetailForDesiner_Activity detail = detail("13800000001", "智能手表App界面设计");
        Stand.click(detail.findViewById(R.id.layout_bottom));
        Intent start = Stand.next();
        SignUpDemandActivity signUp = Stand.open(start);
        Dialog warn = Stand.dialogWith(R.id.countdown_timer);
        assertFalse(warn.findViewById(R.id.rl_i_know).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((CheckBox) warn.findViewById(R.id.checkbox)).setChecked(true);
        Stand.click(warn.findViewById(R.id.rl_i_know));
        assertFalse(warn.isShowing());
        assertEquals("元/页", text(signUp, R.id.tv_unit));
        Stand.click(signUp.findViewById(R.id.tv_object_price));
        assertEquals("元/项目", text(signUp, R.id.tv_unit));
        ((EditText) signUp.findViewById(R.id.et_price)).setText("0");
        ((EditText) signUp.findViewById(R.id.et_desc)).setText("做过三款运动手表App，两周交付高保真稿");
        Stand.click(signUp.findViewById(R.id.tv_Sign_up));
        assertEquals("设计报价必须大于0", Stand.toast());

        pickPictures(signUp, 2);
        assertEquals(3, ((RecyclerView) signUp.findViewById(R.id.rv_gallery)).getAdapter().getItemCount()); // and 添加
        ((EditText) signUp.findViewById(R.id.et_price)).setText("16000");
        Stand.click(signUp.findViewById(R.id.tv_Sign_up));
        Intent success = Stand.next();
        assertEquals(SignUpSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(1, success.getIntExtra("code", -1)); // two works shown: too few
        DemandApi.Application stored = demands().application(507, "10001");
        assertEquals("16000", stored.designQuote);
        assertEquals(1, stored.quoteManner);
        assertEquals(2, stored.referImg.size());
        assertTrue(SpUtil.getBoolean(signUp, "signUpNoWarning", false));
        Stand.until(() -> Stand.texts(detail).contains("报名成功")); // the detail reloads with the sign-up
        assertTrue(Stand.texts(detail).containsAll(asList("做过三款运动手表App，两周交付高保真稿", "16000", "元/项目")));
    }

    /**
     * Sign-up rules: a closed demand offers none; a price without a description keeps 确定报名 off; the picker
     * offers what is left of nine pictures; a second sign-up for the same demand is refused.
     */
    @Test
    public void signUpRules() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        DemandDetailForDesiner_Activity closed = open(hall, "健身工作室开业海报");
        assertEquals("已截止报名", text(closed, R.id.btn_signUp));
        assertFalse(closed.findViewById(R.id.layout_bottom).isEnabled());

        DemandDetailForDesiner_Activity detail = open(hall, "智能手表App界面设计");
        SpUtil.setBoolean(detail, "signUpNoWarning", true);
        Stand.click(detail.findViewById(R.id.layout_bottom));
        Intent start = Stand.next();
        SignUpDemandActivity signUp = Stand.open(start);
        SignUpDemandActivity twice = Stand.open(start);
        ((EditText) signUp.findViewById(R.id.et_price)).setText("12000");
        assertFalse(signUp.findViewById(R.id.tv_Sign_up).isEnabled());
        pickPictures(signUp, 2);
        RecyclerView gallery = signUp.findViewById(R.id.rv_gallery);
        Stand.click(((ActionImageView) gallery.getChildAt(0).findViewById(R.id.aiv_pic)).getActionView());
        Stand.until(() -> gallery.getChildCount() == 2);
        Stand.click(((ActionImageView) gallery.getChildAt(1).findViewById(R.id.aiv_pic)).getContentView());
        assertEquals(8, Stand.next().getIntExtra("max_select_count", 0));
        ((EditText) signUp.findViewById(R.id.et_desc)).setText("可先出两版草图");
        assertTrue(signUp.findViewById(R.id.tv_Sign_up).isEnabled());
        Stand.click(signUp.findViewById(R.id.tv_Sign_up));
        Stand.next();
        assertEquals(1, demands().application(507, "10001").referImg.size());

        ((EditText) twice.findViewById(R.id.et_price)).setText("11000");
        ((EditText) twice.findViewById(R.id.et_desc)).setText("再报一次");
        Stand.click(twice.findViewById(R.id.tv_Sign_up));
        Stand.until(() -> "您已参与该需求，请勿重复报名".equals(Stand.toast()));
        assertEquals("12000", demands().application(507, "10001").designQuote);
    }

    /** D7: after a sign-up, the tip for too few works, the WeChat service prompt and the ads; an ad opens its page. */
    @Test
    public void d7_afterSignUp() throws Exception {
        DemandDetailForDesiner_Activity detail = detail("13800000001", "智能手表App界面设计");
        SignUpSuccessActivity success = Stand.open(signUp(detail, "6800", "农产品礼盒包装经验丰富"));
        Stand.until(() -> Stand.texts(success).contains("报名后如何提高中标率？"));
        List<String> texts = Stand.texts(success);
        assertTrue(texts.containsAll(asList("您的案例较少，完善案例可提高中标率", "开通微信服务号", "设计师成长课", "完成")));
        assertFalse(texts.contains("您还没有上传作品"));
        RecyclerView ads = success.findViewById(R.id.ad_recycler_view);
        assertEquals(3, ads.getAdapter().getItemCount());
        Stand.click(ads.getChildAt(0));
        Intent web = Stand.next();
        assertEquals(Stand.server.baseUrl() + "/h5/Article/WinTips", web.getStringExtra("url"));
        assertEquals("报名后如何提高中标率？", web.getStringExtra("title"));
    }

    /**
     * D8: signed up, the detail shows the apply status and the sign-up; invited, accept (confirmed) turns
     * it into 已接受邀请 with call and chat; a publisher not on the app is invited to it before the chat.
     */
    @Test
    public void d8_takePart() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        DemandDetailForDesiner_Activity signed = open(hall, "儿童绘本出版社官网改版");
        assertTrue(Stand.texts(signed).containsAll(asList("报名成功", "需求方看过您的报名材料后，觉得合适将会主动与您联系，请耐心等待",
                "做过三家出版社官网，可提供交互稿", "9000", "元/项目")));
        assertFalse(signed.findViewById(R.id.layout_bottom).isShown());

        DemandDetailForDesiner_Activity invited = open(hall, "连锁茶饮品牌标志设计");
        assertTrue(Stand.texts(invited).containsAll(asList("待接受邀请", "拒绝", "接受邀请")));
        assertFalse(invited.findViewById(R.id.layout_link).isShown());
        Stand.click(invited.findViewById(R.id.tv_accept));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        Stand.until(() -> invited.findViewById(R.id.layout_link).isShown());
        assertEquals("已接受邀请", text(invited, R.id.tv_sign_status));
        assertEquals(4, demands().application(501, "10001").applyStatus);
        Stand.click(invited.findViewById(R.id.iv_call));
        Dialog call = Stand.dialogWith(R.id.btn_custom_dialog_sure);
        assertTrue(Stand.texts(call).containsAll(asList("02188886666", "拨打")));
        Stand.click(call.findViewById(R.id.btn_custom_dialog_sure));
        assertEquals("tel:02188886666", Stand.next().getDataString());
        Stand.click(invited.findViewById(R.id.iv_chat));
        Intent chat = Stand.next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("12001", chat.getStringExtra("userId"));

        DemandDetailForDesiner_Activity accepted = open(hall, "精品咖啡馆菜单设计");
        Stand.click(accepted.findViewById(R.id.iv_chat));
        assertEquals("12003", Stand.next().getStringExtra("userId"));
        List<com.google.gson.JsonObject> requests = Stand.server.area(stubserver.ChatApi.class).requests;
        assertEquals(12003, requests.get(requests.size() - 1).get("reciveUserID").getAsInt()); // asked to be 林一帆's contact
    }

    /** D9: 拒绝 → a reason is needed; 其他原因 with one typed; the detail then shows the refusal and its reason. */
    @Test
    public void d9_refuse() throws Exception {
        DemandDetailForDesiner_Activity invited = detail("13800000001", "连锁茶饮品牌标志设计");
        Stand.click(invited.findViewById(R.id.tv_refuse));
        RefuseDemandActivity refuse = Stand.open(Stand.next());
        assertTrue(Stand.texts(refuse).containsAll(asList("拒绝设计邀请", "档期已满", "预算不合适", "其他原因")));
        Stand.click(refuse.findViewById(R.id.btn_refuse));
        assertEquals("请选择或填写拒绝理由", Stand.toast());
        ((RadioGroup) refuse.findViewById(R.id.rg)).check(4);
        ((EditText) refuse.findViewById(R.id.et_reason)).setText("近期在外地出差");
        Stand.click(refuse.findViewById(R.id.btn_refuse));
        Stand.until(refuse::isFinishing);
        Stand.until(() -> Stand.texts(invited).contains("近期在外地出差"));
        assertEquals("已拒绝邀请", text(invited, R.id.tv_sign_status));
        assertEquals(5, demands().application(501, "10001").applyStatus);
    }

    /** Invitations are answered once: a preset reason is stored as its text; a screen left open is refused. */
    @Test
    public void invitationAnsweredOnce() throws Exception {
        DemandDetailForDesiner_Activity invited = detail("13800000001", "连锁茶饮品牌标志设计");
        Stand.click(invited.findViewById(R.id.tv_refuse));
        Intent refuseIntent = Stand.next();
        RefuseDemandActivity refuse = Stand.open(refuseIntent);
        RefuseDemandActivity again = Stand.open(refuseIntent);
        ((RadioGroup) refuse.findViewById(R.id.rg)).check(2);
        Stand.click(refuse.findViewById(R.id.btn_refuse));
        Stand.until(() -> Stand.texts(invited).contains("预算不合适"));
        ((RadioGroup) again.findViewById(R.id.rg)).check(1);
        Stand.click(again.findViewById(R.id.btn_refuse));
        Stand.until(() -> "该邀请已处理".equals(Stand.toast()));
        assertFalse(again.isFinishing());
        assertEquals("预算不合适", demands().application(501, "10001").reason);
    }

    /** D10: the participants' 更多 lists all twelve designers who signed up. */
    @Test
    public void d10_allParticipants() throws Exception {
        DemandDetailForDesiner_Activity detail = detail("13800000001", "连锁茶饮品牌标志设计");
        Stand.click(detail.findViewById(R.id.tv_more));
        Activity more = Stand.open(Stand.next());
        assertEquals(12, ((RecyclerView) more.findViewById(R.id.rv_designer)).getAdapter().getItemCount());
        assertTrue(Stand.texts(more).containsAll(asList("报名设计师", "陆青禾", "方寸", "何以安")));
    }

    /** D11: Me → 我的需求 lists a new sign-up among the seeded ones, and a new collection under 已收藏. */
    @Test
    public void d11_myDemands() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        DemandDetailForDesiner_Activity watch = open(hall, "智能手表App界面设计");
        Stand.click(watch.findViewById(R.id.imv_collection));
        Stand.until(() -> "收藏成功".equals(Stand.toast()));
        signUp(watch, "7000", "二十个界面连同图标一并设计");

        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_mydemand));
        Activity mine = Stand.open(Stand.next());
        ViewPager vp = mine.findViewById(R.id.vp);
        Stand.until(() -> Stand.texts(page(vp, 0)).containsAll(asList("智能手表App界面设计", "连锁茶饮品牌标志设计",
                "报名成功", "7000元/页", "待接受邀请", "——", "已中标", "未中标")));
        assertTrue(Stand.texts(mine).containsAll(asList("已报名", "已收藏")));
        vp.setCurrentItem(1);
        Stand.until(() -> Stand.texts(page(vp, 1)).contains("智能手表App界面设计"));
        assertTrue(Stand.texts(page(vp, 1)).containsAll(asList("有机大米礼盒包装", "健身工作室开业海报", "已截止", "已结束")));
    }

    /** The view of a page of the view pager. */
    private static View page(ViewPager vp, int i) {
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** 我的需求 with no sign-up and no collection: the empty state leads to the demand hall. */
    @Test
    public void myDemandsEmptyLeadsToHall() throws Exception {
        Stand.logIn("13800000041");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_mydemand));
        Activity mine = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(mine).contains("前往需求大厅"));
        assertTrue(Stand.texts(mine).contains("暂无需求，去需求大厅免佣金接单赚钱"));
        Stand.click(find(mine.getWindow().getDecorView(), "前往需求大厅"));
        assertEquals(DemandHallActivity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** D12: the older 我的需求 list (nothing starts it) shows the designer's demands with their status. */
    @Test
    public void d12_olderMyDemands() throws Exception {
        Stand.logIn("13800000001");
        Activity mine = Stand.open(new Intent(RuntimeEnvironment.getApplication(), MyDemand_Activity.class));
        Stand.until(() -> Stand.texts(mine).contains("连锁茶饮品牌标志设计"));
        assertTrue(Stand.texts(mine).containsAll(asList("我的需求", "儿童绘本出版社官网改版", "报名成功", "已中标", "¥20000-30000")));
        ListView list = mine.findViewById(R.id.lv);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("502", Stand.next().getStringExtra("did"));
    }

    /** Q2: search 包装 from the hall's search; the matching demands, highlighted, with their state; new keywords; a result opens. */
    @Test
    public void q2_searchDemands() throws Exception {
        DemandHallActivity hall = hall("13800000001");
        Stand.click(hall.findViewById(R.id.ll_search));
        Activity index = Stand.open(Stand.next());
        EditText keyword = index.findViewById(R.id.et_search);
        keyword.setText("包装");
        keyword.onEditorAction(EditorInfo.IME_NULL);
        Activity search = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(search).contains("有机大米礼盒包装"));
        assertTrue(Stand.texts(search).containsAll(asList("共找到", "2", "条相关需求", "茶叶罐包装插画", "已结束")));
        assertFalse(Stand.texts(search).contains("连锁茶饮品牌标志设计"));
        RecyclerView results = search.findViewById(R.id.recycler_view);
        Spanned title = (Spanned) ((TextView) results.getChildAt(0).findViewById(R.id.tv_demand_title)).getText();
        ForegroundColorSpan mark = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("包装", title.subSequence(title.getSpanStart(mark), title.getSpanEnd(mark)).toString());
        EditText again = search.findViewById(R.id.et_search);
        again.setText("");
        again.onEditorAction(EditorInfo.IME_NULL);
        assertEquals("请输入关键字", Stand.toast());
        again.setText("海报");
        again.onEditorAction(EditorInfo.IME_NULL);
        Stand.until(() -> Stand.texts(search).containsAll(asList("健身工作室开业海报", "已截止"))); // closed, not finished
        again.setText("包装");
        again.onEditorAction(EditorInfo.IME_ACTION_DONE); // the soft keyboard's key
        Stand.until(() -> Stand.texts(search).contains("有机大米礼盒包装"));
        again.setText("咖啡");
        again.onEditorAction(EditorInfo.IME_NULL);
        Stand.until(() -> Stand.texts(search).contains("精品咖啡馆菜单设计"));
        assertEquals("1", text(search, R.id.tv_nums));
        Stand.click(results.getChildAt(0));
        assertEquals("506", Stand.next().getStringExtra("did"));
    }

    // ---- helpers ----

    /** A seed designer logged in, on the home tab. */
    private static MainActivity home(String phone) throws Exception {
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.until(() -> main.findViewById(R.id.ll_demandAll) != null);
        return main;
    }

    /** A seed designer logged in, a demand opened from the hall. */
    private static DemandDetailForDesiner_Activity detail(String phone, String title) throws Exception {
        return open(hall(phone), title);
    }

    /** A seed designer logged in, Home → 全部需求, its demand list loaded. */
    private static DemandHallActivity hall(String phone) throws Exception {
        MainActivity main = home(phone);
        Stand.click(main.findViewById(R.id.ll_demandAll));
        DemandHallActivity hall = Stand.open(Stand.next());
        Stand.until(() -> titles(hall).size() > 0);
        return hall;
    }

    /** A hall row tapped: the demand's detail, loaded. */
    private static DemandDetailForDesiner_Activity open(DemandHallActivity hall, String title) throws Exception {
        Stand.until(() -> titles(hall).contains(title));
        Stand.click(row(hall, title));
        DemandDetailForDesiner_Activity detail = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(detail).contains(title));
        return detail;
    }

    /** 立即报名 with the warning turned off before: quote per unit and sign up; the Intent of the result screen. */
    private static Intent signUp(DemandDetailForDesiner_Activity detail, String price, String desc) throws Exception {
        SpUtil.setBoolean(detail, "signUpNoWarning", true);
        Stand.click(detail.findViewById(R.id.layout_bottom));
        SignUpDemandActivity signUp = Stand.open(Stand.next());
        ((EditText) signUp.findViewById(R.id.et_price)).setText(price);
        ((EditText) signUp.findViewById(R.id.et_desc)).setText(desc);
        Stand.click(signUp.findViewById(R.id.tv_Sign_up));
        return Stand.next();
    }

    /** 添加 → the picture selector: pictures saved on the device, the first ones picked, 完成. */
    private static void pickPictures(SignUpDemandActivity signUp, int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(1, 1, 0xff0000 + i);
            ImageIO.write(image, "png", new File(dir, "ref" + i + ".png"));
        }
        RecyclerView gallery = signUp.findViewById(R.id.rv_gallery);
        Stand.click(((ActionImageView) gallery.getChildAt(0).findViewById(R.id.aiv_pic)).getContentView());
        Intent pick = Stand.next();
        assertEquals(9, pick.getIntExtra("max_select_count", 0));
        ActivityController<MultiImageSelectorActivity> selector = Stand.launch(pick);
        GridView grid = find(selector.get().getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < count; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        Stand.click(find(selector.get().getWindow().getDecorView(), "完成(" + count + "/9)"));
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector.get()).getResultIntent());
        Stand.until(() -> gallery.getChildCount() == count + 1);
    }

    /** The first view under root of this class. */
    private static <T extends View> T find(View root, Class<T> c) {
        if (c.isInstance(root)) {
            return c.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), c);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView under root with this text. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static DemandApi demands() {
        return Stand.server.area(DemandApi.class);
    }

    /** The demand rows the hall's 设计需求 page shows. */
    private static List<View> rows(DemandHallActivity hall) {
        TabHome_Fragment page = null;
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHome_Fragment) {
                page = (TabHome_Fragment) f;
            }
        }
        List<View> out = new ArrayList<>();
        ViewGroup list = page.getView().findViewById(R.id.recycler); // none while the loading view stands in
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_demand_title) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** Titles of the demand rows the hall shows, in order. */
    private static List<String> titles(DemandHallActivity hall) {
        List<String> out = new ArrayList<>();
        for (View row : rows(hall)) {
            out.add(((TextView) row.findViewById(R.id.tv_demand_title)).getText().toString());
        }
        return out;
    }

    private static View row(DemandHallActivity hall, String title) {
        return rows(hall).get(titles(hall).indexOf(title));
    }

    /** Waits for the hall to show these rows. */
    private static void shows(DemandHallActivity hall, String... titles) throws Exception {
        try {
            Stand.until(() -> titles(hall).equals(asList(titles)));
        } catch (AssertionError e) {
            assertEquals(asList(titles), titles(hall));
        }
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks a row of the open sort popup. */
    private static void sort(int row) {
        ViewGroup rows = popup().getContentView().findViewById(R.id.recyclerView);
        Stand.click(rows.getChildAt(row));
    }
}
