/*
 * A list of coupons is reached through getRs().getCouponsList(). Each CouponsList entry has a
 * title, an int type, start and end times as longs, an int money value and an int id.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CouponsListBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CouponsList> couponsList;

        public List<CouponsList> getCouponsList() {
            return couponsList;
        }

        public static class CouponsList {

            private String couponsTitle;
            private int couponsType;
            /**
             * endTime and starTime are longs, so values beyond the int range fit, and they must be
             * compared as longs.
             */
            private long endTime;
            /**
             * money is an int, so fractional amounts cannot be held here; it reads 0 when absent.
             */
            private int money;
            private long starTime;
            private int userCouponsID;

            public String getCouponsTitle() {
                return couponsTitle;
            }

            public int getCouponsType() {
                return couponsType;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getMoney() {
                return money;
            }

            public long getStarTime() {
                return starTime;
            }

            public int getUserCouponsID() {
                return userCouponsID;
            }
        }
    }
}
