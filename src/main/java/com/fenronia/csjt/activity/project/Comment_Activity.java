/*
 * Lets the user rate a project and send the evaluation. initView reads the pid and evaluateId
 * extras and sets up the header, and initData shows the project summary and loads the tag groups,
 * from cached JSON when there is some. A tap on a star redraws flowLayout with that star's tag
 * group. The rl_right tap gathers the selected tag ids, star, message and anonymous flag and sends
 * them. A successful send may open CommentDetail_Activity, then broadcasts a refresh and finishes.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.GetEvaluateTag_Bean;
import com.fenronia.csjt.bean.ProjectDetail_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CustomLableUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;
import com.google.gson.Gson;

import java.util.List;

/**
 * 项目评价
 */
public class Comment_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ratingBar)
    ErShuRatingBar ratingBar;
    @Bind(R.id.flowLayout)
    FlowLayout flowLayout;
    @Bind(R.id.iv_chebox)
    ImageView ivChebox;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_pCode)
    TextView tvPCode;
    @Bind(R.id.tv_pTitle)
    TextView tvPTitle;
    @Bind(R.id.tv_companyName)
    TextView tvCompanyName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Parsed tag groups, one list per star index; null until initEvaluateTag runs, and
     * changeEvaluateTag shows nothing while it is null.
     */
    GetEvaluateTag_Bean getEvaluateTag_bean;

    /**
     * pid names the project being rated. evaluateId is optional, and a successful send opens its
     * detail screen only when it is non-empty.
     */
    String pid,evaluateId;
    ProjectDetail_Bean.RsBean rsBean;

    @Override
    protected int getView() {
        return R.layout.activity_comment_;
    }

    @Override
    protected void initView() {
        // Must exist before initData, since projectDetail shows loading, error and empty states
        // over llParent through it.
        mLoadHelpView = new LoadHelpView(llParent);
        pid = getIntent().getStringExtra("pid");
        evaluateId = getIntent().getStringExtra("evaluateId");
        tvTiitleText.setText("评价");
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#ffffff"));
        tvRight.setText("发布");
        // The Boolean tag on ivChebox is the anonymous flag; it starts true and onClick flips it.
        ivChebox.setTag(true);
        // Rating 0 is the first star and matches the tag group that initEvaluateTag shows first.
        ratingBar.setRating(0);
    }

    @Override
    protected void initListerner() {
        ratingBar.setItemClicListner(new ErShuRatingBar.RatingBarItemClicListner() {
            @Override
            public void click(int position) {
                // The tapped star's position selects the tag group, e.g. position 2 shows the
                // third group.
                changeEvaluateTag(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Tag JSON cached by AppUtils is reused, and only a missing or empty cache triggers a
        // request.
        if (AppUtils.getEvaluateTag(context) == null || AppUtils.getEvaluateTag(context).equals("")) {
            getEvaluateTag(UserInfoManager.getInstance(context).getUserId());
        } else {
            initEvaluateTag(AppUtils.getEvaluateTag(context));
        }

        // Runs whichever tag branch was taken, so both requests can be in flight together.
        projectDetail(UserInfoManager.getInstance(context).getUserId(), pid);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    public void getEvaluateTag(String userId) {
        UserRequest.getEvaluateTag(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                GetEvaluateTag_Bean getEvaluateTag_bean = new Gson().fromJson(str, GetEvaluateTag_Bean.class);
                // The response is cached and shown only when rs is present; otherwise the next
                // visit requests it again.
                if (getEvaluateTag_bean.getRs() != null) {
                    AppUtils.setEvaluateTag(context, str);
                    initEvaluateTag(str);
                }
            }

            @Override
            public void dataError(String str) {
                ToastUtils.showBottomToast("获取评价标签失败");
            }

            @Override
            public void dataSucceedFlag0(String str) {
                ToastUtils.showBottomToast("获取评价标签失败");
            }
        });

    }

    public void initEvaluateTag(String str) {
        // Parsing from the string lets the cached path and the fresh path share one route.
        getEvaluateTag_bean = new Gson().fromJson(str, GetEvaluateTag_Bean.class);
        changeEvaluateTag(0);
    }

    public void changeEvaluateTag(int positon) {
        // Old labels are removed first, so even the early return leaves an empty layout.
        flowLayout.removeAllViews();
        if (getEvaluateTag_bean == null || getEvaluateTag_bean.getRs() == null) {
            return;
        }
        // positon must be a valid index into rs.
        List<GetEvaluateTag_Bean.RsBean> beanList = getEvaluateTag_bean.getRs().get(positon);
        for (int i = 0; i < beanList.size(); i++) {
            GetEvaluateTag_Bean.RsBean bean = beanList.get(i);
            // Each label stores its tag id as text, and onClick reads it back from the label's
            // Hold.
            CustomLableUtils.addLable(context, flowLayout, bean.getTitle(), false, "" + bean.getId());

        }
    }


    @OnClick({R.id.rl_right, R.id.iv_chebox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                // Selected labels with ids 3 and 7 give "3,7"; with nothing selected, an empty
                // string is sent.
                String strings = "";
                for (int i = 0; i < flowLayout.getChildCount(); i++) {
                    // Every child must be a TextView carrying a Hold, which holds as long as only
                    // addLable fills flowLayout.
                    TextView tv = (TextView) flowLayout.getChildAt(i);
                    CustomLableUtils.Hold hold = (CustomLableUtils.Hold) tv.getTag();
                    if (hold.tag) {
                        // comma-separated ids of the selected tags
                        if (!strings.equals("")) {
                            strings = strings + ",";
                        }
                        strings = strings + hold.tabId;

                    }
                }
                // Star is the bar's value plus one, so rating 2 sends "3", and
                // CommentDetail_Activity subtracts the one again.
                sendEvaluate(UserInfoManager.getInstance(context).getUserId(), pid, (ratingBar.getRating() + 1) + "", strings, etContent.getText().toString(), (ivChebox.getTag().equals(true) ? true : false));

                break;
            case R.id.iv_chebox:
                // Each tap flips the flag and swaps the checkbox image to match.
                if (ivChebox.getTag().equals(true)) {
                    ivChebox.setTag(false);
                    ivChebox.setBackgroundResource(R.mipmap.check_normal);
                } else {
                    ivChebox.setTag(true);
                    ivChebox.setBackgroundResource(R.mipmap.check_pressed);
                }
                break;
        }
    }


    /**
     * 发送评该项目
     *
     * @param userId
     * @param pID
     * @param star
     * @param tag
     * @param message
     */
    public void sendEvaluate(String userId, String pID, String star, String tag, String message, final boolean isAnonymous) {
        UserRequest.projectEvaluate(context, userId, pID, star, tag, message, isAnonymous, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                ToastUtils.showBottomToast("发送成功");
                // evaluateId is handed on under the pid key, which CommentDetail_Activity reads as
                // the evaluation to load.
                if (evaluateId!=null&&!evaluateId.equals("")){
                    startNewActicty(new Intent(context, CommentDetail_Activity.class).putExtra("pid", evaluateId));
                }

                // Announces the change so receivers of this action can refresh the project list,
                // then closes the form.
                sendBroadcast(new Intent(ReceiverActionConfig.RefreshProjectListReceiver));
                finish();
            }

            @Override
            public void dataError(String str) {
                ToastUtils.showBottomToast("发送失败");
            }

            @Override
            public void dataSucceedFlag0(String str) {
                ToastUtils.showBottomToast("发送失败");
            }
        });
    }


    /**
     * 获取项目详情
     *
     * @param userId
     * @param pID
     */
    public void projectDetail(String userId, final String pID) {
        // The loading state stays until success dismisses it. The error and empty states each
        // offer a tap that reruns this request with the same pID.
        mLoadHelpView.showLoading("");
        UserRequest.projectDetail(context, userId, pID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String str) {
                ProjectDetail_Bean bean = new Gson().fromJson(str, ProjectDetail_Bean.class);
                rsBean = bean.getRs();
                tvPCode.setText("项目单号:" + rsBean.getPCode());
                tvCompanyName.setText(rsBean.getCompanyName());
                tvPrice.setText("￥" + rsBean.getItemAmount());
                tvPTitle.setText(rsBean.getTitle());

                mLoadHelpView.dismiss();

            }

            @Override
            public void dataError(String str) {
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);

                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String str) {
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        projectDetail(UserInfoManager.getInstance(context).getUserId(), pID);

                    }
                });
            }
        });
    }

}
