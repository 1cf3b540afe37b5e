/*
 * A confirm/cancel dialog that inflates dialog_custom_base and routes each button to a
 * SubmitClickListner callback. onCreateView finds the two buttons before setUiBeforShow attaches
 * their click handlers to them. The listener comes from the constructor and is called after the
 * dialog has been dismissed.
 */
package com.fenronia.csjt.dialog.iosdialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.BaseDialog;
import com.fenronia.csjt.dialog.iosdialog.dialog.widget.base.ViewFindUtils;

/**
 * 自定义对话框
 */
public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    private TextView tv_submit, tv_cancel;
    SubmitClickListner submitClickListner;

    public CustomBaseDialog(Context context, SubmitClickListner submitClickListner) {
        super(context);
        this.submitClickListner = submitClickListner;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(context, R.layout.dialog_custom_base, null);
        tv_cancel = ViewFindUtils.find(inflate, R.id.btn_custom_dialog_cancel);
        tv_submit = ViewFindUtils.find(inflate, R.id.btn_custom_dialog_sure);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // Each handler dismisses first and then notifies the listener, so the dialog is already
        // closing when cancel or submit runs.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                submitClickListner.cancel();
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                submitClickListner.submit();
            }
        });

    }

    /**
     * Caller-supplied callback. Exactly one of its methods fires per button tap.
     */
    public interface SubmitClickListner {
        void submit();

        void cancel();
    }
}
