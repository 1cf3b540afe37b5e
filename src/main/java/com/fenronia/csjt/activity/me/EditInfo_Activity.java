/*
 * Edits a single text value handed in by the caller and returns it, trimmed, together with the
 * caller's viewId as RESULT_OK. Title, starting text, viewId and an optional remark line come from
 * intent extras in initView and are also kept across state saves. The back key and the back
 * control both go through the same unsaved-change check, which asks whether to save before
 * leaving.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.fenronia.csjt.dialog.BaseDialog;

public class EditInfo_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.et_text)
    EditText etText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_remand)
    TextView tvRemand;
    String text;
    /**
     * Echoed back unchanged so the caller can tell which field the result belongs to; 0 if the
     * extra is absent.
     */
    int viewId;
    String title;
    private boolean isShowRemand = false;
    String remandStr;

    @Override
    protected int getView() {
        return R.layout.activity_edit_info_;
    }

    @Override
    protected void initView() {

        text = getIntent().getStringExtra("text");
        // A null or empty starting text leaves the edit field blank.
        if (null != text && !text.equals("")) {
            etText.setText(text);
        }

        viewId = getIntent().getIntExtra("viewId", 0);
        title = getIntent().getStringExtra("title");
        isShowRemand = getIntent().getBooleanExtra("isShowRemand", false);
        remandStr = getIntent().getStringExtra("remand");
        tvTiitleText.setText(title);
        tvRight.setText("保存");
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setVisibility(View.VISIBLE);
        rlRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);

        // When hidden, the remark text is also blanked so no stale text remains.
        if (isShowRemand) {
            tvRemand.setVisibility(View.VISIBLE);
            tvRemand.setText(remandStr);
        } else {
            tvRemand.setVisibility(View.GONE);
            tvRemand.setText("");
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
        // Restores fields after binding; these values are written in onSaveInstanceState under the
        // same keys.
        if (savedInstanceState != null) {
            text = savedInstanceState.getString("text");
            title = savedInstanceState.getString("title");
            viewId = savedInstanceState.getInt("viewId");

            isShowRemand = savedInstanceState.getBoolean("isShowRemand");

            remandStr = savedInstanceState.getString("remand");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("text", text);
        outState.putString("title", title);
        outState.putInt("viewId", viewId);
        outState.putBoolean("isShowRemand", isShowRemand);

        outState.putString("remand", remandStr);
    }


    /**
     * Saves only when the raw text is non-empty. The value is trimmed afterwards, so input of only
     * spaces passes the check and returns an empty string.
     */
    @OnClick(R.id.tv_right)

    public void onClick() {
        if (!TextUtils.isEmpty(etText.getText().toString())) {
            Intent intent = new Intent();
            intent.putExtra("value", etText.getText().toString().trim());
            intent.putExtra("viewId", viewId);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    @Override
    public boolean onKeyBackClick() {

        // Blank input, or input equal to the starting text, leaves without asking. If the starting
        // text was null, any non-empty input shows the dialog, and returning true consumes the
        // key.
        if (!etText.getText().toString().equals("") && !etText.getText().toString().equals(text)) {
            showIsExitDialog();
            return true;
        }
        // Both back paths fall through to the base class's onMyBackClick.
        return super.onMyBackClick();
    }

    @Override
    public boolean onMyBackClick() {

        if (!etText.getText().toString().equals("") && !etText.getText().toString().equals(text)) {
            showIsExitDialog();
            return true;
        }

        return super.onMyBackClick();
    }

    /**
     * 退出提示
     */
    private void showIsExitDialog() {
        // Save returns the same extras as onClick without re-checking for empty text; the dialog
        // is only reached with non-empty input.
        BaseDialog.showDialg(context, "您的资料还未保存，是否需要保存", "保存", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {

                Intent intent = new Intent();
                intent.putExtra("value", etText.getText().toString().trim());
                intent.putExtra("viewId", viewId);
                setResult(RESULT_OK, intent);
                finish();

            }
        }, new BaseDialog.CancelClickListener() {
            @Override
            public void cancelClick() {
                // Cancel finishes with result code -100 and no data.
                setResult(-100);
                finish();

            }
        });
    }


}
