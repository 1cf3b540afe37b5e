package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.Store;

/** Jobs R1–R15 (resume, job postings, applications, job-state bar) and Q3 (job search). */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobTest {

    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** R1: Me → 我的简历 shows every section of the seeded resume; the job-seeking state is changed. */
    @Test
    public void r1_myResume() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        List<String> shown = Stand.texts(resume);
        for (String s : new String[]{"林一帆", "本科", "7年".replace("7", String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 2014)),
                "品牌设计师", "上海市", "12-18K", "高级平面设计师", "江南美术学院", "设计通学院", "茶饮品牌焕新", "在职，考虑机会"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        Stand.click(resume.findViewById(R.id.layout_qz));
        pickRow(0);
        Stand.until(() -> "离职，随时到岗".equals(text(resume, R.id.tv_qz)));
        assertEquals(0, user("10001").jobState);
    }

    // ---- helpers ----

    /** Logs in, Main tab Me → 我的简历, and waits for the resume to load. */
    private static MyResumeActivity openResume(String phone) throws Exception {
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_resume));
        MyResumeActivity resume = Stand.open(Stand.next());
        Stand.until(() -> resume.findViewById(R.id.rv_works) != null); // the loading view gives way to the resume
        return resume;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of the bottom choice sheet (BottomItemDialog). */
    private static void pickRow(int position) throws Exception {
        RecyclerView rv = Stand.dialogWith(R.id.rv).findViewById(R.id.rv);
        Stand.until(() -> rv.getChildCount() > position);
        Stand.click(rv.getChildAt(position));
    }

    private static Store.User user(String userId) {
        synchronized (Stand.server.store()) {
            return Stand.server.store().userById(userId);
        }
    }
}
