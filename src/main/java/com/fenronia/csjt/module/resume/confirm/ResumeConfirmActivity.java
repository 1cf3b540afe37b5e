/*
 * Shows a resume identified by an id passed in the launch intent and lets the signed-in user claim
 * it, claim it and go on to edit it, or refuse it. initView reads the resume id and user id, wires
 * four linear lists to adapters over local lists, shows a loading overlay and asks the presenter
 * for details. The presenter answers through getDetSuccess, which fills or hides each section, or
 * through getDetFail. Each button first shows a confirmation dialog; on confirm, claimType and
 * isToEdit are set and claimResume is called, and claimResumeSuccess reads those two fields to
 * pick a toast and close or a jump to the resume editor.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.resume.preview.ResumePreviewEduAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewProjectAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewTrainAdapter;
import com.fenronia.csjt.module.resume.preview.ResumePreviewWorkAdapter;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历确认页
 */
public class ResumeConfirmActivity extends BaseActivity implements ResumeConfirmContract.View {

    @Bind(R.id.imv_back)
    ImageView imvBack;
    @Bind(R.id.tv_title_text)
    TextView tvTitleText;
    @Bind(R.id.ll_title_bar)
    RelativeLayout llTitleBar;
    /**
     * Hidden in initData, so this container never shows on this screen.
     */
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_sex)
    TextView mTvSex;
    @Bind(R.id.tv_age)
    TextView mTvAge;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.ll_self_introduction)
    LinearLayout llIntroduction;
    /**
     * Receives one TextView chip per non-empty keyword from showKeyWords.
     */
    @Bind(R.id.flowLayout)
    FluidLayout mFlowLayout;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.tv_marriage)
    TextView mTvMarriage;
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Host view for the loading overlay created in initView.
     */
    @Bind(R.id.cl_present)
    CoordinatorLayout clPresent;


    /**
     * These lists are handed to the adapters in initView and afterwards only emptied and refilled
     * in place, followed by notifyDataSetChanged, never reassigned.
     */
    private List<ResumePreviewBean.RsBean.WorkListBean> dataWork = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.EduListBean> dataEdu = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.ProjectListBean> dataProject = new ArrayList<>();
    private List<ResumePreviewBean.RsBean.TrainListBean> dataTrain = new ArrayList<>();

    ResumePreviewWorkAdapter myResumeWorkAdapter;
    ResumePreviewEduAdapter myResumeEduAdapter;
    ResumePreviewTrainAdapter myResumeTrainAdapter;
    ResumePreviewProjectAdapter myResumeProjectAdapter;

    /**
     * Replaced in initView by the intent extra; getStringExtra gives null when the launcher did
     * not supply the key.
     */
    private String resumeId = "";
    /**
     * Replaced in initView by the stored user id and sent with both the detail request and the
     * claim request.
     */
    private String userId = "0";

    /**
     * Created in initView with this activity as its view; results arrive through the getDet and
     * claimResume callbacks below.
     */
    private ResumeConfirmPresenter confirmPresenter;


    /**
     * Starts the screen rather than returning an instance; the extra key must stay identical to
     * the one read in initView.
     */
    public static void newInstance(Context context, String id) {
        Intent starter = new Intent(context, ResumeConfirmActivity.class);
        starter.putExtra("resumeId", id);
        context.startActivity(starter);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_confirm;
    }

    @Override
    protected void initView() {
        tvTitleText.setText("简历确认");
        // Read before the presenter request at the end of this method, which sends this value.
        resumeId = getIntent().getStringExtra("resumeId");
        userId = UserInfoManager.getInstance(this).getUserId();
        // Built before any click can reach onViewClicked, since each dialog confirmation calls
        // this presenter.
        confirmPresenter = new ResumeConfirmPresenter(this);


        LinearLayoutManager layoutManagerWorks = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerEdu = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerTrain = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerProject = new LinearLayoutManager(this);


        //工作经验
        mRvWorks.setHasFixedSize(true);
        // Turning off nested scrolling leaves scrolling to the page container, so the page scrolls
        // as a whole while the list shows its items inline.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(layoutManagerWorks);//这里用线性显示 类似于listview
        // The divider height is 1dp converted to pixels, so its thickness scales with screen
        // density.
        mRvWorks.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //教育背景
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(layoutManagerEdu);//这里用线性显示 类似于listview
        mRvEdu.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //培训经历
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(layoutManagerTrain);//这里用线性显示 类似于listview
        mRvTrain.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));

        //项目经验
        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(layoutManagerProject);//这里用线性显示 类似于listview
        mRvProject.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));


        // Each adapter wraps one of the lists above; getDetSuccess later refills that same list
        // object.
        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);

        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);

        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);

        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);

        // The overlay covers clPresent until getDetSuccess or getDetFail dismisses it.
        mLoadHelpView = new LoadHelpView(clPresent);
        mLoadHelpView.showLoading("");

        // Sent last so the lists, adapters and overlay already exist when a result arrives.
        confirmPresenter.getDet(resumeId, userId, 1);
    }

    @Override
    protected void initData() {
        title.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {
    }

    /**
     * Each case only opens a dialog; the claim happens in the confirm callback. Back and the
     * not-me button send type 0, while the data-error and is-me buttons send type 1 and differ
     * only in isToEdit. claimType and isToEdit are assigned before claimResume because
     * claimResumeSuccess reads them to decide what to do.
     */
    @OnClick({R.id.imv_back, R.id.imv_no_me, R.id.imv_data_error, R.id.imv_is_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                BaseDialog.showDialg(this, "您点了返回按钮，默认您放弃该简历", "放弃", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // isToEdit is left unchanged here; claimResumeSuccess only reads it when
                        // claimType is 1.
                        claimType = 0;
                        confirmPresenter.claimResume(0, resumeId, userId);
                    }
                });
                break;
            case R.id.imv_no_me:
                BaseDialog.showDialg(this, "这份简历不是您的吗？", "不是我", "再想想", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        claimType = 0;
                        confirmPresenter.claimResume(0, resumeId, userId);
                    }
                });
                break;
            case R.id.imv_data_error:
                BaseDialog.showDialg(this, "即将前往您的简历页面进行简历编辑", "确认", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        claimType = 1;
                        // A confirmation here makes claimResumeSuccess open MyResumeActivity
                        // instead of showing a toast.
                        isToEdit = 1;
                        confirmPresenter.claimResume(1, resumeId, userId);
                    }
                });
                break;
            case R.id.imv_is_me:
                BaseDialog.showDialg(this, "这份简历就是我的简历", "确认是我", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        //执行认领简历方法
                        claimType = 1;
                        isToEdit = 0;
                        confirmPresenter.claimResume(1, resumeId, userId);
                    }
                });
                break;
        }
    }

    /**
     * The overlay is dismissed first on every path. If the bean or its rs part is null, nothing
     * else changes. Text fields are set only when their value is non-empty, so an empty value
     * leaves the layout's own text. Introduction, keywords, expertise and the four lists hide
     * their whole section instead.
     */
    @Override
    public void getDetSuccess(ResumePreviewBean bean) {
        mLoadHelpView.dismiss();
        if (bean != null && bean.getRs() != null) {
            if (!TextUtils.isEmpty(bean.getRs().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getRealImg(), mIvAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(bean.getRs().getRealName())) {
                mTvName.setText(bean.getRs().getRealName());
            }
            if (!TextUtils.isEmpty(bean.getRs().getSex())) {
                mTvSex.setText(bean.getRs().getSex());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBirthday())) {
                // The birthday must be in yyyy-MM-dd form for this parse; the same string is shown
                // as-is in mTvBirthday further down.
                int age = DateUtil.getAgeByBirthday(DateUtil.getStrToDate(bean.getRs().getBirthday(), "yyyy-MM-dd"));
                mTvAge.setText(age + "岁");
            }
            if (!TextUtils.isEmpty(bean.getRs().getJobStatus())) {
                mTvStatus.setText(bean.getRs().getJobStatus());
            }
            if (!TextUtils.isEmpty(bean.getRs().getWantLocation())) {
                mTvCity.setText(bean.getRs().getWantLocation());
            }
            if (!TextUtils.isEmpty(bean.getRs().getWantPosition())) {
                mTvPosition.setText(bean.getRs().getWantPosition());
            }
            if (!TextUtils.isEmpty(bean.getRs().getSalaryRange())) {
                mTvPay.setText(bean.getRs().getSalaryRange());
            } else {
                // With no salary range text, min and max are joined with a dash and a K suffix,
                // for example 8 and 15 give "8-15K".
                mTvPay.setText(bean.getRs().getWantMinSalary() + "-" + bean.getRs().getWantMaxSalary() + "K");
            }
            if (!TextUtils.isEmpty(bean.getRs().getEvaluation())) {
                tvSelfIntroduction.setText(bean.getRs().getEvaluation());
            } else {
                llIntroduction.setVisibility(View.GONE);
            }
            //关键字
            List<String> list = bean.getRs().getKeywords();
            // A null or empty keyword list hides the whole design-scope block; otherwise chips are
            // rebuilt from the list.
            if (list == null || list.size() == 0) {
                llDesignScope.setVisibility(View.GONE);
            } else {
                showKeyWords(mFlowLayout, list);
            }
            if (!TextUtils.isEmpty(bean.getRs().getExpertise())) {
                tvGoodDesign.setText(bean.getRs().getExpertise());
            } else {
                llGoodDesign.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getRs().getEducation())) {
                mTvEdu.setText(bean.getRs().getEducation());
            }
            if (!TextUtils.isEmpty(bean.getRs().getWorkAge())) {
                mTvWorkAge.setText(bean.getRs().getWorkAge());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBirthday())) {
                mTvBirthday.setText(bean.getRs().getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getRs().getMarry())) {
                mTvMarriage.setText(bean.getRs().getMarry());
            }
            if (!TextUtils.isEmpty(bean.getRs().getMobile())) {
                mTvMobile.setText(bean.getRs().getMobile());
            }
            if (!TextUtils.isEmpty(bean.getRs().getEmail())) {
                mTvEmail.setText(bean.getRs().getEmail());
            }
            if (bean.getRs().getWorkList() == null || bean.getRs().getWorkList().size() == 0) {
                llWork.setVisibility(View.GONE);
            } else {
                // Clearing before adding keeps a second successful load from stacking duplicate
                // entries; the same pattern repeats for education, training and projects.
                dataWork.clear();
                dataWork.addAll(bean.getRs().getWorkList());
                myResumeWorkAdapter.notifyDataSetChanged();
            }

            if (bean.getRs().getEduList() == null || bean.getRs().getEduList().size() == 0) {
                llEdu.setVisibility(View.GONE);
            } else {
                dataEdu.clear();
                dataEdu.addAll(bean.getRs().getEduList());
                myResumeEduAdapter.notifyDataSetChanged();
            }

            if (bean.getRs().getTrainList() == null || bean.getRs().getTrainList().size() == 0) {
                llTrain.setVisibility(View.GONE);
            } else {
                dataTrain.clear();
                dataTrain.addAll(bean.getRs().getTrainList());
                myResumeTrainAdapter.notifyDataSetChanged();
            }

            if (bean.getRs().getProjectList() == null || bean.getRs().getProjectList().size() == 0) {
                llProject.setVisibility(View.GONE);
            } else {
                dataProject.clear();
                dataProject.addAll(bean.getRs().getProjectList());
                myResumeProjectAdapter.notifyDataSetChanged();
            }
        }
    }

    //关键字
    private void showKeyWords(FluidLayout fluidLayout, List<String> list) {
        // Clearing first keeps repeated calls from adding a second set of chips.
        fluidLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(this);

            // A null or empty keyword is skipped. For example, ["UI", "", "logo"] shows "UI" and
            // "logo".
            if (list.get(i) == null || list.get(i).equals("")) {
                continue;
            }

            tv.setText(list.get(i));
            // The text size is in sp, but the padding and margins below are raw pixels, so chip
            // spacing does not scale with screen density.
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setPadding(14, 8, 14, 8);

            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT
            );
            lp.setMargins(8, 8, 8, 8);
            fluidLayout.addView(tv, lp);
        }
    }

    /**
     * Only dismisses the overlay and shows the message; every section keeps its layout default and
     * the screen stays open.
     */
    @Override
    public void getDetFail(String msg) {
        mLoadHelpView.dismiss();
        ToastUtils.showBottomToast(msg);
    }

    /**
     * 1 for a claim and 0 for a refusal, set in the dialog callbacks just before claimResume; it
     * starts at 0 until a dialog is confirmed.
     */
    private int claimType;
    /**
     * 1 only from the data-error button, meaning a successful claim should open the resume editor.
     */
    private int isToEdit;

    /**
     * Three outcomes: a claim with edit opens MyResumeActivity and closes without a toast; a claim
     * without edit shows the server message and closes; a refusal shows the message and closes.
     */
    @Override
    public void claimResumeSuccess(CommonBean commonBean) {
        if (claimType == 1) {
            if (isToEdit == 1) {
                // context is not declared in this class; the editor is opened through
                // startNewActicty before this screen finishes.
                Intent intent = new Intent(context, MyResumeActivity.class);
                startNewActicty(intent);
                finish();
            } else {
                ToastUtils.showBottomToast(commonBean.getMsg());
                finish();
            }
        } else if (claimType == 0) {
            ToastUtils.showBottomToast(commonBean.getMsg());
            finish();
        }
    }

    /**
     * Shows the message and keeps the screen open, so the user can press a button again and retry.
     */
    @Override
    public void claimResumeFail(String msg) {
        ToastUtils.showBottomToast(msg);
    }
}
