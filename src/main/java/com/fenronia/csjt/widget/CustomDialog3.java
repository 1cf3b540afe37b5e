/*
 * Wraps an Android Dialog built from the dialog_custom3 layout in the MyDialog style, which
 * neither the back key nor an outside touch can close by default. Each constructor sets the
 * message text in a fixed dark grey; the second also fills the description view and forces it
 * visible. The view fields are public so callers can attach their own listeners, for example to
 * the cancel button, before calling show(). show, dismiss and isShowing pass straight through to
 * the wrapped dialog.
 */
package com.fenronia.csjt.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenronia.csjt.R;

public class CustomDialog3 {

    private Dialog mDialog;
    public TextView dialog_message;
    public TextView tv_dialog_custom_desc;

    /**
     * No listener is attached here, so the caller must set one for the button to close the dialog.
     */
    public Button btn_custom_dialog_cancel;
    public EditText et_message;

    /**
     * The description view keeps whatever visibility the layout gives it, since this constructor
     * never touches it.
     */
    public CustomDialog3(Context context, String message) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_custom3, null);

        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialog_message = view.findViewById(R.id.tv_dialog_custom_message);
        tv_dialog_custom_desc= view.findViewById(R.id.tv_dialog_custom_desc);
        dialog_message.setText(message);
        dialog_message.setTextColor(Color.parseColor("#333333"));
        btn_custom_dialog_cancel = view.findViewById(R.id.btn_custom_dialog_cancel);
    }
    public CustomDialog3(Context context, String message,String desc) {

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_custom3, null);

        mDialog = new Dialog(context, R.style.MyDialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        dialog_message = view.findViewById(R.id.tv_dialog_custom_message);
        tv_dialog_custom_desc= view.findViewById(R.id.tv_dialog_custom_desc);
        dialog_message.setText(message);
        tv_dialog_custom_desc.setText(desc);
        tv_dialog_custom_desc.setVisibility(View.VISIBLE);
        dialog_message.setTextColor(Color.parseColor("#333333"));
        btn_custom_dialog_cancel = view.findViewById(R.id.btn_custom_dialog_cancel);
    }

    /**
     * After this call, every method that delegates to the dialog throws NullPointerException.
     */
    public void setNull(){
        mDialog=null;
    }

    /**
     * This changes only whether the back key cancels. Outside-touch cancelling stays off because
     * the constructor disabled it separately.
     */
    public void setCanccelable(boolean cancelable) {
        this.mDialog.setCancelable(cancelable);
    }

    public boolean isShowing() {
        return this.mDialog.isShowing();
    }

    public void show() {
        this.mDialog.show();
    }

    public void dismiss() {
        this.mDialog.dismiss();
    }


}
