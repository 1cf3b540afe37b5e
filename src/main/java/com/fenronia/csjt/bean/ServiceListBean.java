/*
 * Holds a list of service entries under rs, with an int flag beside it. Each entry carries
 * descriptive Strings, a list of priced offers, a list of unit Strings and two booleans. Only
 * unitList can be replaced after filling, through its setter; every other field is read-only here.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceListBean {

    private int flag;
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String describe;
        private String design;
        private String kwid;
        private List<ServiceOffer> serviceOffer;
        /**
         * Declared as ArrayList rather than List, so setUnitList accepts only an ArrayList and
         * getUnitList hands out that same instance for in-place edits.
         */
        private ArrayList<String> unitList;
        private boolean isStatus;
        private boolean isUnit;

        public String getDescribe() {
            return describe;
        }

        public String getDesign() {
            return design;
        }

        public String getKwid() {
            return kwid;
        }

        public List<ServiceOffer> getServiceOffer() {
            return serviceOffer;
        }

        public ArrayList<String> getUnitList() {
            return unitList;
        }

        public void setUnitList(ArrayList<String> unitList) {
            this.unitList = unitList;
        }

        public boolean isStatus() {
            return isStatus;
        }

        public boolean IsUnit() {
            return isUnit;
        }

        /**
         * Serializable, unlike its enclosing RsBean, so one offer can go through Java
         * serialization by itself. Serializing a whole RsBean would throw
         * NotSerializableException.
         */
        public static class ServiceOffer implements Serializable {

            /**
             * price and maxPrice are ints, so they hold whole numbers only and read 0 when unset.
             */
            private int maxPrice;
            private int price;
            private String remark;
            private int serviceoffer_id;
            private String unit;

            public int getMaxPrice() {
                return maxPrice;
            }

            public int getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public int getServiceoffer_id() {
                return serviceoffer_id;
            }

            public String getUnit() {
                return unit;
            }
        }
    }
}
