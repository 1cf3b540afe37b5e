/*
 * Holds a list of news items, each with an id, category, image, title and an int viewTime, plus a
 * totalCount kept apart from the list. totalCount is not derived from rs, so the two can disagree,
 * and an unset rs is null, not empty.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class GankBean {

    private List<RsBean> rs;
    private int totalCount;

    public List<RsBean> getRs() {
        return rs;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class RsBean {

        private String cateName;
        private int newsId;
        private String newsImg;
        private String newsTitle;
        private int viewTime;

        public String getCateName() {
            return cateName;
        }

        public int getNewsId() {
            return newsId;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public int getViewTime() {
            return viewTime;
        }
    }
}
