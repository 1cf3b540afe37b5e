/*
 * Shows a CustomDialog2 with the given text and two buttons, relabelled "退出App" (cancel) and
 * "重新登录" (confirm). The user's choice is reported through ClickListner.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog2;

public class RemoteLoginDialog {
    public static void showDialg(Context context, String Text, final ClickListner  listner){
        final CustomDialog2 customDialog2 = new CustomDialog2(context, Text);
        customDialog2.btn_custom_dialog_cancel.setText("退出App");
        customDialog2.btn_custom_dialog_sure.setText("重新登录");
        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the dialog and calls its setNull before notifying the
                // listener. With a null listener, a tap only closes the dialog.
                customDialog2.dismiss();
                customDialog2.setNull();
                if(listner != null){
                    listner.cancel();
                }
            }
        });
        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
                customDialog2.setNull();
                if(listner != null){
                    listner.confirm();
                }
            }
        });
        customDialog2.show();
    }

    public interface  ClickListner{
        void cancel();
        void confirm();
    }
}
