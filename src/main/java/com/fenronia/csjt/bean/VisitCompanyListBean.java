/*
 * Holds a list of company entries under rs and an int code. Each entry has a logo, a String
 * userID, a name, a vip int and two booleans.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class VisitCompanyListBean {

    private int code;
    private List<RsBean> rs;

    public int getCode() {
        return code;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String logo;
        private String userID;
        private String userName;
        private int vip;
        private boolean isCertified;
        private boolean isWhitelist;

        public String getLogo() {
            return logo;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserName() {
            return userName;
        }

        public int getVip() {
            return vip;
        }

        public boolean isCertified() {
            return isCertified;
        }

        public boolean isWhitelist() {
            return isWhitelist;
        }

        /**
         * isWhitelist is the only field with a setter, so it is the one value a caller can change
         * on an entry after filling. The change lives only in this object.
         */
        public void setWhitelist(boolean isWhitelist) {
            this.isWhitelist = isWhitelist;
        }
    }
}
