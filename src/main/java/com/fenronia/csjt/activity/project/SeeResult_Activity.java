/*
 * Shows the result a designer submitted for one stage (description, time, name, avatar and an
 * image grid) and lets the viewer accept or refuse it. The stage id arrives as the "stagesId"
 * intent extra and is kept across recreation through the saved-instance bundle. That id goes to
 * seeResult, which loads the result and fills the screen, and to checkResult, which posts the
 * decision. The imags list is shared by the grid adapter and the picture viewer opened on a grid
 * tap. Loading, empty and error states are shown through mLoadHelpView, which wraps llParent.
 */
package com.fenronia.csjt.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.SeeResult_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.SeeResult_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.NoScrollGridView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SeeResult_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_imags)
    NoScrollGridView gvImags;
    @Bind(R.id.tv_accept)
    TextView tvAccept;
    @Bind(R.id.tv_refuse)
    TextView tvRefuse;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Stage id sent with both the fetch and the accept/refuse request. It is null if the intent
     * carried no such extra.
     */
    String stagesId;
    /**
     * Image URLs filled by seeResult. The same instance is given to the adapter and put into the
     * picture viewer intent.
     */
    ArrayList<String> imags;
    SeeResult_Adapter seeResult_adapter;

    @Override
    protected int getView() {
        return R.layout.activity_see_result_;
    }

    @Override
    protected void initView() {
        // llParent must already be bound here, because the load helper wraps it to swap in
        // loading, empty and error views.
        mLoadHelpView = new LoadHelpView(llParent);
        tvTiitleText.setText("查看成果");
        rlRight.setVisibility(View.INVISIBLE);
        stagesId = getIntent().getStringExtra("stagesId");
        imags = new ArrayList<String>();
        seeResult_adapter = new SeeResult_Adapter(context, imags);
        gvImags.setAdapter(seeResult_adapter);
    }

    @Override
    protected void initListerner() {
        gvImags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is the tapped cell's index and is passed with the whole imags list. For
                // example, tapping the third cell opens the viewer at position 2.
                startNewActicty(new Intent(context, PictureReference_Activity.class).putStringArrayListExtra("pictureReference", imags).putExtra("position", position));
            }
        });
    }

    @Override
    protected void initData() {
        seeResult(stagesId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This branch runs only on recreation. The value written in onSaveInstanceState replaces
        // whatever stagesId held.
        if (savedInstanceState != null) {
            stagesId = savedInstanceState.getString("stagesId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("stagesId",stagesId);
    }

    /**
     * Accept sends check state "1" and refuse sends "2". Any other view id matches no case, so no
     * request is sent.
     */
    @OnClick({R.id.tv_accept, R.id.tv_refuse})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_accept:
                checkResult(stagesId, "1");
                break;
            case R.id.tv_refuse:
                checkResult(stagesId, "2");
                break;
        }
    }

    //查看成果
    public void seeResult(final String phaseId) {
        // The loading view stays up until one of the listener callbacks dismisses it or replaces
        // it.
        mLoadHelpView.showLoading("");
        UserRequest.seeResult(context, phaseId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                Gson gson = new Gson();
                SeeResult_Bean seeResult_bean = gson.fromJson(result, SeeResult_Bean.class);
                // A response that parses to null, or that has no rs block, is shown as empty.
                // Tapping the empty view calls seeResult again with the same id.
                if (seeResult_bean != null && seeResult_bean.getRs() != null) {
                    List<SeeResult_Bean.RsBean.AttachInfoBean> attachInfo = seeResult_bean.getRs().getAttachInfo();
                    // The attachment list is optional. Without it, imags is left as it was and
                    // only the text fields and avatar are filled.
                    if (attachInfo != null) {
                        for (SeeResult_Bean.RsBean.AttachInfoBean attachInfoBean : attachInfo) {
                            imags.add(attachInfoBean.getImgUrl());
                        }
                    }
                    seeResult_adapter.addImags(imags);
                    seeResult_adapter.notifyDataSetChanged();

                    tvContent.setText(seeResult_bean.getRs().getDescription());
                    tvTime.setText(seeResult_bean.getRs().getAddTime());
                    tvUserName.setText(seeResult_bean.getRs().getDesignerName());
                    // The avatar URL is loaded through the application-wide image loader, using
                    // its shared display options.
                    SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(seeResult_bean.getRs().getDesignerImg(), ivAvatar,
                            SampleApplicationLike.getApplicationLike().getOptions());

                    // only state 2 shows the tip; the accept/refuse buttons stay hidden in every state
                    switch (seeResult_bean.getRs().getCurstate()) {
                        // A curstate outside 0 to 2 matches no case, so the tip and both buttons
                        // keep the visibility the layout gave them.
                        case 0:
                            tvTip.setVisibility(View.GONE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);
                            break;
                        case 1:
                            tvTip.setVisibility(View.GONE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);
                            break;
                        case 2:
                            tvTip.setVisibility(View.VISIBLE);
                            tvAccept.setVisibility(View.GONE);
                            tvRefuse.setVisibility(View.GONE);
                            break;
                    }
                    // The overlay is dismissed only on the parsed-success path. Every other
                    // outcome swaps it for the empty or error view instead.
                    mLoadHelpView.dismiss();

                } else mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeResult(phaseId);
                    }
                });
            }

            @Override
            public void dataError(String result) {
                // On a request error the error view is shown, and tapping it repeats the whole
                // fetch for phaseId.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeResult(phaseId);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // dataSucceedFlag0 is handled like an empty body: the empty view appears with the
                // same retry.
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        seeResult(phaseId);
                    }
                });
            }
        });
    }

    //接收设计师的结果     1接受    2拒绝
    public void checkResult(String phaseId, String checkState) {
        // No loading view is shown for this request; the outcome is reported only by toast.
        UserRequest.checkResult(this.context, phaseId, checkState, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // On success the activity finishes. On either failure callback it stays open, so
                // the user can tap again.
                ToastUtils.showBottomToast("提交成功");
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("提交失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("提交失败");
            }
        });
    }
}
