/*
 * Shows one stop or pause application for a project and lets the user agree to it, refuse it or
 * change its amount. initView reads the title and application id from the launching Intent, and
 * initData fetches the application detail. The success callback fills the text views and, from the
 * returned state, chooses between the action buttons and a status label. Agree and refuse each
 * confirm in a dialog and then post a handle request that closes the screen on success. Changing
 * the amount opens another screen, and its result code 201 triggers a fresh fetch; the fetched
 * record is kept in a field because the title-row click needs its project id.
 */
package com.fenronia.csjt.activity.messge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.project.ProjectDetail_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.StopProjectDetail_Bean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.TimeUtil;

public class StopProjectHandle_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_agree)
    TextView tvAgree;
    @Bind(R.id.tv_changePrice)
    TextView tvChangePrice;
    @Bind(R.id.tv_resuse)
    TextView tvResuse;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.rl_price)
    RelativeLayout rlPrice;
    @Bind(R.id.ll_btns)
    LinearLayout llBtns;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Title and dataId come from the launching Intent, and onSaveInstanceState and onCreate save
     * and restore them across recreation.
     */
    String title;
    int dataId;

    /**
     * Set only when a detail request returns a non-null record; the title-row click reads its
     * project id.
     */
    StopProjectDetail_Bean.RsBean stopProjectDetail_beanRs;

    @Override
    protected int getView() {
        return R.layout.activity_stop_project_handle_;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(llParent);
        title = getIntent().getStringExtra("title");
        tvTiitleText.setText(title);
        // dataId defaults to 0 when the Intent carries no "dataId" extra.
        dataId = getIntent().getIntExtra("dataId", 0);
        rlRight.setVisibility(View.GONE);
        // The price row and the change-amount button are hidden only when the title is exactly
        // "暂停项目"; any other title, including "终止项目", keeps them visible.
        if (!title.equals("终止项目") && title.equals("暂停项目")) {
            rlPrice.setVisibility(View.GONE);
            tvChangePrice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // The numeric id is turned into a string because the request takes string ids.
        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), "" + dataId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated activity gets a bundle; the restored values then overwrite the fields
        // after super.onCreate returns.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            dataId = savedInstanceState.getInt("dataId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putInt("dataId", dataId);
    }

    @OnClick({R.id.tv_resuse, R.id.tv_changePrice, R.id.tv_agree, R.id.rl_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                //同意
                BaseDialog.showDialg(context, "确定同意申请？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        // Runs only after the dialog is confirmed; the reply content is sent
                        // empty.
                        getProjectApplyHandle(UserInfoManager.getInstance(context).getUserId(), dataId + "", "", "1");
                    }
                });

                break;
            case R.id.tv_resuse:
                //拒绝
                BaseDialog.showDialg(context, "确定拒绝申请？", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        getProjectApplyHandle(UserInfoManager.getInstance(context).getUserId(), dataId + "", "", "2");
                    }
                });
                break;
            // The change-amount screen receives the id as a string, and its answer arrives in
            // onActivityResult.
            case R.id.tv_changePrice:
                //变更金额
                startActivityForResult(new Intent(context, ChangePrice_Activity.class)
                        .putExtra("dataId", dataId + ""), 200);
                break;
            case R.id.rl_title:
                Intent intent = new Intent(context, ProjectDetail_Activity.class);
                // The project id comes from the last fetched record, so this click depends on a
                // detail request having succeeded first.
                startNewActicty(intent.putExtra("pid", stopProjectDetail_beanRs.getProjectId()));
                break;
        }
    }


    /**
     * Shows the loading view, requests the application detail, and parses the JSON reply into
     * StopProjectDetail_Bean with Gson. A reply with a record fills the screen and dismisses the
     * loading view. A reply without a record, a failure or a flag-0 reply shows an empty or error
     * view, and clicking it repeats the request with the current user id and the same applyID.
     */
    public void getProjectApplyDetail(final String userId, final String applyID) {
        mLoadHelpView.showLoading("");
        UserRequest.getProjectApplyDetail(context, userId, applyID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                StopProjectDetail_Bean stopProjectDetail_bean = gson.fromJson(result, StopProjectDetail_Bean.class);

                if (stopProjectDetail_bean.getRs() != null) {
                    StopProjectDetail_Bean.RsBean rs = stopProjectDetail_bean.getRs();
                    stopProjectDetail_beanRs = rs;

                    // publishTime is multiplied by 1000 before formatting, so it is treated as
                    // seconds: a value of 90 becomes 90000 milliseconds.
                    String stringByFormat = TimeUtil.getStringByFormat(Long
                            .valueOf(stopProjectDetail_beanRs.getPublishTime()) * 1000, "yyyy-MM-dd HH:mm:ss");

                    Log.i("huang","stringByFormat:"+stringByFormat);
                    tvTime.setText(TimeUtil.getTimeStr(stringByFormat));

                    tvTitle.setText(stopProjectDetail_beanRs.getProjectTitle());
                    tvCompanyName.setText(stopProjectDetail_beanRs.getPublishName());
                    tvDesc.setText(stopProjectDetail_beanRs.getReason());
                    tvPrice.setText("￥"+stopProjectDetail_beanRs.getAmount());
                    // publishID is turned into a string so it can be compared with userId. When
                    // the logged-in user is the publisher, the change-amount button is hidden,
                    // even if initView left it visible.
                    if (userId.equals(stopProjectDetail_beanRs.getPublishID() + "")) {
                        tvChangePrice.setVisibility(View.GONE);
                    }
                    // Only state 0 shows the action buttons. States 1 to 3 hide them and show a
                    // label, and any other value leaves both views as they were.
                    switch (stopProjectDetail_beanRs.getState()) {
                        case 0://待处理
                            llBtns.setVisibility(View.VISIBLE);
                            tvStatus.setVisibility(View.GONE);
                            break;
                        case 1://待对方处理
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("待对方处理");
                            break;
                        case 2://通过
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("通过");
                            break;
                        case 3://拒绝
                            llBtns.setVisibility(View.GONE);
                            tvStatus.setVisibility(View.VISIBLE);
                            tvStatus.setText("拒绝");
                            break;
                    }
                    mLoadHelpView.dismiss();
                } else {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                        }
                    });
                }


            }

            @Override
            public void dataError(String result) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), applyID);
                    }
                });
            }
        });

    }

    /**
     * @param userId       登录用户Id
     * @param applyID      申请记录ID
     * @param replyContent 原因，可为空
     * @param handleState  "1"同意，"2"拒绝
     */
    public void getProjectApplyHandle(String userId, String applyID, String replyContent, String handleState) {
        // On success a toast is shown and finish closes the screen. An error or a flag-0 reply
        // shows the same failure toast and leaves the screen open, so the user can tap again.
        UserRequest.getProjectApplyHandle(context, userId, applyID, replyContent, handleState, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已提交");
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("请求失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("请求失败");
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("huang","onActivityResult_`1");
        // Only the result code is checked, so any child screen that returns 201 reloads the
        // detail, and a changed amount then shows up.
        if (resultCode == 201){
            Log.i("huang","onActivityResult_`2");
            getProjectApplyDetail(UserInfoManager.getInstance(context).getUserId(), dataId + "");
        }
    }
}
