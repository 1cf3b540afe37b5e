/*
 * Holds a three-level tree of plain values: a top object with an int flag, a message string and
 * one RsBean; the RsBean carries a theme's ids, title and a list of development entries; each
 * entry holds three further lists of product lines, image pairs and desk entries. Every method
 * only stores or returns a field, with no validation, conversion or derived value. Unset ints
 * therefore read 0, unset booleans false, and unset strings and lists null. The top class and its
 * nested types do not implement Serializable.
 */
package com.fenronia.csjt.bean;

import java.util.List;

/**
 * Top-level holder; callers reach the payload through getRs, which returns null until setRs has
 * been called, so code reading rs must handle that case.
 */
public class CaseYunYongBean {

    private int flag;
    private String msg;
    private RsBean rs;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    /**
     * Payload for one theme. Besides the private fields with accessors, it has a public field
     * isPublic with no getter or setter; it is read and written directly and defaults to false.
     */
    public static class RsBean {

        private int themeId;
        private int duserId;
        private String themeTitle;
        private List<ThemeDevelopmentListBean> themeDevelopmentList;
        //公布状态
        public boolean isPublic;

        public int getThemeId() {
            return themeId;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }

        public int getDuserId() {
            return duserId;
        }

        public void setDuserId(int duserId) {
            this.duserId = duserId;
        }

        public String getThemeTitle() {
            return themeTitle;
        }

        public void setThemeTitle(String themeTitle) {
            this.themeTitle = themeTitle;
        }

        /**
         * Returns the stored list reference itself, not a copy, so adding to or clearing the
         * returned list changes this bean; it is null, not empty, when never set.
         */
        public List<ThemeDevelopmentListBean> getThemeDevelopmentList() {
            return themeDevelopmentList;
        }

        public void setThemeDevelopmentList(List<ThemeDevelopmentListBean> themeDevelopmentList) {
            this.themeDevelopmentList = themeDevelopmentList;
        }

        /**
         * One development entry. BuyerPrice is an int while ThemeDeskListBean keeps its SalePrice
         * as a String, so comparing the two prices needs parsing.
         */
        public static class ThemeDevelopmentListBean {

            /**
             * Fields start with an upper-case letter, but the accessors follow bean casing, so
             * setDeveID(5) stores 5 in DeveID and getDeveID() returns it.
             */
            private int DeveID;
            private String DevelopmentTitle;
            private String TypeTitle;
            private String Introduction;
            private int CreationNum;
            private int NumUnit;
            private int BuyerPrice;
            private int Status;
            /**
             * The three lists of an entry are independent: nothing here ties their sizes or orders
             * together, and each may be null on its own.
             */
            private List<ProPortfolioListBean> ProPortfolioList;
            private List<ReferImgsBean> ReferImgs;
            private List<ThemeDeskListBean> themeDeskList;

            public int getDeveID() {
                return DeveID;
            }

            public void setDeveID(int DeveID) {
                this.DeveID = DeveID;
            }

            public String getDevelopmentTitle() {
                return DevelopmentTitle;
            }

            public void setDevelopmentTitle(String DevelopmentTitle) {
                this.DevelopmentTitle = DevelopmentTitle;
            }

            public String getTypeTitle() {
                return TypeTitle;
            }

            public void setTypeTitle(String TypeTitle) {
                this.TypeTitle = TypeTitle;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public int getCreationNum() {
                return CreationNum;
            }

            public void setCreationNum(int CreationNum) {
                this.CreationNum = CreationNum;
            }

            public int getNumUnit() {
                return NumUnit;
            }

            public void setNumUnit(int NumUnit) {
                this.NumUnit = NumUnit;
            }

            public int getBuyerPrice() {
                return BuyerPrice;
            }

            public void setBuyerPrice(int BuyerPrice) {
                this.BuyerPrice = BuyerPrice;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public List<ProPortfolioListBean> getProPortfolioList() {
                return ProPortfolioList;
            }

            public void setProPortfolioList(List<ProPortfolioListBean> ProPortfolioList) {
                this.ProPortfolioList = ProPortfolioList;
            }

            public List<ReferImgsBean> getReferImgs() {
                return ReferImgs;
            }

            public void setReferImgs(List<ReferImgsBean> ReferImgs) {
                this.ReferImgs = ReferImgs;
            }

            public List<ThemeDeskListBean> getThemeDeskList() {
                return themeDeskList;
            }

            public void setThemeDeskList(List<ThemeDeskListBean> themeDeskList) {
                this.themeDeskList = themeDeskList;
            }

            /**
             * A product line: name, count and note. DeveProductNum is an int, so an unset count
             * reads 0 rather than null.
             */
            public static class ProPortfolioListBean {

                private String DeveProductName;
                private int DeveProductNum;
                private String DeveProductNote;

                public String getDeveProductName() {
                    return DeveProductName;
                }

                public void setDeveProductName(String DeveProductName) {
                    this.DeveProductName = DeveProductName;
                }

                public int getDeveProductNum() {
                    return DeveProductNum;
                }

                public void setDeveProductNum(int DeveProductNum) {
                    this.DeveProductNum = DeveProductNum;
                }

                public String getDeveProductNote() {
                    return DeveProductNote;
                }

                public void setDeveProductNote(String DeveProductNote) {
                    this.DeveProductNote = DeveProductNote;
                }
            }

            /**
             * An image pair kept as two plain strings; nothing checks that both are present, so
             * either may be null while the other is set.
             */
            public static class ReferImgsBean {

                private String Img;
                private String ThumbnailImg;

                public String getImg() {
                    return Img;
                }

                public void setImg(String Img) {
                    this.Img = Img;
                }

                public String getThumbnailImg() {
                    return ThumbnailImg;
                }

                public void setThumbnailImg(String ThumbnailImg) {
                    this.ThumbnailImg = ThumbnailImg;
                }
            }

            /**
             * A desk entry carries its own DeveID and ThemeID; nothing here checks that they match
             * the enclosing entry's DeveID or the RsBean's themeId.
             */
            public static class ThemeDeskListBean {

                private int ArtID;
                private int DeveID;
                private int ThemeID;
                private int UserID;
                /**
                 * AddTime is kept as text and never parsed here.
                 */
                private String AddTime;

                private boolean IsSale;
                private String SalePrice;
                private String CreationImg;

                /**
                 * This pair and the isIsSale/setIsSale pair further down both read and write the
                 * same IsSale field, so a value set through one is returned by the other:
                 * setSale(true) followed by isIsSale() gives true.
                 */
                public boolean isSale() {
                    return IsSale;
                }

                public void setSale(boolean sale) {
                    IsSale = sale;
                }

                /**
                 * SalePrice is stored and returned as text, unparsed.
                 */
                public String getSalePrice() {
                    return SalePrice;
                }

                public void setSalePrice(String salePrice) {
                    SalePrice = salePrice;
                }

                public int getArtID() {
                    return ArtID;
                }

                public void setArtID(int ArtID) {
                    this.ArtID = ArtID;
                }

                public int getDeveID() {
                    return DeveID;
                }

                public void setDeveID(int DeveID) {
                    this.DeveID = DeveID;
                }

                public int getThemeID() {
                    return ThemeID;
                }

                public void setThemeID(int ThemeID) {
                    this.ThemeID = ThemeID;
                }

                public int getUserID() {
                    return UserID;
                }

                public void setUserID(int UserID) {
                    this.UserID = UserID;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                /**
                 * Second accessor for IsSale; it mirrors isSale() exactly, and setIsSale mirrors
                 * setSale.
                 */
                public boolean isIsSale() {
                    return IsSale;
                }

                public void setIsSale(boolean IsSale) {
                    this.IsSale = IsSale;
                }

                public String getCreationImg() {
                    return CreationImg;
                }

                public void setCreationImg(String CreationImg) {
                    this.CreationImg = CreationImg;
                }
            }
        }
    }
}
