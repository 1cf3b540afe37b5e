/*
 * Holds a list of entries under rs. Each entry has a name, logo, content, money text, type, user
 * name, a count, a vip int, a status int, two string ids and a certified flag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class PavilionWhiteListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String content;
        private String ID;
        private String logo;
        private String money;
        private String name;
        private int num;
        private int status;
        private String type;
        private String userName;
        private int vip;
        /**
         * Its getter is getaID, keeping the lowercase a, while the field ID above uses getID.
         */
        private String aID;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean isCertified;

        public String getContent() {
            return content;
        }

        public String getID() {
            return ID;
        }

        public String getLogo() {
            return logo;
        }

        public String getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field with a setter, so a caller can update one row's status in place
         * without rebuilding the list.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public int getVip() {
            return vip;
        }

        public String getaID() {
            return aID;
        }

        public boolean isCertified() {
            return isCertified;
        }
    }
}
