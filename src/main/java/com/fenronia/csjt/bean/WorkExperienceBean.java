/*
 * Holds one work record under rs: company, position, content and a period split into startTime and
 * endTime. The work entries in ResumePreviewBean instead carry a single workTime String.
 */
package com.fenronia.csjt.bean;

public class WorkExperienceBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String content;
        private String endTime;
        private String position;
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

        public String getPosition() {
            return position;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
