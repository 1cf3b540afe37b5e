/*
 * Holds a list of messages under rs. Each row has a title, body text, an add time, a URL with an
 * isUrl marker, a data id, a message id, and int codes for message type, content type and state.
 * Unlike JPushNotifyBean, which keeps these codes and ids as strings, this row keeps them as ints.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class MsgListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int contentType;
        private int dataId;
        /**
         * isUrl is an int marker, not a boolean, so callers compare its value; it reads 0 when
         * absent.
         */
        private int isUrl;
        private int messageType;
        private String msg;
        private int msgId;
        private int state;
        private String title;
        private String url;

        public String getAddTime() {
            return addTime;
        }

        public int getContentType() {
            return contentType;
        }

        public int getDataId() {
            return dataId;
        }

        public int getIsUrl() {
            return isUrl;
        }

        public int getMessageType() {
            return messageType;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * msg, title and state are the only fields with setters, so a holder can change those
         * three in place on a loaded row. The other fields stay as they were filled.
         */
        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }
    }
}
