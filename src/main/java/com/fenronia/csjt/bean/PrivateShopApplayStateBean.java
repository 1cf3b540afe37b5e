/*
 * Holds a shop application's state: a code, a msg, and an rs with a reason, title, URL and shop
 * id.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

public class PrivateShopApplayStateBean {

    private int code;
    private String msg;
    private RsBean rs;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    /**
     * Only this inner record implements Serializable, so it can be serialized on its own while the
     * outer wrapper with code and msg cannot.
     */
    public static class RsBean implements Serializable {

        private String reason;
        private String title;
        private String url;
        private String shopId;

        public String getReason() {
            return reason;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getShopId() {
            return shopId;
        }
    }
}
