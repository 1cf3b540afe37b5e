/*
 * The Dialog is fully built, with the MyDialog style, in the constructor, so it is ready to show
 * at once. Callers reach the two buttons through the public fields, and show and dismiss forward
 * to the wrapped Dialog until setNull clears it.
 */
package com.fenronia.csjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenronia.csjt.R;

/**
 * 两个按钮（取消、确定）的提示对话框，使用 dialog_custom2。返回键和点外面都不关闭，按钮的点击由调用方设置。
 */
public class CustomDialog2 {

    private Dialog mDialog;
    private TextView tv_dialog_custom_desc;

    public Button btn_custom_dialog_cancel;
    public Button btn_custom_dialog_sure;

    public CustomDialog2(Context context, String message) {
        // Inflated with a null parent, so the layout_ attributes on the root of dialog_custom2 are
        // dropped and the Dialog window decides the size.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_custom2, null);

        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tv_dialog_custom_message)).setText(message);
        // The description view is always looked up but is only filled in and made visible by the
        // three-argument constructor; with two arguments it keeps the visibility the layout gives
        // it.
        tv_dialog_custom_desc = view.findViewById(R.id.tv_dialog_custom_desc);
        btn_custom_dialog_cancel = view.findViewById(R.id.btn_custom_dialog_cancel);
        btn_custom_dialog_sure = view.findViewById(R.id.btn_custom_dialog_sure);
    }

    public CustomDialog2(Context context, String message, String desc) {
        // Delegating first means the description view has already been found when it is set below.
        this(context, message);
        tv_dialog_custom_desc.setText(desc);
        tv_dialog_custom_desc.setVisibility(View.VISIBLE);
    }

    /**
     * 之后不能再调用 show、dismiss
     */
    public void setNull() {
        mDialog = null;
    }

    public void show() {
        this.mDialog.show();
    }

    public void dismiss() {
        this.mDialog.dismiss();
    }
}
