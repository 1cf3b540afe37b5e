/*
 * RsBean carries one list of monthly totals and one list of individual records, and both getters
 * return the stored list objects themselves. Monthly amounts stay Strings, so any arithmetic needs
 * parsing by the caller. Record entries, unlike the rest, have setters for their fields, can link
 * to a CapitalByMonthListBean and carry a first-in-group flag, so they can be edited after
 * loading.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class BillDetail_Bean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * Either list is null, not empty, when never populated, so callers must check before
         * iterating.
         */
        private List<CapitalByMonthListBean> capitalByMonthList;
        private List<CapitalRecordListBean> capitalRecordList;

        public List<CapitalByMonthListBean> getCapitalByMonthList() {
            return capitalByMonthList;
        }

        public List<CapitalRecordListBean> getCapitalRecordList() {
            return capitalRecordList;
        }

        public static class CapitalByMonthListBean {

            /**
             * date, monthMoneyIn and monthMoneyOut are text, so comparing dates or summing amounts
             * needs parsing outside this class.
             */
            private String date;
            private String monthMoneyIn;
            private String monthMoneyOut;

            public String getDate() {
                return date;
            }

            public String getMonthMoneyIn() {
                return monthMoneyIn;
            }

            public String getMonthMoneyOut() {
                return monthMoneyOut;
            }
        }

        public static class CapitalRecordListBean {

            private String amount;
            /**
             * Reference to a monthly summary; several records can be given the same summary
             * object, and a change made through one record is then seen by all of them.
             */
            private CapitalByMonthListBean capitalByMonthListBean;
            private String createDt;
            /**
             * month and year are ints that read 0 until set, so 0 marks a record whose period was
             * never filled.
             */
            private int month;
            private String payUserName;
            private String remark;
            /**
             * type is numeric and typeName is text. They are set separately, and nothing here
             * keeps them consistent.
             */
            private int type;
            private String typeName;
            private int year;
            /**
             * With the accessor pair isFirst/setFirst, bean tools see a property named first, not
             * isFirst.
             */
            private boolean isFirst;
            private String date;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public CapitalByMonthListBean getCapitalByMonthListBean() {
                return capitalByMonthListBean;
            }

            public void setCapitalByMonthListBean(CapitalByMonthListBean capitalByMonthListBean) {
                this.capitalByMonthListBean = capitalByMonthListBean;
            }

            public String getCreateDt() {
                return createDt;
            }

            public void setCreateDt(String createDt) {
                this.createDt = createDt;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public String getPayUserName() {
                return payUserName;
            }

            public void setPayUserName(String payUserName) {
                this.payUserName = payUserName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }

            public boolean isFirst() {
                return isFirst;
            }

            public void setFirst(boolean isFirst) {
                this.isFirst = isFirst;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
