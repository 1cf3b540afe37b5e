/*
 * Holds a list of work entries under rs with a totalCount beside it. Each entry has an id, a
 * title, image Strings, a user name, a price, a view count and a prizeFlag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class WorksList_Bean {

    private List<RsBean> rs;
    /**
     * Stored as its own field, and nothing here ties it to rs.size().
     */
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String addTime;
        private int artId;
        private String bigImg;
        /**
         * buyPrice, prizeFlag and viewTimes are ints that read 0 when unset.
         */
        private int buyPrice;
        private String headImg;
        private int prizeFlag;
        private String title;
        private String userName;
        private int viewTimes;

        public String getAddTime() {
            return addTime;
        }

        public int getArtId() {
            return artId;
        }

        public String getBigImg() {
            return bigImg;
        }

        public int getBuyPrice() {
            return buyPrice;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getPrizeFlag() {
            return prizeFlag;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public int getViewTimes() {
            return viewTimes;
        }
    }
}
