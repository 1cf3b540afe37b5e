/*
 * Wraps one int count in rs; getRs() may be null, and an unset count reads 0.
 */
package com.fenronia.csjt.bean;

public class GetCouponRecordBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
