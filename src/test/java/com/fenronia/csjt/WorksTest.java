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
import android.view.ViewGroup;
import android.widget.GridView;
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
public class WorksTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** Main → Home → 设计案例: the case grid of the stand-in. */
    private WorksCase_Activity openCases() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_home));
        Stand.click(main.findViewById(R.id.ll_case));
        WorksCase_Activity works = Stand.open(Stand.next());
        Stand.until(() -> grid(works).getAdapter() != null && grid(works).getAdapter().getItemCount() > 2);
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
        if (content instanceof GridView) {
            GridView gv = (GridView) content;
            for (int i = 0; i < gv.getAdapter().getCount(); i++) {
                View cell = gv.getAdapter().getView(i, null, gv);
                TextView tv = (TextView) cell.findViewById(R.id.tv_text);
                if (text.equals(tv.getText().toString())) {
                    Stand.click(tv);
                    return;
                }
            }
        }
        Stand.click(withText(content, text));
    }

    /** The first view under root showing this text. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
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
        Stand.until(() -> !titles(works).get(0).equals("青柠咖啡馆海报设计"));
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
}
