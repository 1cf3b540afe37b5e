/*
 * Declares a coupon purchase contract. getDet fills the View with info rows, and CouponseOrder
 * sends a good id, pay type and count, with success delivering a pay bean plus a pay type.
 */
package com.fenronia.csjt.module.coupon.buy;

import com.fenronia.csjt.bean.BuyCouponsInfoBean;
import com.fenronia.csjt.bean.Pay_Bean;
import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface BuyCouponsContract {

    interface View {

        void getDetInfoSuccess(List<BuyCouponsInfoBean.RsBean> rsBeen);

        void getDetInfoFail();

        void CouponseOrderSuccess(Pay_Bean.RsBean pay_beanRs, int payType);
    }

    interface Presenter extends BasePresenter {

        void getDet();

        void CouponseOrder(String goodId, int payType, int count);
    }
}
