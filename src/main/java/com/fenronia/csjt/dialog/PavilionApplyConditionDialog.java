/*
 * Shows a static dialog at 85% of the screen width with a bounce-in animation, dismissed by its
 * close icon through an inline click listener.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class PavilionApplyConditionDialog extends BaseDialog<PavilionApplyConditionDialog> {

    public PavilionApplyConditionDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_pavilion_apply_condition,null);

        inflate.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return inflate;
    }

    /**
     * Left empty, so whether back or outside touches cancel the dialog stays at BaseDialog's
     * defaults.
     */
    @Override
    public void setUiBeforShow() {

    }
 
}
