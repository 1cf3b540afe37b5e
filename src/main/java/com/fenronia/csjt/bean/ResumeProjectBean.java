/*
 * Holds one project record under rs, with its period split into startTime and endTime Strings.
 * Nothing here assigns the fields, so getRs() and each getter return null until the object is
 * filled from outside.
 */
package com.fenronia.csjt.bean;

public class ResumeProjectBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String content;
        private String endTime;
        private String project;
        private String role;
        private String startTime;

        public String getCompany() {
            return company;
        }

        public String getContent() {
            return content;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getProject() {
            return project;
        }

        public String getRole() {
            return role;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
