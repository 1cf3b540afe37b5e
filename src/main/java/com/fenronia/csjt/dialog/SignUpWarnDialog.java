/*
 * Shows a sign-up warning that can be closed at once or is locked behind a five-second countdown,
 * depending on the constructor flag. onCreateView inflates the layout and binds the views.
 * setUiBeforShow reads those bound views, so it must run after onCreateView; it sets up the chosen
 * mode and the button handler. In locked mode a checkbox is also shown, and if it is ticked when
 * the button is pressed, the preference signUpNoWarning is saved as true.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.prirara.cube.utils.SpUtil;

/**
 * description:报名警告提示弹窗
 */

public class SignUpWarnDialog extends com.flyco.dialog.widget.base.BaseDialog<SignUpWarnDialog> {
    private TextView tvContent;
    private RelativeLayout rlIKnow;
    private TextView tvIKnow;
    private FrameLayout flCountDown;
    private CountdownView countdownTimer;
    private LinearLayout llNextNoWarn;
    private CheckBox checkbox;
    /**
     * True shows the unlocked layout right away; false selects the countdown mode that also shows
     * the checkbox row.
     */
    private boolean isManualClick;

    public SignUpWarnDialog(Context context, boolean isManualClick) {
        super(context);
        this.isManualClick = isManualClick;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sign_up_warn, null);
        tvContent = inflate.findViewById(R.id.tv_content);
        rlIKnow = inflate.findViewById(R.id.rl_i_know);
        tvIKnow = inflate.findViewById(R.id.tv_i_know);
        flCountDown = inflate.findViewById(R.id.fl_countdown);
        countdownTimer = inflate.findViewById(R.id.countdown_timer);
        llNextNoWarn = inflate.findViewById(R.id.ll_next_no_warn);
        checkbox = inflate.findViewById(R.id.checkbox);

        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        tvContent.setText(R.string.dialog_sign_up_warn_content);
        // Unlocked mode hides the countdown and the checkbox row, so the preference is never
        // written on this path.
        if (isManualClick) {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            rlIKnow.setEnabled(true);
            tvIKnow.setVisibility(View.VISIBLE);
            flCountDown.setVisibility(View.GONE);
            rlIKnow.setBackgroundResource(R.drawable.shape_corners_green1);
            llNextNoWarn.setVisibility(View.GONE);
        } else {
            // Locked mode ignores back presses and outside taps, and the button stays disabled
            // until the 5000 ms countdown ends.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            rlIKnow.setEnabled(false);
            tvIKnow.setVisibility(View.GONE);
            flCountDown.setVisibility(View.VISIBLE);
            rlIKnow.setBackgroundResource(R.drawable.shape_corners_green3);
            llNextNoWarn.setVisibility(View.VISIBLE);
            countdownTimer.start(5000);
            countdownTimer.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    tvIKnow.setVisibility(View.VISIBLE);
                    flCountDown.setVisibility(View.GONE);
                    rlIKnow.setBackgroundResource(R.drawable.shape_corners_green1);
                    rlIKnow.setEnabled(true);
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                }
            });
        }


        rlIKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox row is visible only in locked mode, so the preference is stored
                // only when the user saw the box and ticked it; the dialog closes in every case.
                if (llNextNoWarn.getVisibility() == View.VISIBLE) {
                    if (checkbox.isChecked()) {
                        SpUtil.setBoolean(mContext, "signUpNoWarning", true);
                    }
                }
                dismiss();
            }
        });
    }

    public void onShowDialog() {
        show();
    }

}
