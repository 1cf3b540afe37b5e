/*
 * Wraps two coupon requests and reports their results to one registered listener. isUseCouponse
 * asks whether coupons apply for a user, relation id and design id, and UseCouponse applies a
 * chosen user coupon. Each response string is parsed with Gson into a bean, and the listener is
 * called only when both the bean and the listener are non-null. The anonymous callbacks read the
 * listener field when the response arrives, not when the request is sent, so the listener must be
 * set before any response comes back or that result is dropped.
 */
package com.fenronia.csjt.module.coupon.use;

import android.content.Context;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.IsUseCouponsBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class UseCouponPresenter {
    private Context mContext;

    public UseCouponPresenter(Context context) {
        mContext = context;
    }

    public void isUseCouponse(String userId, String relationId, String designId, int type) {
        UserRequest.IsUseCouponse(mContext, userId, relationId, designId, type, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(result, IsUseCouponsBean.class);
                if (isUseCouponsBean != null && onUseCouponListener != null) {
                    onUseCouponListener.getIsUseCouponsSuccess(isUseCouponsBean);
                }
            }

            @Override
            public void dataError(String result) {
                // The parsed bean is only checked for null here; getIsUseCouponsFail takes no
                // argument, so nothing from the error body reaches the listener.
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(result, IsUseCouponsBean.class);
                if (isUseCouponsBean != null && onUseCouponListener != null) {
                    onUseCouponListener.getIsUseCouponsFail();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response is handled the same way as a request error and reports
                // failure.
                IsUseCouponsBean isUseCouponsBean = new Gson().fromJson(result, IsUseCouponsBean.class);
                if (isUseCouponsBean != null && onUseCouponListener != null) {
                    onUseCouponListener.getIsUseCouponsFail();
                }
            }
        });
    }


    /**
     * Argument order differs from isUseCouponse: type comes before userCouponseId, and designId
     * comes last.
     */
    public void UseCouponse(String userId, String relationId, int type, int userCouponseId, String designId) {
        UserRequest.UseCouponse(mContext, userId, relationId, type, userCouponseId, designId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && onUseCouponListener != null) {
                    onUseCouponListener.useCouponsSuccess(commonBean);
                }
            }

            @Override
            public void dataError(String result) {
                // Both failure paths pass the server's msg text to useCouponsFail, so the caller
                // can show the reason.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && onUseCouponListener != null) {
                    onUseCouponListener.useCouponsFail(commonBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null && onUseCouponListener != null) {
                    onUseCouponListener.useCouponsFail(commonBean.getMsg());
                }
            }
        });
    }


    public void setOnUseCouponListener(OnUseCouponListener onUseCouponListener) {
        this.onUseCouponListener = onUseCouponListener;
    }

    /**
     * The listener gets two callbacks per request kind, success or fail. The failure from
     * isUseCouponse carries no data, while the failure from UseCouponse carries the message text.
     */
    public interface OnUseCouponListener {
        void getIsUseCouponsSuccess(IsUseCouponsBean isUseCouponsBean);

        void getIsUseCouponsFail();

        void useCouponsFail(String text);

        void useCouponsSuccess(CommonBean commonBean);
    }

    private OnUseCouponListener onUseCouponListener;
}
