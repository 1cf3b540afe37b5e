/*
 * Screen for entering an amount and sending it as the reply to a stop-compensation request.
 * initView relabels the title bar, turns its right-hand text into a send button and reads dataId
 * from the launching intent. onSaveInstanceState stores dataId and onCreate restores it after
 * recreation. Tapping send rejects an empty amount and otherwise posts it with the user id and
 * dataId; on success the caller gets result code 201 and the screen closes.
 */
package com.fenronia.csjt.activity.messge;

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

public class ChangePrice_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_price)
    EditText etPrice;
    String dataId;

    @Override
    protected int getView() {
        return R.layout.activity_change_price_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("修改金额");
        ivRight.setVisibility(View.GONE);
        tvRight.setText("发送");
        tvRight.setVisibility(View.VISIBLE);
        // getStringExtra gives null when the launching intent has no such extra, and that value is
        // then sent as the apply id unchanged.
        dataId=getIntent().getStringExtra("dataId");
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
        // Fills the @Bind fields and attaches the tv_right click handler through the generated
        // ViewBinder.
        ButterKnife.bind(this);
        // When the activity is recreated, the value saved in onSaveInstanceState replaces dataId.
        if(savedInstanceState != null) {
            dataId = savedInstanceState.getString("dataId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dataId", dataId);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        String price=etPrice.getText().toString();
        // An empty field shows the prompt and sends nothing; any other text, including spaces or
        // non-numeric input, is sent as typed.
        if(price==null||price.equals("")){
            ToastUtils.showBottomToast("请输入金额");
        }else{
            // replyContent is sent empty, so this screen supplies only the amount.
            projectStopCompensate(UserInfoManager.getInstance(context).getUserId(), dataId, "", price);
        }

    }
    //终止申请结算
    public void projectStopCompensate( String userId, String applyID, String replyContent, String replyAmount){
        UserRequest.projectStopCompensate(context, userId, applyID, replyContent, replyAmount, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Result code 201 is what the caller sees on success; on either failure callback
                // the screen stays open and reports nothing.
                setResult(201);
                ChangePrice_Activity.this.finish();
            }

            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }
        });
    }
}
