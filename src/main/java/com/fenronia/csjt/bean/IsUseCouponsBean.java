/*
 * Holds one coupon-usage result under rs. The result has a coupon type, an isUse int and a
 * userCouponId, and each is read only through a getter.
 */
package com.fenronia.csjt.bean;

public class IsUseCouponsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * All three are primitive ints, so each reads 0 when nothing filled it.
         */
        private int couponType;
        private int isUse;
        private int userCouponId;

        public int getCouponType() {
            return couponType;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getUserCouponId() {
            return userCouponId;
        }
    }
}
