/*
 * Bottom dialog for contacting a designer that shows either a coupon section or a no-coupon
 * section, depending on isHaveCoupon. A tap on modify opens a ChooseCouponsTypeDialog, whose
 * callback stores the picked coupon id and updates the label. On confirm, the choice and the
 * coupon id go to a ContactDesignerListener. chooseItem, set in onCreateView, decides whether
 * confirm calls the listener at all.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.CommonUtil;
import com.flyco.dialog.widget.base.BottomBaseDialog;

public class ContactDesignerDialog extends BottomBaseDialog<ContactDesignerDialog> implements View.OnClickListener{
    /**
     * Set to 0 when the user has a coupon and to -1 otherwise; -1 makes confirm skip the listener.
     */
    private int chooseItem = 0;
    private int couponType = 1; //默认 普通人脉卡

    /**
     * Stays 0 unless the coupon type dialog reports an id.
     */
    private int userCouponsID = 0;

    private TextView tvCouponType;

    private boolean isHaveCoupon;

    private ContactDesignerListener contactDesignerListener;

    public ContactDesignerDialog(Context context, boolean isHaveCoupon, int couponType) {
        super(context);
        this.isHaveCoupon = isHaveCoupon;
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_contact_designer, null);

        imv1 = view.findViewById(R.id.imv_radio1);
        imv2 = view.findViewById(R.id.imv_radio2);

        tvCouponType = view.findViewById(R.id.tv_coupon_type);

        if(isHaveCoupon){

            chooseItem = 0;

            view.findViewById(R.id.ll_user_coupon_have).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.GONE);
        }
        else
        {
            chooseItem = -1;

            view.findViewById(R.id.ll_user_coupon_have).setVisibility(View.GONE);
            view.findViewById(R.id.ll_user_coupon_nothing).setVisibility(View.VISIBLE);

        }

        // Only types 1 and 2 set the label; any other value leaves the layout's own text.
        if(couponType == 1){
            tvCouponType.setText("已选择普通人脉卡");
        }
        else if(couponType == 2){
            tvCouponType.setText("已选择总监人脉卡");

        }

        view.findViewById(R.id.imv_close).setOnClickListener(this);
        view.findViewById(R.id.ll_user_coupon).setOnClickListener(this);
        view.findViewById(R.id.tv_enter).setOnClickListener(this);
        view.findViewById(R.id.tv_modify).setOnClickListener(this);
        view.findViewById(R.id.tv_free_get).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUiBeforShow() {

        // Built in setUiBeforShow, so typeDialog is null before then and modify does nothing. Its
        // callback writes to tvCouponType, which onCreateView must already have assigned.
        typeDialog = new ChooseCouponsTypeDialog(mContext, couponType);
        typeDialog.setOnChooseCouponDialog(new ChooseCouponsTypeDialog.OnChooseCouponDialog() {
            @Override
            public void resultCouponData(int couponId, String couponTitle) {
                userCouponsID = couponId;
                tvCouponType.setText("已选择" + couponTitle);
            }
        });
    }

    private ChooseCouponsTypeDialog typeDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.tv_modify:
                // Guards against a tap on modify before setUiBeforShow has built the type dialog.
                if(typeDialog != null){
                    typeDialog.showDialog();
                }
                break;
            case R.id.tv_free_get:
                // Calls CommonUtil.getServiceTime with the dialog's context, then closes without
                // notifying the listener.
                CommonUtil.getServiceTime(mContext);
                dismiss();
                break;
            case R.id.tv_enter:
                // Without a coupon (chooseItem -1), confirm just closes.
                if (chooseItem < 0) {
                    dismiss();
                    return;
                }
                if (contactDesignerListener != null) {
                    contactDesignerListener.onContactListener(chooseItem, userCouponsID);
                }
                dismiss();
                break;
        }
    }

    private ImageView imv1;
    private ImageView imv2;


    public void setContactDesignerListener(ContactDesignerListener contactDesignerListener) {
        this.contactDesignerListener = contactDesignerListener;
    }


    public interface ContactDesignerListener {

        void onContactListener(int chosenType, int couponsId);

    }
}
