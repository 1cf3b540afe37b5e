package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.fragment.TabHome_Fragment;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.DemandApi;

/** Jobs D1–D12 (demands) and Q2 (demand search results). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class DemandTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** D1: Home → 全部需求 opens the hall on 设计需求 with its search bar; 全部招聘 opens it on 设计招聘. */
    @Test
    public void d1_demandHall() throws Exception {
        MainActivity main = home();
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
        DemandHallActivity hall = hall();
        List<String> texts = Stand.texts(hall);
        assertTrue(texts.containsAll(asList("连锁茶饮品牌标志设计", "标志设计", "¥3000-5000", "长期有效", "已截止", "已结束", "已报名")));
        assertTrue(texts.indexOf("智能手表App界面设计") < texts.indexOf("健身工作室开业海报"));
    }

    /** The hall's rules: the design type filter (with its sub-types) and the four sorts. */
    @Test
    public void demandHallFiltersAndSorts() throws Exception {
        DemandHallActivity hall = hall();
        Stand.click(hall.findViewById(R.id.layout_first));
        Stand.click(((GridView) popup().getContentView()).getChildAt(1).findViewById(R.id.tv_text)); // 平面设计, with 标志 and 海报
        shows(hall, "连锁茶饮品牌标志设计", "精品咖啡馆菜单设计", "健身工作室开业海报");
        assertTrue(Stand.texts(hall).contains("平面设计"));
        Stand.click(hall.findViewById(R.id.layout_second));
        sort(1); // 最新发布
        shows(hall, "连锁茶饮品牌标志设计", "健身工作室开业海报", "精品咖啡馆菜单设计");

        Stand.click(hall.findViewById(R.id.layout_first));
        Stand.click(((GridView) popup().getContentView()).getChildAt(0).findViewById(R.id.tv_text)); // 全部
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
        DemandDetailForDesiner_Activity detail = detail("13800000011", "连锁茶饮品牌标志设计");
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

    // ---- helpers ----

    /** The seed designer 林一帆 logged in, on the home tab. */
    private static MainActivity home() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.until(() -> main.findViewById(R.id.ll_demandAll) != null);
        return main;
    }

    /** Home → 全部需求, its demand list loaded. */
    private static DemandHallActivity hall() throws Exception {
        MainActivity main = home();
        Stand.click(main.findViewById(R.id.ll_demandAll));
        DemandHallActivity hall = Stand.open(Stand.next());
        Stand.until(() -> titles(hall).size() > 0);
        return hall;
    }

    /** A seed designer logged in, a demand opened from the hall. */
    private static DemandDetailForDesiner_Activity detail(String phone, String title) throws Exception {
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.until(() -> main.findViewById(R.id.ll_demandAll) != null);
        Stand.click(main.findViewById(R.id.ll_demandAll));
        DemandHallActivity hall = Stand.open(Stand.next());
        Stand.until(() -> titles(hall).contains(title));
        Stand.click(row(hall, title));
        DemandDetailForDesiner_Activity detail = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(detail).contains(title));
        return detail;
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
