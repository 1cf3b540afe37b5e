/*
 * Shows a help dialog at 85% of the screen width with a bounce-in animation. It closes only
 * through its single acknowledge button.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class ShieldCompanyHelpDialog extends BaseDialog<ShieldCompanyHelpDialog> implements View.OnClickListener {

    public ShieldCompanyHelpDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_shield_company_help,null);
        inflate.findViewById(R.id.tv_i_know).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Disabling back and outside touches leaves tv_i_know as the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_i_know: {
                dismiss();
                break;
            }
        }
    }
}
