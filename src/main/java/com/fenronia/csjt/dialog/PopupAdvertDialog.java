/*
 * Shows a promotional dialog whose text depends on the shop-state flag given to the constructor.
 * onCreateView inflates the layout and stores the text views. setUiBeforShow then fills them: flag
 * 0 uses its own strings and shows the action button, while flags 1 to 3 set their own title and
 * share the text from showAdvertContent with the button hidden. Closing works only through the
 * close icon or the button, and the button also starts a PrivateShopStatePresenter query.
 * delayShow shows the dialog one second later if its Activity is still active.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.widget.base.BaseDialog;

public class PopupAdvertDialog extends BaseDialog<PopupAdvertDialog> implements View.OnClickListener {

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private TextView tvAdvertTitle;
    private TextView tvAdvertSmallTitle;
    private TextView tvAdvertContent1;
    private TextView tvAdvertContent2;
    private TextView tvAdvertContent3;
    private TextView tvAdvertContent4;
    private TextView tvBtnMsg;

    /**
     * Only 0 to 3 are handled; any other value leaves the layout's default text and button
     * visibility.
     */
    private int privateShopFlag; //店铺状态 0：无店铺，1：有店铺无作品，2：有店铺未更新作品，3：有店铺经常更新作品

    public PopupAdvertDialog(Context context, int privateShopFlag) {
        super(context);
        this.privateShopFlag = privateShopFlag;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_popup_advert,null);

        tvAdvertTitle = inflate.findViewById(R.id.tv_advert_title);
        tvAdvertSmallTitle = inflate.findViewById(R.id.tv_advert_small_title);
        tvAdvertContent1 = inflate.findViewById(R.id.tv_advert_content1);
        tvAdvertContent2 = inflate.findViewById(R.id.tv_advert_content2);
        tvAdvertContent3 = inflate.findViewById(R.id.tv_advert_content3);
        tvAdvertContent4 = inflate.findViewById(R.id.tv_advert_content4);
        tvBtnMsg = inflate.findViewById(R.id.tv_btn_msg);

        inflate.findViewById(R.id.imv_close).setOnClickListener(this);
        tvBtnMsg.setOnClickListener(this);
        return inflate;
    }

    /**
     * Relies on onCreateView having already set the TextView fields, since it writes to all of
     * them.
     */
    @Override
    public void setUiBeforShow() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // For example, flag 2 sets the no-update title, then showAdvertContent fills the shared
        // has-shop text and hides tv_btn_msg.
        switch (privateShopFlag) {
            case 0:
                tvAdvertTitle.setText(R.string.popup_advert_no_shop_title);
                tvAdvertSmallTitle.setText(R.string.popup_advert_no_shop_small_title);
                tvAdvertContent1.setText(R.string.popup_advert_no_shop_content1);
                tvAdvertContent2.setText(R.string.popup_advert_no_shop_content2);
                tvAdvertContent3.setText(R.string.popup_advert_no_shop_content3);
                tvAdvertContent4.setText(R.string.popup_advert_no_shop_content4);
                tvBtnMsg.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvAdvertTitle.setText(R.string.popup_advert_shop_no_works_title);
                showAdvertContent();
                break;
            case 2:
                tvAdvertTitle.setText(R.string.popup_advert_shop_no_update_title);
                showAdvertContent();
                break;
            case 3:
                tvAdvertTitle.setText(R.string.popup_advert_shop_often_update_title);
                showAdvertContent();
                break;
        }
    }

    /**
     * Shared by flags 1 to 3, which differ only in the title set before this call.
     */
    private void showAdvertContent() {
        tvBtnMsg.setVisibility(View.GONE);
        tvAdvertSmallTitle.setText(R.string.popup_advert_has_shop_small_title);
        tvAdvertContent1.setText(R.string.popup_advert_has_shop_content1);
        tvAdvertContent2.setText(R.string.popup_advert_has_shop_content2);
        tvAdvertContent3.setText(R.string.popup_advert_has_shop_content3);

        String content4 = mContext.getResources().getString(R.string.popup_advert_has_shop_content4);
        SpannableStringBuilder builder1 = new SpannableStringBuilder(content4);
        ForegroundColorSpan greenSpan1 = new ForegroundColorSpan(Color.parseColor("#00b062"));
        // The color span covers characters 9 through 23 (the end index 24 is exclusive). The
        // string must have at least 24 characters or setSpan throws IndexOutOfBoundsException, and
        // a translation must keep the phrase to be colored at those positions.
        builder1.setSpan(greenSpan1, 9, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAdvertContent4.setText(builder1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close: {
                dismiss();
                break;
            }
            case R.id.tv_btn_msg: {
                dismiss();
                // Dismisses first, then runs the presenter built with this context and 0.
                PrivateShopStatePresenter privateShopStatePresenter = new PrivateShopStatePresenter(mContext,0);
                privateShopStatePresenter.getIsPrivateShop();
                break;
            }
        }
    }

    public void delayShow() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // mContext must be an Activity for this cast. The finishing check skips showing
                // after the Activity has begun to close.
                if (!((Activity) mContext).isFinishing()) {
                    show();
                }
            }
        }, 1000);
    }
}
