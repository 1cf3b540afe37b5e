/*
 * Holds one application record under rs: company and contact details, position, interview address,
 * real name, a reason text, an int state and a long time, each readable only through a getter.
 */
package com.fenronia.csjt.bean;

public class ApplyInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String contact;
        private String contactTel;
        /**
         * Primitive fields such as this one and time read as 0 when the response leaves them out,
         * while missing String fields stay null.
         */
        private int curstate;
        private String interviewAddress;
        private String pid;
        private String position;
        private String realName;
        private String reason;
        private long time;

        public String getCompany() {
            return company;
        }

        public String getContact() {
            return contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getInterviewAddress() {
            return interviewAddress;
        }

        public String getPid() {
            return pid;
        }

        public String getPosition() {
            return position;
        }

        public String getRealName() {
            return realName;
        }

        public String getReason() {
            return reason;
        }

        public long getTime() {
            return time;
        }
    }
}
