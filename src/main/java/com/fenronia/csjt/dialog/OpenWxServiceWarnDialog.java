/*
 * Shows a warning dialog at 85% of the screen width with a bounce-in animation and three buttons:
 * close, no-remind and open-now. Back and outside touches cannot cancel it. Each button first
 * dismisses the dialog and then reports an index to the optional OnDismissListener: 0 for close
 * and 1 for both other buttons. Open-now also starts OpenWxServiceActivity. delayShow shows the
 * dialog after half a second, unless its Activity is finishing by then.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenronia.csjt.R;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class OpenWxServiceWarnDialog extends BaseDialog<OpenWxServiceWarnDialog> implements View.OnClickListener {

    private OnDismissListener onDismissListener;
    
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread calls
     * delayShow.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public OpenWxServiceWarnDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_open_wx_service_warn,null);

        inflate.findViewById(R.id.tv_no_remind).setOnClickListener(this);
        inflate.findViewById(R.id.tv_now_open).setOnClickListener(this);
        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Both calls force the user to leave through one of the three buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close: {
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(0);
                }
                break;
            }
            case R.id.tv_no_remind: {
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(1);
                }
                break;
            }
            case R.id.tv_now_open: {
                dismiss();
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(1);
                }
                // Started after the dialog is dismissed and the listener has been told.
                OpenWxServiceActivity.newInstance(mContext);
                break;
            }
        }
    }
    
    public void delayShow() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mContext must be an Activity, or this cast throws ClassCastException. The
                // finishing check skips showing a window over an Activity that is going away.
                if (!((Activity) mContext).isFinishing()) {
                    show();
                }
            }
        }, 500);
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this .onDismissListener = onDismissListener; 
    }

    public interface OnDismissListener{
        /**
         * btnIndex is 0 for the close icon and 1 for either the no-remind or the open-now button.
         */
        void onDismiss(int btnIndex);
    }
}
