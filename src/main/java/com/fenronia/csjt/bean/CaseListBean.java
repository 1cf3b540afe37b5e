/*
 * Holds a list of case summaries, each with an image address, a numeric theme id, a title, a type
 * name and a public flag.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CaseListBean {

    private List<RsBean> rs;

    public List<RsBean> getRs() {
        return rs;
    }

    public static class RsBean {

        private String imgUrl;
        private int themeId;
        private String title;
        private String typeName;
        private boolean isPublic;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getThemeId() {
            return themeId;
        }

        public String getTitle() {
            return title;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Because the accessor is named isIsPublic, bean introspection sees a property named
         * isPublic. It returns false when unset.
         */
        public boolean isIsPublic() {
            return isPublic;
        }
    }
}
