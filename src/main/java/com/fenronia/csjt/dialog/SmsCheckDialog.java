/*
 * Shows a phone number in a short notice that closes itself. showDialog calls show() and then
 * fills the number view. setUiBeforShow schedules a main-thread dismissal 2000 ms later through
 * the shared handler and runnable.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;

public class SmsCheckDialog extends com.flyco.dialog.widget.base.BaseDialog<SmsCheckDialog> {
    TextView mTvMobile;
    /**
     * Bound to the main looper so the delayed dismiss runs on the UI thread; because one runnable
     * instance is reused, a new schedule can cancel the pending one.
     */
    private final Handler mDismissHandler = new Handler(Looper.getMainLooper());
    private final Runnable mDismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public SmsCheckDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_sms_login, null);
        mTvMobile = inflate.findViewById(R.id.tv_mobile);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Closes the dialog 2000 ms after setup. Any runnable pending from an earlier show is
        // removed first, so each show gets its own full delay.
        mDismissHandler.removeCallbacks(mDismissRunnable);
        mDismissHandler.postDelayed(mDismissRunnable, 2000);
    }

    public void showDialog(String phStr) {
        show();
        // A null or empty number is replaced with an empty string, so setText always receives a
        // non-null value.
        if (TextUtils.isEmpty(phStr)) {
            phStr = "";
        }
        mTvMobile.setText(phStr);
    }
}
