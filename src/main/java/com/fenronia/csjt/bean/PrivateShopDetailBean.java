/*
 * Holds a flag and an rs record with a shop's logo and title. Both are strings with getters only.
 */
package com.fenronia.csjt.bean;

public class PrivateShopDetailBean {

    private int flag;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String logo;
        private String title;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }
    }
}
