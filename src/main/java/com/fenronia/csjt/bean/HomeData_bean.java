/*
 * Models one data payload as an RsBean holding a list of banners, a list of info entries and a
 * single advertisement object. All three nested types are read-only holders with private fields
 * and getters only. The advertisement type adds a bannerId to the banner fields. Each info entry
 * mixes budget, end-time and status fields with salary, education and company fields, and stores
 * an int infoType alongside them.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class HomeData_bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<BannerListBean> bannerList;
        private List<NewDemandInfoBean> infoList;
        /**
         * Despite the word List in its type name, this is a single object, not a collection, and
         * it is null when unset.
         */
        private AdvertisingListBean advertisings;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public List<NewDemandInfoBean> getInfoList() {
            return infoList;
        }

        public AdvertisingListBean getAdvertisings() {
            return advertisings;
        }

        public static class AdvertisingListBean {

            private String bannerName;
            private String imgUrl;
            private String linkUrl;
            /**
             * Only the advertisement type carries bannerId; BannerListBean has the other three
             * fields but no id, so code that needs an id can get one only from the advertisement.
             */
            private int bannerId;

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }

            public int getBannerId() {
                return bannerId;
            }
        }

        public static class BannerListBean {

            private String bannerName;
            private String imgUrl;
            private String linkUrl;

            public String getBannerName() {
                return bannerName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        public static class NewDemandInfoBean {

            private String company;
            private String companyScale;
            private String companyType;
            private String education;
            /**
             * The capitalized Id is read through getId(), so the field name and the getter's
             * implied name differ; this matters wherever fields are mapped by name.
             */
            private int Id;
            private String img;
            /**
             * infoType is a raw int stored next to both groups of fields. This class does not
             * enforce which fields are filled for which type, so unused ones stay null or 0.
             */
            private int infoType;
            private List<String> keywords;
            private String logo;
            private int pid;
            private String postName;
            private String salaryRange;
            private String taskBudget;
            private String taskDesignType;
            private String taskDetailLong;
            /**
             * The only long field in these beans, so the end time can hold values beyond the int
             * range; its unit is not fixed here, and it reads 0 when unset.
             */
            private long taskEndTime;
            private int taskStatus;
            private String taskTitle;
            private String workArea;
            private String workExperience;
            /**
             * IsAppeal is capitalized but its getter is isAppeal(), while isApply and isEnrol use
             * the lower-case form; all three read false when unset.
             */
            private boolean IsAppeal;
            private boolean isApply;
            private boolean isEnrol;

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

            public int getId() {
                return Id;
            }

            public String getImg() {
                return img;
            }

            public int getInfoType() {
                return infoType;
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

            public String getSalaryRange() {
                return salaryRange;
            }

            public String getTaskBudget() {
                return taskBudget;
            }

            public String getTaskDesignType() {
                return taskDesignType;
            }

            public String getTaskDetailLong() {
                return taskDetailLong;
            }

            public long getTaskEndTime() {
                return taskEndTime;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public String getTaskTitle() {
                return taskTitle;
            }

            public String getWorkArea() {
                return workArea;
            }

            public String getWorkExperience() {
                return workExperience;
            }

            public boolean isAppeal() {
                return IsAppeal;
            }

            public boolean isApply() {
                return isApply;
            }

            public boolean isEnrol() {
                return isEnrol;
            }
        }
    }
}
