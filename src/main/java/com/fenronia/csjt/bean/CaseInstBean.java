/*
 * Describes one case entry through a single nested RsBean holding text details, a designer id, a
 * list of reference images and three status values. Each image entry carries an imgUrl and a
 * thumbnailImg string. All fields are read-only here, so the bean reflects exactly what was
 * loaded.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CaseInstBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private String area;
        private String avatar;
        /**
         * designId is an int and reads 0 when absent, which callers cannot tell apart from a real
         * 0.
         */
        private int designId;
        private String designName;
        private String market;
        private String publishTime;
        private List<ReferImgsBean> referImgs;
        private String reference;
        private String themeOrigin;
        private String title;
        private String type;
        /**
         * isCollection and isLike are ints rather than booleans, so callers compare them against
         * numbers; both read 0 when missing.
         */
        private int isCollection;
        private int isLike;
        /**
         * isPublic is a boolean and reads false when missing.
         */
        private boolean isPublic;

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getDesignId() {
            return designId;
        }

        public String getDesignName() {
            return designName;
        }

        public String getMarket() {
            return market;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public List<ReferImgsBean> getReferImgs() {
            return referImgs;
        }

        public String getReference() {
            return reference;
        }

        public String getThemeOrigin() {
            return themeOrigin;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * Because this accessor is named isPublic, bean tools see a property called public.
         */
        public boolean isPublic() {
            return isPublic;
        }

        public static class ReferImgsBean {

            private String imgUrl;
            private String thumbnailImg;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getThumbnailImg() {
                return thumbnailImg;
            }
        }
    }
}
