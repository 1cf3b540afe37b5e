/*
 * Shows a dialog with one radio button per job state from CommonUtil.getQz(), pre-checks the state
 * given at construction and reports the chosen state to the callback on confirm. The buttons are
 * created in onCreateView and checked in setUiBeforShow, so the check relies on the buttons
 * already being in the group. State and button ids differ by one both ways: state 3 becomes button
 * 4 and is reported back as 3.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.flyco.animation.BounceEnter.BounceTopEnter;

import java.util.List;

/**
 * 选择求职状态：列出 CommonUtil.getQz() 的状态，当前状态选中，点“确定”回调所选状态的 id
 */
public class JobStateChoiseDialog extends com.flyco.dialog.widget.base.BaseDialog<JobStateChoiseDialog> {

    private int selectedId;
    /**
     * Used only by the confirm button; if it is null, that click throws.
     */
    private OnDialogClick onDialogClick;

    private RadioGroup mRgState;
    private TextView mTvCancel;
    private TextView mTvSure;

    public JobStateChoiseDialog(Context context, int selectedId, OnDialogClick onDialogClick) {
        super(context);
        this.selectedId = selectedId;
        this.onDialogClick = onDialogClick;
    }

    @Override
    public View onCreateView() {
        // Sets the dialog width to 0.85 of the screen width.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_job_state_choise_own, null);
        mRgState = inflate.findViewById(R.id.rg_job_state_own);
        mTvCancel = inflate.findViewById(R.id.tv_job_state_cancel_own);
        mTvSure = inflate.findViewById(R.id.tv_job_state_sure_own);

        // 单选项的 id 为求职状态的 id + 1（0 不作 View 的 id）
        List<BottomItemBean> states = CommonUtil.getQz();
        for (BottomItemBean state : states) {
            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setId(state.getId() + 1);
            radioButton.setText(state.getKey());
            // Pads 8 dp on the left and 10 dp top and bottom, converted to pixels, with no right
            // padding.
            radioButton.setPadding(DimenUtil.dip2px(8), DimenUtil.dip2px(10), 0, DimenUtil.dip2px(10));
            mRgState.addView(radioButton);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Maps the state id to its button id with the same +1 used when the buttons were made.
        mRgState.check(selectedId + 1);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // When no button is checked, getCheckedRadioButtonId() returns -1, so the callback
                // receives -2. The dialog is already dismissed when the callback runs.
                onDialogClick.dialogClick(mRgState.getCheckedRadioButtonId() - 1);
            }
        });
    }

    public interface OnDialogClick {
        void dialogClick(int selectItem);
    }
}
