/*
 * Carries the detail of one product through a single RsBean: image and tag lists, author and
 * service text, counters, two lists of HonorListBean, one list of ProListBean and five boolean
 * flags. Only userId has a setter, so it alone can change after loading. HonorListBean nests a
 * further list of HonorBean, each holding small and big strings, so honors form a three-level
 * structure.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CaseProductDetBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<String> imgs;
        private List<String> tags;
        private String title;
        /**
         * userId is a String here, unlike the int ids in the other case beans, so it is compared
         * as text.
         */
        private String userId;
        private String userName;
        /**
         * careNum and hot are ints and read 0 when missing.
         */
        private int careNum;
        private String cityName;
        private String createYear;
        private String dciNum;
        private String description;
        private String designService;
        private String headImg;
        /**
         * honorList and yearbookList share the HonorListBean type, so both lists are read with the
         * same accessors.
         */
        private List<HonorListBean> honorList;
        private int hot;
        private List<ProListBean> proList;
        private String sampleState;
        private String servicePrice;
        private String serviceType;
        private List<HonorListBean> yearbookList;
        /**
         * Each flag reads false when missing. The field IsMaster starts with a capital letter,
         * while its getter isIsMaster gives bean tools a property named isMaster.
         */
        private boolean isEnsure;
        private boolean isFriend;
        private boolean isCare;
        private boolean IsMaster;
        private boolean isSign;

        public List<String> getImgs() {
            return imgs;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * This is the only setter in the class, and it stores the new value as given, including
         * null.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public int getCareNum() {
            return careNum;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCreateYear() {
            return createYear;
        }

        public String getDciNum() {
            return dciNum;
        }

        public String getDescription() {
            return description;
        }

        public String getDesignService() {
            return designService;
        }

        public String getHeadImg() {
            return headImg;
        }

        public List<HonorListBean> getHonorList() {
            return honorList;
        }

        public int getHot() {
            return hot;
        }

        public List<ProListBean> getProList() {
            return proList;
        }

        public String getSampleState() {
            return sampleState;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getServiceType() {
            return serviceType;
        }

        public List<HonorListBean> getYearbookList() {
            return yearbookList;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public boolean isFriend() {
            return isFriend;
        }

        /**
         * isIsCare exposes isCare, so bean tools see a property named isCare.
         */
        public boolean isIsCare() {
            return isCare;
        }

        public boolean isIsMaster() {
            return IsMaster;
        }

        public boolean isSign() {
            return isSign;
        }

        public static class HonorListBean {

            private List<HonorBean> honor;
            private String jigou;
            private String match;
            private String name;
            private String time;

            public List<HonorBean> getHonor() {
                return honor;
            }

            public String getJigou() {
                return jigou;
            }

            public String getMatch() {
                return match;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            /**
             * Leaf of the honor structure, holding two strings; either is null if absent.
             */
            public static class HonorBean {

                private String small;
                private String big;

                public String getSmall() {
                    return small;
                }

                public String getBig() {
                    return big;
                }
            }
        }

        /**
         * Pairs an img string with an intro text; both are null when absent.
         */
        public static class ProListBean {

            private String img;
            private String intro;

            public String getImg() {
                return img;
            }

            public String getIntro() {
                return intro;
            }
        }
    }
}
