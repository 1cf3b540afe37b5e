/*
 * Drives the resume, job posting, application and job-state screens under Robolectric against a
 * stub server, then checks both what the screens show and what the server stored. Tests reach
 * screens the way a user does, from MainActivity's tabs or the job hall, through helpers such as
 * openResume, openJobList and openApplications. Pickers and dialogs are worked through small
 * helpers: pickRow for bottom sheets, pickDate for the year-month picker, views and textView for
 * walking a view tree. List contents are read with rows, which binds every adapter item rather
 * than only the visible ones. Server state is read through user and showsJobStateBar, each holding
 * the store's monitor.
 */
package com.fenronia.csjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;
import static org.robolectric.Shadows.shadowOf;
import static com.fenronia.csjt.Stand.text;
import static com.fenronia.csjt.Stand.tap;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.apply.MyApplyListActivity;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitListFragment;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity;
import com.fenronia.csjt.module.resume.confirm.ResumeConfirmActivity;
import com.fenronia.csjt.module.resume.eduExperience.EduExperienceActivity;
import com.fenronia.csjt.module.resume.expectedPosition.ExpectedPositionActivity;
import com.fenronia.csjt.module.resume.preview.ResumePreviewActivity;
import com.fenronia.csjt.module.resume.projectExperience.ProjectExperienceActivity;
import com.fenronia.csjt.module.resume.trainExperience.TrainExperienceActivity;
import com.fenronia.csjt.module.resume.workExperience.WorkExperienceActivity;
import com.fenronia.csjt.module.search.searchJop.SearchJopActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.widget.RangeSeekBar;
import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;
import com.fenronia.csjt.widget.wheel.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubserver.ResumeJobApi;
import stubserver.Store;

/** Jobs R1–R15 (resume, job postings, applications, job-state bar) and Q3 (job search). */
@RunWith(RobolectricTestRunner.class)
public class ResumeJobTest extends Stand {

    /** What LoadHelpView's empty view says. */
    private static final String EMPTY = "暂无数据";

    /**
     * Only the server is started here; tests log in themselves, so r12_applyChecks can begin
     * logged out and q3 runs as a visitor.
     */
    @Before
    public void setUp() throws Exception {
        Stand.start();
    }

    /** R1: Me → 我的简历 shows every section of the seeded resume; the job-seeking state is changed. */
    @Test
    public void r1_myResume() throws Exception {
        // The expected work time is computed from the current year, so the text tracks the clock:
        // the year 2014 is subtracted, giving the number of whole years shown before 年.
        MyResumeActivity resume = openResume("13800000001");
        List<String> all = asList("林一帆", "本科", (Calendar.getInstance().get(Calendar.YEAR) - 2014) + "年",
                "品牌设计师", "上海市", "12-18K", "高级平面设计师", "江南美术学院", "设计通学院", "茶饮品牌焕新", "在职，考虑机会");
        // The assertion error is rethrown with both the expected list and every text on screen, so
        // a failure shows what was actually displayed.
        try {
            Stand.until(() -> Stand.texts(resume).containsAll(all)); // the job state comes with its own reply
        } catch (AssertionError e) {
            throw new AssertionError(all + " in " + Stand.texts(resume));
        }
        // The job-state row opens a bottom sheet; row 0 sets the state whose stored value is 0, as
        // the user record shows below.
        Stand.click(resume.findViewById(R.id.layout_qz));
        pickRow(0);
        Stand.until(() -> "离职，随时到岗".equals(text(resume, R.id.tv_qz)));
        assertEquals(0, user("10001").jobState);
    }

    /** R2: 基本信息: photo picked, cropped and uploaded; name, sex, education, work year, birthday, marriage, contacts, intro saved. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void r2_baseInfo() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(resume.findViewById(R.id.layout_info));
        // The base info screen is filled from the resume; the real name check proves it loaded
        // before editing starts.
        ResumeBaseInfoActivity base = Stand.open(Stand.next());
        assertEquals("林一帆", text(base, R.id.et_real_name));
        Stand.click(base.findViewById(R.id.iv_avatar));
        // Tapping the avatar starts picking; Stand.pickAndCrop answers both the picker and the
        // crop with a picture.
        Stand.pickAndCrop(base);

        ((EditText) base.findViewById(R.id.et_real_name)).setText("林一凡");
        Stand.click(base.findViewById(R.id.tv_sex));
        pickRow(1); // 女
        Stand.click(base.findViewById(R.id.tv_edu));
        pickRow(3); // 硕士
        // Work start and birthday both go through the year-month picker; the work year then shows
        // as the current year minus 2016.
        pickDate(base, base.findViewById(R.id.tv_work_date), 2016, 1);
        pickDate(base, base.findViewById(R.id.tv_birthday), 1993, 4);
        Stand.click(base.findViewById(R.id.tv_marriage));
        pickRow(1); // 已婚
        ((EditText) base.findViewById(R.id.et_email)).setText("");
        Stand.click(base.findViewById(R.id.rl_right));
        assertEquals("请输入联系邮箱", Stand.toast());
        ((EditText) base.findViewById(R.id.et_email)).setText("yifan.lin@mail.example");
        // The self introduction is edited on a separate multi-line screen; its result Intent is
        // handed back to the base screen by hand, since the two are driven separately.
        Stand.click(base.findViewById(R.id.tv_self_introduction));
        Intent edit = Stand.next();
        Activity multi = Stand.open(edit);
        ((EditText) multi.findViewById(R.id.et_text_content)).setText("专注品牌设计十年。");
        Stand.click(multi.findViewById(R.id.rl_right));
        shadowOf(base).receiveResult(edit, Activity.RESULT_OK, shadowOf(multi).getResultIntent());
        assertEquals("专注品牌设计十年。", text(base, R.id.tv_self_introduction));
        Stand.click(base.findViewById(R.id.rl_right));
        Stand.until(base::isFinishing);

        // The resume reloads after the base screen finishes; the new name is the sign the reload
        // arrived, and the other fields are then checked from one snapshot of texts.
        Stand.until(() -> Stand.texts(resume).contains("林一凡"));
        List<String> shown = Stand.texts(resume);
        for (String s : new String[]{"女", "硕士", "已婚", "yifan.lin@mail.example", "专注品牌设计十年。",
                (Calendar.getInstance().get(Calendar.YEAR) - 2016) + "年"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // Only the year and month are picked, so the day part of the birthday is not checked.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("1993-04-")));
    }

    /** R3: add a work experience (dates checked), edit it, then delete it. */
    @Test
    public void r3_workExperience() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(resume.findViewById(R.id.layout_add_work));
        WorkExperienceActivity add = Stand.open(Stand.next());
        ((EditText) add.findViewById(R.id.et_name)).setText("山海文化传媒");
        ((EditText) add.findViewById(R.id.et_position)).setText("美术指导");
        // The first save is refused because no join date is set yet.
        Stand.click(add.findViewById(R.id.rl_right));
        assertEquals("请输入入职时间", Stand.toast());
        // The leave date is picked first, then a join date after it (2014-01 against 2013-06), so
        // the order check fires; 2012-03 then passes.
        pickDate(add, add.findViewById(R.id.tv_out), 2013, 6);
        pickDate(add, add.findViewById(R.id.tv_join), 2014, 1);
        assertEquals("入职时间不能大于离职时间", Stand.toast());
        pickDate(add, add.findViewById(R.id.tv_join), 2012, 3);
        ((EditText) add.findViewById(R.id.et_content)).setText("负责杂志版式。");
        Stand.click(add.findViewById(R.id.rl_right));
        Stand.until(add::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("山海文化传媒"));
        // The entry shows its period as join date to leave date.
        assertTrue(Stand.texts(resume).contains("2012-03至2013-06"));

        RecyclerView works = resume.findViewById(R.id.rv_works);
        // Index 2 is the third row; since rows are newest first, the 2012 entry sits after the two
        // seeded ones.
        Stand.click(works.getChildAt(2)); // newest first: the 2012 entry is last
        WorkExperienceActivity edit = Stand.open(Stand.next());
        Stand.until(() -> "山海文化传媒".equals(text(edit, R.id.et_name)));
        assertEquals("负责杂志版式。", text(edit, R.id.et_content));
        ((EditText) edit.findViewById(R.id.et_position)).setText("资深美术指导");
        Stand.click(edit.findViewById(R.id.rl_right));
        Stand.until(edit::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("资深美术指导"));

        // The same row opens a fresh editor, whose delete asks for confirmation before removing
        // the entry.
        Stand.click(works.getChildAt(2));
        WorkExperienceActivity delete = Stand.open(Stand.next());
        Stand.click(delete.findViewById(R.id.btn_delete));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(delete::isFinishing);
        Stand.until(() -> !Stand.texts(resume).contains("山海文化传媒"));
        // Two entries remain once the added one is gone.
        assertEquals(2, works.getAdapter().getItemCount());
    }

    /** R4: add an education entry with its degree; a missing degree is refused first. */
    @Test
    public void r4_eduExperience() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(resume.findViewById(R.id.layout_add_edu));
        EduExperienceActivity edu = Stand.open(Stand.next());
        ((EditText) edu.findViewById(R.id.et_school)).setText("海滨理工大学");
        ((EditText) edu.findViewById(R.id.et_zy)).setText("工业设计");
        // Without a degree the save is refused with its own toast, before the dates are even
        // checked.
        Stand.click(edu.findViewById(R.id.rl_right));
        assertEquals("请选择学历", Stand.toast());
        Stand.click(edu.findViewById(R.id.tv_xl));
        pickRow(3); // 硕士
        pickDate(edu, edu.findViewById(R.id.tv_join), 2014, 9);
        pickDate(edu, edu.findViewById(R.id.tv_out), 2017, 6);
        Stand.click(edu.findViewById(R.id.rl_right));
        Stand.until(edu::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("海滨理工大学"));

        RecyclerView list = resume.findViewById(R.id.rv_edu);
        // Row 0 is the entry just added; reopening it proves the degree and join date were stored
        // and come back.
        Stand.click(list.getChildAt(0));
        EduExperienceActivity open = Stand.open(Stand.next());
        Stand.until(() -> "硕士".equals(text(open, R.id.tv_xl)));
        assertEquals("2014-09", text(open, R.id.tv_join));
    }

    /** R5: edit the seeded training entry (its subject), then see it on the resume. */
    @Test
    public void r5_trainExperience() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(((RecyclerView) resume.findViewById(R.id.rv_train)).getChildAt(0));
        TrainExperienceActivity train = Stand.open(Stand.next());
        // The training editor is filled from the server, so the test waits for the institution
        // field before checking the subject.
        Stand.until(() -> "设计通学院".equals(text(train, R.id.et_jigou)));
        assertEquals("品牌策略", text(train, R.id.et_program));
        ((EditText) train.findViewById(R.id.et_jigou)).setText("");
        Stand.click(train.findViewById(R.id.rl_right));
        assertEquals("请输入培训机构", Stand.toast());
        ((EditText) train.findViewById(R.id.et_jigou)).setText("品牌研习社");
        ((EditText) train.findViewById(R.id.et_ce)).setText("高级证书");
        Stand.click(train.findViewById(R.id.rl_right));
        Stand.until(train::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("品牌研习社"));
        assertFalse(Stand.texts(resume).contains("设计通学院"));
    }

    /** R6: add a project experience; the resume lists it with its period. */
    @Test
    public void r6_projectExperience() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(resume.findViewById(R.id.layout_add_project));
        ProjectExperienceActivity project = Stand.open(Stand.next());
        ((EditText) project.findViewById(R.id.et_project_name)).setText("城市书店导视系统");
        ((EditText) project.findViewById(R.id.et_company)).setText("半岛书店");
        // Name and company are set but the role is not, so the first save is refused with the role
        // toast.
        Stand.click(project.findViewById(R.id.rl_right));
        assertEquals("请输入项目角色", Stand.toast());
        ((EditText) project.findViewById(R.id.et_role)).setText("视觉负责人");
        pickDate(project, project.findViewById(R.id.tv_join), 2022, 2);
        pickDate(project, project.findViewById(R.id.tv_out), 2022, 9);
        ((EditText) project.findViewById(R.id.et_content)).setText("全店导视与标牌。");
        Stand.click(project.findViewById(R.id.rl_right));
        Stand.until(project::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("城市书店导视系统"));
        // The period is shown as start and end months joined, as for work entries in r3.
        assertTrue(Stand.texts(resume).contains("2022-02至2022-09"));
    }

    /** R7: expected position: name, city from the wheels, salary range; an empty name is refused. */
    @Test
    public void r7_expectedPosition() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        Stand.click(resume.findViewById(R.id.layout_position));
        ExpectedPositionActivity want = Stand.open(Stand.next());
        assertEquals("品牌设计师", text(want, R.id.et_position));
        ((EditText) want.findViewById(R.id.et_position)).setText("");
        Stand.click(want.findViewById(R.id.rl_right));
        assertEquals("请输入期望职位", Stand.toast());
        ((EditText) want.findViewById(R.id.et_position)).setText("视觉设计主管");
        // The city dialog has province and city wheels; the item indexes follow the wheel order,
        // and the inline comments give what they select.
        Stand.click(want.findViewById(R.id.tv_city));
        Dialog city = Stand.dialogWith(R.id.tv_ok);
        ((WheelView) city.findViewById(R.id.wheelProvince)).setCurrentItem(2); // 广东省
        ((WheelView) city.findViewById(R.id.wheelCity)).setCurrentItem(1); // 深圳市
        Stand.click(city.findViewById(R.id.tv_ok));
        assertEquals("广东省深圳市", text(want, R.id.tv_city));
        Stand.click(want.findViewById(R.id.tv_pay));
        // The salary dialog is the latest dialog; its first NumberPicker in tree order is the
        // lower bound and the second the upper.
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(14); // 15
        wheels.get(1).setValue(9); // 25
        Stand.click(textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The salary field and the resume show the range in different formats: this screen writes
        // lower-case k with a space, while the resume shows 15-25K.
        assertEquals("15k -25k", text(want, R.id.tv_pay));
        Stand.click(want.findViewById(R.id.rl_right));
        Stand.until(want::isFinishing);
        Stand.until(() -> Stand.texts(resume).contains("视觉设计主管"));
        assertTrue(Stand.texts(resume).containsAll(asList("深圳市", "15-25K")));
    }

    /** R8: 预览 shows the resume as companies see it: header, state, keywords, every section. */
    @Test
    public void r8_preview() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        // The title bar's right button opens the preview, which is loaded from the server and then
        // checked against one snapshot of its texts.
        Stand.click(resume.findViewById(R.id.rl_right));
        ResumePreviewActivity preview = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(preview).contains("林一帆"));
        List<String> shown = Stand.texts(preview);
        for (String s : new String[]{"男", "在职，考虑机会", "品牌设计师", "上海市", "12-18K", "平面设计", "品牌设计",
                "标志设计、品牌VI", "青禾广告", "视觉传达设计", "培训科目: 品牌策略", "主设计师"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    /** R9: first-run privacy settings (A15, opened by its Intent) lead to the imported resume; accept and edit it. */
    @Test
    public void r9_confirmImportedResume() throws Exception {
        Stand.logIn("13800000001");
        // The lanch extra marks the first run; the next button leads to the resume that was
        // imported for this account.
        Activity privacy = Stand.open(new Intent(app(), PrivacySettingActivity.class).putExtra("lanch", true));
        Stand.until(() -> "在职，考虑机会".equals(text(privacy, R.id.tv_qz))); // the settings have loaded
        Stand.click(privacy.findViewById(R.id.btn_next));
        ResumeConfirmActivity confirm = Stand.open(Stand.next());
        Stand.until(() -> Stand.texts(confirm).contains("设计总监"));
        assertTrue(Stand.texts(confirm).containsAll(asList("南方艺术大学", "潮汐品牌咨询", "25-35K")));
        // Reporting wrong data asks for confirmation, then opens MyResumeActivity and clears the
        // user's resumeId to 0.
        Stand.click(confirm.findViewById(R.id.imv_data_error));
        tap(R.id.btn_custom_dialog_sure);
        Intent edit = Stand.next();
        assertEquals(MyResumeActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, user("10001").resumeId);

        MyResumeActivity resume = Stand.open(edit);
        Stand.until(() -> Stand.texts(resume).contains("设计总监"));
        assertTrue(Stand.texts(resume).contains("南方艺术大学"));
        // The edited resume is now the imported one, so the seeded school is gone.
        assertFalse(Stand.texts(resume).contains("江南美术学院"));
    }

    /** R10: Home → 设计招聘 lists recruiting jobs; the area filter narrows them; a row opens the job. */
    @Test
    public void r10_jobList() throws Exception {
        Stand.logIn("13800000001");
        // The full list in the order the server returns it; the area filter then narrows it to the
        // postings in one province.
        JobListScreen jobs = openJobList();
        assertEquals(asList("资深平面设计师", "UI设计师", "包装设计师", "室内设计助理", "品牌视觉设计师", "电商平面设计师", "交互设计师"),
                jobs.titles());
        // Province index 3 with city index 0 means the whole province; the filter bar then shows
        // the province name.
        jobs.area(3, 0); // 广东省 全部
        assertEquals(asList("包装设计师", "品牌视觉设计师"), jobs.titles());
        assertEquals("广东省", text(jobs.activity, R.id.tv_first));
        // Row 1 of the filtered list is the second posting there, whose id is passed as the pid
        // extra.
        Stand.click(row(jobs.list, 1));
        Intent open = Stand.next();
        assertEquals(JobDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("705", open.getStringExtra("pid"));
    }

    /** R11: a job's details, its similar jobs (one opens), and the share sheet. */
    @Test
    public void r11_jobDetails() throws Exception {
        Stand.logIn("13800000001");
        JobDetailsActivity job = openJob();
        List<String> shown = Stand.texts(job);
        for (String s : new String[]{"资深平面设计师", "12K-18K", "上海", "3-5年", "本科", "彩虹品牌设计有限公司", "设计通会员",
                "上海市徐汇区漕溪北路88号12楼", "设计总监", "2人", "五险一金、年终奖、带薪年假", "标志"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        // The similar-jobs list loads after the details, so the test waits for its three rows
        // before comparing titles.
        RecyclerView similar = job.findViewById(R.id.rv_common);
        Stand.until(() -> titles(similar).size() == 3);
        assertEquals(asList("包装设计师", "品牌视觉设计师", "电商平面设计师"), titles(similar));
        Stand.click(similar.getChildAt(0));
        assertEquals("703", Stand.next().getStringExtra("pid"));

        Stand.click(job.findViewById(R.id.rl_right));
        // The share sheet is an AlertDialog; its first item starts sharing, which fails in this
        // environment and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Stand.until(() -> "分享失败".equals(Stand.toast()));
    }

    /** R12: 投递 after the confirmation sends the resume; the job then shows as applied. */
    @Test
    public void r12_apply() throws Exception {
        Stand.logIn("13800000001");
        JobDetailsActivity job = openJob();
        // Applying asks for confirmation; once sent, the details screen finishes.
        Stand.click(job.findViewById(R.id.tv_end_recruit));
        tap(R.id.btn_custom_dialog_sure); // 确认投递
        Stand.until(job::isFinishing);
        assertEquals("投递成功", Stand.toast());
        // Reopened from the list, the same job shows as already applied and its button is
        // disabled, so a second application cannot be started there.
        JobDetailsActivity again = openJob();
        assertEquals("已投过该职位", text(again, R.id.tv_end_recruit));
        assertFalse(again.findViewById(R.id.tv_end_recruit).isEnabled());
    }

    /** R13: Me → 我的报名: all applications, then the 面试 tab shows only the interview. */
    @Test
    public void r13_myApplications() throws Exception {
        MyApplyListActivity apply = openApplications();
        // curstate 100 selects the all tab; each tab is a fragment whose arguments carry its type.
        RecyclerView all = list(apply, 100);
        Stand.until(() -> titles(all).size() == 5);
        assertEquals(asList("UI设计师", "包装设计师", "品牌视觉设计师", "交互设计师", "插画包装设计师"), titles(all));
        // One row per application state, read from the same rows as the titles and in the same
        // order.
        assertEquals(asList("已投递", "被查看", "待沟通", "面试", "不合适"), rows(all, R.id.tv_is_apply));
        // Tab index 3 is the interview tab, whose fragment has type 4.
        tab(apply, 3);
        RecyclerView interview = list(apply, 4);
        Stand.until(() -> titles(interview).size() == 1);
        assertEquals(asList("交互设计师"), titles(interview));
    }

    /** R14: an application with an interview: state, time, letter, calling the contact. */
    @Test
    public void r14_applicationDetails() throws Exception {
        MyApplyListActivity apply = openApplications();
        tab(apply, 3); // 面试
        RecyclerView interview = list(apply, 4);
        Stand.until(() -> titles(interview).size() == 1);
        Stand.click(interview.getChildAt(0));
        MyApplyDetailsActivity details = Stand.open(Stand.next());
        // The details load in steps, so the state name and the job name are each waited for.
        Stand.until(() -> "邀约面试".equals(text(details, R.id.tv_curstate_name)));
        Stand.until(() -> "交互设计师".equals(text(details, R.id.tv_job_name)));
        assertEquals("联系人： 王经理", text(details, R.id.tv_msg1));
        assertTrue(text(details, R.id.tv_status_time).startsWith("面试时间： "));
        Stand.click(details.findViewById(R.id.tv_letter));
        // The interview letter opens in a dialog found by its close button; it shows the company,
        // its address and its phone.
        Dialog letter = Stand.dialogWith(R.id.imv_close);
        assertTrue(Stand.texts(letter).containsAll(asList("金陵智能科技", "南京市建邺区江东中路108号5楼", "02588886666")));
        Stand.click(letter.findViewById(R.id.imv_close));
        // Tapping the contact number asks for confirmation, then starts an ACTION_CALL Intent with
        // a tel: URI for that number.
        Stand.click(details.findViewById(R.id.tv_contract_mobile));
        tap(R.id.btn_custom_dialog_sure); // 拨打
        Intent call = Stand.next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:02588886666", call.getDataString());
    }

    /** R15: the home bar asks to confirm a job state confirmed long ago; confirming hides it for good. */
    @Test
    public void r15_jobStateBar() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        // The bar shows only after the home data arrives, so both its visibility and the state
        // text are waited for.
        Stand.until(() -> shown(main, R.id.jobState_ll) && "在职,考虑机会".equals(text(main, R.id.jobState_tv)));
        Stand.click(main.findViewById(R.id.jobState_close_btn));
        // Closing the bar asks to confirm the current state; confirming hides the bar, and the
        // server no longer reports it for the user.
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您的求职状态：在职,考虑机会"));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(() -> !shown(main, R.id.jobState_ll));
        assertFalse(showsJobStateBar("10001"));
    }

    /** Q3: Home search → 招聘 → keyword: highlighted job results with their count; a result opens the job. */
    @Test
    public void q3_searchJobs() throws Exception {
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.ll_search));
        Activity index = Stand.open(Stand.next());
        Stand.click(index.findViewById(R.id.ll_spinner));
        // The search type is chosen from a pop-up; the selected label confirms the job search is
        // active.
        Stand.click(Stand.popupWith(R.id.tv_zp));
        assertEquals("设计招聘", text(index, R.id.tv_select));
        EditText key = index.findViewById(R.id.et_search);
        key.setText("包装");
        // The search starts from the keyboard action, here with IME_ACTION_UNSPECIFIED, rather
        // than from a button.
        key.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        SearchJopActivity search = Stand.open(Stand.next());
        Stand.until(() -> search.findViewById(R.id.recycler_view) != null // the loading view gives way to the list
                && titles(search.findViewById(R.id.recycler_view)).size() == 1);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // Only one of the postings matching the keyword is listed; the stopped one is excluded,
        // and the count field agrees.
        assertEquals(asList("包装设计师"), titles(results)); // the stopped 插画包装设计师 is left out
        assertEquals("1", text(search, R.id.tv_nums));

        EditText again = search.findViewById(R.id.et_search);
        again.setText("");
        // An empty keyword is refused with a toast before any search is sent.
        again.onEditorAction(EditorInfo.IME_NULL);
        assertEquals("请输入关键字", Stand.toast());
        again.setText("设计师");
        again.onEditorAction(EditorInfo.IME_NULL);
        // The broader keyword reloads the same RecyclerView, so results still refers to it and its
        // first row opens the first match.
        Stand.until(() -> "6".equals(text(search, R.id.tv_nums)));
        Stand.click(results.getChildAt(0));
        assertEquals("701", Stand.next().getStringExtra("pid"));
    }

    /** R3–R6 rule: an entry deleted on one screen can be neither saved nor deleted again from another. */
    @Test
    public void r_deletedEntryRefused() throws Exception {
        MyResumeActivity resume = openResume("13800000001");
        RecyclerView projects = resume.findViewById(R.id.rv_project);
        // The same seeded entry is opened twice, giving two editors on one record; the second is
        // waited for so its fields are loaded.
        Stand.click(projects.getChildAt(0));
        ProjectExperienceActivity first = Stand.open(Stand.next());
        Stand.click(projects.getChildAt(0));
        ProjectExperienceActivity second = Stand.open(Stand.next());
        Stand.until(() -> "茶饮品牌焕新".equals(text(second, R.id.et_project_name)));
        Stand.click(first.findViewById(R.id.btn_delete));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(first::isFinishing);
        // After the first editor deletes it, the resume's project list is empty.
        Stand.until(() -> projects.getAdapter().getItemCount() == 0);

        // The second editor still holds the deleted entry; both saving and deleting it are refused
        // by the server, and the screen stays open.
        Stand.click(second.findViewById(R.id.rl_right));
        Stand.until(() -> "保存失败,请重试...".equals(Stand.toast()));
        Stand.click(second.findViewById(R.id.btn_delete));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(() -> "删除失败".equals(Stand.toast()));
        assertFalse(second.isFinishing());
    }

    /** R9 rule: 不是我 gives the imported resume up; it cannot be confirmed again. */
    @Test
    public void r9_notMe() throws Exception {
        Stand.logIn("13800000001");
        // The imported resume 301 is opened directly; giving it up shows a toast, finishes the
        // screen and clears the user's resumeId.
        ResumeConfirmActivity confirm = Stand.open(new Intent(app(), ResumeConfirmActivity.class).putExtra("resumeId", "301"));
        Stand.until(() -> Stand.texts(confirm).contains("设计总监"));
        Stand.click(confirm.findViewById(R.id.imv_no_me));
        tap(R.id.btn_custom_dialog_sure);
        Stand.until(confirm::isFinishing);
        assertEquals("已放弃该简历", Stand.toast());
        assertEquals(0, user("10001").resumeId);

        // Opening 301 again is refused with its own toast, and the account's resume is still the
        // seeded one.
        ResumeConfirmActivity again = Stand.open(new Intent(app(), ResumeConfirmActivity.class).putExtra("resumeId", "301"));
        Stand.until(() -> "该简历已处理".equals(Stand.toast()));
        MyResumeActivity own = Stand.open(new Intent(app(), MyResumeActivity.class));
        Stand.until(() -> Stand.texts(own).contains("江南美术学院"));
    }

    /** R10 rules: 职位要求 (salary, education, experience), reset, design types, areas, and a filter nothing matches. */
    @Test
    public void r10_filters() throws Exception {
        // The design type list in the third filter is filled from the basic info stored at login,
        // so this test logs in first.
        Stand.logIn("13800000001"); // the design types come with the basic info stored at login
        JobListScreen jobs = openJobList();
        Stand.click(jobs.activity.findViewById(R.id.layout_second));
        // The requirement pop-up is found by its confirm view; salary range, education row 3 and
        // experience row 3 are set before confirming.
        View require = Stand.popupWith(R.id.tv_enter);
        ((RangeSeekBar) Stand.popupWith(R.id.seekbar)).setValue(10, 20);
        Stand.click(((RecyclerView) Stand.popupWith(R.id.rv_edu)).getChildAt(3)); // 本科
        Stand.click(((RecyclerView) Stand.popupWith(R.id.rv_experience)).getChildAt(3)); // 3-5年
        jobs.choose(require);
        assertEquals(asList("资深平面设计师"), jobs.titles());
        Stand.click(jobs.activity.findViewById(R.id.layout_second));
        // Reset clears every requirement, so the full seven postings come back.
        Stand.click(Stand.popupWith(R.id.tv_reset));
        jobs.choose(Stand.popupWith(R.id.tv_enter));
        assertEquals(7, jobs.titles().size());

        Stand.click(jobs.activity.findViewById(R.id.layout_third));
        // The type list fills asynchronously, so the test waits for at least five rows before
        // tapping indexes 3 and 4.
        RecyclerView types = (RecyclerView) Stand.popupWith(R.id.mrv);
        Stand.until(() -> types.getChildCount() > 4);
        Stand.click(types.getChildAt(3)); // 包装设计
        Stand.click(types.getChildAt(4)); // UI设计
        jobs.choose(Stand.popupWith(R.id.tv_enter));
        assertEquals(asList("UI设计师", "包装设计师", "交互设计师"), jobs.titles());
        // Filters combine: the two chosen types and then a province leave one posting, and a
        // province-and-city pair matches nothing, so the empty view shows.
        jobs.area(5, 0); // 江苏省 全部
        assertEquals(asList("交互设计师"), jobs.titles());
        jobs.area(4, 2); // 浙江省 宁波市
        assertTrue(Stand.texts(jobs.activity).contains(EMPTY));
        assertEquals("宁波市", text(jobs.activity, R.id.tv_first));
    }

    /** R12 rules: each check gives its own prompt: login, real-name verification, job state, an incomplete resume. */
    @Test
    public void r12_applyChecks() throws Exception {
        // Logged out, applying opens the SMS login screen instead of the confirmation.
        Stand.click(openJob().findViewById(R.id.tv_end_recruit));
        assertEquals(SmsLoginActivity.class.getName(), Stand.next().getComponent().getClassName());

        // An account without real-name verification gets a dialog whose sure button leads to the
        // verification picture screen.
        Stand.smsLogin("13800000002"); // 周小白: not verified
        Stand.click(openJob().findViewById(R.id.tv_end_recruit));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("请先完成实名认证后再投递简历"));
        tap(R.id.btn_custom_dialog_sure);
        assertEquals(AuthPicActivity.class.getName(), Stand.next().getComponent().getClassName());

        // This account is verified but its job state is not looking for work and it has no resume,
        // so two further checks apply in turn.
        Stand.logIn("郑小北"); // verified, 在职暂不考虑, no resume
        JobDetailsActivity job = openJob();
        Stand.click(job.findViewById(R.id.tv_end_recruit));
        assertTrue(Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您当前求职状态：在职，暂不考虑\n建议您修改求职后再投递简历"));
        // The cancel button of the state dialog means apply anyway, which leads to the usual
        // confirmation; the incomplete-resume dialog then appears and sends the user to the resume
        // screen.
        tap(R.id.btn_custom_dialog_cancel); // 仍然投递
        tap(R.id.btn_custom_dialog_sure); // 确认投递
        Stand.until(() -> Stand.dialogWith(R.id.btn_custom_dialog_sure) != null
                && Stand.texts(Stand.dialogWith(R.id.btn_custom_dialog_sure)).contains("您的简历还未完善，请先完善简历"));
        tap(R.id.btn_custom_dialog_sure);
        assertEquals(MyResumeActivity.class.getName(), Stand.next().getComponent().getClassName());
        // The details screen stays open because the application was never sent.
        assertFalse(job.isFinishing());
    }

    /** R15 rule: changing the state from the bar saves it and counts as confirmed; a later start shows no bar. */
    @Test
    public void r15_changeJobState() throws Exception {
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        // Only the bar's presence and a non-empty state text matter here, not which state is
        // shown.
        Stand.until(() -> shown(main, R.id.jobState_ll) && !text(main, R.id.jobState_tv).isEmpty());
        Stand.click(main.findViewById(R.id.jobState_edit_btn));
        Dialog choose = Stand.dialogWith(R.id.tv_job_state_sure_own);
        ((RadioGroup) choose.findViewById(R.id.rg_job_state_own)).check(4); // 在职,月内到岗 (id = state + 1)
        Stand.click(choose.findViewById(R.id.tv_job_state_sure_own));
        // Saving a changed state also counts as confirming it, so the bar hides and the server no
        // longer reports it.
        Stand.until(() -> !shown(main, R.id.jobState_ll));
        assertEquals(3, user("10001").jobState);
        assertFalse(showsJobStateBar("10001"));
    }

    // ---- helpers ----

    /** Logs in, Main tab Me → 我的简历, and waits for the resume to load. */
    private static MyResumeActivity openResume(String phone) throws Exception {
        // Logs in, then opens MainActivity's Me tab and the resume row; the returned screen is the
        // one the row started.
        Stand.logIn(phone);
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_resume));
        MyResumeActivity resume = Stand.open(Stand.next());
        // The works list exists only once the loading view has given way, so its presence marks
        // the resume as loaded.
        Stand.until(() -> resume.findViewById(R.id.rv_works) != null); // the loading view gives way to the resume
        return resume;
    }

    /** Main tab Home → 设计招聘: DemandHallActivity on its job tab, the list loaded. */
    private static JobListScreen openJobList() throws Exception {
        MainActivity main = Stand.open(MainActivity.class);
        // The home tab builds its entries after loading, so the job hall entry is waited for
        // before it is tapped.
        Stand.until(() -> main.findViewById(R.id.ll_zpAll) != null); // the home tab has loaded
        Stand.click(main.findViewById(R.id.ll_zpAll));
        FragmentActivity hall = Stand.open(Stand.next());
        JobListScreen screen = new JobListScreen(hall);
        // The helper returns only after the list holds at least one title.
        Stand.until(() -> !screen.titles().isEmpty());
        return screen;
    }

    /** R10's list → its first job (资深平面设计师), loaded. */
    private static JobDetailsActivity openJob() throws Exception {
        // Always opens the list's first row, which the checks below expect to be the same posting
        // each time.
        JobListScreen jobs = openJobList();
        Stand.click(jobs.list.getChildAt(0));
        JobDetailsActivity job = Stand.open(Stand.next());
        Stand.until(() -> "资深平面设计师".equals(text(job, R.id.tv_job_name)));
        return job;
    }

    /** The job tab of DemandHallActivity and its filters. */
    private static class JobListScreen {
        /**
         * The job hall activity; filter bars and pop-ups are looked up from it.
         */
        final FragmentActivity activity;
        /**
         * The job list's RecyclerView, found once the fragment has replaced its loading view.
         */
        final RecyclerView list;

        /**
         * Polls the fragment manager until a JobRecruitListFragment has a view containing the
         * list; each poll rescans all fragments and keeps the last value found.
         */
        JobListScreen(FragmentActivity hall) throws Exception {
            activity = hall;
            final View[] found = new View[1];
            Stand.until(() -> {
                for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
                    if (f instanceof JobRecruitListFragment && f.getView() != null) {
                        found[0] = f.getView().findViewById(R.id.recycler_view); // null while loading
                    }
                }
                return found[0] != null;
            });
            list = (RecyclerView) found[0];
        }

        /**
         * Titles of every row in the adapter, not only of those on screen.
         */
        List<String> titles() {
            return ResumeJobTest.titles(list);
        }

        /** Taps a filter choice, then waits for the list (or the empty view) to come back. */
        void choose(View v) throws Exception {
            Stand.click(v);
            // A filter either refills the list or shows the empty view; the wait covers both so a
            // filter matching nothing does not hang.
            Stand.until(() -> list.isShown() || Stand.texts(activity).contains(EMPTY));
        }

        /** 工作地点: a province (0 全国) and a city of it (0 全部). */
        void area(int province, int city) throws Exception {
            // The first filter opens a province list; the chosen province then fills the city
            // list, and picking a city closes the filter through choose.
            Stand.click(activity.findViewById(R.id.layout_first));
            RecyclerView provinces = (RecyclerView) Stand.popupWith(R.id.recycler_city);
            Stand.click(row(provinces, province));
            choose(row((RecyclerView) Stand.popupWith(R.id.recycler_dist), city));
        }
    }

    /** Main tab Me → 我的报名 as 林一帆. */
    private static MyApplyListActivity openApplications() throws Exception {
        // Logs in as the first account, then opens MainActivity's Me tab and the applications row.
        Stand.logIn("13800000001");
        MainActivity main = Stand.open(MainActivity.class);
        Stand.click(main.findViewById(R.id.rl_tab_me));
        Stand.click(main.findViewById(R.id.rl_my_apply));
        return Stand.open(Stand.next());
    }

    /** The list of the application tab for one curstate (100 全部, 4 面试, ...). */
    private static RecyclerView list(MyApplyListActivity apply, int curstate) throws Exception {
        // Searches all fragments for the tab whose type argument matches curstate and whose list
        // exists; the last match in a scan is kept.
        final View[] page = new View[1];
        Stand.until(() -> {
            for (Fragment f : apply.getSupportFragmentManager().getFragments()) {
                if (f.getArguments().getInt("type") == curstate && f.getView() != null
                        && f.getView().findViewById(R.id.recycler_view) != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        });
        return page[0].findViewById(R.id.recycler_view);
    }

    /**
     * The tab views sit in the first child of the tab layout, so index counts tabs from the left.
     */
    private static void tab(Activity a, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabLayout)).getChildAt(0);
        Stand.click(tabs.getChildAt(index));
    }

    /** A row of a list, scrolled into view. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Rows far down may have no view holder until scrolled to, so the test scrolls first and
        // waits for the layout.
        list.scrollToPosition(position);
        Stand.until(() -> list.findViewHolderForLayoutPosition(position) != null);
        return list.findViewHolderForLayoutPosition(position).itemView;
    }

    /** Job titles of every row of a job list. */
    private static List<String> titles(RecyclerView list) {
        // Reads the job name view of each row through rows.
        return rows(list, R.id.tv_job_name);
    }

    /** The text of one view of every row of a list (each row bound by the list's adapter, shown or not). */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list, int id) {
        // A new view holder is created and bound for every item, so the result covers all items in
        // adapter order regardless of scrolling; rows without the view are skipped.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView title = row.itemView.findViewById(id);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }

    /** R2's rule: a date picker whose screen is rebuilt (a rotation) closes, rather than offer 1970 and set nothing. */
    @Test
    public void r2_pickerClosesOnRebuild() throws Exception {
        // The base info screen is launched through a controller, so the test can rebuild it.
        Stand.click(openResume("13800000001").findViewById(R.id.layout_info));
        org.robolectric.android.controller.ActivityController<ResumeBaseInfoActivity> base = Stand.launch(Stand.next());
        Stand.click(base.get().findViewById(R.id.tv_birthday));
        assertTrue(base.get().getSupportFragmentManager().findFragmentByTag("year_month") != null);
        // Recreating the activity, then idling the main looper so pending fragment work runs, must
        // leave no year-month picker behind.
        base.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(base.get().getSupportFragmentManager().findFragmentByTag("year_month") == null);
    }

    /** Sets a TimePickerDialog, opened by tapping the field, to a year and month, then 确定. */
    private static void pickDate(FragmentActivity a, View field, int year, int month) throws Exception {
        // The picker is a fragment tagged year_month; its first WheelView in tree order is the
        // year and the second the month.
        Stand.click(field);
        TimePickerDialog picker = (TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("year_month");
        List<WheelView> wheels = views(picker.getView(), WheelView.class);
        // The year wheel counts from 1900 and the month wheel from 0, so 2016 and January become
        // items 116 and 0.
        wheels.get(0).setCurrentItem(year - 1900);
        wheels.get(1).setCurrentItem(month - 1);
        Stand.click(textView(picker.getView(), "确定"));
    }

    /**
     * Depth-first walk, the root before its children, so the list follows layout order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Returns the first TextView in tree order whose text equals the given text, or null.
     */
    private static TextView textView(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (text.equals(t.getText().toString())) {
                return t;
            }
        }
        return null;
    }

    /**
     * Asks the resume and job part of the stub server whether the bar would show for this user,
     * under the store's monitor.
     */
    private static boolean showsJobStateBar(String userId) {
        synchronized (Stand.server.store()) {
            return Stand.server.area(ResumeJobApi.class).showsJobStateBar(userId);
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * False when the view is absent, as it is while a loading view is shown, instead of throwing.
     */
    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** Taps a row of the bottom choice sheet (BottomItemDialog). */
    private static void pickRow(int position) throws Exception {
        // The sheet's rows are added after it opens, so the test waits until the wanted position
        // exists.
        RecyclerView rv = Stand.dialogWith(R.id.rv).findViewById(R.id.rv);
        Stand.until(() -> rv.getChildCount() > position);
        Stand.click(rv.getChildAt(position));
    }

    /**
     * Reads the stored user under the store's monitor; the same object is returned, so its fields
     * reflect later changes.
     */
    private static Store.User user(String userId) {
        synchronized (Stand.server.store()) {
            return Stand.server.store().userById(userId);
        }
    }
}
