/*
 * Holds a list of task summaries as a flag and message around one RsBean, which carries a
 * totalCount and a list of DemandInfoListBean entries. Only the outer class implements
 * Serializable; RsBean and DemandInfoListBean do not. Every method only stores or returns a field,
 * and nothing computes totalCount from the list.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Same flag, msg and rs shape as DemandDetail_Bean; getRs returns null until setRs is called.
 */
public class DemandList_Bean implements Serializable{

    private int flag;
    private String msg;
    private RsBean rs;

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
     * totalCount is stored on its own; nothing here sets it from demandInfoList.size(), so the two
     * can hold different numbers.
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
         * Returns the stored list reference, not a copy, and null rather than an empty list when
         * unset.
         */
        public List<DemandInfoListBean> getDemandInfoList() {
            return demandInfoList;
        }

        public void setDemandInfoList(List<DemandInfoListBean> demandInfoList) {
            this.demandInfoList = demandInfoList;
        }

        /**
         * One summary entry. Unlike DemandDetail_Bean.RsBean, designQuote here is an int rather
         * than a String, and the long time field is taskProjectTime instead of taskProjectEndTime.
         */
        public static class DemandInfoListBean {
            private String quoteManner;
            private int designQuote;
            private String taskAddTime;
            private String taskTitle;
            private String taskDetail;
            private int taskUserId;
            private String taskTime;
            private String taskBudget;
            /**
             * taskProjectTime is a long stored raw, with no unit or conversion applied here.
             */
            private long taskProjectTime;
            private String taskDesignType;
            private int taskCountType;
            private int taskStatus;
            private String taskCount;
            /**
             * taskStatusDes is a separate string next to the int taskStatus; this class holds no
             * mapping between them.
             */
            private String taskStatusDes;
            /**
             * Field Id has a capital first letter, while the accessors are getId and setId.
             */
            private int Id;

            public String getQuoteManner() {
                return quoteManner;
            }

            public void setQuoteManner(String quoteManner) {
                this.quoteManner = quoteManner;
            }

            public int getDesignQuote() {
                return designQuote;
            }

            public void setDesignQuote(int designQuote) {
                this.designQuote = designQuote;
            }

            /**
             * Returns the raw long, 0 when unset.
             */
            public long getTaskProjectTime() {
                return taskProjectTime;
            }

            public void setTaskProjectTime(long taskProjectTime) {
                this.taskProjectTime = taskProjectTime;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public void setTaskDesignType(String taskDesignType) {
                this.taskDesignType = taskDesignType;
            }

            public String getTaskStatusDes() {
                return taskStatusDes;
            }

            public void setTaskStatusDes(String taskStatusDes) {
                this.taskStatusDes = taskStatusDes;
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

            /**
             * Returns the stored int Id, 0 when unset.
             */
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
        }
    }
}
