/*
 * Holds one project record under rs: its ids, title, publisher name and time, a reason String, and
 * the amount and state ints.
 */
package com.fenronia.csjt.bean;

public class StopProjectDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Every int field reads 0 when unset, so a zero amount, id or state can't be told apart
         * from a missing one.
         */
        private int amount;
        private int projectId;
        private String projectTitle;
        private int publishID;
        private String publishName;
        private String publishTime;
        private String reason;
        private int state;

        public int getAmount() {
            return amount;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectTitle() {
            return projectTitle;
        }

        public int getPublishID() {
            return publishID;
        }

        public String getPublishName() {
            return publishName;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getReason() {
            return reason;
        }

        public int getState() {
            return state;
        }
    }
}
