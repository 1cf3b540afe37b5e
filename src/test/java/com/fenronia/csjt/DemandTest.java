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

    /** Titles of the demand rows the hall's 设计需求 page shows, in order. */
    private static List<String> titles(DemandHallActivity hall) {
        TabHome_Fragment page = null;
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabHome_Fragment) {
                page = (TabHome_Fragment) f;
            }
        }
        List<String> out = new java.util.ArrayList<>();
        ViewGroup list = page.getView().findViewById(R.id.recycler); // none while the loading view stands in
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.tv_demand_title);
            if (title != null) {
                out.add(((android.widget.TextView) title).getText().toString());
            }
        }
        return out;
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
