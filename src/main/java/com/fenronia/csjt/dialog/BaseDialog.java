/*
 * Static helpers that build a CustomDialog2 confirm box, set its button texts and wire its two
 * buttons, then show it at once. Each of the four overloads dismisses the box before calling any
 * callback, and null callbacks are allowed, so a button then just closes the box. The overloads
 * differ only in whether a description is shown, whether button texts are set, and whether cancel
 * reports back.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import com.fenronia.csjt.widget.CustomDialog2;

public class BaseDialog {

    /**
     * Title plus custom sure and cancel texts; cancel only dismisses, and sure dismisses then
     * calls submitClickListner if one was given.
     */
    public static void showDialg(final Context context, String title, String sure, String cancel, final SubmitClickListner submitClickListner) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title);
        customDialog2.btn_custom_dialog_cancel.setText(cancel);
        customDialog2.btn_custom_dialog_sure.setText(sure);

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
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
            }
        });
        customDialog2.show();
    }

    /**
     * Same as the first overload, except cancel also calls cancelClickListener after dismissing,
     * when one is given, so the caller can react to either choice.
     */
    public static void showDialg(final Context context, String title, String sure, String cancel, final SubmitClickListner submitClickListner, final CancelClickListener cancelClickListener) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title);
        customDialog2.btn_custom_dialog_cancel.setText(cancel);
        customDialog2.btn_custom_dialog_sure.setText(sure);

        customDialog2.btn_custom_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
                if(cancelClickListener != null) {
                    cancelClickListener.cancelClick();
                }
            }
        });

        customDialog2.btn_custom_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog2.dismiss();
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
            }
        });
        customDialog2.show();
    }

    /**
     * Uses the two-text CustomDialog2 constructor so a description line appears under the title;
     * the buttons behave as in the first overload.
     */
    public static void showDialg(final Context context, String title, String desc, String sure, String cancel, final SubmitClickListner submitClickListner) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title, desc);
        customDialog2.btn_custom_dialog_cancel.setText(cancel);
        customDialog2.btn_custom_dialog_sure.setText(sure);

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
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
            }
        });
        customDialog2.show();
    }


    /**
     * Sets no button texts, so the buttons keep whatever CustomDialog2 gives them by default;
     * cancel only dismisses.
     */
    public static void showDialg(final Context context, String title, final SubmitClickListner submitClickListner) {
        final CustomDialog2 customDialog2 = new CustomDialog2(context, title);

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
                if (submitClickListner != null) {
                    submitClickListner.click();
                }
            }
        });
        customDialog2.show();
    }

    /**
     * Called after the dialog has been dismissed, so the callback may open another dialog or
     * screen.
     */
    public interface SubmitClickListner {
        void click();
    }

    public interface CancelClickListener {
        void cancelClick();
    }
}
