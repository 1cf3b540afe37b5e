/*
 * Shows an explanation panel that bounces in from the top and out toward the top right, with a
 * close icon. Opening and closing both check the stored context first, and act only when it is an
 * Activity that is not finishing.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class StarSignExplainDialog extends com.flyco.dialog.widget.base.BaseDialog<StarSignExplainDialog> implements View.OnClickListener {
    /**
     * Keeps the constructor's context; the finishing checks in showDialog and onClick test this
     * field.
     */
    private Context mContext;


    public StarSignExplainDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_star_sign_explain, null);
        ImageView imvClose = inflate.findViewById(R.id.imv_close);
        imvClose.setOnClickListener(this);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        // Back presses and outside taps close the panel, as well as the close icon.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void showDialog() {
        if (mContext != null) {
            // A context that is not an Activity never shows the dialog, so callers must pass an
            // Activity.
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing())
                    show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                //关闭
                if (mContext != null) {
                    if (mContext instanceof Activity) {
                        if (!((Activity) mContext).isFinishing())
                            dismiss();
                    }
                }
                break;
        }
    }
}
