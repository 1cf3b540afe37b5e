/*
 * Holds a paged list of task demands as a three-level object tree. The outer object carries a
 * status flag and a message. RsBean carries a total count and the list of demand entries, and each
 * DemandInfoListBean carries its own list of reference images. Every class is a mutable holder
 * with a no-argument constructor and getter/setter pairs, and no method computes or checks
 * anything. The list setters keep the caller's reference, so later changes to that list show
 * through the getters.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unset fields keep Java defaults: rs and msg are null and flag is 0, so callers reading rs must
 * allow for null.
 */
public class FindDemandList_Bean implements Serializable {

    private RsBean rs;
    private String msg;
    /**
     * flag is never read or changed inside this class; whatever it means is decided by code
     * outside it.
     */
    private int flag;

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * totalCount and demandInfoList are independent fields. Nothing here keeps totalCount equal to
     * the list size, so a page of 10 entries may sit beside a totalCount of 57.
     */
    public static class RsBean {

        private int totalCount;
        private List<DemandInfoListBean> demandInfoList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null until setDemandInfoList is
         * called.
         */
        public List<DemandInfoListBean> getDemandInfoList() {
            return demandInfoList;
        }

        public void setDemandInfoList(List<DemandInfoListBean> demandInfoList) {
            this.demandInfoList = demandInfoList;
        }

        public static class DemandInfoListBean {

            /**
             * Id and IsAppeal start with capitals while their accessors are getId, isAppeal and
             * isIsAppeal, so for these two the field names and accessor names differ.
             */
            private int Id;
            private String taskAddTime;
            private String taskTitle;
            private String taskBudget;
            private String taskTime;
            /**
             * IsAppeal is reached through two accessor pairs, isAppeal/setAppeal and
             * isIsAppeal/setIsAppeal. Both pairs read and write this one field, so a value set
             * through either is returned by both.
             */
            private boolean IsAppeal;
            /**
             * taskEndTime is the only time kept as a long; taskAddTime and taskTime are strings,
             * and no conversion between them happens here.
             */
            private long taskEndTime;
            /**
             * The field isEnrol and the method isEnrol() share a name, which Java allows because
             * fields and methods live in separate namespaces; setEnrol writes this field.
             */
            private boolean isEnrol;
            private int taskCountType;
            private int taskUserId;
            private String taskDesignType;
            private int taskStatus;
            /**
             * taskCount is a String while taskCountType is an int, and the class never parses or
             * checks one against the other.
             */
            private String taskCount;
            private String taskDetail;
            /**
             * taskDetailLong and taskDetail are separate strings; neither is derived from the
             * other here.
             */
            private String  taskDetailLong;
            private String oneImgUrl;

            public String getTaskDetailLong() {
                return taskDetailLong;
            }

            public void setTaskDetailLong(String taskDetailLong) {
                this.taskDetailLong = taskDetailLong;
            }

            public String getOneImgUrl() {
                return oneImgUrl;
            }

            public void setOneImgUrl(String oneImgUrl) {
                this.oneImgUrl = oneImgUrl;
            }

            public boolean isAppeal() {
                return IsAppeal;
            }

            public void setAppeal(boolean appeal) {
                IsAppeal = appeal;
            }

            public long getTaskEndTime() {
                return taskEndTime;
            }

            public void setTaskEndTime(long taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public boolean isEnrol() {
                return isEnrol;
            }

            public void setEnrol(boolean enrol) {
                isEnrol = enrol;
            }

            /**
             * Although declared after the accessors above, referImg is an ordinary instance field
             * like the rest and stays null until setReferImg is called.
             */
            private List<ReferImgBean> referImg;

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public void setTaskDesignType(String taskDesignType) {
                this.taskDesignType = taskDesignType;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public String getTaskCount() {
                return taskCount;
            }

            public void setTaskCount(String taskCount) {
                this.taskCount = taskCount;
            }

            public String getTaskDetail() {
                return taskDetail;
            }

            public void setTaskDetail(String taskDetail) {
                this.taskDetail = taskDetail;
            }

            public int getTaskCountType() {
                return taskCountType;
            }

            public void setTaskCountType(int taskCountType) {
                this.taskCountType = taskCountType;
            }

            public int getTaskUserId() {
                return taskUserId;
            }

            public void setTaskUserId(int taskUserId) {
                this.taskUserId = taskUserId;
            }

            public boolean isIsAppeal() {
                return IsAppeal;
            }

            public void setIsAppeal(boolean IsAppeal) {
                this.IsAppeal = IsAppeal;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public void setTaskBudget(String taskBudget) {
                this.taskBudget = taskBudget;
            }

            public String getTaskTime() {
                return taskTime;
            }

            public void setTaskTime(String taskTime) {
                this.taskTime = taskTime;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getTaskAddTime() {
                return taskAddTime;
            }

            public void setTaskAddTime(String taskAddTime) {
                this.taskAddTime = taskAddTime;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public void setTaskTitle(String taskTitle) {
                this.taskTitle = taskTitle;
            }

            public List<ReferImgBean> getReferImg() {
                return referImg;
            }

            /**
             * Stores the given list reference directly, so the caller and this bean share one
             * list.
             */
            public void setReferImg(List<ReferImgBean> referImg) {
                this.referImg = referImg;
            }

            /**
             * Each image entry keeps a full URL and a thumbnail URL side by side; nothing links or
             * validates the pair.
             */
            public static class ReferImgBean {

                private String ImgUrl;
                private String ThumbnailImgUrl;

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public String getThumbnailImgUrl() {
                    return ThumbnailImgUrl;
                }

                public void setThumbnailImgUrl(String ThumbnailImgUrl) {
                    this.ThumbnailImgUrl = ThumbnailImgUrl;
                }
            }
        }
    }
}
