/*
 * Provides static helpers that show a CustomDialog3 with a title, an optional message, and a
 * single button carrying the given label. Tapping that button only dismisses the dialog.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog3;

public class ShowMsgDialog {


    public static void showDialg(Context context, String title, String cancel){
        final CustomDialog3 customDialog3 = new CustomDialog3(context,title);
        customDialog3.btn_custom_dialog_cancel.setText(cancel);
        customDialog3.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });
        customDialog3.show();
    }

    /**
     * Same as the two-argument form, but the message is passed to the CustomDialog3 constructor as
     * well.
     */
    public static void showDialg(Context context, String title, String msg, String cancel){
        final CustomDialog3 customDialog3 = new CustomDialog3(context,title, msg);
        customDialog3.btn_custom_dialog_cancel.setText(cancel);
        customDialog3.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog3.dismiss();
            }
        });
        customDialog3.show();
    }
}
