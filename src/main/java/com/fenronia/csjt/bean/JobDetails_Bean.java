/*
 * Holds one job posting's detail. It has a msg text and an rs record with the post's requirements,
 * pay, headcount, keyword tags, current state and a VIP flag. Inside rs, a nested other record
 * holds the hiring company's name, scale, type and logo, plus a delivery flag and time. Every type
 * exposes only getters, so callers read rs and then rs.getOther(), and either step can return null
 * when that part is absent.
 */
package com.fenronia.csjt.bean;

import java.util.ArrayList;

public class JobDetails_Bean {

    private String msg;
    private RsBean rs;

    public String getMsg() {
        return msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String address;
        private String age;
        private String area;
        /**
         * A primitive int, so 0 is both a real state value and what an absent value reads as.
         */
        private int curstate;
        private String description;
        private String education;
        /**
         * Declared as ArrayList rather than List, so anything assigned here must be an ArrayList.
         * getKeyWords returns this same list object, so a caller's edits change this record.
         */
        private ArrayList<String> keyWords;
        private OtherBean other;
        private String postName;
        private String recruitmentNum;
        private String salary;
        private String sex;
        private String superior;
        private String treatment;
        private String workExp;
        /**
         * Primitive boolean, so an absent value reads as false.
         */
        private boolean isVip;

        public String getAddress() {
            return address;
        }

        public String getAge() {
            return age;
        }

        public String getArea() {
            return area;
        }

        public int getCurstate() {
            return curstate;
        }

        public String getDescription() {
            return description;
        }

        public String getEducation() {
            return education;
        }

        public ArrayList<String> getKeyWords() {
            return keyWords;
        }

        public OtherBean getOther() {
            return other;
        }

        public String getPostName() {
            return postName;
        }

        public String getRecruitmentNum() {
            return recruitmentNum;
        }

        public String getSalary() {
            return salary;
        }

        public String getSex() {
            return sex;
        }

        public String getSuperior() {
            return superior;
        }

        public String getTreatment() {
            return treatment;
        }

        public String getWorkExp() {
            return workExp;
        }

        public boolean isVip() {
            return isVip;
        }

        /**
         * A separate record kept under rs.other. Its getters are reached only through
         * RsBean.getOther(), which is null when nothing filled it.
         */
        public static class OtherBean {

            private String company;
            private String companyScale;
            private String companyType;
            /**
             * The only long in these job records. Every other date-like field here is a String, so
             * this value needs its own formatting.
             */
            private long deliverTime;
            private String logo;
            /**
             * Primitive boolean: an absent value reads false, the same as an explicit false.
             * deliverTime likewise reads 0 when absent.
             */
            private boolean isDeliver;

            public String getCompany() {
                return company;
            }

            public String getCompanyScale() {
                return companyScale;
            }

            public String getCompanyType() {
                return companyType;
            }

            public long getDeliverTime() {
                return deliverTime;
            }

            public String getLogo() {
                return logo;
            }

            public boolean isDeliver() {
                return isDeliver;
            }
        }
    }
}
