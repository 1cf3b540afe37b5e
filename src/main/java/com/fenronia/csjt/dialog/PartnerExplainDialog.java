/*
 * Shows a static explanation dialog at 85% of the screen width with a bounce-in animation. The
 * close icon, back key and outside touches all dismiss it.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class PartnerExplainDialog extends BaseDialog<PartnerExplainDialog> implements View.OnClickListener {

    public PartnerExplainDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_partner_explain,null);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Unlike several sibling dialogs, this one can be dismissed without the close icon.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close: {
                dismiss();
                break;
            }
        }
    }
}
