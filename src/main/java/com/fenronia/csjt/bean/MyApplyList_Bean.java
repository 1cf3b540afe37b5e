/*
 * Holds job-application rows under rs. Each row repeats the listing fields of
 * JobRecruitList_Bean.RsBean and adds a delivery status, a post status and an upid. It has no
 * isApply flag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class MyApplyList_Bean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String company;
        private String companyScale;
        private String companyType;
        /**
         * deliveryStatus is a String while postStatus is an int, so one is compared as text and
         * the other as a number.
         */
        private String deliveryStatus;
        private String education;
        private List<String> keywords;
        private String logo;
        /**
         * pid is an int here but a String in JobRecruitList_Bean.RsBean. upid is a separate int id
         * kept beside it.
         */
        private int pid;
        private String postName;
        private int postStatus;
        private String salaryRange;
        private int upid;
        private String workArea;
        private String workExperience;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean isCertified;

        public String getCompany() {
            return company;
        }

        public String getCompanyScale() {
            return companyScale;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getEducation() {
            return education;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLogo() {
            return logo;
        }

        public int getPid() {
            return pid;
        }

        public String getPostName() {
            return postName;
        }

        public int getPostStatus() {
            return postStatus;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public int getUpid() {
            return upid;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public boolean isCertified() {
            return isCertified;
        }
    }
}
