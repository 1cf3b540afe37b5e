/*
 * Carries a second shape of designer detail: one RsBean with text fields, an int status and a list
 * of DesignRangeBean entries, each holding only an int KWID. Nothing here sets values, so unset
 * fields keep their Java defaults, null or 0.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class DesignerInfo_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        private String designOfGood;
        /**
         * May be null rather than empty when unset, so check for null before iterating.
         */
        private List<DesignRangeBean> designRange;
        private String infoProfile;
        private int professionalStatus;
        private String serviceAngancy;
        private String serviceClick;
        private String serviceMod;
        private String workYear;

        public String getArea() {
            return area;
        }

        public String getDesignOfGood() {
            return designOfGood;
        }

        public List<DesignRangeBean> getDesignRange() {
            return designRange;
        }

        public String getInfoProfile() {
            return infoProfile;
        }

        public int getProfessionalStatus() {
            return professionalStatus;
        }

        public String getServiceAngancy() {
            return serviceAngancy;
        }

        public String getServiceClick() {
            return serviceClick;
        }

        public String getServiceMod() {
            return serviceMod;
        }

        public String getWorkYear() {
            return workYear;
        }

        public static class DesignRangeBean {

            /**
             * The upper-case KWID differs from the lower-case kwid used by IndustryBean, so the
             * two are not interchangeable where fields are filled by name.
             */
            private int KWID;

            public int getKWID() {
                return KWID;
            }
        }
    }
}
