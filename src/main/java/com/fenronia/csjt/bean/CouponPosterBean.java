/*
 * Wraps a single image address in RsBean behind an int flag; getRs returns null when no RsBean was
 * supplied.
 */
package com.fenronia.csjt.bean;

public class CouponPosterBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
