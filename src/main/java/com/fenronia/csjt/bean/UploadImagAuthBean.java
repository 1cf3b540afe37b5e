/*
 * Holds a flag, a msg and a list of entries under rs, each pairing an imgUrl with jsonInfo.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class UploadImagAuthBean {

    private int flag;
    private String msg;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;
        /**
         * Kept as a raw String; nothing here parses it into an object.
         */
        private String jsonInfo;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getJsonInfo() {
            return jsonInfo;
        }
    }
}
