/*
 * Holds a batch of job listing rows under rs, with a separate totalCount. Each row carries company
 * data, post name, salary range, work area, experience, education, keyword tags, a logo, an update
 * time and two flags.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class JobRecruitList_Bean {

    private List<RsBean> rs;
    /**
     * Kept apart from rs, so it can differ from rs.size(). As a primitive int, it reads 0 both for
     * a real zero and when never set.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String company;
        private String companyScale;
        private String companyType;
        private String education;
        private List<String> keywords;
        private String logo;
        /**
         * pid is a String here, while pid in MyApplyList_Bean.RsBean is an int, so matching rows
         * across the two needs a conversion.
         */
        private String pid;
        private String postName;
        private String salaryRange;
        private String updTime;
        private String workArea;
        private String workExperience;
        /**
         * isApply and isCertified are primitive booleans, so absent values read as false.
         */
        private boolean isApply;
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

        public String getEducation() {
            return education;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public String getLogo() {
            return logo;
        }

        public String getPid() {
            return pid;
        }

        public String getPostName() {
            return postName;
        }

        public String getSalaryRange() {
            return salaryRange;
        }

        public String getUpdTime() {
            return updTime;
        }

        public String getWorkArea() {
            return workArea;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public boolean isApply() {
            return isApply;
        }

        public boolean isCertified() {
            return isCertified;
        }
    }
}
