package com.fenronia.csjt.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class SmsCheckDialog extends com.flyco.dialog.widget.base.BaseDialog<SmsCheckDialog> {
    TextView mTvMobile;

    public SmsCheckDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sms_login, null);
        mTvMobile = (TextView) inflate.findViewById(R.id.tv_mobile);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Closes the dialog 2000 ms after setup. The posted runnable is never removed, so it still
        // runs if the dialog was already closed.
        mTvMobile.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);
    }

    public void showDialog(String phStr) {
        // show() must come first because mTvMobile is assigned in onCreateView, which runs during
        // show(). Setting the text earlier would hit a null field.
        show();
        // A null or empty number is shown as blank text.
        if (TextUtils.isEmpty(phStr)) {
            phStr = "";
        }
        mTvMobile.setText(phStr);
    }
}
