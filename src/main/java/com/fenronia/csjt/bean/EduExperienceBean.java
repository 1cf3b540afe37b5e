/*
 * Wraps one education record whose five fields are Strings read through getters; with no setters,
 * each stays null unless filled.
 */
package com.fenronia.csjt.bean;

public class EduExperienceBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String education;
        private String endTime;
        /**
         * Named major here, where DesignerInstBean's education record uses profession, so the two
         * record types are not interchangeable.
         */
        private String major;
        private String school;
        private String startTime;

        public String getEducation() {
            return education;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMajor() {
            return major;
        }

        public String getSchool() {
            return school;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
