/*
 * Holds a partner list under rs. Each row has a user name, mobile, head image, member count, user
 * type, commission text, add time and start time. Beside the list sit a commission total and a
 * flag for the whole result.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class PartnerListBean {

    /**
     * A boxed Double, so it is null when never set. Unboxing getCommissionTotal() into a double
     * then throws NullPointerException.
     */
    private Double commissionTotal;
    private int flag;
    private List<RsBean> rs;

    public Double getCommissionTotal() {
        return commissionTotal;
    }

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        /**
         * Each row's commission is text while the total is a Double, so summing rows needs parsing
         * first.
         */
        private String commission;
        private String headImg;
        private int members;
        private String mobile;
        private String startTime;
        private String userName;
        private int userType;

        public String getAddTime() {
            return addTime;
        }

        public String getCommission() {
            return commission;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getMembers() {
            return members;
        }

        public String getMobile() {
            return mobile;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserType() {
            return userType;
        }
    }
}
