/*
 * Shows one reusable, title-less loading dialog over an Activity and hides it again. showDialog
 * builds the Dialog on first use and keeps it in the dialog field, so each later show or hide acts
 * on that same instance.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;

import com.fenronia.csjt.R;

/**
 * 网络请求时的加载框。只有界面(Activity)还在时才显示，Application 或已关闭的界面不显示
 */
public class LoadingDialog {

    private Context context;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading_own);
            if (dialog.getWindow() != null) {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // A touch outside no longer closes it; the back key still can, since cancelable stays
            // at its default.
            dialog.setCanceledOnTouchOutside(false);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideDialog() {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            // 界面已关闭，窗口已不在
            e.printStackTrace();
        }
    }
}
