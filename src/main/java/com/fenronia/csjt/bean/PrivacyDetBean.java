/*
 * Holds privacy settings under rs: a telSetting int with a setter, a job state, a resume id and an
 * order flag.
 */
package com.fenronia.csjt.bean;

public class PrivacyDetBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int telSetting;
        private int jobState;
        private int resumeId;
        /**
         * The field is named IsOrder with a capital I, so its getter reads isIsOrder. As a
         * primitive, it is false when absent.
         */
        private boolean IsOrder;

        public int getTelSetting() {
            return telSetting;
        }

        public void setTelSetting(int telSetting) {
            this.telSetting = telSetting;
        }

        public int getJobState() {
            return jobState;
        }

        public int getResumeId() {
            return resumeId;
        }

        public boolean isIsOrder() {
            return IsOrder;
        }
    }
}
