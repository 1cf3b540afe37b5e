/*
 * Shows a read-only preview of one resume. newInstance starts the screen with a resume id extra,
 * and initView reads that id and the current user id, sets up four vertical lists over field-owned
 * backing lists, shows a loading view over the scroll area and asks the presenter for the details.
 * The presenter answers through getDetSuccess, which fills the header and detail text views,
 * builds keyword chips and copies each list section into its adapter's data. It can instead answer
 * through getDetFail, which removes the loading view and shows the message as a toast. Text views
 * keep their layout text unless a non-empty value arrives.
 */
package com.fenronia.csjt.module.resume.preview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @description :简历预览页面
 */
public class ResumePreviewActivity extends BaseActivity implements ResumePreviewContract.View {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.layout_work)
    LinearLayout llWork;
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    @Bind(R.id.layout_edu)
    LinearLayout llEdu;
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    @Bind(R.id.layout_train)
    LinearLayout llTrain;
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    @Bind(R.id.layout_project)
    LinearLayout llProject;
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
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
    @Bind(R.id.ll_self_introduction)
    LinearLayout llIntroduction;
    @Bind(R.id.ll_design_scope)
    LinearLayout llDesignScope;
    @Bind(R.id.ll_good_design)
    LinearLayout llGoodDesign;
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    @Bind(R.id.flowLayout)
    FluidLayout mFlowLayout;
    @Bind(R.id.tv_good_design)
    TextView tvGoodDesign;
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

    /**
     * The extra key is shared by newInstance and initView; both read this one static, so changing
     * it changes both sides together.
     */
    private static String RESUME_ID = "RESUME_ID";
    /**
     * These four lists are handed to the adapters in initView and later refilled in place.
     * Reassigning a field instead of clearing it would leave its adapter showing the old list.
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
     * The "0" defaults are overwritten in initView. resumeId becomes null if the starting intent
     * lacks the extra, since getStringExtra returns null in that case.
     */
    private String resumeId = "0";
    private String userId = "0";
    ResumePreviewContract.Presenter mPresenter;

    /**
     * Starts the preview for a resume id. The id travels as a String extra under RESUME_ID and is
     * read back in initView.
     */
    public static void newInstance(Context context, String resumeUid) {
        Intent intent = new Intent(context, ResumePreviewActivity.class);
        intent.putExtra(RESUME_ID, resumeUid);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_resume_preview;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("简历预览");
        resumeId = getIntent().getStringExtra(RESUME_ID);
        userId = UserInfoManager.getInstance(this).getUserId();
        mPresenter = new ResumePreviewPresenter(this);

        LinearLayoutManager layoutManagerWorks = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerEdu = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerTrain = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerProject = new LinearLayoutManager(this);
        // Each list has a fixed size and nested scrolling off, so the outer NestedScrollView does
        // the scrolling and the lists move with the page. Each list also gets a 1 dp divider,
        // converted to pixels by DimenUtil.
        mRvWorks.setHasFixedSize(true);
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(layoutManagerWorks);
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, DimenUtil.dip2px(1)));
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(layoutManagerEdu);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, DimenUtil.dip2px(1)));
        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(layoutManagerTrain);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, DimenUtil.dip2px(1)));
        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(layoutManagerProject);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, DimenUtil.dip2px(1)));

        myResumeWorkAdapter = new ResumePreviewWorkAdapter(dataWork);
        mRvWorks.setAdapter(myResumeWorkAdapter);
        myResumeEduAdapter = new ResumePreviewEduAdapter(dataEdu);
        mRvEdu.setAdapter(myResumeEduAdapter);
        myResumeTrainAdapter = new ResumePreviewTrainAdapter(dataTrain);
        mRvTrain.setAdapter(myResumeTrainAdapter);
        myResumeProjectAdapter = new ResumePreviewProjectAdapter(dataProject);
        mRvProject.setAdapter(myResumeProjectAdapter);
        mLoadHelpView = new LoadHelpView(scrollView);
        mLoadHelpView.showLoading("");
        // The third argument 0 is passed through unchanged to the request as isDoClaim.
        mPresenter.getDet(resumeId, userId, 0);
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Dismisses the loading view first, then does nothing more when the bean or its rs part is
     * null. The presenter already routes a null rs to getDetFail.
     */
    @Override
    public void getDetSuccess(ResumePreviewBean bean) {
        mLoadHelpView.dismiss();
        if (bean != null && bean.getRs() != null) {
            if (!TextUtils.isEmpty(bean.getRs().getRealImg())) {
                // The avatar is loaded through the application's image loader with a
                // RoundedBitmapDisplayer of corner radius 90. With no image URL, the layout's own
                // avatar stays.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getRealImg(), mIvAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(bean.getRs().getRealName())) {
                mTvName.setText(bean.getRs().getRealName());
            }
            if (!TextUtils.isEmpty(bean.getRs().getSex())) {
                mTvSex.setText(bean.getRs().getSex());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBirthday())) {
                // Age is derived, not read. The birthday string is parsed with the pattern
                // yyyy-MM-dd, DateUtil turns that Date into an age, and 岁 is appended, so an age
                // of 30 shows as 30岁. The same birthday string is also shown unchanged further
                // down.
                Date startDate = DateUtil.getStrToDate(bean.getRs().getBirthday(), "yyyy-MM-dd");
                int age = DateUtil.getAgeByBirthday(startDate);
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
            // An explicit salary range wins. Otherwise min and max are joined with a dash and K,
            // so min 8 and max 12 show as 8-12K.
            if (!TextUtils.isEmpty(bean.getRs().getSalaryRange())) {
                mTvPay.setText(bean.getRs().getSalaryRange());
            } else {
                mTvPay.setText(bean.getRs().getWantMinSalary() + "-" + bean.getRs().getWantMaxSalary() + "K");
            }
            // Self-introduction, keywords and expertise hide their whole section when empty,
            // unlike the header fields above, which just keep their layout text.
            if (!TextUtils.isEmpty(bean.getRs().getEvaluation())) {
                tvSelfIntroduction.setText(bean.getRs().getEvaluation());
            } else {
                llIntroduction.setVisibility(View.GONE);
            }
            // A null or empty keyword list hides the section; otherwise showKeyWords rebuilds the
            // chips. Entries that are null or empty strings are skipped there, so a list of only
            // empty strings leaves the section visible but with no chips.
            List<String> list = bean.getRs().getKeywords();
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

            // Each of the four sections follows one pattern. The container is hidden when its list
            // is null or empty; otherwise the backing list's contents are replaced and
            // notifyDataSetChanged makes the adapter redraw from that shared list. Nothing here
            // sets a hidden section visible again.
            if (bean.getRs().getWorkList() == null || bean.getRs().getWorkList().size() == 0) {
                llWork.setVisibility(View.GONE);
            } else {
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

    /**
     * Rebuilds the keyword chips from scratch. Null or empty entries are skipped.
     */
    private void showKeyWords(FluidLayout fluidLayout, List<String> list) {
        // Clearing first keeps repeated calls from stacking chips on top of those from earlier
        // results.
        fluidLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // A TextView is created for every entry, but one for a null or empty string is dropped
            // by the continue below without being added.
            TextView tv = new TextView(this);
            if (list.get(i) == null || list.get(i).equals("")) {
                continue;
            }
            tv.setText(list.get(i));
            // setTextSize(14) is in sp, while setPadding and setMargins take raw pixels, so the
            // chip padding and spacing do not scale with screen density.
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setPadding(14, 8, 14, 8);
            FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 8, 8, 8);
            fluidLayout.addView(tv, lp);
        }
    }

    /**
     * Removes the loading view and shows msg as a bottom toast; the header and list sections keep
     * whatever the layout had.
     */
    @Override
    public void getDetFail(String msg) {
        mLoadHelpView.dismiss();
        ToastUtils.showBottomToast(msg);
    }
}
