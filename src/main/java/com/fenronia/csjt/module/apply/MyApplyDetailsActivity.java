/*
 * Shows one job application of the current user: its status line and the job posting, fetched as
 * two separate requests through JobDetailsPresenter. newInstance passes the posting id, the
 * application id and a push flag. initView starts the loading view and the requests, initListerner
 * installs the callbacks that fill the screen, and initData reads the site base used for share
 * links. Normally both requests start together. From a push, the posting request waits until the
 * application reply supplies pid.
 */
package com.fenronia.csjt.module.apply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.dialog.CallDialog;
import com.fenronia.csjt.dialog.InvitationLetterDialog;
import com.fenronia.csjt.module.jop.details.JobDetailsPresenter;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.ImageUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:我申请职位详情页
 */

public class MyApplyDetailsActivity extends BaseActivity {
    /**
     * These extra keys are written by newInstance and read by initView. Changing one side alone
     * makes initView read null or false.
     */
    public static String PID = "PID";
    public static String UPID = "UPID";
    public static String ISPUSH = "ISPUSH";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.imv_license)
    ImageView imvLicense;
    @Bind(R.id.tv_work_edu)
    TextView tvWorkEdu;
    @Bind(R.id.tv_is_vip_company)
    TextView tvIsVipCompany;
    @Bind(R.id.tv_property)
    TextView tvProperty;
    @Bind(R.id.tv_job_name)
    TextView tvJobName;
    @Bind(R.id.tv_salary)
    TextView tvSalary;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_comp_name)
    TextView tvCompName;
    @Bind(R.id.tv_scale)
    TextView tvScale;
    @Bind(R.id.tv_work_address)
    TextView tvWorkAddress;
    @Bind(R.id.tv_work_exp)
    TextView tvWorkExp;
    @Bind(R.id.tv_work_city)
    TextView tvWorkCity;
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
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    @Bind(R.id.tv_status_time)
    TextView tvStatusTime;
    @Bind(R.id.tv_msg1)
    TextView tvMsg1;
    @Bind(R.id.tv_contract_mobile)
    TextView tvContractMobile;
    @Bind(R.id.tv_curstate_name)
    TextView tvCurstateName;
    private JobDetailsPresenter jobDetailsPresenter;
    private String pid;
    private String upid;
    /**
     * initView replaces this with the logged-in user's id. Both presenter requests and the share
     * link use it.
     */
    private String userId = "0";
    /**
     * When true, the posting request is held back until the apply-info reply supplies pid, and an
     * apply-info failure shows a retry view.
     */
    private boolean isPush = false;
    /**
     * Stays null unless initData finds the full config chain. share refuses to build a link while
     * it is empty.
     */
    private String h5SiteUrl;
    //邀请函
    private InvitationLetterDialog letterDialog;

    /**
     * When ispush is true, pid may be null. The activity then takes pid from the apply-info reply.
     */
    public static void newInstance(Context context, String pid, String upid, boolean ispush) {
        Intent intent = new Intent(context, MyApplyDetailsActivity.class);
        intent.putExtra(PID, pid);
        intent.putExtra(UPID, upid);
        intent.putExtra(ISPUSH, ispush);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_my_apply_details;
    }

    @Override
    protected void initView() {
        // The loading view covers llRoot until job details arrive. Only onSucceeded dismisses it;
        // an apply-info failure from a push replaces it with a retry view.
        tvTiitleText.setText("职位详情");
        mLoadHelpView = new LoadHelpView(llRoot);
        mLoadHelpView.showLoading("");

        Intent intent = getIntent();
        // With no intent, pid and upid stay null and isPush stays false, so both requests are sent
        // with null ids.
        if (intent != null) {
            pid = intent.getStringExtra(PID);
            upid = intent.getStringExtra(UPID);
            isPush = intent.getBooleanExtra(ISPUSH, false);
        }
        userId = UserInfoManager.getInstance(context).getUserId();
        // The presenter is created here and initListerner dereferences it, so initListerner must
        // run after initView.
        jobDetailsPresenter = new JobDetailsPresenter(this);
        jobDetailsPresenter.getApplyInfo(upid, userId);
        // from a push, pid is only known once the apply info has loaded
        if (!isPush) {
            jobDetailsPresenter.getPositionInfo(pid, userId);
        }
    }

    @Override
    protected void initData() {
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_share3);
        tvRight.setVisibility(View.GONE);
        //获取配置文件
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // These null checks let a missing or partial config leave h5SiteUrl null instead of
        // throwing.
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }
    }

    @Override
    protected void initListerner() {
        jobDetailsPresenter.setPresenterListener(new JobDetailsPresenter.PresenterListener() {
            @Override
            public void onSucceeded(JobDetails_Bean jobDetailsBean) {
                JobDetails_Bean.RsBean jobBean = jobDetailsBean.getRs();
                setJobData(jobBean);
                mLoadHelpView.dismiss();
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showBottomToast(errorMsg);
                // The retry fetches only the posting, using the current pid. By now that pid came
                // either from the intent or from the apply-info reply.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jobDetailsPresenter.getPositionInfo(pid, userId);
                    }
                });
            }

            @Override
            public void setItems(List<JobRecruitList_Bean.RsBean> listBean) {

            }

            @Override
            public void deliverySucceedResult(CommonResultMsg_Bean bean) {

            }

            @Override
            public void deliveryFailResult(CommonResultMsg_Bean bean) {

            }

            @Override
            public void getApplyInfoSuccess(ApplyInfo_Bean bean) {
                if (bean != null) {
                    ApplyInfo_Bean.RsBean infoBean = bean.getRs();
                    int curstate = infoBean.getCurstate();
                    // The pid from the reply overwrites the intent's pid even outside a push.
                    // Later share links and retries use this value.
                    pid = infoBean.getPid();
                    if (isPush) {
                        jobDetailsPresenter.getPositionInfo(pid, userId);
                    }
                    String statusStr = "";
                    // The server time is in seconds, so it is multiplied by 1000 to get
                    // milliseconds. The L keeps the product a long even if getTime returns an int.
                    String timeOrReason = DateUtil.getDateToString(infoBean.getTime() * 1000L);
                    // For example, curstate 2 shows 不合适 with the reason in place of a time.
                    // Curstate 4 shows the interview time and reveals the contact, phone and
                    // letter views. Any value without a case, such as 3, falls to the default
                    // 简历已投递.
                    switch (curstate) {
                        case 0:
                            statusStr = "简历未反馈";
                            break;
                        case 1:
                            statusStr = "邀请中";
                            break;
                        case 2:
                            statusStr = "不合适";
                            timeOrReason = infoBean.getReason();
                            break;
                        case 4:
                            statusStr = "邀约面试";
                            timeOrReason = "面试时间： " + DateUtil.getDateToString(infoBean.getTime() * 1000L);
                            tvMsg1.setText("联系人： " + infoBean.getContact());
                            tvContractMobile.setText(infoBean.getContactTel());
                            tvMsg1.setVisibility(View.VISIBLE);
                            tvContractMobile.setVisibility(View.VISIBLE);
                            // These views are only ever made visible, never hidden again.
                            // letterDialog is built from this same infoBean, which is what
                            // tv_letter opens.
                            tvLetter.setVisibility(View.VISIBLE);
                            letterDialog = new InvitationLetterDialog(MyApplyDetailsActivity.this,infoBean);
                            break;
                        case 5:
                            statusStr = "通过初选，需要沟通";
                            break;
                        case 99:
                            statusStr = "简历被查看";
                            break;
                        default:
                            statusStr = "简历已投递";
                            break;
                    }
                    tvCurstateName.setText(statusStr);
                    // This sets tvStatusTime unconditionally, while setJobData fills it only when
                    // it is empty. When both requests run together and this reply arrives second,
                    // its text replaces the delivery time.
                    tvStatusTime.setText(timeOrReason);
                }
            }

            // From a push, pid is still unknown, so a retry view asks for the apply info again.
            // tvStatusTime stays empty, so setJobData fills it with the delivery time.
            @Override
            public void getApplyInfoFail(String errorMsg) {
                // Outside a push, a failure shows nothing, and the posting request already sent
                // carries on.
                if (isPush) {
                    ToastUtils.showBottomToast(errorMsg);
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jobDetailsPresenter.getApplyInfo(upid, userId);
                        }
                    });
                }
            }
        });
    }


    private void setJobData(JobDetails_Bean.RsBean bean) {
        // getOther() is read several times below, so it must be non-null. deliverTime is a long,
        // so deliverTime * 1000 is computed in 64 bits.
        long deliverTime = bean.getOther().getDeliverTime();
        //简历状态时间
        if ("".equals(tvStatusTime.getText().toString())) {
            tvStatusTime.setText(DateUtil.getDateToString(deliverTime * 1000));
        }

        //职位名称
        tvJobName.setText(bean.getPostName());
        //底部薪资
        tvSalary.setText(bean.getSalary());
        //底部城市
        tvWorkCity.setText(bean.getArea());
        tvWorkCity.setText(bean.getArea());
        //底部年限
        tvWorkExp.setText(bean.getWorkExp());
        //底部学历
        tvWorkEdu.setText(bean.getEducation());
        //公司Logo
        String logoStr = bean.getOther().getLogo();
        // A null or empty logo URL falls back to the default avatar instead of calling the image
        // loader with no path.
        if (logoStr == null || logoStr.equals("")) {
            ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
        } else {
            ImageUtil.loadGlideCircleImage(ivAvatar, bean.getOther().getLogo());
        }
        //公司名称
        tvCompName.setText(bean.getOther().getCompany());
        //公司性质
        tvProperty.setText(bean.getOther().getCompanyType());
        //公司规模
        tvScale.setText(bean.getOther().getCompanyScale());
        //是否vip企业
        if (bean.isVip()) {
            tvIsVipCompany.setText("设计通会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#249fff"));
        } else {
            tvIsVipCompany.setText("非会员");
            tvIsVipCompany.setTextColor(Color.parseColor("#999999"));
        }
        //工作地址
        tvWorkAddress.setText(bean.getAddress());
        //岗位职责
        tvJobDescription.setText(bean.getDescription());
        //汇报对象
        tvSuperior.setText(bean.getSuperior());
        //招聘人数
        tvRecruitNum.setText(bean.getRecruitmentNum());
        //性别
        tvSex.setText(bean.getSex());
        //年龄
        tvAge.setText(bean.getAge());
        //薪酬
        tvTreatment.setText(bean.getTreatment());
        //关键词
        ArrayList<String> keyWords = bean.getKeyWords();
        showKeyWords(flow, keyWords);
        //职位状态 3，为暂停招聘，
        if (bean.getCurstate() == 3) {
            imvStopRec.setVisibility(View.VISIBLE);
        }
    }


    private void showKeyWords(FluidLayout fluidLayout, ArrayList<String> arrayList) {
        // Clearing first makes a repeated call replace the tags instead of appending. For example,
        // two calls with ["A","B"] still leave two tags.
        fluidLayout.removeAllViews();
        // arrayList must be non-null, because size() is called on it directly.
        for (int i = 0; i < arrayList.size(); i++) {
            TextView textView = new TextView(context);
            // A null or empty entry still adds a styled chip, just with no text.
            if (arrayList.get(i) != null && !arrayList.get(i).equals("")) {
                textView.setText(arrayList.get(i));
            }
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.shape_corners_gray_line);
            textView.setTextColor(Color.parseColor("#737373"));
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so the spacing is 5 px horizontally and 3 px vertically
            // whatever the screen density.
            params.setMargins(5, 3, 5, 3);
            fluidLayout.addView(textView, params);
        }
    }

    @OnClick({R.id.rl_right, R.id.tv_letter, R.id.tv_contract_mobile})
    public void onClick(View view) {
        // Two of the cases depend on state set elsewhere. letterDialog exists only after an
        // interview-state reply, and the phone dialog opens only when CommonUtil.isNumeric accepts
        // the shown text.
        switch (view.getId()) {
            case R.id.rl_right:
                share(null);
                break;
            case R.id.tv_letter:
                if (letterDialog != null) {
                    letterDialog.show();
                }
                break;
            case R.id.tv_contract_mobile:
                if (CommonUtil.isNumeric(tvContractMobile.getText().toString())) {
                    CallDialog.showDialg(MyApplyDetailsActivity.this, "", tvContractMobile.getText().toString());
                }
                break;
        }
    }

    private void share(String platform) {
        ShareManager.ShareCallback mShareCallback = new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        };
        ShareManager shareManager = new ShareManager(mShareCallback);
        String shareUrl;
        // Without the site base from initData there is no link to share. The failure toast shows
        // at once, and showShare is never called.
        if (TextUtils.isEmpty(h5SiteUrl)) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // For example, with base B, pid 12 and user 7, the link is B +
        // "Demand/RecruitDemandInfo/?pid=12&share_puid=7". The base must already end with a slash
        // for the path to join correctly.
        shareUrl = h5SiteUrl + "Demand/RecruitDemandInfo/?pid=" + pid + "&share_puid=" + UserInfoManager.getInstance(context).getUserId();
        // The title reads the job name and city back from the views. It reflects whatever
        // setJobData last wrote, or the layout's own text if the posting has not loaded yet.
        shareManager.showShare(context, platform, false, shareUrl, "高薪诚招-《" + tvJobName.getText().toString() + "》-" +
                tvWorkCity.getText().toString() + "，你值得更好的待遇！", "http://img.example/static/images/icon_share.jpg", "");
    }
}
