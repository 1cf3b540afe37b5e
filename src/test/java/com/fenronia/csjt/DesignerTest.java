package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Arrays.asList;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Jobs G1–G14: the designer list, a designer's home page and its tabs, contacting a designer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h9000dp")
public class DesignerTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** G1: Home → 找设计师 lists every designer by strength; the area and type filters narrow and sort it. */
    @Test
    public void g1_browseDesigners() throws Exception {
        DesignerListActivity list = designerList();
        assertEquals(asList("苏雨晴", "林一帆", "王承泽", "郑小北", "李安娜 Anna", "高远", "周小白", "何小满"), names(list));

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

    // ---- helpers ----

    /** Main → Home → 找设计师, its first page shown. */
    private static DesignerListActivity designerList() throws Exception {
        MainActivity main = Stand.open(MainActivity.class);
        RecyclerView shortcuts = main.findViewById(R.id.btn_recycler_view);
        shortcuts.scrollToPosition(1);
        Stand.until(() -> shortcuts.findViewHolderForAdapterPosition(1) != null);
        Stand.click(shortcuts.findViewHolderForAdapterPosition(1).itemView);
        DesignerListActivity list = Stand.open(Stand.next());
        try { Stand.until(() -> !names(list).isEmpty()); } catch (AssertionError e) {
            RecyclerView rv = list.findViewById(R.id.recycler_view);
            System.out.println("DBG adapter=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " shown=" + rv.isShown() + " texts=" + Stand.texts(list));
            throw e; }
        return list;
    }

    /** The designer names in the list's rows, top to bottom. */
    private static List<String> names(Activity a) {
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
