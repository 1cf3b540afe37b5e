/*
 * Shows one project's details fetched from the server, and lets the user act on it through a menu
 * whose options depend on the project state. The project id comes from the launching Intent or a
 * restored state bundle, and every load goes through projectDetail. That method parses the
 * response into rsBean, fills the bound views, chooses the status text and whether the menu icon
 * shows, and builds either a list of stage entries or a single-stage summary. The menu handlers
 * read rsBean, so they do nothing until one load has succeeded. A successful confirm or restart
 * reloads the details and broadcasts a list refresh, and onResume reloads as well.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.MoreDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ImageLoadUtils.CircleBitmapDisplayer;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.StageView;
import com.google.gson.Gson;
import com.prirara.cube.utils.NumberFormatUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 项目详情
 */

public class ProjectDetail_Activity extends BaseActivity {
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.ll_nodecompose)
    LinearLayout llNodecompose;
    @Bind(R.id.ll_stage)
    LinearLayout llStage;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_designerName)
    TextView tvDesignerName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_startTime)
    TextView tvStartTime;
    @Bind(R.id.tv_endTime)
    TextView tvEndTime;
    @Bind(R.id.tv_dayNum)
    TextView tvDayNum;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_count)
    TextView tvCount;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_inspected)
    TextView tvInspected;
    @Bind(R.id.tv_pCode)
    TextView tvPCode;
    @Bind(R.id.iv_designerAvatar)
    ImageView ivDesignerAvatar;
    @Bind(R.id.tv_stutas)
    TextView tvStutas;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    ImageView iv1;
    /*项目ID*/
    int pid;
    /*项目状态*/
    String status;
    /**
     * Read from the launch Intent and kept across recreation; the on-screen heading comes from the
     * response instead.
     */
    String title;
    /*返回的数据*/
    ProjectDetail_Bean.RsBean rsBean;
    /**
     * Copied from the last response; 1 selects the stage-list layout. It is saved and restored
     * with the instance state.
     */
    int IsStages;

    @Override
    protected int getView() {
        // The layout inflated for this screen; every id bound above must exist in it.
        return R.layout.activity_project_detail_;
    }

    @Override
    protected void initView() {
        // LoadHelpView wraps llParent, so llParent must already be bound here. It swaps that area
        // between loading, error, empty and content views.
        mLoadHelpView = new LoadHelpView(llParent);
        // A missing extra gives pid 0, which is later sent as the id "0".
        pid = getIntent().getIntExtra("pid", 0);
        title = getIntent().getStringExtra("title");
        tvTiitleText.setText("项目详情");
        ivRight.setImageResource(R.mipmap.ic_point);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // rsBean is null until the first successful load, so taps before then are ignored.
                if (rsBean == null) {
                    return;
                }
                // MoreDialog receives the project state code and decides from it which actions to
                // offer.
                MoreDialog moreDialog = new MoreDialog(context, rsBean.getState());
                moreDialog.showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {
                        startNewActicty(new Intent(context, ChangeProject_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void stop(Dialog dialog) {
                        // The pause and stop screens receive the id as a String built with "" +
                        // PID, not as an int.
                        startNewActicty(new Intent(context, PauseApply_Activity.class)
                        .putExtra("pid", ""+rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {
                        startNewActicty(new Intent(context, StopApply_Activity.class)
                                .putExtra("pid", ""+rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {
                        startNewActicty(new Intent(context, OpenMember_Activity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void submitResult(Dialog dialog) {
                        // If there are no result stages, dismiss is never reached and the dialog
                        // stays open.
                        List<ProjectDetail_Bean.RsBean.ResultStagesBean> resultStages = rsBean.getResultStages();
                        if (resultStages != null && resultStages.size() != 0) {
                            // With one stage, for example stage id 42, SubmitResult_Activity
                            // receives stagesId "42" plus pid and title. With two or more, Gson
                            // serializes the whole list, which goes to SubmitResultList_Activity
                            // together with tag "2".
                            if (resultStages.size() == 1) {
//                                提交单个
                                startNewActicty(new Intent(context, SubmitResult_Activity.class)
                                        .putExtra("stagesId", "" + resultStages.get(0).getStageID())
                                        .putExtra("pid", "" + rsBean.getPID())
                                        .putExtra("title", "" + rsBean.getTitle()));
                            } else {
//                                提交多个
                                Gson gson = new Gson();
                                String stageJson = gson.toJson(resultStages);
                                startNewActicty(new Intent(context, SubmitResultList_Activity.class)
                                        .putExtra("stageJson", stageJson)
                                        .putExtra("pid", "" + rsBean.getPID())
                                        .putExtra("title", "" + rsBean.getTitle())
                                        .putExtra("tag", "2"));
                            }

                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        // This only sends the request; the reload and the broadcast happen in its
                        // success callback.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(),""+rsBean.getPID());
                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog) {
//                        评价
                        startNewActicty(new Intent(context, Comment_Activity.class)
                                .putExtra("pid", ""+rsBean.getPID()));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {
                        // The true argument asks UserRequest to show its loading indicator during
                        // the request.
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(), "" + rsBean.getPID(), true);
                        dialog.dismiss();
                    }
                });

            }
        });

    }

    @Override
    protected void initListerner() {

    }

    @Override
    protected void initData() {
        // The first load, using the pid read in initView.
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made in screens opened from the
        // menu appear without a manual refresh.
        projectDetail(UserInfoManager.getInstance(context).getUserId(), "" + pid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated. The saved title, pid and
        // IsStages then replace whatever those fields held.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            pid = savedInstanceState.getInt("pid");
            IsStages = savedInstanceState.getInt("IsStages");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These three keys must match the ones read back in onCreate.
        outState.putString("title", title);
        outState.putInt("pid", pid);
        outState.putInt("IsStages", IsStages);
    }

    public void projectDetail(String userId, String pID) {
        // Shows the loading view over llParent. Each callback below replaces it with content, an
        // error view or an empty view.
        mLoadHelpView.showLoading("");
        UserRequest.projectDetail(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(final String result) {
                // rsBean is replaced on every successful load, so the menu always acts on the
                // latest response.
                rsBean = new Gson().fromJson(result, ProjectDetail_Bean.class).getRs();

                List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();
                tvTitle.setText(rsBean.getTitle());
                tvCompanyName.setText(rsBean.getCompanyName());
                tvTime.setText(rsBean.getCreateTime() + "创建");
                tvDesc.setText(rsBean.getIntro());
                tvDesignerName.setText(rsBean.getDesignerName());
                // The amount gets a ￥ prefix; for example, 1200 becomes "￥1200".
                tvPrice.setText("￥" + rsBean.getItemAmount());
                tvPCode.setText("项目单号:" + rsBean.getPCode());
                tvDesignerName.setText(rsBean.getDesignerName());
                //开始时间
                tvStartTime.setText(rsBean.getStartTime());
                //结束时间
                tvEndTime.setText(rsBean.getEndTime());
                //工期
                tvDayNum.setText(rsBean.getDuration() + "天");

                // Chooses the status text and the menu icon's visibility. States 1, 3, 6 and 7
                // show the icon, and 2, 4 and 5 hide it. There is no default case, so any other
                // state keeps the text and visibility from the previous load or from the layout.
                switch (rsBean.getState()) {

                    case 1:
                        tvStutas.setText("双方都未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        tvStutas.setText("对方未确认");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvStutas.setText("我未确认");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        tvStutas.setText("双方已确认");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 5:
                        tvStutas.setText("等待对方支付");
                        ivRight.setVisibility(View.GONE);
                        break;
                    case 6:
                        tvStutas.setText("进行中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tvStutas.setText("暂停中");
                        ivRight.setVisibility(View.VISIBLE);
                        break;
                    // For states 9, 10 and 12 the evaluation flag decides. A flag of 0 shows "待评价"
                    // with the icon visible, 1 shows "已评价" with the icon hidden, and any other
                    // value changes nothing.
                    case 9:
                        if (rsBean.getEvaluateState() == 0) {
                            //未评价
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            //已评价
                            tvStutas.setText("已评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 10:
                        if (rsBean.getEvaluateState() == 0) {
                            //未评价
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            //已评价
                            tvStutas.setText("已评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;
                    case 12:
                        if (rsBean.getEvaluateState() == 0) {
                            //未评价
                            tvStutas.setText("待评价");
                            ivRight.setVisibility(View.VISIBLE);
                        } else if (rsBean.getEvaluateState() == 1) {
                            //已评价
                            tvStutas.setText("已评价");
                            ivRight.setVisibility(View.GONE);
                        }
                        break;

                }


                // Loads the designer image with circular display options. If loading fails, the
                // listener loads the drawable URI given in onLoadingFailed with the same circular
                // options in its place.
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(rsBean.getDesignerImg(), ivDesignerAvatar,
                        SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()), new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903047", ivDesignerAvatar,
                                        SampleApplicationLike.getApplicationLike().getOptions(new CircleBitmapDisplayer()));

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {

                            }
                        });


                // Storing this in the field lets it survive recreation through
                // onSaveInstanceState.
                IsStages = rsBean.getIsStages();
                if (IsStages == 1) {
                    //按阶段执行
                    llNodecompose.setVisibility(View.GONE);
                    llStage.setVisibility(View.VISIBLE);
                    // Clearing the container first keeps repeated loads, such as the one in
                    // onResume, from adding a second set of stage entries.
                    llStage.removeAllViews();
                    for (int i = 0; i < stages.size(); i++) {
                        // finalI copies the loop index because the click listener can only capture
                        // an effectively final value.
                        final int finalI = i;
                        // Stages are numbered from 1; index 0 is labelled with
                        // NumberFormatUtil.formatInteger(1) between "第" and "阶段".
                        StageView stageView = new StageView(context, "第" + NumberFormatUtil.formatInteger(i + 1) + "阶段");
                        stageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The stage screen receives the raw response JSON and the stage
                                // index rather than a parsed bean, so it reads the same data
                                // itself.
                                startNewActicty(new Intent(context, ProjectDecomposeDetail_Activity.class)
                                        .putExtra("position", finalI)
                                        .putExtra("json", result)
                                        .putExtra("price", rsBean.getItemAmount()));
                            }
                        });
                        llStage.addView(stageView);
                    }
                } else {
                    //不按阶段执行
                    llNodecompose.setVerticalGravity(0);
                    llStage.setVisibility(View.GONE);
                    // Only the first stage is shown. The list must be non-empty here, because
                    // get(0) on an empty list throws IndexOutOfBoundsException.
                    ProjectDetail_Bean.RsBean.StagesBean stagesBean = stages.get(0);
                    tvContent.setText(stagesBean.getDelivery());
                    // A delivery unit of 1 is shown as "张", and any other value as "系列".
                    if (stagesBean.getDeliveryUnit() == 1) {
                        tvUnit.setText("张");
                    } else {
                        tvUnit.setText("系列");
                    }
                    tvCount.setText("" + stagesBean.getDeliveryNum());
                    tvInspected.setText(stagesBean.getAcceptLevel());


                }
                // The loading view is dismissed only after every view has been filled, so the
                // content appears all at once.
                mLoadHelpView.dismiss();
            }

            @Override
            public void dataError(String result) {
                // The error view's retry reruns the request with the pID argument that was
                // captured by this listener.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });

            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response shows the empty view, with the same retry as the error case.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);
                    }
                });
            }
        });
    }

    /**
     * 重启
     */
    public void ApplyRestar(String userId, String pID, boolean isShowLoading) {
        // Sends the restart request for pID. Only the success callback reloads the screen.
        UserRequest.ApplyRestar(context, userId, pID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已重启");
                // Reloads using the field pid, not the pID argument. It then broadcasts
                // RefreshProjectListReceiver so that list screens refresh.
                projectDetail(UserInfoManager.getInstance(context).getUserId(), pid + "");
                //发送广播
                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
            }

            // An error response and a flag-0 response both show the same failure toast and leave
            // the displayed data unchanged.
            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("重启失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("重启失败");
            }
        });
    }

    public void projectConfirm(String userId, String pID) {
        // Sends the confirm request. On success it reloads and broadcasts, following the same
        // pattern as ApplyRestar.
        UserRequest.projectConfirm(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("已确认");
                // The reload uses the pid field rather than the pID argument.
                // ProjectDetail_Activity.this.context refers explicitly to the outer activity's
                // context from inside the anonymous listener.
                projectDetail(UserInfoManager.getInstance(ProjectDetail_Activity.this.context).getUserId(), pid+"");
                ((BaseActivity) ProjectDetail_Activity.this.context).sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
            }

            @Override
            public void dataError(String result) {
                // Both failure paths only show a toast; the screen is not reloaded.
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("确认失败");
            }
        });
    }

}
