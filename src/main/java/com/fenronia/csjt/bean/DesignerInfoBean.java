/*
 * Holds a designer profile as a read-only tree: the outer object wraps one RsBean, and RsBean's
 * private fields are only read through getters. Neither class has setters or a constructor other
 * than the default, so values can reach the fields only by reflection. Until then every int reads
 * 0, every boolean false and every String null. Callers go through getRs() first and then the
 * field getters.
 */
package com.fenronia.csjt.bean;

public class DesignerInfoBean {

    /**
     * Stays null until filled, so getRs().getX() throws NullPointerException; check getRs() before
     * reading any field.
     */
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private int designerId;
        private String designerUserName;
        private String headImg;
        private boolean isForeign;
        private boolean isSign;
        /**
         * adoptionRate, allSuccess, earnOrder, income, success and workAge are Strings, not
         * numbers, so any arithmetic on them needs the caller to parse them and to handle null.
         */
        private String adoptionRate;
        private String allSuccess;
        private String area;
        private String businessStateName;
        private int caseNum;
        private String designerLabel;
        private String earnOrder;
        private int inSaleNum;
        private String income;
        private String industry;
        /**
         * Held as a raw int code that this class does not interpret, and an unset value cannot be
         * told apart from a real 0.
         */
        private int jobState;
        private int joinOrderNum;
        private String provideService;
        private int saleEndNum;
        private String success;
        private int totalCount;
        private String workAge;
        private boolean isEnsure;
        /**
         * Capitalized unlike its siblings; if fields are filled by name, renaming it would change
         * which key fills it.
         */
        private boolean IsMaster;

        public int getDesignerId() {
            return designerId;
        }

        public String getDesignerUserName() {
            return designerUserName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public boolean isForeign() {
            return isForeign;
        }

        public boolean isSign() {
            return isSign;
        }

        public String getAdoptionRate() {
            return adoptionRate;
        }

        public String getAllSuccess() {
            return allSuccess;
        }

        public String getArea() {
            return area;
        }

        public String getBusinessStateName() {
            return businessStateName;
        }

        public int getCaseNum() {
            return caseNum;
        }

        public String getDesignerLabel() {
            return designerLabel;
        }

        public String getEarnOrder() {
            return earnOrder;
        }

        public int getInSaleNum() {
            return inSaleNum;
        }

        public String getIncome() {
            return income;
        }

        public String getIndustry() {
            return industry;
        }

        public int getJobState() {
            return jobState;
        }

        public int getJoinOrderNum() {
            return joinOrderNum;
        }

        public String getProvideService() {
            return provideService;
        }

        public int getSaleEndNum() {
            return saleEndNum;
        }

        public String getSuccess() {
            return success;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getWorkAge() {
            return workAge;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        /**
         * The getter doubles the prefix as isIsMaster, so callers must use that exact name rather
         * than isMaster().
         */
        public boolean isIsMaster() {
            return IsMaster;
        }
    }
}
