/*
 * Shows the change-project form. initView titles the header, hides the right icon and shows a text
 * button in its place, and onClick receives taps on that button and on rlEnterModify.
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

public class ChangeProject_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_enterModify)
    RelativeLayout rlEnterModify;
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int getView() {
        return R.layout.activity_change_project_;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("变更项目");
        // INVISIBLE, unlike GONE, keeps the icon's space in the header.
        ivRight.setVisibility(View.INVISIBLE);
        tvRight.setText("发布");
        tvRight.setVisibility(View.VISIBLE);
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
        // Fills the @Bind fields from the view tree present once super.onCreate has returned; the
        // binder raises an error for any required id it cannot find.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_right, R.id.rl_enterModify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                break;
        }
    }
}
