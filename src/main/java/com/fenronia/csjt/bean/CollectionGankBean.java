/*
 * Holds a list of entries, each with a category name, a hit count, a numeric newsID, a picture
 * address and a title.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CollectionGankBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String cateName;
        /**
         * hits and newsID are ints and read 0 when missing.
         */
        private int hits;
        private int newsID;
        private String picUrl;
        private String title;

        public String getCateName() {
            return cateName;
        }

        public int getHits() {
            return hits;
        }

        public int getNewsID() {
            return newsID;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getTitle() {
            return title;
        }
    }
}
