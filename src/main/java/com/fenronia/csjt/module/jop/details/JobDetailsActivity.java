/*
 * Shows one job posting, loaded by its pid, with a list of similar jobs, and lets the user share
 * it or submit a resume for it. initView reads the pid, covers the content with a loading view and
 * asks JobDetailsPresenter for the posting and the similar jobs. Results come back through the
 * listener set in initListerner: the posting fills the views through setJobData, the similar list
 * replaces data, and delivery results go to showDeliResult. The share button builds a link from
 * the h5SiteUrl read in initData. The submit button checks login, verification and job state
 * before deliResume asks for confirmation and calls the presenter.
 */
package com.fenronia.csjt.module.jop.details;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.account.auth.AuthPicActivity;
import com.fenronia.csjt.module.jop.page.JobRecruitAdapter;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.ImageUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class JobDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_present)
    LinearLayout llPresent;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
    @Bind(R.id.tv_work_exp)
    TextView tvWorkExp;
    @Bind(R.id.tv_work_edu)
    TextView tvWorkEdu;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.tv_work_address)
    TextView tvWorkAddress;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_comp_name)
    TextView tvCompName;
    @Bind(R.id.imv_license)
    ImageView imvLicense;
    @Bind(R.id.tv_is_vip_company)
    TextView tvIsVipCompany;
    @Bind(R.id.tv_property)
    TextView tvProperty;
    @Bind(R.id.tv_scale)
    TextView tvScale;
    @Bind(R.id.imv_stop_rec)
    ImageView imvStopRec;
    @Bind(R.id.tv_job_description)
    TextView tvJobDescription;
    @Bind(R.id.tv_superior)
    TextView tvSuperior;
    @Bind(R.id.tv_recruit_num)
    TextView tvRecruitNum;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_treatment)
    TextView tvTreatment;
    @Bind(R.id.flow)
    FluidLayout flow;
    @Bind(R.id.rv_common)
    RecyclerView rvCommon;
    @Bind(R.id.tv_end_recruit)
    TextView tvEndRecruit;
    @Bind(R.id.ll_recruit_status)
    LinearLayout llRecruitStatus;

    /**
     * Created in initView and used by initListerner, so initView must run first or registering the
     * listener fails on null.
     */
    private JobDetailsPresenter jobDetailsPresenter;
    /**
     * The default "0" is overwritten by the intent extra, which becomes null when the extra is
     * absent.
     */
    private String pid = "0";
    /**
     * Sent with both the posting request and the delivery request.
     */
    private String userId = "0";
    private JobRecruitAdapter jobRecruitAdapter;
    /**
     * Shared with jobRecruitAdapter. It is changed in place with clear and addAll rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<JobRecruitList_Bean.RsBean> data = new ArrayList<>();
    /**
     * Logo address for the share card. It is set by setJobData when a logo exists; otherwise share
     * fills in a fixed default image.
     */
    private String avator="";
    /**
     * Base of the shared link. It stays null when the cached basic info lacks it, and then share
     * reports failure without opening anything.
     */
    private String h5SiteUrl;

    @Override
    protected int getView() {
        return R.layout.activity_job_details;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("职位详情");
        Intent intent = getIntent();
        if (intent != null) {
            // Overwrites pid only when an intent exists; a missing "pid" extra still replaces the
            // default with null.
            pid = intent.getStringExtra("pid");
        }
        userId = UserInfoManager.getInstance(context).getUserId();

        // The loading helper covers llPresent until onSucceeded dismisses it or onFail swaps it
        // for an empty view with a retry action.
        mLoadHelpView = new LoadHelpView(llPresent);
        mLoadHelpView.showLoading("");

        rvCommon.setLayoutManager(new LinearLayoutManager(this));
        jobRecruitAdapter = new JobRecruitAdapter(data, this);
        rvCommon.setAdapter(jobRecruitAdapter);

        jobDetailsPresenter = new JobDetailsPresenter(this);
        // Both requests start together and answer independently, so the similar list may fill
        // before or after the posting.
        jobDetailsPresenter.getPositionInfo(pid, userId);
        jobDetailsPresenter.getSimilarJobs(pid);
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share3);
        tvRight.setVisibility(View.GONE);

        // Basic configuration is cached as JSON. Each level is null-checked because the root, rs
        // or bdConfig may be missing.
        String basicInfo = AppUtils.getBasicInfo(context);
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(basicInfo, BasicInfo_Bean.class);
        if (basicInfoBean != null && basicInfoBean.getRs()!=null && basicInfoBean.getRs().getBdConfig()!=null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        jobDetailsPresenter.setPresenterListener(new JobDetailsPresenter.PresenterListener() {
            @Override
            public void onSucceeded(JobDetails_Bean job_Bean) {
                JobDetails_Bean.RsBean rs = job_Bean.getRs();
                setJobData(rs);
                // The loading view is dismissed only after setJobData, so the fields are filled
                // while still hidden.
                mLoadHelpView.dismiss();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showBottomToast(msg);
                // The retry action re-requests only the posting; the similar-jobs list is left as
                // it is.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jobDetailsPresenter.getPositionInfo(pid, userId);
                    }
                });
            }

            @Override
            public void setItems(List<JobRecruitList_Bean.RsBean> listBean) {
                // Replaces rather than appends, so a repeated result does not duplicate rows.
                data.clear();
                data.addAll(listBean);
                jobRecruitAdapter.notifyDataSetChanged();

            }

            @Override
            public void getApplyInfoSuccess(ApplyInfo_Bean bean) {

            }

            @Override
            public void getApplyInfoFail(String msg) {

            }

            @Override
            public void deliverySucceedResult(CommonResultMsg_Bean bean) {
                showDeliResult(bean);
            }

            @Override
            public void deliveryFailResult(CommonResultMsg_Bean bean) {
                // A null bean shows nothing; otherwise the server message is shown as is.
                if (bean != null) {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }
        });

        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a similar job starts another instance of this screen with that job's
                // pid, so these screens can stack.
                JobRecruitList_Bean.RsBean recruitBean = data.get(position);
                Intent intent = new Intent(JobDetailsActivity.this, JobDetailsActivity.class);
                intent.putExtra("pid", recruitBean.getPid());
                startNewActicty(intent);
            }
        });
    }

    /**
     * Acts on the numeric rs of a delivery result. A positive value confirms success and closes
     * the screen. 0 offers to open the resume screen, -1 offers identity verification, and -2
     * reports that the resume failed review. Any other value, or a null bean, shows nothing.
     */
    private void showDeliResult(CommonResultMsg_Bean bean) {
        if (bean != null) {
            if (bean.getRs() > 0) {
                ToastUtils.showBottomToast("投递成功");
                finish();
            } else if (bean.getRs() == 0) {
                BaseDialog.showDialg(context, "您的简历还未完善，请先完善简历", "完善简历", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context, MyResumeActivity.class));
                    }
                });
            } else if (bean.getRs() == -1) {
                BaseDialog.showDialg(context, "请先完成实名认证后再投递简历", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        startNewActicty(new Intent(context, AuthPicActivity.class));
                    }
                });
            } else if (bean.getRs() == -2) {
                ToastUtils.showBottomToast("简历审核未通过，无法投递简历");
            }
        }
    }


    /**
     * Fills every detail view from one posting. getOther() supplies the company block, the logo
     * and whether the user has already delivered, and the keyword tags come from getKeyWords.
     */
    private void setJobData(JobDetails_Bean.RsBean job) {
        tvJobName.setText(job.getPostName());
        tvSalary.setText(job.getSalary());
        tvWorkCity.setText(job.getArea());
        tvWorkCity.setText(job.getArea());
        tvWorkExp.setText(job.getWorkExp());
        tvWorkEdu.setText(job.getEducation());

        // A non-empty logo is loaded into ivAvatar and kept in avator for sharing. Otherwise a
        // default company icon is shown and avator keeps its previous value.
        String logoStr = job.getOther().getLogo();
        if (logoStr != null && !logoStr.equals("")) {
            avator = logoStr;
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(logoStr, ivAvatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(10)));
            ImageUtil.loadGlideCircleImage(ivAvatar, job.getOther().getLogo());
        } else {
            ivAvatar.setImageResource(R.mipmap.ic_qy_default);
        }

        tvCompName.setText(job.getOther().getCompany());
        tvProperty.setText(job.getOther().getCompanyType());
        tvScale.setText(job.getOther().getCompanyScale());

        // Membership selects both the label and its color: blue for members, grey for others.
        if (job.isVip()) {
            tvIsVipCompany.setText("设计通会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#249fff"));
        } else {
            tvIsVipCompany.setText("非会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#999999"));
        }

        tvWorkAddress.setText(job.getAddress());

        tvJobDescription.setText(job.getDescription());
        tvSuperior.setText(job.getSuperior());

        tvRecruitNum.setText(job.getRecruitmentNum());
        tvSex.setText(job.getSex());
        tvAge.setText(job.getAge());
        tvTreatment.setText(job.getTreatment());

        ArrayList<String> list = job.getKeyWords();
        showKeyWords(flow, list);

        //招聘状态为暂停招聘
        if (job.getCurstate() == 3) {
            // Hides the submit bar and shows the stop marker. There is no else branch, so other
            // states leave both views as they were.
            imvStopRec.setVisibility(View.VISIBLE);
            llRecruitStatus.setVisibility(View.GONE);
        }

        // An earlier delivery disables the submit button and turns it grey, so a second delivery
        // cannot start from this screen.
        boolean isDeliver = job.getOther().isDeliver();
        if(isDeliver){
            tvEndRecruit.setEnabled(false);
            tvEndRecruit.setText("已投过该职位");
            tvEndRecruit.setBackgroundColor(Color.parseColor("#909090"));
        }
    }

    /**
     * 循环获取关键字
     */
    private void showKeyWords(FluidLayout fluidLayout, ArrayList<String> list) {
        // Old tags are removed first, so a repeated call does not add duplicates. Each keyword
        // becomes one bordered TextView; a null or empty entry still adds an empty tag.
        fluidLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            TextView tv = new TextView(context);
            if (list.get(i) != null && !list.get(i).equals("")) {
                tv.setText(list.get(i));
            }
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.shape_corners_gray_line);
            tv.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so tags are spaced 5px sideways and 3px vertically on every
            // screen density.
            params.setMargins(5, 3, 5, 3);
            fluidLayout.addView(tv, params);
        }
    }


    /**
     * Shared handler for both clickable views, chosen by id. For submission, the checks run in
     * order: login, then verification, then job state. Only a user who passes the first two
     * reaches deliResume.
     */
    @OnClick({R.id.rl_right, R.id.tv_end_recruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                //分享
                share(null);
                break;
            case R.id.tv_end_recruit:
                //投递简历
                if(!UserInfoManager.getInstance(context).isLogin()){
                    // When not logged in, this opens SMS login and stops; the user must tap submit
                    // again afterwards.
                    SmsLoginActivity.newInstance(view.getContext(), false);
                }else if(!CommonUtil.isVerify(context)){
                    BaseDialog.showDialg(context, "请先完成实名认证后再投递简历", "去认证", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            startNewActicty(new Intent(context, AuthPicActivity.class));
                        }
                    });

                }else {
                    //判断当前求职状态，如果为在职则弹出提示
                    if(UserInfoManager.getInstance(context).getJobState()==1){
                        // Job state 1 shows a dialog: confirming opens the resume screen, while
                        // the cancel button still proceeds to deliResume.
                        BaseDialog.showDialg(context, "您当前求职状态：在职，暂不考虑\n建议您修改求职后再投递简历", "修改状态", "仍然投递", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                startNewActicty(new Intent(context, MyResumeActivity.class));
                            }
                        }, new BaseDialog.CancelClickListener() {
                            @Override
                            public void cancelClick() {
                                deliResume();
                            }
                        });

                    }else {
                        // Any other job state goes straight to the confirmation dialog.
                        deliResume();
                    }

                }
                break;
        }
    }


    /**
     * Every submit path ends here. The presenter request is sent only if the user confirms, and
     * its answer comes back through deliverySucceedResult or deliveryFailResult.
     */
    private void deliResume() {
        BaseDialog.showDialg(context, "确认投递简历", "确认投递", "再想想", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                        jobDetailsPresenter.deliveryResume(pid, userId);
                    }
        });
    }

    /**
     * platformToShare is passed unchanged to ShareManager; the share button passes null.
     */
    private void share(final String platformToShare) {
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        // The title uses the text currently shown for job name and city, so sharing before the
        // posting loads uses whatever those views already hold.
        String title = "高薪诚招-《" + tvJobName.getText().toString() + "》-" + tvWorkCity.getText().toString() + "，你值得更好";
        String desc = "10万+极具实力的企业，在这里高薪诚聘设计师！";
        // The fallback image is stored in avator, so later shares on this screen reuse it.
        if(TextUtils.isEmpty(avator)){
            avator = "http://img.example/static/images/icon_share.jpg";
        }
        // Checked after the callback and title are built. A missing site base ends the share here
        // with the same failure toast as a share error.
        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // The link appends the posting path with pid and share_puid. share_puid is the user id
        // read again from UserInfoManager, not the userId field.
        String url = h5SiteUrl+"Demand/RecruitDemandInfo/?pid="+pid+"&share_puid="+UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, platformToShare, false, url, title, avator, desc);
    }
}
