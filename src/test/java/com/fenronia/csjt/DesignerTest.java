package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.im.ui.ChatActivity;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.pop.ItemListPopUp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Jobs G1–G14: the designer list, a designer's home page and its tabs, contacting a designer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h9000dp")
public class DesignerTest extends Stand {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** G1: Home → 找设计师 lists every designer by strength; the area and type filters narrow and sort it. */
    @Test
    public void g1_browseDesigners() throws Exception {
        DesignerListActivity list = designerList();
        assertEquals(asList("苏雨晴", "林一帆", "王承泽", "郑小北", "李安娜 Anna", "高远", "周小白", "何小满"), names(list).subList(0, 8));
        View first = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        assertTrue(Stand.texts(first).containsAll(asList("上海市 上海市", "作品", "0", "案例", "实力", "96", "v.5", "保证",
                "包装设计、品牌策划", "教育培训", "礼盒设计", "5000-12000元/款", "含打样跟进")));

        Stand.click(list.findViewById(R.id.layout_first));
        PopupWindow area = popup();
        Stand.click(row(area, R.id.recycler_city, 4)); // 浙江省
        Stand.click(row(area, R.id.recycler_dist, 0)); // 全部
        Stand.until(() -> names(list).equals(asList("林一帆", "高远")));
        assertEquals("浙江省", ((TextView) list.findViewById(R.id.tv_first)).getText().toString());

        Stand.click(list.findViewById(R.id.layout_four));
        PopupWindow type = popup();
        Stand.click(row(type, R.id.rv_designer, 1)); // 服务保证
        Stand.click(row(type, R.id.rv_sort, 4)); // 最新加入
        Stand.click(type.getContentView().findViewById(R.id.tv_enter));
        Stand.until(() -> names(list).equals(asList("高远", "林一帆")));

        Stand.click(list.findViewById(R.id.imv_search));
        assertEquals(4, Stand.next().getIntExtra("currentSelect", 0));
    }


    /** G1's rules: service and industry narrow together; each type; each sort orders the same designers differently; no match shows 暂无数据. */
    @Test
    public void g1_filtersAndSorts() throws Exception {
        DesignerListActivity list = designerList();
        pick(list, R.id.layout_second, 1, 0); // 品牌策划 → 全部
        Stand.until(() -> names(list).equals(asList("苏雨晴", "林一帆", "王承泽")));
        assertEquals("品牌策划", ((TextView) list.findViewById(R.id.tv_second)).getText().toString());
        pick(list, R.id.layout_third, 4, 0); // 地产家居 → 全部
        Stand.until(() -> names(list).equals(asList("王承泽")));

        DesignerListActivity types = designerList();
        List<List<String>> tops = asList(asList("苏雨晴", "林一帆", "王承泽"), asList("苏雨晴", "郑小北", "高远"),
                asList("周小白", "林一帆", "郑小北"), asList("林一帆", "周小白", "郑小北"), asList("王承泽", "何小满", "高远"));
        for (int i = 0; i < tops.size(); i++) { // 综合, 成交, 作品, 案例, 最新
            filter(types, -1, i);
            List<String> top = tops.get(i);
            Stand.until(() -> names(types).size() > 3 && names(types).subList(0, 3).equals(top));
        }
        filter(types, 2, 1); // 总监, by deals
        Stand.until(() -> names(types).equals(asList("高远", "王承泽")));
        filter(types, 0, 0); // 总监 and 彩虹星选: none
        Stand.until(() -> Stand.texts(types).contains("暂无数据"));
        filter(types, 2, 0); // 彩虹星选 alone
        Stand.until(() -> names(types).equals(asList("苏雨晴")));
    }

    /** G2: from the list: oneself, a foreign and a signed designer are refused; logged out, contact asks for login. */
    @Test
    public void g2_contactChecks() throws Exception {
        DesignerListActivity list = designerList();
        Stand.click(contact(list, "高远"));
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());

        Stand.logIn("13800000001");
        DesignerListActivity mine = designerList();
        Stand.click(contact(mine, "林一帆"));
        assertEquals("不能与自己聊天", Stand.toast());
        Stand.click(contact(mine, "李安娜 Anna"));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("该设计师为海外设计师，暂不支持联系"));
        Stand.click(contact(mine, "苏雨晴"));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("该设计师为星选设计师，暂不支持联系"));
    }

    /** G2: a 总监 designer asks for a 总监 card: the dialog offers the user's, spending it opens the chat; the next contact needs none. */
    @Test
    public void g2_contactWithCard() throws Exception {
        Stand.logIn("郑小北");
        DesignerListActivity list = designerList();
        Stand.click(contact(list, "高远"));
        assertChat(spendCard("已选择总监人脉卡"), "10605", "高远");
        Stand.click(contact(list, "高远"));
        assertChat(Stand.next(), "10605", "高远");
    }

    /** The contact card's rules: without a card the dialog only closes; a designer contacted before chats at once. */
    @Test
    public void contactNeedsCard() throws Exception {
        Stand.logIn("13800000001");
        Stand.click(contact(designerList(), "王承泽"));
        Stand.until(() -> Stand.dialogWith(R.id.tv_enter) != null);
        Dialog none = Stand.dialogWith(R.id.tv_enter);
        assertTrue(Stand.texts(none).contains("暂无可用人脉卡，邀请好友可免费领取"));
        Stand.click(none.findViewById(R.id.tv_enter));
        assertFalse(none.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Stand.logIn("郑小北");
        Stand.click(contact(designerList(), "周小白"));
        assertChat(Stand.next(), "10002", "周小白");
    }

    /** G3: a row of the list opens the designer's page: header from the profile and account, tabs from its labels; the star sign explains itself. */
    @Test
    public void g3_designerHomePage() throws Exception {
        DesignerListActivity list = designerList();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        Stand.click(rv.getChildAt(1)); // 林一帆
        DesignerHomePageActivity page = Stand.open(Stand.next());
        Stand.until(() -> !tabs(page).isEmpty());
        assertTrue(Stand.texts(page).containsAll(asList("林一帆", "保证金", "在职，考虑机会", "浙江省 杭州市", "品牌设计师·12年",
                "17", "2", "9", "¥36800", "视觉设计、品牌策划", "餐饮美食、互联网", "正在求职", "联系TA")));
        assertEquals(asList("服务报价", "案例", "策划案", "干货", "任务", "资料"), tabs(page));

        DesignerHomePageActivity star = homePage("10601");
        assertTrue(star.findViewById(R.id.imv_is_sign).isShown());
        Stand.click(star.findViewById(R.id.imv_is_sign));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).get(0).startsWith("彩虹星选"));
    }

    /** G4: the page's 联系TA: logged out it asks for login; a foreign or a signed designer is refused. */
    @Test
    public void g4_contactFromHomePage() throws Exception {
        Stand.click(homePage("10603").findViewById(R.id.tv_add_friend));
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());
        Stand.logIn("郑小北");
        Stand.click(homePage("10602").findViewById(R.id.tv_add_friend));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("该设计师为海外设计师，暂不支持联系"));
        Stand.click(homePage("10601").findViewById(R.id.tv_add_friend));
        assertTrue(Stand.texts(ShadowDialog.getLatestDialog()).contains("该设计师为星选设计师，暂不支持联系"));
    }

    /** G4: 联系TA on a 总监's page spends the user's 总监 card and opens the chat. */
    @Test
    public void g4_contactWithCard() throws Exception {
        Stand.logIn("郑小北");
        Stand.click(homePage("10603").findViewById(R.id.tv_add_friend));
        assertChat(spendCard("已选择总监人脉卡"), "10603", "王承泽");
    }

    /** G13: 设计师 search from the list's search bar: keyword results with their count; an empty keyword is refused; a row opens the page. */
    @Test
    public void g13_searchDesigners() throws Exception {
        Stand.click(designerList().findViewById(R.id.imv_search));
        Activity index = Stand.open(Stand.next());
        assertEquals("设计师", ((TextView) index.findViewById(R.id.tv_select)).getText().toString());
        EditText key = index.findViewById(R.id.et_search);
        key.setText("杭州");
        key.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        SearchDesignerActivity search = Stand.open(Stand.next());
        Stand.until(() -> names(search).equals(asList("林一帆")));
        assertTrue(Stand.texts(search).containsAll(asList("搜索结果：共", "1", "位设计师")));

        EditText again = search.findViewById(R.id.et_search);
        again.setText("");
        again.onEditorAction(EditorInfo.IME_NULL);
        assertEquals("请输入关键字", Stand.toast());
        again.setText("品牌策划");
        again.onEditorAction(EditorInfo.IME_NULL);
        Stand.until(() -> names(search).equals(asList("苏雨晴", "林一帆", "王承泽")));
        assertEquals("3", ((TextView) search.findViewById(R.id.tv_nums)).getText().toString());
        Stand.click(((RecyclerView) search.findViewById(R.id.recycler_view)).getChildAt(2));
        Intent page = Stand.next();
        assertEquals(DesignerHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("10603", page.getStringExtra("designer_id"));
    }

    /** G13: contacting a designer found by search spends a card and opens the chat with the designer's name. */
    @Test
    public void g13_contactFromSearch() throws Exception {
        Stand.logIn("郑小北");
        SearchDesignerActivity.newInstance(RuntimeEnvironment.getApplication(), "宁波");
        SearchDesignerActivity search = Stand.open(Stand.next());
        Stand.until(() -> names(search).equals(asList("高远")));
        Stand.click(contact(search, "高远"));
        assertChat(spendCard("已选择总监人脉卡"), "10605", "高远");
    }

    /** G14: the sort popup nothing opens lists the sorts and reports the one picked. */
    @Test
    public void g14_sortPopup() throws Exception {
        DesignerListActivity list = designerList();
        final String[] picked = new String[1];
        ItemListPopUp pop = new ItemListPopUp(list, new ItemListPopUp.Callback() {
            public void onShow() {
            }

            public void onDismiss() {
            }

            public void onItemResult(int id, String key) {
                picked[0] = id + key;
            }
        });
        pop.showAsDropDown(list.findViewById(R.id.filterView));
        popup();
        assertEquals(asList("综合排序", "成交最多", "作品最多", "最新加入"), Stand.texts(pop.getContentView()));
        Stand.click(row(pop, R.id.recycler, 3));
        assertEquals("3最新加入", picked[0]);
        assertFalse(pop.isShowing());
    }

    /** G5: share offers the platforms; the share stand-in sends nothing and reports a failure. */
    @Test
    public void g5_shareHomePage() throws Exception {
        DesignerHomePageActivity page = homePage("10001");
        Stand.click(page.findViewById(R.id.iv_share));
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, share.getListView().getCount());
        shadowOf(share).clickOnItem(0);
        Stand.until(() -> "分享失败".equals(Stand.toast()));
    }

    /** G6: 服务报价 lists the designer's services switched on, with their price ranges. */
    @Test
    public void g6_serviceTab() throws Exception {
        View tab = tab(homePage("10001"), "服务报价", "品牌命名");
        assertTrue(Stand.texts(tab).containsAll(asList("标志设计", "视觉设计", "800 - 3000元/个", "三稿方案，定稿后提供源文件",
                "2000元/套  起", "品牌命名", "品牌策划", "1500元/个  起")));
        assertFalse(Stand.texts(tab).contains("海报设计")); // switched off
    }

    /** G7: 案例 pages the designer's cases, newest first with their dates, 15 a page; a case opens its detail with all their ids. */
    @Test
    public void g7_caseTab() throws Exception {
        View tab = tab(homePage("10001"), "案例", "山茶花茶饮标志设计");
        RecyclerView cases = tab.findViewById(R.id.recycler_view);
        assertTrue(Stand.texts(cases.getChildAt(0)).contains(java.time.LocalDate.now().toString())); // added today
        Stand.until(() -> Stand.texts(tab).contains("没有更多数据")); // the tall page's bottom asked for page 2
        Stand.click(cases.getChildAt(0));
        Intent detail = Stand.next();
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(17, detail.getIntegerArrayListExtra("ids").size());
    }

    /** G8: 作品 shows on one's own page only, with the sales figures and dates; a work opens its detail there. */
    @Test
    public void g8_productTab() throws Exception {
        Stand.logIn("13800000001");
        DesignerHomePageActivity page = homePage("10001");
        View tab = tab(page, "作品", "稻香米业插画设计（四期）");
        List<String> texts = Stand.texts(tab);
        assertTrue(texts.containsAll(asList("3", "9", "75%", java.time.LocalDate.now().minusDays(3).toString())));
        assertTrue(texts.indexOf("稻香米业插画设计（四期）") < texts.indexOf("稻香米业插画设计（二期）"));
        Stand.click(((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent detail = Stand.next();
        assertEquals(CaseProductDetActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(asList(2040, 2016), detail.getIntegerArrayListExtra("ids"));
    }

    /** G10: 干货 lists the designer's articles; one opens as a web page. */
    @Test
    public void g10_gankTab() throws Exception {
        View tab = tab(homePage("10001"), "干货", "对话独立设计师：从标志到品牌");
        assertFalse(Stand.texts(tab).contains("品牌升级约稿：茶饮包装征集"));
        Stand.click(((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0));
        Intent web = Stand.next();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("Article/501.html?type=app"));
    }

    /** G9: 策划案 lists the designer's planning cases, newest first; opening one asks a logged-out user to log in. */
    @Test
    public void g9_planCaseTab() throws Exception {
        View tab = tab(homePage("10001"), "策划案", "城市记忆文创开发");
        List<String> texts = Stand.texts(tab);
        assertTrue(texts.indexOf("城市记忆文创开发") < texts.indexOf("山茶花茶饮品牌策划"));
        assertFalse(texts.contains("海岛民宿视觉系统"));
        Stand.click(((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0));
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());
    }

    /** G11: 任务 shows the designer's orders and the totals computed from them. */
    @Test
    public void g11_taskTab() throws Exception {
        View tab = tab(homePage("10001"), "任务", "连锁茶饮品牌标志设计");
        assertTrue(Stand.texts(tab).containsAll(asList("¥11000", "50%", "4", "71%", "连锁茶饮品牌标志设计", "标志设计", "¥5000",
                "中秋礼盒包装", "¥6000")));
    }

    /** G12: 资料 shows profile, education, training and work. */
    @Test
    public void g12_profileTab() throws Exception {
        View tab = tab(homePage("10001"), "资料", "杭州青禾设计公司");
        assertTrue(Stand.texts(tab).containsAll(asList("擅长领域", "品牌VI与包装", "服务客户", "西湖茶业、云栖咖啡", "个人简介",
                "十年品牌设计经验，专注消费品牌。", "教育经历", "中国美术学院", "品牌战略研修班", "设计总监")));
    }

    /** Tabs follow the labels the server computes: 作品 only on one's own page; a designer with a profile only gets 资料; an unknown id fails. */
    @Test
    public void tabsFromLabels() throws Exception {
        DesignerHomePageActivity profileOnly = homePage("10604");
        assertEquals(asList("资料"), tabs(profileOnly));
        assertTrue(Stand.texts(profileOnly).contains("¥0")); // no income
        assertEquals(asList("服务报价", "案例", "策划案", "干货", "资料"), tabs(homePage("10002")));
        Stand.server.store().userById("10001").jobState = 1;
        Stand.logIn("13800000001");
        DesignerHomePageActivity own = homePage("10001");
        assertEquals(asList("服务报价", "案例", "作品", "策划案", "干货", "任务", "资料"), tabs(own));
        assertFalse(own.findViewById(R.id.tv_add_friend).isShown());
        assertTrue(Stand.texts(own).contains("在职，暂不考虑"));
        assertFalse(Stand.texts(own).contains("正在求职"));

        DesignerHomePageActivity.newInstance(RuntimeEnvironment.getApplication(), "99999");
        Activity missing = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(missing).contains("获取设计师信息失败，请重试"));
    }

    // ---- helpers ----

    /** A designer's page opened the way the app opens it, its tabs built. */
    private static DesignerHomePageActivity homePage(String id) throws Exception {
        DesignerHomePageActivity.newInstance(RuntimeEnvironment.getApplication(), id);
        DesignerHomePageActivity page = Stand.open(Stand.next());
        Stand.until(() -> !tabs(page).isEmpty());
        return page;
    }

    /** The tab titles of a designer's page. */
    static List<String> tabs(Activity page) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = page.findViewById(R.id.lable_recycler_view);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_lable_title)).getText().toString());
        }
        return out;
    }

    /** Taps a tab of a designer's page; its page once it shows this text. */
    static View tab(DesignerHomePageActivity page, String title, String shown) throws Exception {
        RecyclerView rv = page.findViewById(R.id.lable_recycler_view);
        Stand.click(rv.getChildAt(tabs(page).indexOf(title)));
        ViewPager vp = page.findViewById(R.id.vp_index);
        Fragment f = ((FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        Stand.until(() -> f.getView() != null && Stand.texts(f.getView()).contains(shown));
        return f.getView();
    }

    /** Confirms the contact-card dialog showing this card; the Intent it leads to. */
    private static Intent spendCard(String card) throws Exception {
        Stand.until(() -> Stand.dialogWith(R.id.tv_enter) != null);
        Dialog dialog = Stand.dialogWith(R.id.tv_enter);
        assertEquals(card, ((TextView) dialog.findViewById(R.id.tv_coupon_type)).getText().toString());
        Stand.click(dialog.findViewById(R.id.tv_enter));
        return Stand.next();
    }

    private static void assertChat(Intent chat, String userId, String nickName) {
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId, chat.getStringExtra("userId"));
        assertEquals(nickName, chat.getStringExtra("nickName"));
    }

    /** The 联系TA button of a designer's row in the list. */
    private static View contact(Activity list, String name) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return rv.getChildAt(i).findViewById(R.id.tv_add_or_send);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** Main → Home → 找设计师, its first page shown. */
    static DesignerListActivity designerList() throws Exception {
        MainActivity main = Stand.open(MainActivity.class);
        Stand.until(() -> main.findViewById(R.id.btn_recycler_view) != null);
        RecyclerView shortcuts = main.findViewById(R.id.btn_recycler_view);
        shortcuts.scrollToPosition(1);
        Stand.until(() -> shortcuts.findViewHolderForAdapterPosition(1) != null);
        Stand.click(shortcuts.findViewHolderForAdapterPosition(1).itemView);
        DesignerListActivity list = Stand.open(Stand.next());
        Stand.until(() -> !names(list).isEmpty());
        Stand.settled(); // no earlier load lands after a filter's
        return list;
    }

    /** The designer names in the list's rows, top to bottom. */
    static List<String> names(Activity a) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** Opens a two-level filter tab and picks a row on each side. */
    static void pick(Activity list, int tab, int left, int right) throws Exception {
        Stand.click(list.findViewById(tab));
        PopupWindow p = popup();
        Stand.click(row(p, R.id.recycler_city, left));
        Stand.click(row(p, R.id.recycler_dist, right));
    }

    /** Opens 筛选, toggles a type (-1: none) and picks a sort, then confirms. */
    private static void filter(Activity list, int type, int sort) throws Exception {
        Stand.click(list.findViewById(R.id.layout_four));
        PopupWindow p = popup();
        if (type >= 0) {
            Stand.click(row(p, R.id.rv_designer, type));
        }
        Stand.click(row(p, R.id.rv_sort, sort));
        Stand.click(p.getContentView().findViewById(R.id.tv_enter));
    }

    /** The popup window just shown, laid out. */
    private static PopupWindow popup() throws Exception {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        assertTrue(p.isShowing());
        View v = p.getContentView();
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return p;
    }

    /** The row at this position of a popup's list. */
    private static View row(PopupWindow p, int listId, int position) throws Exception {
        RecyclerView rv = p.getContentView().findViewById(listId);
        View v = p.getContentView();
        Stand.until(() -> {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
