/*
 * Shows a chat warning dialog. When it is constructed with hasNext true, it stays open and cannot
 * be cancelled through a countdown, and it offers a checkbox to stop future warnings. onCreateView
 * sets the width and animations and finds the views. setUiBeforShow then chooses countdown or
 * immediate-button mode from showCount, and the button stores the opt-out before dismissing.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.prirara.cube.utils.SpUtil;

/**
 * 聊天提示
 */
public class ChatWarnDialog extends com.flyco.dialog.widget.base.BaseDialog<ChatWarnDialog> {

    TextView mBtnState;
    CheckBox mCheckBox;
    CountdownView mCountDownView;
    FrameLayout flNextNoWarning;
    FrameLayout mLayoutCountDown;
    private boolean showCount = true;

    public ChatWarnDialog(Context context, boolean hasNext) {
        super(context);
        this.showCount = hasNext;
    }

    @Override
    public View onCreateView() {

        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());

        View inflate = View.inflate(mContext, R.layout.dialog_chat_warn, null);
        mLayoutCountDown = inflate.findViewById(R.id.layout_countdown);
        mCountDownView = inflate.findViewById(R.id.countdownView);
        mBtnState = inflate.findViewById(R.id.tv_btn);
        flNextNoWarning = inflate.findViewById(R.id.fl_next_no_warning);
        mCheckBox = inflate.findViewById(R.id.checkbox);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        //显示倒计时时，倒计时结束前不可关闭
        if (showCount) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            flNextNoWarning.setVisibility(View.VISIBLE);

            //倒计时
            mCountDownView.start(5 * 1000);
            mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    mLayoutCountDown.setVisibility(View.GONE);
                    mBtnState.setVisibility(View.VISIBLE);
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                }
            });
        } else {
            // Without a countdown the button shows at once, the opt-out area is hidden, and
            // cancelability is left as it was.
            mLayoutCountDown.setVisibility(View.GONE);
            mBtnState.setVisibility(View.VISIBLE);
            flNextNoWarning.setVisibility(View.GONE);
        }

        mBtnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved only in countdown mode, since the checkbox area is visible
                // only then. An unchecked box leaves the stored value unchanged.
                if (flNextNoWarning.getVisibility() == View.VISIBLE && mCheckBox.isChecked()){
                    SpUtil.setBoolean(mContext,"SHOW_CHAT_WARN",false);
                }
                dismiss();
            }
        });
    }

    public void onShowDialog() {
        show();
    }

}
