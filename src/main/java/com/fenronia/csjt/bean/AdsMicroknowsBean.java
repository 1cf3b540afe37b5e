/*
 * Nests a list of display items under rs, each with only an image address; MicroknowAdapter shows
 * one image per item.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class AdsMicroknowsBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<DisplayBean> displayList;

        /**
         * Null when the response has no list, so callers need a null check before using it.
         */
        public List<DisplayBean> getDisplayList() {
            return displayList;
        }

        public static class DisplayBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
