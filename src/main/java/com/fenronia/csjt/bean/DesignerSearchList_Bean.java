/*
 * Represents designer search results: rs holds the designer entries and totalCount is a separate
 * count, so it need not equal rs.size(). Each entry carries profile numbers and a list of
 * ServiceOfferBean price offers. There are no setters; unset ints read 0, booleans false, and
 * Strings and lists null.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class DesignerSearchList_Bean {

    private List<RsBean> rs;
    /**
     * Stored apart from rs, so a null or empty rs can still come with a nonzero totalCount.
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String area;
        private int cases;
        private int creation;
        private int grade;
        private String industry;
        /**
         * isForeign and IsMaster are ints here, while DesignerInfoBean.RsBean declares fields of
         * the same names as boolean, so values from the two beans cannot be compared directly
         * without conversion.
         */
        private int isForeign;
        private int IsMaster;
        private String provideService;
        private List<ServiceOfferBean> serviceOffers;
        private int strength;
        private int userId;
        private String userImg;
        private String userNm;
        private String workAge;
        private boolean isEnsure;
        private boolean isSign;

        public String getArea() {
            return area;
        }

        public int getCases() {
            return cases;
        }

        public int getCreation() {
            return creation;
        }

        public int getGrade() {
            return grade;
        }

        public String getIndustry() {
            return industry;
        }

        public int getIsForeign() {
            return isForeign;
        }

        public int getIsMaster() {
            return IsMaster;
        }

        public String getProvideService() {
            return provideService;
        }

        public List<ServiceOfferBean> getServiceOffers() {
            return serviceOffers;
        }

        public int getStrength() {
            return strength;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getUserNm() {
            return userNm;
        }

        public String getWorkAge() {
            return workAge;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public boolean isSign() {
            return isSign;
        }

        public static class ServiceOfferBean {

            private String kwName;
            /**
             * maxPrice reads 0 when unset, so a display running from price to maxPrice has to
             * treat 0 as absent rather than as a real upper bound.
             */
            private int maxPrice;
            private int price;
            private String remark;
            private String unit;

            public String getKwName() {
                return kwName;
            }

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
