package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.WorksCase_Activity;
import com.fenronia.csjt.fragment.TabWorks_item_Fragment;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.WorksApi;

/** Jobs X1–X9: works and cases, their details, collecting, complaints, planning cases, articles, micro-knowledge, collections. */
@RunWith(RobolectricTestRunner.class)
public class WorksTest extends Stand {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** Main → Home → 设计案例: the case grid of the stand-in. */
    private WorksCase_Activity openCases() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_home));
        Stand.until(() -> main.findViewById(R.id.ll_case) != null); // the home page has loaded
        Stand.click(main.findViewById(R.id.ll_case));
        WorksCase_Activity works = Stand.open(Stand.next());
        Stand.until(() -> grid(works) != null && grid(works).getAdapter().getItemCount() > 2);
        return works;
    }

    private static RecyclerView grid(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler);
    }

    /** The titles the grid shows, in order. */
    private static List<String> titles(Activity a) throws Exception {
        Stand.until(() -> true);
        List<String> out = new ArrayList<>();
        RecyclerView rv = grid(a);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            TextView t = (TextView) rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }
    private static void waitFor(Activity a, String title) throws Exception {
        Stand.until(() -> titles(a).contains(title));
    }

    /** Taps the cell of this title in the latest popup's grid. */
    private static void pick(String text) throws Exception {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        Stand.until(() -> withText(content, text) != null);
        Stand.click(withText(content, text));
    }

    /** X1: category 海报, sort 人气最高: the stand-in's posters, most viewed first. */
    @Test
    public void x1_browseWorks() throws Exception {
        WorksCase_Activity works = openCases();
        assertEquals("设计案列", ((TextView) works.findViewById(R.id.tv_tiitle_text)).getText().toString());
        waitFor(works, "山茶花茶饮标志设计");

        Stand.click(works.findViewById(R.id.ll_categort));
        pick("海报");
        waitFor(works, "青柠咖啡馆海报设计");
        assertEquals("海报", ((TextView) works.findViewById(R.id.tv_categort)).getText().toString());
        for (String t : titles(works)) {
            assertTrue(t, t.contains("海报"));
        }
        Stand.click(works.findViewById(R.id.rl_sort));
        pick("人气");
        Stand.until(() -> !titles(works).isEmpty() && !titles(works).get(0).equals("青柠咖啡馆海报设计"));
        assertEquals("人气最高", ((TextView) works.findViewById(R.id.tv_sort)).getText().toString());
        List<String> shown = titles(works);
        WorksApi api = Stand.server.area(WorksApi.class);
        int best = -1;
        String bestTitle = null;
        for (com.google.gson.JsonObject c : api.creations) {
            if (c.get("sjlx").getAsInt() == 2 && "case".equals(c.get("kind").getAsString()) && c.get("viewTimes").getAsInt() > best) {
                best = c.get("viewTimes").getAsInt();
                bestTitle = c.get("title").getAsString();
            }
        }
        assertEquals(bestTitle, shown.get(0));
    }
    /** Scrolls the grid to its end until it holds this many cases (load more). */
    private static void loadUntil(Activity a, int count) throws Exception {
        while (grid(a).getAdapter().getItemCount() - 2 < count) {
            int before = grid(a).getAdapter().getItemCount();
            grid(a).scrollBy(0, 100000);
            Stand.until(() -> grid(a).getAdapter().getItemCount() > before);
        }
    }

    /** Taps the grid cell showing this title. */
    private static void tapCase(Activity a, String title) throws Exception {
        RecyclerView rv = grid(a);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = (TextView) rv.getChildAt(i).findViewById(R.id.tv_title);
            if (t != null && title.equals(t.getText().toString())) {
                Stand.click(rv.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    private static WorksApi works() {
        return Stand.server.area(WorksApi.class);
    }

    /** Title of the n-th case (0-based) in the stand-in's 综合排序 order. */
    private static String caseTitle(int n) {
        int i = 0;
        for (com.google.gson.JsonObject c : works().creations) {
            if ("case".equals(c.get("kind").getAsString()) && i++ == n) {
                return c.get("title").getAsString();
            }
        }
        return null;
    }

    private static int caseId(int n) {
        int i = 0;
        for (com.google.gson.JsonObject c : works().creations) {
            if ("case".equals(c.get("kind").getAsString()) && i++ == n) {
                return c.get("artId").getAsInt();
            }
        }
        return 0;
    }

    /** The detail page on screen. */
    private static Fragment page(CaseProductDetActivity det) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) det.findViewById(R.id.viewPager);
        for (Fragment f : det.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getArguments().getInt("params") == ids(det).get(pager.getCurrentItem())) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(CaseProductDetActivity det) {
        try {
            java.lang.reflect.Field f = CaseProductDetActivity.class.getDeclaredField("mList");
            f.setAccessible(true);
            return (List<Integer>) f.get(det);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void swipeTo(CaseProductDetActivity det, int item) throws Exception {
        ((android.support.v4.view.ViewPager) det.findViewById(R.id.viewPager)).setCurrentItem(item, false);
        Stand.until(() -> true);
    }

    /** X2: from a case on the grid's third page, swiping pages in the cases before it and after it; each view is logged once. */
    @Test
    public void x2_swipeDetails() throws Exception {
        WorksCase_Activity grid = openCases();
        loadUntil(grid, 41);
        tapCase(grid, caseTitle(40));
        CaseProductDetActivity det = Stand.open(Stand.next());
        assertEquals("案例详情", ((TextView) det.findViewById(R.id.tv_tiitle_text)).getText().toString());
        List<Integer> ids = ids(det);
        assertEquals(caseId(20), (int) ids.get(0)); // the page before and the tapped one
        Stand.until(() -> page(det) != null && Stand.texts(page(det).getView()).contains(caseTitle(40)));

        swipeTo(det, 0);
        Stand.until(() -> ids.size() > 29);
        assertEquals(caseId(0), (int) ids.get(0)); // page 1 paged in before
        Stand.until(() -> Stand.texts(page(det).getView()).contains(caseTitle(20))); // still on the same case
        swipeTo(det, 0);
        assertTrue(det.findViewById(R.id.tv_first_one).isShown());

        swipeTo(det, ids.size() - 1);
        Stand.until(() -> det.findViewById(R.id.tv_last_one).isShown()); // page 4 is empty: the end
        assertEquals(49, ids.size());
        assertTrue(works().viewLog.contains(caseId(40) + ":10001")); // the tapped case
        assertTrue(works().viewLog.contains(caseId(48) + ":10001")); // the last one swiped to
        assertEquals(1, java.util.Collections.frequency(works().viewLog, caseId(20) + ":10001")); // in view as page 1 paged in
    }

    /** X2 rules: a page whose request failed is asked for again on the next swipe to the end. */
    @Test
    public void x2_failedPageAgain() throws Exception {
        CaseProductDetActivity det = openFirstCase();
        List<Integer> ids = ids(det);
        com.google.gson.JsonObject c = works().creations.stream().filter(o -> o.get("artId").getAsInt() == caseId(20)).findFirst().get();
        com.google.gson.JsonElement imgs;
        synchronized (Stand.server.store()) {
            imgs = c.remove("imgs"); // the list of page 2 (cases 20 to 39) answers 500
        }
        swipeTo(det, ids.size() - 1);
        Stand.settled();
        synchronized (Stand.server.store()) {
            c.add("imgs", imgs);
        }
        swipeTo(det, ids.size() - 2);
        swipeTo(det, ids.size() - 1);
        Stand.until(() -> ids.size() > 20);
        assertEquals(caseId(20), (int) ids.get(20)); // page 2 again, not page 3
    }

    /** Opens the details of the first case from the grid. */
    private CaseProductDetActivity openFirstCase() throws Exception {
        WorksCase_Activity grid = openCases();
        waitFor(grid, caseTitle(0));
        tapCase(grid, caseTitle(0));
        CaseProductDetActivity det = Stand.open(Stand.next());
        Stand.until(() -> page(det) != null && Stand.texts(page(det).getView()).contains(caseTitle(0)));
        return det;
    }

    /** X3: the first case's pictures, stats, tags, designer, award, services and DCI number; the guide overlay once. */
    @Test
    public void x3_caseDetails() throws Exception {
        CaseProductDetActivity det = openFirstCase();
        View v = page(det).getView();
        List<String> texts = Stand.texts(v);
        com.google.gson.JsonObject c = works().creations.get(0);
        assertTrue(texts.toString(), texts.contains("1/2"));
        assertTrue(texts.contains("编号：" + c.get("artId").getAsInt()));
        assertTrue(texts.contains("作品形态：已落地"));
        assertTrue(texts.contains("服务类型：标志设计"));
        assertTrue(texts.toString(), texts.contains("花卉") && texts.contains("礼盒") && texts.contains("简约"));
        assertTrue(texts.contains("林一帆"));
        assertEquals(1, ((RecyclerView) v.findViewById(R.id.recycler)).getAdapter().getItemCount()); // the award
        assertTrue(texts.contains(c.get("dciNum").getAsString()));
        assertEquals(2, ((RecyclerView) v.findViewById(R.id.recycler_main)).getAdapter().getItemCount());

        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertTrue(v.findViewById(R.id.layout_guide).isShown());
        Stand.click(v.findViewById(R.id.layout_guide));
        assertFalse(v.findViewById(R.id.layout_guide).isShown());
        assertTrue(com.prirara.cube.utils.SpUtil.getBoolean(det, "SHOWGUIDE", false));
    }

    /** X4: collect the case (the stand-in keeps it), share it, open its designer. */
    @Test
    public void x4_collectShareDesigner() throws Exception {
        CaseProductDetActivity det = openFirstCase();
        View v = page(det).getView();
        TextView collect = (TextView) v.findViewById(R.id.tv_collection1);
        assertEquals("收藏", collect.getText().toString());
        Stand.click(collect);
        Stand.until(() -> "已收藏".equals(collect.getText().toString()));
        assertEquals("收藏成功", Stand.toast());
        assertTrue(works().collectedCases.get("10001").contains(caseId(0)));

        Stand.click(v.findViewById(R.id.tv_share));
        Stand.click(v.findViewById(R.id.layout_designer));
        Intent designer = Stand.next();
        assertEquals("com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity", designer.getComponent().getClassName());
        assertEquals("10001", designer.getStringExtra("designer_id"));
    }

    /** X5: ⋯ → 版权申诉: a wrong e-mail is refused, then the complaint with a picture reaches the stand-in. */
    @Test
    public void x5_copyrightComplaint() throws Exception {
        CaseProductDetActivity det = openFirstCase();
        Stand.click(det.findViewById(R.id.iv_more));
        Activity form = Stand.open(Stand.next());
        assertTrue(Stand.texts(form).contains(caseTitle(0)));
        ((android.widget.EditText) form.findViewById(R.id.et_content)).setText("这是我2019年发表的原创作品");
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("王小明");
        ((android.widget.EditText) form.findViewById(R.id.et_mobie)).setText("13611112222");
        ((android.widget.EditText) form.findViewById(R.id.et_eamil)).setText("wang@");
        Stand.click(form.findViewById(R.id.btn_t));
        assertEquals("您输入的邮箱格式有误", Stand.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_eamil)).setText("wang@mail.example");

        RecyclerView gallery = (RecyclerView) form.findViewById(R.id.rv_gallery);
        Stand.until(() -> gallery.getChildCount() > 0);
        View add = gallery.getChildAt(gallery.getChildCount() - 1);
        Stand.click(((com.fenronia.csjt.widget.dragpictures.gallery.ActionImageView) add.findViewById(R.id.aiv_pic)).getContentView());
        java.io.File picked = new java.io.File(form.getCacheDir(), "evidence.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            android.graphics.Bitmap.createBitmap(32, 32, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picked.getPath());
        shadowOf(form).receiveResult(Stand.next(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(me.nereo.multi_image_selector.MultiImageSelectorActivity.EXTRA_RESULT, paths));
        Stand.click(form.findViewById(R.id.btn_t));
        Stand.until(form::isFinishing);
        assertEquals("申诉成功,感谢您的反馈", Stand.toast());
        com.google.gson.JsonObject filed = works().complaints.get(0);
        assertEquals(caseId(0), filed.get("artId").getAsInt());
        assertEquals("王小明", filed.get("complainName").getAsString());
        assertTrue(filed.get("photos").getAsJsonArray().get(0).getAsString().contains("/upload/"));
    }
    /** Clicks the tab (or other clickable) holding this text. */
    private static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        Stand.click(v);
    }

    /** After the first run, the launch ad (set to this type, url and id) is tapped: the screen it opens. */
    private static Intent launchAd(int type, String url, int id) throws Exception {
        com.google.gson.JsonObject ad = new com.google.gson.JsonObject();
        ad.addProperty("id", id);
        ad.addProperty("img", Stand.server.baseUrl() + "/img/ad.png");
        ad.addProperty("name", "设计微知识");
        ad.addProperty("type", type);
        ad.addProperty("url", url);
        Stand.server.store().launchAd = ad;
        com.prirara.cube.utils.SpUtil.setBoolean(RuntimeEnvironment.getApplication(), "firstInstall", false);
        Activity splash = Stand.open(Stand.launcher());
        Stand.until(() -> splash.findViewById(R.id.layout_ad_view).isShown());
        Stand.click(splash.findViewById(R.id.iv_banner));
        return Stand.next();
    }

    /** X6: a launch ad to a planning case: intro, details, works; like, collect, share, open the designer. */
    @Test
    public void x6_planningCase() throws Exception {
        Stand.logIn("13800000001");
        Activity plan = Stand.open(launchAd(2, "cehuaan:303", 0));
        Stand.until(() -> Stand.texts(plan).contains("海岛民宿视觉系统"));
        List<String> texts = Stand.texts(plan);
        assertTrue(texts.toString(), texts.contains("周小白") && texts.contains("海外"));
        assertEquals("已收藏", ((TextView) plan.findViewById(R.id.tv_collection)).getText().toString()); // seed: collected
        tap(plan.findViewById(R.id.commontab), "详解");
        Stand.until(() -> Stand.texts(plan).contains("以贝壳轮廓做指引图标。"));
        tap(plan.findViewById(R.id.commontab), "作品/推荐");
        Stand.until(() -> Stand.texts(plan).contains("城市记忆文创开发")); // the other plans
        assertTrue(Stand.texts(plan).contains(caseTitle(1))); // the designer's works

        Stand.click(plan.findViewById(R.id.tv_zan));
        Stand.until(() -> "已赞".equals(((TextView) plan.findViewById(R.id.tv_zan)).getText().toString()));
        Stand.click(plan.findViewById(R.id.tv_collection));
        Stand.until(() -> "收藏".equals(((TextView) plan.findViewById(R.id.tv_collection)).getText().toString()));
        assertEquals("已取消收藏", Stand.toast());
        assertFalse(works().collectedThemes.get("10001").contains(303));
        assertTrue(works().likedThemes.get("10001").contains(303));
        Stand.click(plan.findViewById(R.id.iv_right));
        Stand.click(plan.findViewById(R.id.layout_yao));
        assertEquals("10002", Stand.next().getStringExtra("designer_id"));
    }

    /** X6: a public planning case opened logged out, as the home banner opens it, then a login: the screen still lays out its works. */
    @Test
    public void x6_planningCaseThenLogin() throws Exception {
        com.fenronia.csjt.module.cases.CasesDetActivity.newInstance(RuntimeEnvironment.getApplication(), "303", false, "");
        Activity plan = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(plan).contains("海岛民宿视觉系统"));
        tap(plan.findViewById(R.id.commontab), "作品/推荐");
        Stand.until(() -> Stand.texts(plan).contains("城市记忆文创开发"));
        Stand.logIn("13800000001");
        Stand.settled();
        assertTrue(Stand.texts(plan).contains("城市记忆文创开发"));
    }

    /** X7: Home → 设计干货: all articles newest first, the 专访 tab, one opened as a web page. */
    @Test
    public void x7_articles() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_home));
        Stand.until(() -> main.findViewById(R.id.ll_Dried) != null); // the home page has loaded
        Stand.click(main.findViewById(R.id.ll_Dried));
        FragmentActivity gank = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(gank).containsAll(List.of("对话独立设计师：从标志到品牌", "品牌升级约稿：茶饮包装征集")));
        tap(gank.findViewById(R.id.tabLayout), "专访");
        View interviews = gank.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("type") == 30).findFirst().get().getView();
        Stand.until(() -> Stand.texts(interviews).contains("专访插画师：把山水画进海报"));
        assertFalse(Stand.texts(interviews).contains("品牌升级约稿：茶饮包装征集"));
        tap(interviews, "专访插画师：把山水画进海报");
        Intent web = Stand.next();
        assertEquals("com.fenronia.csjt.base.BaseWebActivity", web.getComponent().getClassName());
        assertEquals(Stand.server.baseUrl() + "/h5/Article/505.html?type=app", web.getStringExtra("url"));
    }

    /** X8: a launch ad of type 1: its micro-knowledge cards, more paged in; share a card. */
    @Test
    public void x8_microknowledge() throws Exception {
        Activity cards = Stand.open(launchAd(1, "", 7));
        RecyclerView rv = (RecyclerView) cards.findViewById(R.id.recyclerView);
        Stand.until(() -> rv.getAdapter().getItemCount() == 4);
        rv.scrollToPosition(3);
        Stand.until(() -> true);
        rv.smoothScrollBy(-1, 0);
        Stand.until(() -> rv.getAdapter().getItemCount() == 8);
        Stand.click(cards.findViewById(R.id.share_rl));
        assertTrue(Stand.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog()).toString(), org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /** X9: Me → 我的收藏: the collected cases and articles; a case opens the detail pager. */
    @Test
    public void x9_collections() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.ll_my_collection));
        FragmentActivity mine = Stand.open(Stand.next());
        String[] cases = {"极光科技标志设计", "青柠咖啡馆海报设计", "山茶花茶饮标志设计（二期）"};
        Stand.until(() -> Stand.texts(mine).containsAll(java.util.Arrays.asList(cases)));
        tap(mine.findViewById(R.id.tabLayout), "干货");
        Stand.until(() -> Stand.texts(mine).contains("2024设计师收入调查"));
        assertTrue(Stand.texts(mine).contains("约稿：童装品牌吉祥物"));
        tap(mine.findViewById(R.id.tabLayout), "案例");
        tap(mine.getWindow().getDecorView(), cases[1]);
        CaseProductDetActivity det = Stand.open(Stand.next());
        assertEquals(java.util.Arrays.asList(2005, 2002, 2013), ids(det));
        Stand.until(() -> page(det) != null && Stand.texts(page(det).getView()).contains(cases[1]));
    }
    /**
     * X1 rules: the award toggle keeps awarded cases only; a tag picked in the drawer filters, reset
     * lifts it; a tag picked in a lower group, the drawer scrolled to it, filters too, and so does
     * a tag whose group is scrolled out of view before the drawer closes.
     */
    @Test
    public void x1_awardAndTagFilters() throws Exception {
        WorksCase_Activity works = openCases();
        waitFor(works, caseTitle(0));
        Stand.click(works.findViewById(R.id.tv_hj_hj_case));
        Stand.until(() -> !titles(works).isEmpty() && !titles(works).contains(caseTitle(1)));
        for (int i = 0; i < grid(works).getChildCount(); i++) {
            View jiang = grid(works).getChildAt(i).findViewById(R.id.iv_jiang);
            assertTrue(jiang == null || jiang.getVisibility() == View.VISIBLE);
        }
        assertEquals(10, grid(works).getAdapter().getItemCount() - 2); // the awarded cases
        Stand.pause(800); // the toggle takes one tap in 800 ms
        Stand.click(works.findViewById(R.id.tv_hj_hj_case));
        waitFor(works, caseTitle(1));

        android.support.v4.widget.DrawerLayout dl = (android.support.v4.widget.DrawerLayout) works.findViewById(R.id.dl);
        Stand.click(works.findViewById(R.id.rl_select));
        settle(dl, true);
        ListView drawer = (ListView) works.findViewById(R.id.lv_select);
        Stand.until(() -> drawer.getChildCount() > 1);
        assertEquals(6, drawer.getAdapter().getCount()); // 主题元素, 功能性, 产品材质, 设计风格, 适应市场, 价格范围
        assertEquals(java.util.Arrays.asList("主题元素", "花卉", "山水", "动物", "功能性", "礼盒", "日用"), Stand.texts(drawer));
        Stand.click(withText(drawer.getChildAt(0), "山水"));
        Stand.click(works.findViewById(R.id.ll_confirm));
        settle(dl, false);
        Stand.until(() -> !titles(works).isEmpty() && !titles(works).contains(caseTitle(0)));
        assertTrue(titles(works).contains(caseTitle(1))); // ztys 2 (山水): the 2nd case, not the 1st
        assertEquals(16, grid(works).getAdapter().getItemCount() - 2);

        Stand.click(works.findViewById(R.id.rl_select));
        settle(dl, true);
        Stand.click(works.findViewById(R.id.tv_reset));
        Stand.click(works.findViewById(R.id.ll_confirm));
        settle(dl, false);
        waitFor(works, caseTitle(0));

        Stand.click(works.findViewById(R.id.rl_select));
        settle(dl, true);
        Stand.until(() -> {
            drawer.scrollListBy(40);
            return withText(drawer, "国潮") != null;
        });
        Stand.click(withText(drawer, "国潮")); // 设计风格, the 4th group
        Stand.click(works.findViewById(R.id.ll_confirm));
        settle(dl, false);
        Stand.until(() -> !titles(works).isEmpty() && !titles(works).contains(caseTitle(0)));
        assertTrue(titles(works).contains(caseTitle(3))); // sjfg 32 (国潮)
        assertEquals(15, grid(works).getAdapter().getItemCount() - 2);

        Stand.click(works.findViewById(R.id.rl_select)); // 国潮 kept, 山水 added, its group then scrolled away
        settle(dl, true);
        drawer.setSelection(0);
        Stand.until(() -> withText(drawer, "山水") != null);
        Stand.click(withText(drawer, "山水"));
        Stand.until(() -> {
            drawer.scrollListBy(40);
            return drawer.getFirstVisiblePosition() > 0;
        });
        Stand.click(works.findViewById(R.id.ll_confirm));
        settle(dl, false);
        Stand.settled();
        assertEquals(5, grid(works).getAdapter().getItemCount() - 2); // ztys 2 and sjfg 32
        assertTrue(titles(works).contains(caseTitle(4)));
    }

    /** X1 rules: a case opened under 获奖作品 reads 案例详情 with share, and its details page on through the awarded cases. */
    @Test
    public void x1_awardedCaseDetails() throws Exception {
        for (com.google.gson.JsonObject c : works().creations) {
            c.addProperty("prizeFlag", c.get("artId").getAsInt() == caseId(1) ? 0 : 1); // every case awarded but the 2nd
        }
        WorksCase_Activity works = openCases();
        waitFor(works, caseTitle(0));
        Stand.click(works.findViewById(R.id.tv_hj_hj_case));
        Stand.until(() -> !titles(works).isEmpty() && !titles(works).contains(caseTitle(1)));
        tapCase(works, caseTitle(0));
        CaseProductDetActivity det = Stand.open(Stand.next());
        assertEquals("案例详情", Stand.text(det, R.id.tv_tiitle_text));
        assertTrue(det.findViewById(R.id.iv_share).isShown());
        List<Integer> ids = ids(det);
        swipeTo(det, ids.size() - 1);
        Stand.until(() -> ids.size() > 20);
        assertEquals(caseId(21), (int) ids.get(20)); // page 2 of the awarded cases, without the 2nd case
    }

    /** Runs the drawer's slide (each frame's computeScroll) until it is open or closed. */
    private static void settle(android.support.v4.widget.DrawerLayout dl, boolean open) throws Exception {
        Stand.until(() -> {
            dl.computeScroll();
            return dl.isDrawerOpen(Gravity.RIGHT) == open && !dl.isDrawerVisible(Gravity.RIGHT) != open;
        });
    }

    /** X5 rules: evidence, name and phone are each required before anything is sent. */
    @Test
    public void x5_complaintFieldChecks() throws Exception {
        Stand.logIn("13800000001");
        Activity form = Stand.open(new Intent(RuntimeEnvironment.getApplication(), com.fenronia.csjt.module.copyright.CopyRightActivity.class)
                .putExtra("ARTID", 2002).putExtra("DESIGNERNAME", "周小白").putExtra("NAME", caseTitle(1)));
        Stand.click(form.findViewById(R.id.btn_t));
        assertEquals("证据不能为空", Stand.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_content)).setText("原稿");
        Stand.click(form.findViewById(R.id.btn_t));
        assertEquals("姓名不能为空", Stand.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_name)).setText("李四");
        Stand.click(form.findViewById(R.id.btn_t));
        assertEquals("电话不能为空", Stand.toast());
        ((android.widget.EditText) form.findViewById(R.id.et_mobie)).setText("13522223333");
        Stand.click(form.findViewById(R.id.btn_t));
        Stand.until(form::isFinishing); // no picture, no e-mail: sent at once
        assertEquals(2002, works().complaints.get(0).get("artId").getAsInt());
        assertEquals(0, works().complaints.get(0).get("photos").getAsJsonArray().size());
    }

    /** Collect and uncollect: a case collected in its details heads 我的收藏, uncollected it leaves; logged out, collecting asks to log in. */
    @Test
    public void collectAndUncollect() throws Exception {
        CaseProductDetActivity det = openFirstCase();
        TextView collect = (TextView) page(det).getView().findViewById(R.id.tv_collection1);
        Stand.click(collect);
        Stand.until(() -> "已收藏".equals(collect.getText().toString()));
        FragmentActivity mine = Stand.open(new Intent(det, com.fenronia.csjt.module.collection.MyCollectionListActivity.class));
        Stand.until(() -> Stand.texts(mine).contains(caseTitle(0)));
        assertEquals(caseTitle(0), Stand.texts(mine.findViewById(R.id.vp)).get(0)); // newest first

        Stand.click(collect);
        Stand.until(() -> "收藏".equals(collect.getText().toString()));
        assertEquals("已取消收藏", Stand.toast());
        FragmentActivity again = Stand.open(new Intent(det, com.fenronia.csjt.module.collection.MyCollectionListActivity.class));
        Stand.until(() -> Stand.texts(again).contains(caseTitle(1)));
        assertFalse(Stand.texts(again).contains(caseTitle(0)));

        com.fenronia.csjt.utils.UserInfoManager.getInstance(det).clearUserInfo();
        Stand.click(collect);
        assertEquals("com.fenronia.csjt.module.sms_login.SmsLoginActivity", Stand.next().getComponent().getClassName());
        assertFalse(works().collectedCases.get("10001").contains(caseId(0)));
    }

    /** Home search bar → the search page, category picked, keyword typed. */
    private Activity searchPage(String category) throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_home));
        Stand.until(() -> main.findViewById(R.id.ll_search) != null); // the home page has loaded
        Stand.click(main.findViewById(R.id.ll_search));
        Activity search = Stand.open(Stand.next());
        Stand.click(search.findViewById(R.id.ll_spinner));
        pick(category);
        return search;
    }

    private static void search(Activity page, String key) {
        android.widget.EditText et = (android.widget.EditText) page.findViewById(R.id.et_search);
        et.setText(key);
        et.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Q1: Home → search: category 设计案例, an empty keyword refused, a keyword kept in the history and searched. */
    @Test
    public void q1_searchPage() throws Exception {
        Activity page = searchPage("设计案例");
        assertEquals("设计案例", ((TextView) page.findViewById(R.id.tv_select)).getText().toString());
        search(page, "");
        assertEquals("请输入关键字", Stand.toast());
        search(page, "咖啡");
        Intent results = Stand.next();
        assertEquals("com.fenronia.csjt.module.search.searchCase.SearchCaseActivity", results.getComponent().getClassName());
        assertEquals("咖啡", results.getStringExtra("key_word"));
        Stand.until(() -> Stand.texts(page.findViewById(R.id.rv)).contains("咖啡"));
    }

    /** Q1 rules: the history keeps each key once, newest first, up to 20; a tapped key is searched again; it survives a restart; clearing asks first. */
    @Test
    public void q1_historyRules() throws Exception {
        Activity page = searchPage("设计干货");
        for (int i = 1; i <= 21; i++) {
            search(page, "关键字" + i);
            Stand.next();
        }
        search(page, "关键字5"); // already there: not moved
        Stand.next();
        Activity again = Stand.open(new Intent(page, com.fenronia.csjt.module.search.SearchIndexActivity.class).putExtra("currentSelect", 3));
        RecyclerView rv = (RecyclerView) again.findViewById(R.id.rv);
        Stand.until(() -> rv.getChildCount() > 0);
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("关键字21", Stand.texts(rv.getChildAt(0)).get(0));
        rv.scrollToPosition(19);
        Stand.until(() -> true);
        assertTrue(Stand.texts(rv).contains("关键字2") && !Stand.texts(rv).contains("关键字1"));
        rv.scrollToPosition(0);
        Stand.until(() -> true);
        Stand.click(rv.getChildAt(1));
        Intent reused = Stand.next();
        assertEquals("com.fenronia.csjt.module.search.searchGank.SearchGankActivity", reused.getComponent().getClassName());
        assertEquals("关键字20", reused.getStringExtra("key"));

        Stand.click(again.findViewById(R.id.ic_clear));
        Stand.click(Stand.dialogWith(R.id.btn_custom_dialog_sure).findViewById(R.id.btn_custom_dialog_sure));
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals("", com.prirara.cube.utils.SpUtil.getString(again, "SEARCH_KEY"));
    }

    /** Q4: case results for 咖啡: the stand-in's count and matches; one opens the detail pager over them. */
    @Test
    public void q4_searchCases() throws Exception {
        Activity page = searchPage("设计案例");
        search(page, "咖啡");
        Activity results = Stand.open(Stand.next());
        Stand.until(() -> "5".equals(((TextView) results.findViewById(R.id.tv_nums)).getText().toString()));
        RecyclerView rv = (RecyclerView) results.findViewById(R.id.recycler_view);
        Stand.until(() -> Stand.texts(rv).contains("青柠咖啡馆海报设计"));
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = (TextView) rv.getChildAt(i).findViewById(R.id.tv_title);
            assertTrue(t == null || t.getText().toString().contains("咖啡"));
        }
        Stand.click(rv.getChildAt(1));
        CaseProductDetActivity det = Stand.open(Stand.next());
        assertEquals(5, ids(det).size());
        Stand.until(() -> page(det) != null && Stand.texts(page(det).getView()).toString().contains("咖啡"));
    }

    /** Q5: article results for 约稿; one opens as a web page. */
    @Test
    public void q5_searchArticles() throws Exception {
        Activity page = searchPage("设计干货");
        search(page, "约稿");
        Activity results = Stand.open(Stand.next());
        Stand.until(() -> "5".equals(((TextView) results.findViewById(R.id.tv_nums)).getText().toString()));
        RecyclerView rv = (RecyclerView) results.findViewById(R.id.recycler_view);
        Stand.until(() -> Stand.texts(rv).contains("品牌升级约稿：茶饮包装征集")); // newest first
        assertTrue(Stand.texts(rv).contains("约稿：咖啡馆视觉系统"));
        assertFalse(Stand.texts(rv).contains("2024设计师收入调查"));
        tap(rv, "约稿：咖啡馆视觉系统");
        Intent web = Stand.next();
        assertEquals(Stand.server.baseUrl() + "/h5/Article/506.html?type=app", web.getStringExtra("url"));
    }
}
