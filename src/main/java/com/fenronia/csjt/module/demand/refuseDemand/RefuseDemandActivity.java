/*
 * Lets a designer decline a design invitation identified by the id extra. initData turns the
 * refuse reasons from the stored basic-info JSON into radio buttons whose view ids are the reason
 * option numbers, and it always adds a final "other reason" choice with option 4. initListerner
 * shows the free-text field only while that choice is checked. The refuse button validates the
 * selection and hands id, option and text to RefuseDemandPresenter, which calls onRefuseSuccess to
 * close the screen once the server confirms.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.widget.StateButton;
import com.google.gson.Gson;
import com.prirara.cube.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 拒绝邀请
 */
public class RefuseDemandActivity extends BaseActivity implements RefuseDemandContract.View {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTitle;
    @Bind(R.id.btn_refuse)
    StateButton mTvRefuse;
    @Bind(R.id.rg)
    RadioGroup mRg;
    @Bind(R.id.et_reason)
    EditText mEtReason;

    /**
     * Replaced in initView by the id extra, which is null if the activity was not started through
     * newInstance.
     */
    String mId = "0";
    private static String ID = "id";

    public static void newInstance(Context context, String id) {
        Intent intent = new Intent(context, RefuseDemandActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    RefuseDemandContract.Presenter mPresenter;

    @Override
    protected int getView() {
        return R.layout.activity_refuse_demand;
    }

    @Override
    protected void initView() {

        tvTitle.setText("拒绝设计邀请");
        mId = getIntent().getStringExtra(ID);
        mPresenter = new RefuseDemandPresenter(this);

        // Marking the reason field non-focusable keeps it from taking focus and raising the
        // keyboard before the "other" choice is picked.
        loseFocus();
    }

    @Override
    protected void initListerner() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Option 4 is the id of the appended "other reason" button, so only that button
                // reveals the text field. Any other choice closes the keyboard, then clears and
                // hides the field, so stale text is never sent with a listed reason.
                if (group.getCheckedRadioButtonId() == 4) {
                    mEtReason.setVisibility(View.VISIBLE);
                    etGetFocusable();
                } else {
                    KeyBoardUtils.closeKeybord(context, mEtReason);
                    mEtReason.setText("");
                    mEtReason.setVisibility(View.GONE);
                    loseFocus();
                }
            }
        });
        mTvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = mEtReason.getText().toString();
                int option = mRg.getCheckedRadioButtonId();
                // Sending is allowed when a listed reason other than 4 is checked, or when text
                // has been typed. getCheckedRadioButtonId returns -1 with nothing checked, and
                // both -1 and 4 are sent as option 0, leaving the text to carry the reason. For
                // example, "other" checked with text "busy" sends 0 and "busy", while listed
                // option 2 with empty text sends 2 and "".
                if (option > 0 && option != 4 || !TextUtils.isEmpty(reason)) {
                    if (option < 0 || option == 4) {
                        option = 0;
                    }
                    mPresenter.onRefuse(mId, option, reason);
                } else {
                    ToastUtils.showBottomToast("请选择或填写拒绝理由");
                }
            }
        });

    }

    private void loseFocus() {
        mEtReason.setFocusable(false);
    }

    /**
     * Undoes loseFocus; focusability has to be restored before requestFocus can move focus into
     * the field.
     */
    private void etGetFocusable() {
        KeyBoardUtils.openKeybord(context, mEtReason);
        mEtReason.setFocusable(true);
        mEtReason.setFocusableInTouchMode(true);
        mEtReason.requestFocus();
        mEtReason.findFocus();
    }

    @Override
    protected void initData() {

        // The "other" entry is appended to the parsed reason list itself, so it always sits last.
        // When there are no server reasons, "other" becomes the only button.
        BasicInfo_Bean baseInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (baseInfoBean != null && baseInfoBean.getRs().getRefuseReasons() != null) {
            BasicInfo_Bean.RsBean.RefuseReasonsBean bean = new BasicInfo_Bean.RsBean.RefuseReasonsBean();
            bean.setContent("其他原因");
            bean.setOption(4);
            baseInfoBean.getRs().getRefuseReasons().add(bean);
            addRbView(baseInfoBean.getRs().getRefuseReasons());

        } else {
            List<BasicInfo_Bean.RsBean.RefuseReasonsBean> list = new ArrayList<>();
            BasicInfo_Bean.RsBean.RefuseReasonsBean bean = new BasicInfo_Bean.RsBean.RefuseReasonsBean();
            bean.setContent("其他原因");
            bean.setOption(4);
            list.add(bean);
            addRbView(list);
        }


    }

    private void addRbView(List<BasicInfo_Bean.RsBean.RefuseReasonsBean> list) {
        // Clearing first keeps repeated calls from stacking duplicate buttons.
        mRg.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(this);
            RadioGroup.LayoutParams layoutParams=new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,8,0,8);
 radioButton.setLayoutParams(layoutParams);

            // The button id is the reason's option number, which the submit handler reads back
            // from the group and sends. Options therefore need distinct positive values to be told
            // apart and accepted.
            radioButton.setId(list.get(i).getOption());
            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                radioButton.setText(list.get(i).getContent());
            }
            radioButton.setTextColor(Color.parseColor("#333333"));
            radioButton.setTextSize(15);
            radioButton.setButtonDrawable(getResources().getDrawable(R.drawable.selector_check_box));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setPadding(10, 5, 0, 5);
            mRg.addView(radioButton);
        }
    }

    @Override
    public void onRefuseSuccess() {
        finish();
    }
}
