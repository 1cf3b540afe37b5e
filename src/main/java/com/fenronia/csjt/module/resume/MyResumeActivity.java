/*
 * Shows the signed-in user's resume: base info, job-seeking state, expected position, and four
 * lists (work, education, training, project) filled from a presenter. initView wires each list's
 * RecyclerView to an adapter that shares the activity's own list instance, shows a loading state,
 * and asks the presenter for the privacy details and the resume details. Results come back through
 * the MyResumeContract.View callbacks, which fill the views and record resumeId. Clicks open the
 * editor screens with that resumeId, and EventBus events re-request the details so edits made
 * elsewhere appear here. Registration with EventBus happens in initView and is undone in
 * onDestroy.
 */
package com.fenronia.csjt.module.resume;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.dialog.BottomItemDialog;
import com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity;
import com.fenronia.csjt.module.resume.eduExperience.EduExperienceActivity;
import com.fenronia.csjt.module.resume.expectedPosition.ExpectedPositionActivity;
import com.fenronia.csjt.module.resume.preview.ResumePreviewActivity;
import com.fenronia.csjt.module.resume.projectExperience.ProjectExperienceActivity;
import com.fenronia.csjt.module.resume.trainExperience.TrainExperienceActivity;
import com.fenronia.csjt.module.resume.workExperience.WorkExperienceActivity;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyResumeActivity extends BaseActivity implements MyResumeContract.View {

    @Bind(R.id.layout_qz)
    LinearLayout layoutQz;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    //    预览按钮
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Created in initView. Every request and every retry goes through it, so nothing may call it
     * before initView has run.
     */
    MyResumeContract.Presenter mPresenter;
    //    是否在找寻职位
    @Bind(R.id.tv_qz)
    TextView mTvQz;
    //    用户真实姓名
    @Bind(R.id.tv_userName)
    TextView mTvUserName;
    //    用户真实头像
    @Bind(R.id.iv_avatar)
    ImageView mIvavatar;
//    性别
    @Bind(R.id.tv_sex)
    TextView mTvSex;
//    学历
    @Bind(R.id.tv_edu)
    TextView mTvEdu;
//    工作年限
    @Bind(R.id.tv_work_age)
    TextView mTvWorkAge;
//    生日
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    //    婚姻情况
    @Bind(R.id.tv_marriage)
    TextView mTvMarrage;
    //    手机号
    @Bind(R.id.tv_mobile)
    TextView mTvMobile;
    //    邮箱
    @Bind(R.id.tv_email)
    TextView mTvEmail;
    //    自我描述
    @Bind(R.id.tv_self_introduction)
    TextView tvSelfIntroduction;
    //    期望职位
    @Bind(R.id.tv_jop_position)
    TextView mTvJop;
    //    期望城市
    @Bind(R.id.tv_want_city)
    TextView mTvWantCity;
    //    期望薪资
    @Bind(R.id.tv_want_pay)
    TextView mTvPayPay;
    //    添加新的职位
    @Bind(R.id.layout_add_expected_position)
    LinearLayout mLayoutAddExpectedPosition;
    //    期望职位
    @Bind(R.id.layout_position)
    LinearLayout mLayoutExpectedPosition;
    //    work
    @Bind(R.id.rv_works)
    RecyclerView mRvWorks;
    //    edu
    @Bind(R.id.rv_edu)
    RecyclerView mRvEdu;
    //    train
    @Bind(R.id.rv_train)
    RecyclerView mRvTrain;
    //    project
    @Bind(R.id.rv_project)
    RecyclerView mRvProject;

    /**
     * Each adapter is built in initView around the matching list below and keeps reading that same
     * list object.
     */
    MyResumeEduAdapter myResumeEduAdapter;
    MyResumeWorkAdapter myResumeWorkAdapter;
    MyResumeTrainAdapter myResumeTrainAdapter;
    MyResumeProjectAdapter myResumeProjectAdapter;

    /**
     * These lists are cleared and refilled in place by getDetSuccess, never reassigned, so the
     * adapters and the item click handlers, which index them by position, always see the current
     * rows.
     */
    private List<ResumeBaseBean.RsBean.ProjectListBean> projectData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.WorkListBean> workData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.EduListBean> eduData = new ArrayList<>();
    private List<ResumeBaseBean.RsBean.TrainListBean> trainData = new ArrayList<>();

    /**
     * 简历编号
     */
    private String resumeId = "";

    /**
     * Last resume response. It stays null until the first getDetSuccess, and while it is null the
     * preview, base-info and expected-position clicks do nothing.
     */
    ResumeBaseBean mBean;
//    求职状态 0是离职，随时到岗   1是在职 暂不考虑  2是在职 考虑机会  3是在职 月内到岗
    private int jopState = 0;



    @Override
    protected int getView() {
        // Layout whose ids the field bindings above must all find.
        return R.layout.activity_my_resume;
    }

    @Override
    protected void initView() {
        // The title, the right-hand text and its colour are set in code, so whatever text the
        // layout holds for them is replaced.
        tvTiitleText.setText("我的简历");
        mTvRight.setText("预览");
        mTvRight.setTextColor(getResources().getColor(R.color.theme_color));
        // Registration must precede the presenter calls so that update events posted while details
        // load are not missed; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mPresenter = new MyResumePresenter(this);
        // mLoadHelpView wraps the scroll view and stays in the loading state until getDetSuccess
        // or getDetFailure dismisses it. The privacy result alone never dismisses it.
        mLoadHelpView = new LoadHelpView(mScrollView);
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager layoutManagerWorks = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerEdu = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerTrain = new LinearLayoutManager(this);
        LinearLayoutManager layoutManagerProject = new LinearLayoutManager(this);

        mRvWorks.setHasFixedSize(true);
        // Nested scrolling is switched off so the four lists scroll together with the outer
        // NestedScrollView instead of scrolling on their own.
        mRvWorks.setNestedScrollingEnabled(false);
        mRvWorks.setLayoutManager(layoutManagerWorks);
        mRvWorks.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));
        mRvEdu.setHasFixedSize(true);
        mRvEdu.setNestedScrollingEnabled(false);
        mRvEdu.setLayoutManager(layoutManagerEdu);
        mRvEdu.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        mRvTrain.setHasFixedSize(true);
        mRvTrain.setNestedScrollingEnabled(false);
        mRvTrain.setLayoutManager(layoutManagerTrain);
        mRvTrain.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));

        mRvProject.setHasFixedSize(true);
        mRvProject.setNestedScrollingEnabled(false);
        mRvProject.setLayoutManager(layoutManagerProject);
        mRvProject.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1));
        // Adapters are attached while the lists are still empty. getDetSuccess later fills the
        // lists and calls notifyDataSetChanged on each adapter.
        myResumeWorkAdapter = new MyResumeWorkAdapter(workData);
        mRvWorks.setAdapter(myResumeWorkAdapter);
        myResumeEduAdapter = new MyResumeEduAdapter(eduData);
        mRvEdu.setAdapter(myResumeEduAdapter);
        myResumeTrainAdapter = new MyResumeTrainAdapter(trainData);
        mRvTrain.setAdapter(myResumeTrainAdapter);
        myResumeProjectAdapter = new MyResumeProjectAdapter(projectData);
        mRvProject.setAdapter(myResumeProjectAdapter);
        mLoadHelpView.showLoading("");
        // Both requests use the same user id and are sent back to back; their callbacks may arrive
        // in either order because each updates different views.
        mPresenter.getPrivacyDet(UserInfoManager.getInstance(this).getUserId());
        mPresenter.getDet(UserInfoManager.getInstance(this).getUserId());

    }

    @Override
    protected void initListerner() {

        myResumeWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // true opens the editor on an existing record. The record id comes from the list
                // row at the clicked position; for example, an id of 42 becomes the string "42"
                // through the empty-string concatenation.
                WorkExperienceActivity.newInstance(view.getContext(), true, resumeId, workData.get(position).getId() + "");
            }
        });

        myResumeEduAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduExperienceActivity.newInstance(view.getContext(), true, resumeId, eduData.get(position).getId() + "");
            }
        });

        myResumeTrainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainExperienceActivity.newInstance(view.getContext(), true, resumeId, trainData.get(position).getId() + "");
            }
        });

        myResumeProjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectExperienceActivity.newInstance(view.getContext(), true, resumeId, projectData.get(position).getId() + "");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Every id in this list must also get a listener in the binder. The switch below tells the
     * sources apart only by the clicked view's id.
     */
    @OnClick({R.id.rl_right, R.id.layout_qz, R.id.layout_info, R.id.layout_add_work,
            R.id.layout_add_edu, R.id.layout_position, R.id.layout_add_expected_position
            ,R.id.layout_add_train,R.id.layout_add_project})
    public void onCliclView(View view) {
        switch (view.getId()) {
//            预览
            case R.id.rl_right:
                if (mBean != null) {
                    // The preview needs only resumeId, but it is opened only after a response has
                    // set mBean, and therefore resumeId too.
                    ResumePreviewActivity.newInstance(view.getContext(), resumeId);
                }
                break;
//            在找职位
            case R.id.layout_qz:
                // The dialog offers the items from CommonUtil.getQz. The listener is attached
                // after show, and a chosen item's id becomes the new job state.
                BottomItemDialog qzDialog = new BottomItemDialog(this, CommonUtil.getQz());
                qzDialog.show();
                qzDialog.setmOnItemClickListener(new BottomItemDialog.onItemClickListenr() {
                    @Override
                    public void onItemClick(int id, String key) {
                        jopState = id;
                        // The first argument, 2, matches the only setType that
                        // setPrivacyDetSuccess turns into a new label. The job state passed is the
                        // id of the chosen dialog item.
                        mPresenter.setPrivacyDet(2, true, id, 0);
                    }
                });
                break;
//            用户基本信息
            case R.id.layout_info:
                if (mBean != null && mBean.getRs() != null && mBean.getRs().getBaseInfo() != null) {
                    ResumeBaseInfoActivity.newInstance(view.getContext(), mBean.getRs().getBaseInfo());
                }
                break;
//            添加工作经验
            case R.id.layout_add_work:
                // false together with an empty record id opens the editor to create a new record
                // under resumeId. The training and project add buttons below do the same.
                WorkExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
//            添加教育经历
            case R.id.layout_add_edu:
                EduExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
//            修改期望职位
            case R.id.layout_position:
                if (mBean != null && mBean.getRs() != null && mBean.getRs().getBaseInfo() != null) {
                    // The edit card passes true and the add card below passes false. Both hand
                    // over the current want info from mBean.
                    ExpectedPositionActivity.newInstance(view.getContext(), true, resumeId, mBean.getRs().getWantInfo());
                }
                break;
//            添加期望职位
            case R.id.layout_add_expected_position:
                if (mBean != null && mBean.getRs() != null && mBean.getRs().getBaseInfo() != null) {
                    ExpectedPositionActivity.newInstance(view.getContext(), false, resumeId, mBean.getRs().getWantInfo());
                }
                break;
            case R.id.layout_add_train:
                TrainExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
            case R.id.layout_add_project:
                ProjectExperienceActivity.newInstance(view.getContext(), false, resumeId, "");
                break;
        }
    }

    @Override
    public void getDetSuccess(ResumeBaseBean bean) {
        mBean = bean;
        if (bean.getRs().getBaseInfo() != null) {
            // The numeric resume id is turned into the string used by every editor and the
            // preview; for example, 37 becomes "37".
            resumeId = bean.getRs().getBaseInfo().getUrid() + "";
            // Empty text fields are skipped, so a view keeps whatever text it already showed,
            // whether from the layout or from an earlier response.
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getRealName())) {
                mTvUserName.setText(bean.getRs().getBaseInfo().getRealName());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getRealImg())) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bean.getRs().getBaseInfo().getRealImg(),
                        mIvavatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getBirthday())) {
                mTvBirthday.setText(bean.getRs().getBaseInfo().getBirthday());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getEdu())) {
                mTvEdu.setText(bean.getRs().getBaseInfo().getEdu());
            }

            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getEmail())) {
                mTvEmail.setText(bean.getRs().getBaseInfo().getEmail());
            }

            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getMarry())) {
                mTvMarrage.setText(bean.getRs().getBaseInfo().getMarry());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getMobile())) {
                mTvMobile.setText(bean.getRs().getBaseInfo().getMobile());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getSex())) {
                mTvSex.setText(bean.getRs().getBaseInfo().getSex());
            }
            if (!TextUtils.isEmpty(bean.getRs().getBaseInfo().getEvaluation())) {
                tvSelfIntroduction.setText(bean.getRs().getBaseInfo().getEvaluation());
            }
            // Work age is the only base-info field written without an emptiness check.
            mTvWorkAge.setText(bean.getRs().getBaseInfo().getWorkAge());
        }

        if (bean.getRs().getWantInfo() != null) {
            // An empty wanted position shows the add layout and hides the position card; otherwise
            // the card is shown and the add layout is hidden.
            if (TextUtils.isEmpty(bean.getRs().getWantInfo().getWantPosition())) {
                mLayoutAddExpectedPosition.setVisibility(View.VISIBLE);
                mLayoutExpectedPosition.setVisibility(View.GONE);
            } else {
                mLayoutAddExpectedPosition.setVisibility(View.GONE);
                mLayoutExpectedPosition.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getRs().getWantInfo().getWantPosition())) {
                    mTvJop.setText(bean.getRs().getWantInfo().getWantPosition());
                }
                if (!TextUtils.isEmpty(bean.getRs().getWantInfo().getWantArea())) {
                    mTvWantCity.setText(bean.getRs().getWantInfo().getWantArea());
                }
                // The salary range is built from the two bounds as min "-" max "K"; for example,
                // min 8 and max 15 give "8-15K". mBean is the same object as bean at this point.
                mTvPayPay.setText(mBean.getRs().getWantInfo().getWantMinSalary() + "-" + mBean.getRs().getWantInfo().getWantMaxSalary() + "K");
            }
        }

        if (bean.getRs().getWorkList() != null) {
            // Clearing and refilling keeps the list object the adapter holds. A null list in the
            // response leaves the previously shown rows in place.
            workData.clear();
            workData.addAll(bean.getRs().getWorkList());
            myResumeWorkAdapter.notifyDataSetChanged();
        }
        if (bean.getRs().getEduList() != null) {
            eduData.clear();
            eduData.addAll(bean.getRs().getEduList());
            myResumeEduAdapter.notifyDataSetChanged();
        }

        if (bean.getRs().getTrainList() != null) {
            trainData.clear();
            trainData.addAll(bean.getRs().getTrainList());
            myResumeTrainAdapter.notifyDataSetChanged();
        }
        if (bean.getRs().getProjectList() != null) {
            projectData.clear();
            projectData.addAll(bean.getRs().getProjectList());
            myResumeProjectAdapter.notifyDataSetChanged();
        }


        // The loading state ends only here or in getDetFailure.
        mLoadHelpView.dismiss();
    }

    @Override
    public void getPrivacyDetSuccess(PrivacyDetBean bean) {

        if (bean != null && bean.getRs() != null) {
            // The received state is stored in UserInfoManager even when it falls outside 0 to 3.
            // In that case mTvQz keeps its previous text while jopState still takes the new value.
            UserInfoManager.getInstance(context).setJobState(bean.getRs().getJobState());

            switch (bean.getRs().getJobState()) {
                case 0:
                    mTvQz.setText("离职，随时到岗");
                    break;
                case 1:
                    mTvQz.setText("在职，暂不考虑");
                    break;
                case 2:
                    mTvQz.setText("在职，考虑机会");
                    break;
                case 3:
                    mTvQz.setText("在职，月内到岗");
                    break;
            }
            jopState = bean.getRs().getJobState();
        }
    }

    @Override
    public void getPrivacyDetFail() {
    }

    /**
     * The toast and the stored job state apply for every setType, but only setType 2 changes the
     * label shown.
     */
    @Override
    public void setPrivacyDetSuccess(int setType, boolean isOrder, int jobState, int telSetting) {
        ToastUtils.showBottomToast("设置成功");
        UserInfoManager.getInstance(context).setJobState(jobState);
        switch (setType) {
            case 2:
                switch (jobState) {
                    case 0:
                        mTvQz.setText("离职，随时到岗");
                        break;
                    case 1:
                        mTvQz.setText("在职，暂不考虑");
                        break;
                    case 2:
                        mTvQz.setText("在职，考虑机会");
                        break;
                    case 3:
                        mTvQz.setText("在职，月内到岗");
                        break;
                }
                break;
        }

        // Event 28 goes to every registered subscriber with isShowJobState set to false. This
        // activity receives it too, and its own onEventMainThread ignores that code.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowJobState", false);
        EventBus.getDefault().post(new EventObject(28, bundle));


    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in initView, so no event reaches this
        // activity after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getDetFailure() {
        // Replaces the loading state with the empty state. Its retry button requests only the
        // resume details again, not the privacy details.
        mLoadHelpView.dismiss();
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getDet(UserInfoManager.getInstance(MyResumeActivity.this).getUserId());
            }
        });
    }

    /**
     * EventBus delivers this method on the main thread because of its name, so it can update views
     * directly. Only codes 5 through 11 trigger a reload; every other code, including 28, is
     * ignored.
     */
    public void onEventMainThread(EventObject event) {
        switch (event.what) {
            // 简历内容有更新时重新加载
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                mPresenter.getDet(UserInfoManager.getInstance(this).getUserId());
                break;
        }
    }
}
