/*
 * Holds an int flag and a list of entries, each with description, image address and url strings;
 * getRs returns null when no list was supplied.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CommonAdsBean {

    private int flag;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String description;
        private String imgUrl;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getUrl() {
            return url;
        }
    }
}
