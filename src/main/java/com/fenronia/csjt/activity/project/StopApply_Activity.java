/*
 * Collects a reason and an amount for ending a project and sends them as a stop request, together
 * with the current user's id and the project id. The project id comes from the "pid" intent extra
 * and is carried across recreation in the saved-instance bundle. The title-bar text button
 * tv_right is the send action. onClick checks both input fields, then stopApply posts them and
 * closes the screen on success.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;

//终止项目
public class StopApply_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.et_price)
    EditText etPrice;
    String pid;

    @Override
    protected int getView() {
        return R.layout.activity_termination_project_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        tvTiitleText.setText("终止项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        // The right-side icon is hidden, so only the send text shows in the title bar.
        ivRight.setVisibility(View.GONE);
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
        // Views are bound to the fields here, after super.onCreate. onClick reads etContent and
        // etPrice, so binding must be done before any tap.
        ButterKnife.bind(this);
        if (savedInstanceState != null)
            pid = savedInstanceState.getString("pid");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pid", pid);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        String reason = etContent.getText().toString();
        String price = etPrice.getText().toString();
        // Only an empty string is rejected. Text made only of spaces, such as " ", passes both
        // checks.
        if (reason == null || reason.equals("")) {
            ToastUtils.showBottomToast("请填写原因");
            return;
        }
        // The amount is sent as the raw typed text; it is not parsed as a number here.
        if(price==null||price.equals("")){
            ToastUtils.showBottomToast("请输入金额");
            return;
        }
        stopApply(UserInfoManager.getInstance(context).getUserId(), pid, reason,price);
    }

    //提交终止申请
    public void stopApply(String userId, String pID, String reason, String money) {
        // Arguments go to the request in the order userId, pID, reason, money. Success shows a
        // toast and finishes the activity. Both failure callbacks show a toast and keep the form
        // open with its input.
        UserRequest.stopApply(context, userId, pID, reason,money, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("终止失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("终止失败");
            }
        });
    }
}
