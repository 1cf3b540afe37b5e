/*
 * Holds a response whose rs part is a list of coupon records rather than a single object. Each
 * record is a set of int and string fields that setters fill and getters return unchanged. No
 * field is checked or derived, and neither class implements Serializable.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class BuyCouponsInfoBean {

    private int flag;
    private String msg;
    /**
     * A List here, unlike the single RsBean in the other response beans. It stays null until
     * setRs, which is distinct from an empty list.
     */
    private List<RsBean> rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<RsBean> getRs() {
        return rs;
    }

    public void setRs(List<RsBean> rs) {
        this.rs = rs;
    }

    /**
     * Every numeric field is int, so amounts and times carry no fraction and read 0 when never
     * set. Nothing links IsDiscount to DiscountPrice or DiscountTime, and no range is checked.
     */
    public static class RsBean {

        private int couponsID;
        private String couponsTitle;
        private String couponsDetials;
        private int couponsType;
        private int money;
        private int IsDiscount;
        private int DiscountPrice;
        private int DiscountTime;
        private int ServiceTime;

        public int getCouponsID() {
            return couponsID;
        }

        public void setCouponsID(int couponsID) {
            this.couponsID = couponsID;
        }

        public String getCouponsTitle() {
            return couponsTitle;
        }

        public void setCouponsTitle(String couponsTitle) {
            this.couponsTitle = couponsTitle;
        }

        public String getCouponsDetials() {
            return couponsDetials;
        }

        public void setCouponsDetials(String couponsDetials) {
            this.couponsDetials = couponsDetials;
        }

        public int getCouponsType() {
            return couponsType;
        }

        public void setCouponsType(int couponsType) {
            this.couponsType = couponsType;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getIsDiscount() {
            return IsDiscount;
        }

        public void setIsDiscount(int IsDiscount) {
            this.IsDiscount = IsDiscount;
        }

        public int getDiscountPrice() {
            return DiscountPrice;
        }

        public void setDiscountPrice(int DiscountPrice) {
            this.DiscountPrice = DiscountPrice;
        }

        public int getDiscountTime() {
            return DiscountTime;
        }

        public void setDiscountTime(int DiscountTime) {
            this.DiscountTime = DiscountTime;
        }

        public int getServiceTime() {
            return ServiceTime;
        }

        public void setServiceTime(int ServiceTime) {
            this.ServiceTime = ServiceTime;
        }
    }
}
