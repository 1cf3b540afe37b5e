/*
 * Holds a list of contacts, each with a header image address, a numeric userId and a userName.
 * When absent, userId reads 0 and the strings read null.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class ContactList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String headerImg;
        private int userId;
        private String userName;

        public String getHeaderImg() {
            return headerImg;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
