/*
 * Holds a list of records under rs, each with a title, a time and a money amount, all as strings.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class RecordListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        /**
         * money stays text, so totals need parsing.
         */
        private String money;
        private String time;
        private String title;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }
    }
}
