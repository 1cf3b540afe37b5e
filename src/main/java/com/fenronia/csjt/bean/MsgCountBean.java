/*
 * Holds message-count results: an outer flag and message wrapping an RsBean of per-category
 * counters. Each counter is an int that defaults to 0, so a category that was never set reads as
 * zero rather than null.
 */
package com.fenronia.csjt.bean;

public class MsgCountBean {

    private String msg;
    private RsBean rs;
    private int flag;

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

    public static class RsBean {
        /**
         * allCount is stored on its own and not computed from the other counters. With
         * interactiveCount 3 and JobCount 2 it still reads whatever value was last set, not 5.
         */
        private int allCount;
        private int interactiveCount;
        /**
         * Project cooperation count.
         */
        private int NewProjectCount; // 工程合作数量
        private int SystemCount;
        private int SubscribeCount;
        private int ProjectCount;
        /**
         * Job recruitment count.
         */
        private int JobCount;  // 招聘数量

        public int getAllCount() {
            return allCount;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public int getInteractiveCount() {
            return interactiveCount;
        }

        public void setInteractiveCount(int interactiveCount) {
            this.interactiveCount = interactiveCount;
        }
        public int getNewProjectCount() {
            return NewProjectCount;
        }

        /**
         * The parameter is lower-case while the field is capitalised, so the assignment needs no
         * "this." prefix.
         */
        public void setNewProjectCount(int newProjectCount) {
            NewProjectCount = newProjectCount;
        }
        public int getJobCount() {
            return JobCount;
        }

        public void setJobCount(int jobCount) {
            JobCount = jobCount;
        }

        public int getSystemCount() {
            return SystemCount;
        }

        /**
         * Here the parameter shadows the field with the same name, so "this." is required; without
         * it the parameter would be assigned to itself.
         */
        public void setSystemCount(int SystemCount) {
            this.SystemCount = SystemCount;
        }

        public int getSubscribeCount() {
            return SubscribeCount;
        }

        public void setSubscribeCount(int SubscribeCount) {
            this.SubscribeCount = SubscribeCount;
        }

        public int getProjectCount() {
            return ProjectCount;
        }

        public void setProjectCount(int ProjectCount) {
            this.ProjectCount = ProjectCount;
        }
    }
}
