/*
 * Holds one training record under rs: certificate, jigou and subject, plus separate startTime and
 * endTime Strings. Each getter returns null until the object is filled from outside.
 */
package com.fenronia.csjt.bean;

public class ResumeTrainBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String certificate;
        private String endTime;
        private String jigou;
        private String startTime;
        private String subject;

        public String getCertificate() {
            return certificate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getJigou() {
            return jigou;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSubject() {
            return subject;
        }
    }
}
