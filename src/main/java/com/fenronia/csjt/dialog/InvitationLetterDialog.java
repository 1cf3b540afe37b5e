/*
 * Shows an interview invitation filled from an ApplyInfo_Bean.RsBean: designer name, company,
 * position, time, address, contact and phone. Tapping the phone number opens CallDialog, and the
 * close icon dismisses. Everything is set up in onCreateView, and setUiBeforShow does nothing.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DateUtil;
import com.flyco.dialog.widget.base.BaseDialog;

public class InvitationLetterDialog extends BaseDialog<InvitationLetterDialog> {

    private ApplyInfo_Bean.RsBean infoBean;

    public InvitationLetterDialog(Context context, ApplyInfo_Bean.RsBean infoBean) {
        super(context);
        this.infoBean = infoBean;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_invitation_letter, null);

        TextView tvDesignerName = view.findViewById(R.id.tv_designer_name);
        TextView tvCompany = view.findViewById(R.id.tv_company);
        TextView tvJobName = view.findViewById(R.id.tv_job_name);
        TextView tvTime = view.findViewById(R.id.tv_time);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvContract = view.findViewById(R.id.tv_contract);
        final TextView tvMobile = view.findViewById(R.id.tv_mobile);

        // A null bean leaves the layout's default texts, but both click listeners are still
        // attached.
        if(infoBean != null){
            tvDesignerName.setText(infoBean.getRealName());
            tvCompany.setText(infoBean.getCompany());
            tvJobName.setText(infoBean.getPosition());
            // getTime is treated as seconds and multiplied by 1000L so the product is computed as
            // a long; for example, 1,700,000,000 seconds becomes 1,700,000,000,000 milliseconds,
            // beyond the int range.
            tvTime.setText(DateUtil.getDateToString(infoBean.getTime() * 1000L));
            tvAddress.setText(infoBean.getInterviewAddress());
            tvContract.setText(infoBean.getContact());
            tvMobile.setText(infoBean.getContactTel());
        }

        tvMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the shown TextView and opens CallDialog, with "" as its
                // first argument, only when CommonUtil.isNumeric accepts that text.
                if(CommonUtil.isNumeric(tvMobile.getText().toString())){
                    CallDialog.showDialg(mContext,"",tvMobile.getText().toString());
                }
            }
        });

        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }
}
