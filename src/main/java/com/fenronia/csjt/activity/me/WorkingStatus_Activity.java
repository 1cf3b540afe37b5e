/*
 * Binds WorkingStatus_Activity's title and six image views to their fields and routes clicks on
 * six row views to target.onClick through ButterKnife. The rows are looked up only to attach
 * listeners and are never stored in fields, so unbind has just the seven bound fields to clear.
 * The fields can be used only between bind and unbind.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;

public class WorkingStatus_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.iv5)
    ImageView iv5;
    @Bind(R.id.iv6)
    ImageView iv6;
    /**
     * Defaults to 0 when the extra is absent and is echoed back unchanged in the result intent.
     */
    int viewId;
    String workingStatus;

    @Override
    protected int getView() {
        return R.layout.activity_working_status_select_;
    }

    @Override
    protected void initView() {

        tvTiitleText.setText("职业状态");
        viewId = getIntent().getIntExtra("viewId", 0);
        workingStatus = getIntent().getStringExtra("workingStatus");
        // Only the image beside the matching status is made visible. A null, empty or unmatched
        // status leaves every image as the layout sets it.
        if (workingStatus != null &&
                !workingStatus.equals("")) {
            if (workingStatus.equals("在校生"))
                iv1.setVisibility(View.VISIBLE);
            else if (workingStatus.equals("在职"))
                iv2.setVisibility(View.VISIBLE);
            else if (workingStatus.equals("自由设计师"))
                iv4.setVisibility(View.VISIBLE);
            else if (workingStatus.equals("设计师工作室"))
                iv5.setVisibility(View.VISIBLE);
            else if (workingStatus.equals("设计公司"))
                iv6.setVisibility(View.VISIBLE);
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

        // Restores both values written in onSaveInstanceState, so a recreated screen returns the
        // same viewId.
        if (savedInstanceState != null) {
            workingStatus = savedInstanceState.getString("workingStatus");
            viewId = savedInstanceState.getInt("viewId");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("workingStatus",workingStatus);
        outState.putInt("viewId",viewId);
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6})
    public void onClick(View view) {
        String temp = "";
        switch (view.getId()) {
            case R.id.rl1:
                temp = "在校生";
                break;
            case R.id.rl2:
                temp = "在职";
                break;
            case R.id.rl3:
                break;
            case R.id.rl4:
                temp = "自由设计师";
                break;
            case R.id.rl5:
                temp = "设计师工作室";
                break;
            case R.id.rl6:
                temp = "设计公司";
                break;
        }
        // Every tapped row ends here: the result carries temp as "value" plus the unchanged
        // viewId, and then the screen closes.
        Intent intent = new Intent();
        intent.putExtra("value", temp);
        intent.putExtra("viewId", viewId);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Both back handlers finish with result code -100 and no intent, so no "value" or "viewId"
     * reaches the caller.
     */
    @Override
    public boolean onKeyBackClick() {
        setResult(-100);
        finish();
        return true;
    }


    @Override
    public boolean onMyBackClick() {
        setResult(-100);
        finish();
        return true;
    }
}
