/*
 * Screen for editing one block of free text. The caller passes a title, a hint, the current text
 * and an int viewId. On save, the trimmed text and that viewId go back as the activity result
 * under "value" and "viewId". A counter under the field shows the current length out of 300 and is
 * refreshed on every edit. Leaving with unsaved changes, whether by the back key or the title bar
 * back action, asks for confirmation first. The four passed values are kept in fields and written
 * into the saved instance state.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.dialog.BaseDialog;

public class MultiEditInfoActivity extends BaseActivity {
    /**
     * These extra keys are shared by newInstance, initView and the saved-state bundle.
     */
    public static final String TITLE = "title";
    public static final String REMIND_INFO = "remindInfo";
    public static final String CONTENT = "content";
    public static final String VIEW_ID = "viewId";

    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.et_text_content)
    EditText etTextContent;
    @Bind(R.id.tv_num_count)
    TextView tvNumCount;

    private String title;
    private String remindStr;
    private String contentStr;
    private int viewId;

    /**
     * Launches with startActivity, so no request code is attached here.
     */
    public static void newInstance(Context context, String title, String remindStr, String contentStr, int viewId) {
        Intent intent = new Intent(context, MultiEditInfoActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(REMIND_INFO, remindStr);
        intent.putExtra(CONTENT, contentStr);
        intent.putExtra(VIEW_ID, viewId);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_multi_edit_info;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE);
            remindStr = intent.getStringExtra(REMIND_INFO);
            contentStr = intent.getStringExtra(CONTENT);
            // A missing viewId extra reads as -1.
            viewId = intent.getIntExtra(VIEW_ID, -1);
            tvTiitleText.setText(title);
            etTextContent.setHint(remindStr);
            etTextContent.setText(contentStr);
        }

        // Sets the counter once for the initial text, e.g. "hello" shows 5/300. The watcher added
        // in initListerner keeps it current after that.
        String numStr = (etTextContent.getText().toString().length()) + "/300";
        tvNumCount.setText(numStr);
    }

    @Override
    protected void initData() {
        // Shows the title bar's right-hand action, labelled as the save button.
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("保存");
    }

    @Override
    protected void initListerner() {
        etTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character, spaces included, before any trimming.
                String numStr = (s.length()) + "/300";
                tvNumCount.setText(numStr);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding right after super.onCreate makes the @Bind fields usable by the code that
        // follows.
        ButterKnife.bind(this);

        // Restores the four values written in onSaveInstanceState when the activity is recreated.
        // viewId reads 0 if its key is absent.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(TITLE);
            remindStr = savedInstanceState.getString(REMIND_INFO);
            contentStr = savedInstanceState.getString(CONTENT);
            viewId = savedInstanceState.getInt(VIEW_ID);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(TITLE, title);
        outState.putString(REMIND_INFO, remindStr);
        outState.putString(CONTENT, contentStr);
        outState.putInt(VIEW_ID, viewId);
    }

    @OnClick(R.id.rl_right)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_right:
                Intent intent = new Intent();
                // The value is trimmed, so "  abc " is returned as "abc". viewId lets the receiver
                // tell which field this text belongs to.
                intent.putExtra("value", etTextContent.getText().toString().trim());
                intent.putExtra("viewId", viewId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyBackClick() {
        // Prompts only when the field is non-empty and differs from the original text. For
        // example, original "abc" edited to "abd" prompts, while a cleared field or an unchanged
        // "abc" falls through. Returning true marks the back action as handled.
        if (!etTextContent.getText().toString().equals("") && !etTextContent.getText().toString().equals(contentStr)) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    @Override
    public boolean onMyBackClick() {
        // Same check as onKeyBackClick, applied to the back action routed through onMyBackClick.
        if (!etTextContent.getText().toString().equals("") && !etTextContent.getText().toString().equals(contentStr)) {
            showIsExitDialog();
            return true;
        } else {
            return super.onMyBackClick();
        }
    }

    private void showIsExitDialog() {
        // Confirming the dialog calls finish without setResult, so the edited text is dropped.
        BaseDialog.showDialg(context, "内容尚未保存，是否放弃？", "放弃", "点错了", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                finish();
            }
        });
    }
}
