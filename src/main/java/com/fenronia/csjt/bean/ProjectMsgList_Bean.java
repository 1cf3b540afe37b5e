/*
 * Holds a list of project messages under rs. Each row has a title, body, add time, message id,
 * data id, state int and type int. Unlike MsgListBean.RsBean it has no setters, so a row cannot be
 * changed once filled.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class ProjectMsgList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String addTime;
        private int dataId;
        private String msg;
        private int msgId;
        private int state;
        private String title;
        private int type;

        public String getAddTime() {
            return addTime;
        }

        public int getDataId() {
            return dataId;
        }

        public String getMsg() {
            return msg;
        }

        public int getMsgId() {
            return msgId;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
