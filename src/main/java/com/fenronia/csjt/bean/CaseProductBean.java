/*
 * Groups two lists under one RsBean. CreaitonListBean entries carry image, price, author and view
 * count, and ThemeListBean entries carry image, title, type, author image, two ids and a public
 * flag. Callers get each list through getRs() and then the matching getter, and either step
 * returns null when that part was not supplied. Every field is private with only a getter, so
 * entries are read-only once loaded.
 */
package com.fenronia.csjt.bean;

import java.util.List;

public class CaseProductBean {

    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public static class RsBean {

        private List<CreaitonListBean> creaitonList;
        private List<ThemeListBean> themeList;

        public List<CreaitonListBean> getCreaitonList() {
            return creaitonList;
        }

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public static class CreaitonListBean {

            private String bigImg;
            /**
             * buyPrice and viewTimes are ints, so a price is a whole number here and reads 0 when
             * absent.
             */
            private int buyPrice;
            private String headImg;
            private String title;
            private String userName;
            private int viewTimes;

            public String getBigImg() {
                return bigImg;
            }

            public int getBuyPrice() {
                return buyPrice;
            }

            public String getHeadImg() {
                return headImg;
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

        public static class ThemeListBean {

            private String imgUrl;
            private String title;
            private String typeName;
            private String userImg;
            /**
             * themeId and userId are ints that default to 0 when not set.
             */
            private int themeId;
            private int userId;
            private boolean isPublic;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getThemeId() {
                return themeId;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * isIsPublic yields the bean property isPublic, which defaults to false.
             */
            public boolean isIsPublic() {
                return isPublic;
            }
        }
    }
}
