/*
 * Holds a three-part response as plain mutable state: an int flag, a message string, and an RsBean
 * that pairs a total count with a list of interaction records. Nothing is computed or checked.
 * Each getter returns exactly what its setter last stored, and the object graph exists only as far
 * as calling code has filled it in. None of the classes implements Serializable, so instances
 * cannot go through Java object serialization.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class ApplyFriendBean {

    /**
     * flag and msg default to 0 and null until set, and nothing here gives flag a meaning.
     */
    private int flag;
    private String msg;
    /**
     * Null until setRs is called, so a caller reaching into getRs().getUserInteractiveList() must
     * allow for either level being null.
     */
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * totalCount and userInteractiveList are set independently, and nothing keeps the count equal
     * to the list's size, so the two may differ.
     */
    public static class RsBean {

        private int totalCount;
        private List<UserInteractiveListBean> userInteractiveList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<UserInteractiveListBean> getUserInteractiveList() {
            return userInteractiveList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * through getUserInteractiveList.
         */
        public void setUserInteractiveList(List<UserInteractiveListBean> userInteractiveList) {
            this.userInteractiveList = userInteractiveList;
        }

        /**
         * One entry per list element, with sender and receiver each given as an int id plus a name
         * string. The fields carry no annotations, so their declared names, such as UIRID and
         * reciveUserID, are the only names reflection sees.
         */
        public static class UserInteractiveListBean {

            private int UIRID;
            private int sendUserID;
            private String sendUserName;
            private int reciveUserID;
            private String reciveUserName;
            private String interactiveMsg;
            private int interactiveType;
            /**
             * addTime is the only long field, so it can hold values beyond the int range; this
             * class fixes no unit for it.
             */
            private long addTime;
            private int curstate;
            private int userType;
            private String sendHeaderImg;

            public String getSendHeaderImg() {
                return sendHeaderImg;
            }

            public void setSendHeaderImg(String sendHeaderImg) {
                this.sendHeaderImg = sendHeaderImg;
            }

            public int getUIRID() {
                return UIRID;
            }

            public void setUIRID(int UIRID) {
                this.UIRID = UIRID;
            }

            public int getSendUserID() {
                return sendUserID;
            }

            public void setSendUserID(int sendUserID) {
                this.sendUserID = sendUserID;
            }

            public String getSendUserName() {
                return sendUserName;
            }

            public void setSendUserName(String sendUserName) {
                this.sendUserName = sendUserName;
            }

            public int getReciveUserID() {
                return reciveUserID;
            }

            public void setReciveUserID(int reciveUserID) {
                this.reciveUserID = reciveUserID;
            }

            public String getReciveUserName() {
                return reciveUserName;
            }

            public void setReciveUserName(String reciveUserName) {
                this.reciveUserName = reciveUserName;
            }

            public String getInteractiveMsg() {
                return interactiveMsg;
            }

            public void setInteractiveMsg(String interactiveMsg) {
                this.interactiveMsg = interactiveMsg;
            }

            public int getInteractiveType() {
                return interactiveType;
            }

            public void setInteractiveType(int interactiveType) {
                this.interactiveType = interactiveType;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public int getCurstate() {
                return curstate;
            }

            public void setCurstate(int curstate) {
                this.curstate = curstate;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }
}
