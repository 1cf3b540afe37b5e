/*
 * Screen where the user asks to pause a project. It reads the project id from the launching intent
 * and sets a title and a send button in the header. On a send tap it checks that a reason was
 * typed, then posts user id, project id and reason through UserRequest.pauseApply. A success
 * response shows a waiting-for-confirmation toast and closes the screen; either failure callback
 * shows a pause-failed toast and leaves the screen open for another try.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class PauseApply_Activity extends BaseActivity {


    /**
     * Project id from the intent extra "pid"; it is passed to the request unchanged, even when the
     * extra was absent.
     */
    String pid;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int getView() {
        return R.layout.activity_stop_project_;
    }

    @Override
    protected void initView() {
        pid = getIntent().getStringExtra("pid");
        tvTiitleText.setText("暂停项目");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发送");
        // The header shows the text button in place of the right-hand icon.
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
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_right)
    public void onClick() {
       String reason=etContent.getText().toString();
        // Only a completely empty field is rejected; a reason made only of spaces is still sent.
        if(reason==null||reason.equals(""))
        {
            ToastUtils.showBottomToast("请填写原因");
            return;
        }
        pauseApply(UserInfoManager.getInstance(context).getUserId(),pid,reason);
    }

    public void pauseApply(String userId, String pID, String reason) {

        UserRequest.pauseApply(context, userId,pID,reason, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

             ToastUtils.showBottomToast("等待对方确认");
                finish();
            }

            @Override
            public void dataError(String result) {
                ToastUtils.showBottomToast("暂停失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ToastUtils.showBottomToast("暂停失败");
            }
        });


    }



}
