/*
 * Asks the user to confirm a phone call and places it once the call permission is granted. Each
 * showDialg overload builds a CustomDialog2 with differently composed text, labels its buttons,
 * and wires cancel to just dismiss. The dial button dismisses and hands the number to
 * setNeedPermission, which requests the permission through PermissionUtil and starts the call from
 * its granted callback.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenronia.csjt.permission.PermissionUtil;
import com.fenronia.csjt.widget.CustomDialog2;

/**
 * 拨打电话
 */

public class CallDialog {


    public static void showDialg(final Context context,final String number){
        final CustomDialog2 customDialog2 = new CustomDialog2(context, number);
        customDialog2.btn_custom_dialog_cancel.setText("取消");
        customDialog2.btn_custom_dialog_sure.setText("拨打");

        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });

        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
                setNeedPermission(context, number);
            }
        });

        customDialog2.show();
    }


    /**
     * Title and number are joined with no separator, so title "Tel: " and number "123" show as
     * "Tel: 123".
     */
    public static void showDialg(final Context context, String title, final String number) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title + number);
        customDialog2.btn_custom_dialog_cancel.setText("取消");
        customDialog2.btn_custom_dialog_sure.setText("拨打");

        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });

        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
                setNeedPermission(context, number);
            }
        });

        customDialog2.show();
    }

    /**
     * The title is passed separately, and the number is appended to the message in the same way,
     * so message "Call " with number "123" gives "Call 123".
     */
    public static void showDialg(final Context context, String title, String message, final String number) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title, message + number);
        customDialog2.btn_custom_dialog_cancel.setText("取消");
        customDialog2.btn_custom_dialog_sure.setText("拨打");

        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
            }
        });

        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog is dismissed before the permission request, so it is
                // already closed whatever the request's outcome.
                customDialog2.dismiss();
                setNeedPermission(context, number);
            }
        });

        customDialog2.show();
    }

    /**
     * 拨打电话需要申请权限
     * @param context
     */
    private static void setNeedPermission(final Context context ,final String number){
        // The denied and settings-page callbacks do nothing, so the call is placed only from
        // hasPermission.
        PermissionUtil.getInstance().getSomePermission(PermissionUtil.PERMISSION_CALL_PHONE, new PermissionUtil.PermissionCallBack() {
            @Override
            public void hasPermission() {
                try {
                    // ACTION_CALL dials directly rather than opening the dialer, which is why the
                    // permission is needed. FLAG_ACTIVITY_NEW_TASK lets the call start from a
                    // non-Activity context. A SecurityException, which starting ACTION_CALL throws
                    // without the permission, is only logged.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noPermission() {

            }

            @Override
            public void toSettingPage() {

            }
        });
    }
}
