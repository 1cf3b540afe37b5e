/*
 * Loads the purchasable coupon options and places coupon orders on behalf of BuyCouponsActivity,
 * which serves as both the contract view and the Context for requests. getDet reports success only
 * when the response parses, has flag 1 and includes rs; every other outcome calls getDetInfoFail.
 * CouponseOrder submits an order for the current user and hands the payment data to the view, or
 * shows the "支付失败" toast. subscribe and unsubscribe do nothing.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.content.Context;

import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class BuyCouponsPresenter implements BuyCouponsContract.Presenter {


    private BuyCouponsContract.View mContractView;
    Context mContext;

    /**
     * The activity is kept as both the view and the Context, so the presenter holds a reference to
     * it while requests are pending.
     */
    public BuyCouponsPresenter(BuyCouponsActivity view) {
        mContractView = view;
        mContext=view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public void getDet() {
        UserRequest.GetCouponseDetail(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                BuyCouponsInfoBean buyCouponsInfoBean = new Gson().fromJson(result, BuyCouponsInfoBean.class);
                // All three conditions must hold. A parsed body with a flag other than 1 counts as
                // a failure, the same as an error.
                if (buyCouponsInfoBean != null && buyCouponsInfoBean.getRs() != null && buyCouponsInfoBean.getFlag() == 1) {
                    mContractView.getDetInfoSuccess(buyCouponsInfoBean.getRs());
                } else {
                    mContractView.getDetInfoFail();

                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getDetInfoFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetInfoFail();
            }
        });

    }


    @Override
    public void CouponseOrder(String goodId, final int payType, int count) {
        UserRequest.CouponseOrder(mContext, UserInfoManager.getInstance(mContext).getUserId(), goodId,
                payType, count, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        Pay_Bean pay_bean = new Gson().fromJson(result, Pay_Bean.class);
                        if (pay_bean != null && pay_bean.getFlag() == 1) {
                            // For payType 3, success is reported with null payment data. Every
                            // other type needs rs, and a missing rs is treated as a failure.
                            if (payType==3) {
                                mContractView.CouponseOrderSuccess(null, 3);
                            } else {
                                Pay_Bean.RsBean pay_beanRs = pay_bean.getRs();

                                if (pay_beanRs != null) {
                                    mContractView.CouponseOrderSuccess(pay_beanRs, payType);
                                } else {
                                    ToastUtils.showBottomToast("支付失败");
                                }
                            }
                        } else {
                            // Every failure path of the order shows the same toast, and the view
                            // itself is not notified.
                            ToastUtils.showBottomToast("支付失败");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("支付失败");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        ToastUtils.showBottomToast("支付失败");
                    }
                });
    }



}
