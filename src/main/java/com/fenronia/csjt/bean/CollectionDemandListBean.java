/*
 * Holds a list of demand entries, each with status and budget text, a numeric demandId, a
 * description, a design type, an end time, an img1 string, a numeric task status and a title. Only
 * getters exist, so entries are read-only, and budget and endTime stay Strings that need parsing
 * before any arithmetic or date comparison.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CollectionDemandListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String applyOrDemandStatus;
        private String budget;
        private int demandId;
        private String desc;
        private String designType;
        private String endTime;
        private String img1;
        /**
         * taskStatus is an int while applyOrDemandStatus is text. The two are held separately and
         * read 0 and null respectively when absent.
         */
        private int taskStatus;
        private String title;

        public String getApplyOrDemandStatus() {
            return applyOrDemandStatus;
        }

        public String getBudget() {
            return budget;
        }

        public int getDemandId() {
            return demandId;
        }

        public String getDesc() {
            return desc;
        }

        public String getDesignType() {
            return designType;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImg1() {
            return img1;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTitle() {
            return title;
        }
    }
}
