/*
 * Holds a list of RsBean entries, each with a title, a description and a list of ImgsBean
 * elements. getRs returns null, not an empty list, when unset.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CaseDescBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String desc;
        private List<ImgsBean> imgs;
        private String title;

        public String getDesc() {
            return desc;
        }

        public List<ImgsBean> getImgs() {
            return imgs;
        }

        public String getTitle() {
            return title;
        }
    }
}
