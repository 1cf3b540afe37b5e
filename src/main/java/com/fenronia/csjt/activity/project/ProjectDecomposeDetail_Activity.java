/*
 * Shows one stage of a project and offers project actions from a menu icon. initView decodes the
 * project JSON passed in the intent, picks the stage at the passed position and fills the text
 * views. It then wires the right icon to a MoreDialog whose callbacks open other screens or send
 * the restart and confirm requests. The project state is passed to that dialog, and the same state
 * decides whether the icon is shown at all. Position, price and the JSON string are kept across
 * recreation through the saved-instance bundle.
 */
package com.fenronia.csjt.activity.project;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.OpenMember_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.dialog.MoreDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.NumberFormatUtil;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

public class ProjectDecomposeDetail_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.tv_ProPortion)
    TextView tvProPortion;
    @Bind(R.id.tv_price)
    TextView tvPrice;

    /**
     * Zero-based index into rsBean's stage list. It picks both the stage shown and the stage id
     * sent when results are submitted.
     */
    int position;
    String result;
    /**
     * Project decoded from result. Its PID, state, title and stage list feed every dialog action.
     */
    ProjectDetail_Bean.RsBean  rsBean;
    /**
     * Read from the "price" extra, which is 0 when absent, and written to and restored from saved
     * state together with position.
     */
    int  price;


    @Override
    protected int getView() {
        return R.layout.activity_project_decompose_detail_;
    }

    @Override
    protected void initView() {

        // Missing int extras default to 0, so without a "position" extra the first stage is shown.
        position =getIntent().getIntExtra("position",0);
        price =getIntent().getIntExtra("price",0);
        result =getIntent().getStringExtra("json");
        // The json extra must hold a project whose rs part has a stage list with an entry at
        // position, or the lookups here fail.
        rsBean=new Gson().fromJson(result, ProjectDetail_Bean.class).getRs();
        ProjectDetail_Bean.RsBean.StagesBean stagesBean = rsBean.getStages().get(position);

        // Stage labels are one-based: position 0 builds the label from formatInteger(1), and
        // position 2 from formatInteger(3).
        tvTiitleText.setText("阶段" + NumberFormatUtil.formatInteger((position + 1)));
        tvTitle.setText(stagesBean.getTitle());

        tvStartTime.setText(stagesBean.getStartTime());
        tvEndTime.setText(stagesBean.getEndTime());
        // The dates are read back from the views and parsed with the pattern yyyy-MM-dd. The stage
        // times must arrive in that form for the day count to mean anything.
        long sta = TimeUtil.convert2long(tvStartTime.getText().toString(), "yyyy-MM-dd");
        long end = TimeUtil.convert2long(tvEndTime.getText().toString(), "yyyy-MM-dd");
        // The day span comes from TimeUtil.getOffectDay, which takes the end value first and the
        // start value second, both as returned by convert2long.
        tvDayNum.setText(TimeUtil.getOffectDay(end, sta) + "天");

        tvContent.setText(stagesBean.getDelivery());

        // Only unit code 1 selects the first unit text. Every other code, including 0, gets the
        // second.
        if (stagesBean.getDeliveryUnit() == 1) {
            tvUnit.setText("张");
        } else {
            tvUnit.setText("系列");
        }
        // Concatenating with an empty string turns the count into its text form, so 12 becomes
        // "12".
        tvCount.setText("" + stagesBean.getDeliveryNum());

        tvInspected.setText(stagesBean.getAcceptLevel());

        // For example, a payPercent of 30 is shown as "30%", and on the next line an amount of 500
        // is shown as "￥500".
        tvProPortion.setText(stagesBean.getPayPercent() + "%");

        tvPrice.setText("￥" + stagesBean.getAmount());
        ivRight.setImageResource(R.mipmap.ic_point);

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is built on each click with the current project state. The
                // callbacks dismiss it after starting their action.
                MoreDialog moreDialog = new MoreDialog(context,rsBean.getState());
                moreDialog.showDialog(new MoreDialog.MoreItemClickListner() {
                    @Override
                    public void change(Dialog dialog) {
                        startNewActicty(new Intent(context,ChangeProject_Activity.class));
                        dialog.dismiss();
                    }
                    @Override
                    public void stop(Dialog dialog) {
                        startNewActicty(new Intent(context,PauseApply_Activity.class).putExtra("pid",rsBean.getPID()+""));
                        dialog.dismiss();
                    }

                    @Override
                    public void termination(Dialog dialog) {
                        startNewActicty(new Intent(context,StopApply_Activity.class).putExtra("pid",rsBean.getPID()+""));
                        dialog.dismiss();
                    }

                    @Override
                    public void openMember(Dialog dialog) {

                        startNewActicty(new Intent(context, OpenMember_Activity.class));// 开通会员
                        dialog.dismiss();
                    }

                    @Override
                    public void submitResult(Dialog dialog) {
                        // A null or empty stage list returns here without opening the result
                        // screen and without dismissing the dialog.
                        List<ProjectDetail_Bean.RsBean.StagesBean> stages = rsBean.getStages();
                        if (stages==null||stages.size()==0)
                            return;
                        // Sends the id of the stage being viewed, the project id and the project
                        // title, each turned into a string by concatenation.
                        startNewActicty(new Intent(context,SubmitResult_Activity.class)
                                .putExtra("stagesId",""+stages.get(position).getStageID())
                                .putExtra("pid",""+rsBean.getPID())
                                .putExtra("title",""+rsBean.getTitle()));
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(Dialog dialog) {
                        // The confirm request runs asynchronously. The dialog is dismissed at
                        // once, and the outcome arrives later as a toast from projectConfirm.
                        projectConfirm(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "");
                        dialog.dismiss();
                    }

                    @Override
                    public void comment(Dialog dialog){
                        startNewActicty(new Intent(context,Comment_Activity.class)
                                .putExtra("pid", rsBean.getPID() + ""));
                        dialog.dismiss();
                    }

                    @Override
                    public void cancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void reStart(Dialog dialog) {
                        // Passes true as isShowLoading. Success and failure are handled inside
                        // ApplyRestar.
                        ApplyRestar(UserInfoManager.getInstance(context).getUserId(), rsBean.getPID() + "",true);
                        dialog.dismiss();

                    }


                });



            }
        });



        // States 1, 3, 6 and 7 show the menu icon, and states 2, 4 and 5 hide it. States 9, 10 and
        // 12 depend on the evaluation state. Any other state leaves the icon's visibility as it
        // already was.
        switch (rsBean.getState())
        {
            case 1:

                ivRight.setVisibility(View.VISIBLE);
                break;
            case 2:

                ivRight.setVisibility(View.GONE);
                break;
            case 3:

                ivRight.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivRight.setVisibility(View.GONE);
                break;
            case 5:
                ivRight.setVisibility(View.GONE);
                break;

            case 6:

                ivRight.setVisibility(View.VISIBLE);
                break;
            case 7:

                ivRight.setVisibility(View.VISIBLE);
                break;
            // For this state and states 10 and 12, an evaluation state of 0 shows the icon and 1
            // hides it. Any other value leaves the icon unchanged.
            case 9:
            {
                if(rsBean.getEvaluateState()==0){
                    ivRight.setVisibility(View.VISIBLE);
                }else if(rsBean.getEvaluateState()==1){
                    ivRight.setVisibility(View.GONE);
                }
            }
            break;
            case 10:
            {
                if(rsBean.getEvaluateState()==0){
                    ivRight.setVisibility(View.VISIBLE);
                }else if(rsBean.getEvaluateState()==1){
                    ivRight.setVisibility(View.GONE);
                }
            }
                break;
            case 12:
            {
                if(rsBean.getEvaluateState()==0){
                    ivRight.setVisibility(View.VISIBLE);
                }else if(rsBean.getEvaluateState()==1){
                    ivRight.setVisibility(View.GONE);
                }
            }
            break;
        }



    }






    @Override
    protected void initListerner() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the same three keys that onSaveInstanceState writes. The key names must match
        // on both sides.
        if (savedInstanceState != null) {
            price = savedInstanceState.getInt("price");
            position= savedInstanceState.getInt("position");
            result = savedInstanceState.getString("result");

        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("result", result);
        outState.putInt("position",position);
        outState.putInt("price",price);

    }

    /**
     * On success it broadcasts RefreshProjectListReceiver so listening project lists reload. Both
     * dataError and dataSucceedFlag0 count as failure, and context must be a BaseActivity for the
     * broadcast cast.
     */
    public void ApplyRestar(String userId, String pID,boolean isShowLoading) {


        UserRequest.ApplyRestar(context,userId,pID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {


                ToastUtils.showBottomToast("已重启");

                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
            }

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
    /**
     * Works like ApplyRestar but with no loading flag. Success shows a toast and broadcasts
     * RefreshProjectListReceiver through context cast to BaseActivity, while dataError and
     * dataSucceedFlag0 both show the failure toast.
     */
    public void projectConfirm(String userId, String pID) {

        UserRequest.projectConfirm(context,userId,pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                ToastUtils.showBottomToast("已确认");


                ((BaseActivity) context).sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));


            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("确认失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("确认失败");
            }
        });




    }


}
