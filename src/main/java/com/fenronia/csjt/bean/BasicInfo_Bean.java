/*
 * Defines a Serializable tree of settings and lookup lists. The outer bean holds a flag, a message
 * and one RsBean. RsBean holds a settings object, a protocol-change object, an untyped tags value
 * and eleven lists of small typed entries. Every type in the tree is a static nested class
 * implementing Serializable, so Java serialization can write the whole graph as long as the
 * runtime List implementations and whatever evaluateTags holds are serializable too. Nothing
 * validates or derives values: data enters only through setters and leaves through getters that
 * return the stored references.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested class, so the JVM computes one from each
 * class's structure. Adding, removing or retyping a field changes that id, and a stream written
 * before the change then fails to read with InvalidClassException.
 */
public class BasicInfo_Bean implements Serializable {

    /**
     * Plain values that default to 0 and null; this class reads no meaning into flag.
     */
    private int flag;
    private String msg;
    /**
     * Null until setRs; when this bean is serialized, the whole RsBean graph is written along with
     * it.
     */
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
     * All eleven list fields and the three object fields start as null, so a getter returns null,
     * not an empty list, for any part that was never set.
     */
    public static class RsBean implements Serializable {

        private BdConfigBean bdConfig;
        /**
         * Declared as Object, so any value can be stored and callers must check its runtime type
         * before use. ObjectOutputStream throws NotSerializableException when writing this bean if
         * the value is not Serializable.
         */
        private Object evaluateTags;
        private ProtocolBean protocolChange;
        /**
         * Each list setter stores the caller's reference, so later edits to that list show through
         * the getter and in anything serialized afterwards.
         */
        private List<BusinessTypeBean> businessList;
        /**
         * serviceList and serviceAllList share the ServiceTypeBean type, whose selection flag
         * lives on each instance. An entry placed in both lists shows the same flag in each.
         */
        private List<ServiceTypeBean> serviceList;
        private List<ServiceTypeBean> serviceAllList;
        private List<DesignTypeBean> designType;
        /**
         * sjfls is used as named; its entries carry only an int id and a title string.
         */
        private List<SjflsBean> sjfls;
        private List<DesignAreasBean> designAreas;
        private List<ThemeTagsBean> themeTags;
        private List<ThemeTypesBean> themeTypes;
        /**
         * demandUnits and DesignerUnits both hold groups that contain a further list, so reaching
         * a unit takes two levels of null checks.
         */
        private List<DemandUnitsBean> demandUnits;
        private List<RefuseReasonsBean> refuseReasons;
        /**
         * The field has the same simple name as its element type. In an expression Java reads that
         * name as the field, which is why the setter's unqualified assignment writes this list.
         */
        private List<DesignerUnits> DesignerUnits;

        public List<BusinessTypeBean> getBusinessList() {
            return businessList;
        }

        public void setBusinessList(List<BusinessTypeBean> businessList) {
            this.businessList = businessList;
        }

        public List<ServiceTypeBean> getServiceList() {
            return serviceList;
        }

        public void setServiceList(List<ServiceTypeBean> serviceList) {
            this.serviceList = serviceList;
        }

        public List<ServiceTypeBean> getServiceAllList() {
            return serviceAllList;
        }

        public void setServiceAllList(List<ServiceTypeBean> serviceAllList) {
            this.serviceAllList = serviceAllList;
        }

        public BdConfigBean getBdConfig() {
            return bdConfig;
        }

        public ProtocolBean getProtocolChange() {
            return protocolChange;
        }

        public void setProtocolChange(ProtocolBean protocolChange) {
            this.protocolChange = protocolChange;
        }

        public void setBdConfig(BdConfigBean bdConfig) {
            this.bdConfig = bdConfig;
        }

        public Object getEvaluateTags() {
            return evaluateTags;
        }

        public void setEvaluateTags(Object evaluateTags) {
            this.evaluateTags = evaluateTags;
        }

        public List<DesignTypeBean> getDesignType() {
            return designType;
        }

        public void setDesignType(List<DesignTypeBean> designType) {
            this.designType = designType;
        }

        public List<SjflsBean> getSjfls() {
            return sjfls;
        }

        public void setSjfls(List<SjflsBean> sjfls) {
            this.sjfls = sjfls;
        }

        public List<ThemeTypesBean> getThemeTypes() {
            return themeTypes;
        }

        public void setThemeTypes(List<ThemeTypesBean> themeTypes) {
            this.themeTypes = themeTypes;
        }

        public List<DesignAreasBean> getDesignAreas() {
            return designAreas;
        }

        public void setDesignAreas(List<DesignAreasBean> designAreas) {
            this.designAreas = designAreas;
        }

        public List<ThemeTagsBean> getThemeTags() {
            return themeTags;
        }

        public void setThemeTags(List<ThemeTagsBean> themeTags) {
            this.themeTags = themeTags;
        }

        public List<DemandUnitsBean> getDemandUnits() {
            return demandUnits;
        }

        public void setDemandUnits(List<DemandUnitsBean> demandUnits) {
            this.demandUnits = demandUnits;
        }

        public List<RefuseReasonsBean> getRefuseReasons() {
            return refuseReasons;
        }

        public void setRefuseReasons(List<RefuseReasonsBean> refuseReasons) {
            this.refuseReasons = refuseReasons;
        }

        public List<DesignerUnits> getDesignerUnits() {
            return DesignerUnits;
        }

        public void setDesignerUnits(List<DesignerUnits> designerUnits) {
            DesignerUnits = designerUnits;
        }

        /**
         * Holds settings as separate primitives and one string. MemberPreferential and upgradePay
         * are double while every other numeric setting is int, so only those two keep a fractional
         * part.
         */
        public static class BdConfigBean implements Serializable {

            private int APPProjectRate;
            private int APPFreeContact;
            /**
             * H5SiteUrl is the only string setting and stays null until set.
             */
            private String H5SiteUrl;
            /**
             * APPpay and APPpay2 are two independent ints; neither setter reads or changes the
             * other.
             */
            private int APPpay;
            private int APPpay2;
            private int Membermoney;
            private double MemberPreferential;
            private int DesignerShared;
            private int EnterpariseShared;
            private double upgradePay;
            /**
             * isOpenExperience is an int, not a boolean, so it can carry values other than 0 and
             * 1. ExperienceMoney is stored separately, and neither setter checks the other.
             */
            private int isOpenExperience;
            private int ExperienceMoney;

            /**
             * Defaults to false. Its accessors are isIsPrivacyOver and setIsPrivacyOver, keeping
             * the field's is prefix inside the accessor names.
             */
            private boolean isPrivacyOver;

            public int getAPPProjectRate() {
                return APPProjectRate;
            }

            public void setAPPProjectRate(int APPProjectRate) {
                this.APPProjectRate = APPProjectRate;
            }

            public int getAPPFreeContact() {
                return APPFreeContact;
            }

            public void setAPPFreeContact(int APPFreeContact) {
                this.APPFreeContact = APPFreeContact;
            }

            public String getH5SiteUrl() {
                return H5SiteUrl;
            }

            public void setH5SiteUrl(String H5SiteUrl) {
                this.H5SiteUrl = H5SiteUrl;
            }

            public int getAPPpay() {
                return APPpay;
            }

            public void setAPPpay(int APPpay) {
                this.APPpay = APPpay;
            }

            public int getAPPpay2() {
                return APPpay2;
            }

            public void setAPPpay2(int APPpay2) {
                this.APPpay2 = APPpay2;
            }

            public int getMembermoney() {
                return Membermoney;
            }

            public void setMembermoney(int Membermoney) {
                this.Membermoney = Membermoney;
            }

            public double getMemberPreferential() {
                return MemberPreferential;
            }

            public void setMemberPreferential(double MemberPreferential) {
                this.MemberPreferential = MemberPreferential;
            }

            public int getDesignerShared() {
                return DesignerShared;
            }

            public void setDesignerShared(int DesignerShared) {
                this.DesignerShared = DesignerShared;
            }

            public int getEnterpariseShared() {
                return EnterpariseShared;
            }

            public void setEnterpariseShared(int EnterpariseShared) {
                this.EnterpariseShared = EnterpariseShared;
            }

            public double getUpgradePay() {
                return upgradePay;
            }

            public void setUpgradePay(double upgradePay) {
                this.upgradePay = upgradePay;
            }

            public int getIsOpenExperience() {
                return isOpenExperience;
            }

            public void setIsOpenExperience(int isOpenExperience) {
                this.isOpenExperience = isOpenExperience;
            }

            public int getExperienceMoney() {
                return ExperienceMoney;
            }

            public void setExperienceMoney(int ExperienceMoney) {
                this.ExperienceMoney = ExperienceMoney;
            }

            public boolean isIsPrivacyOver() {
                return isPrivacyOver;
            }

            /**
             * The parameter name differs from the field, so the bare name on the left already
             * refers to the field.
             */
            public void setIsPrivacyOver(boolean privacyOver) {
                isPrivacyOver = privacyOver;
            }
        }

        /**
         * DesignTypeBean, BusinessTypeBean and ServiceTypeBean declare the same nine fields but
         * share no supertype. An instance of one cannot go into another's list, and changing the
         * fields of one leaves the others as they are.
         */
        public static class DesignTypeBean implements Serializable {

            /**
             * ID and ParentID are plain ints; nothing checks that a ParentID matches any ID in the
             * same list.
             */
            private int ID;
            private int ParentID;
            private String Title;
            private String TitleEng;
            /**
             * Lvl, Lft, Rgt, Sort and IsMajor are stored exactly as given and are not checked
             * against each other.
             */
            private int Lvl;
            private int Lft;
            private int Rgt;
            private int Sort;
            private int IsMajor;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTitleEng() {
                return TitleEng;
            }

            public void setTitleEng(String TitleEng) {
                this.TitleEng = TitleEng;
            }

            public int getLvl() {
                return Lvl;
            }

            public void setLvl(int Lvl) {
                this.Lvl = Lvl;
            }

            public int getLft() {
                return Lft;
            }

            public void setLft(int Lft) {
                this.Lft = Lft;
            }

            public int getRgt() {
                return Rgt;
            }

            public void setRgt(int Rgt) {
                this.Rgt = Rgt;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getIsMajor() {
                return IsMajor;
            }

            public void setIsMajor(int IsMajor) {
                this.IsMajor = IsMajor;
            }
        }

        /**
         * An id and title pair. It has the same shape as ProtocolBean's NewsListBean but is a
         * separate type.
         */
        public static class SjflsBean implements Serializable {

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Pairs an int area id with a name string; nothing enforces unique ids across designAreas.
         */
        public static class DesignAreasBean implements Serializable {

            private int designAreaId;
            private String designAreaName;

            public int getDesignAreaId() {
                return designAreaId;
            }

            public void setDesignAreaId(int designAreaId) {
                this.designAreaId = designAreaId;
            }

            public String getDesignAreaName() {
                return designAreaName;
            }

            public void setDesignAreaName(String designAreaName) {
                this.designAreaName = designAreaName;
            }
        }

        /**
         * Same nine fields as DesignTypeBean, without the selection state and Special value that
         * ServiceTypeBean adds.
         */
        public static class BusinessTypeBean implements Serializable {

            private int ID;
            private int ParentID;
            private String Title;
            private String TitleEng;
            private int Lvl;
            private int Lft;
            private int Rgt;
            private int Sort;
            private int IsMajor;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTitleEng() {
                return TitleEng;
            }

            public void setTitleEng(String TitleEng) {
                this.TitleEng = TitleEng;
            }

            public int getLvl() {
                return Lvl;
            }

            public void setLvl(int Lvl) {
                this.Lvl = Lvl;
            }

            public int getLft() {
                return Lft;
            }

            public void setLft(int Lft) {
                this.Lft = Lft;
            }

            public int getRgt() {
                return Rgt;
            }

            public void setRgt(int Rgt) {
                this.Rgt = Rgt;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getIsMajor() {
                return IsMajor;
            }

            public void setIsMajor(int IsMajor) {
                this.IsMajor = IsMajor;
            }
        }

        /**
         * Adds two fields to the shared nine: a selection flag and the int Special. isSelected is
         * not transient, so a selection made before writing the bean comes back after reading it.
         */
        public static class ServiceTypeBean implements Serializable {
            /**
             * The explicit false equals the Java default. It applies on construction, and after
             * deserialization the field takes the stored value instead.
             */
            private boolean isSelected = false;
            private int Special;

            public boolean isSelected() {
                return isSelected;
            }

            /**
             * Changes this entry in place, so every list holding the same instance sees the new
             * flag.
             */
            public void setSelected(boolean selected) {
                isSelected = selected;
            }

            public int getSpecial() {
                return Special;
            }

            public void setSpecial(int special) {
                Special = special;
            }

            /**
             * These nine fields repeat those of DesignTypeBean and BusinessTypeBean field for
             * field.
             */
            private int ID;
            private int ParentID;
            private String Title;
            private String TitleEng;
            private int Lvl;
            private int Lft;
            private int Rgt;
            private int Sort;
            private int IsMajor;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getParentID() {
                return ParentID;
            }

            public void setParentID(int ParentID) {
                this.ParentID = ParentID;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getTitleEng() {
                return TitleEng;
            }

            public void setTitleEng(String TitleEng) {
                this.TitleEng = TitleEng;
            }

            public int getLvl() {
                return Lvl;
            }

            public void setLvl(int Lvl) {
                this.Lvl = Lvl;
            }

            public int getLft() {
                return Lft;
            }

            public void setLft(int Lft) {
                this.Lft = Lft;
            }

            public int getRgt() {
                return Rgt;
            }

            public void setRgt(int Rgt) {
                this.Rgt = Rgt;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getIsMajor() {
                return IsMajor;
            }

            public void setIsMajor(int IsMajor) {
                this.IsMajor = IsMajor;
            }
        }

        /**
         * A tag id and name pair, stored without checks.
         */
        public static class ThemeTagsBean implements Serializable {

            private int tagId;
            private String tagName;

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }

        /**
         * A type id and name pair, stored without checks.
         */
        public static class ThemeTypesBean implements Serializable {

            private int id;
            private String typeName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * A type id and name with its own unit list. DesignerUnits has the same shape, but each
         * declares its own nested UnitInfoListBean, so units from one cannot be put into the
         * other's list.
         */
        public static class DemandUnitsBean implements Serializable {

            private int typeID;
            private String typeName;
            /**
             * Null until set and separate from the outer list, so both the group and its units
             * need null checks.
             */
            private List<UnitInfoListBean> unitInfoList;

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public List<UnitInfoListBean> getUnitInfoList() {
                return unitInfoList;
            }

            public void setUnitInfoList(List<UnitInfoListBean> unitInfoList) {
                this.unitInfoList = unitInfoList;
            }

            /**
             * A unit id and title. It is distinct from DesignerUnits.UnitInfoListBean even though
             * the fields are identical.
             */
            public static class UnitInfoListBean implements Serializable {

                private int unitID;
                private String unitTitle;

                public int getUnitID() {
                    return unitID;
                }

                public void setUnitID(int unitID) {
                    this.unitID = unitID;
                }

                public String getUnitTitle() {
                    return unitTitle;
                }

                public void setUnitTitle(String unitTitle) {
                    this.unitTitle = unitTitle;
                }
            }
        }

        /**
         * Option is an int and Content a string, and each has an ordinary getter and setter
         * despite the capitalised field names.
         */
        public static class RefuseReasonsBean implements Serializable {

            private int Option;
            private String Content;

            public int getOption() {
                return Option;
            }

            public void setOption(int Option) {
                this.Option = Option;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }

        /**
         * Unlike its siblings this class has no Bean suffix, and it shares its name with the
         * RsBean field that holds a list of it.
         */
        public static class DesignerUnits implements Serializable {

            private int typeID;
            private String typeName;
            private List<UnitInfoListBean> unitInfoList;

            public int getTypeID() {
                return typeID;
            }

            public void setTypeID(int typeID) {
                this.typeID = typeID;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public List<UnitInfoListBean> getUnitInfoList() {
                return unitInfoList;
            }

            public void setUnitInfoList(List<UnitInfoListBean> unitInfoList) {
                this.unitInfoList = unitInfoList;
            }

            /**
             * Mirrors DemandUnitsBean.UnitInfoListBean field for field, but as its own type.
             */
            public static class UnitInfoListBean implements Serializable {

                private int unitID;
                private String unitTitle;

                public int getUnitID() {
                    return unitID;
                }

                public void setUnitID(int unitID) {
                    this.unitID = unitID;
                }

                public String getUnitTitle() {
                    return unitTitle;
                }

                public void setUnitTitle(String unitTitle) {
                    this.unitTitle = unitTitle;
                }
            }
        }

        /**
         * Groups a change id, a content string and a list of news entries. The three are set
         * independently and none is checked against the others.
         */
        public static class ProtocolBean implements Serializable {
            private int ProtocolChangeId;
            private String content;
            private List<NewsListBean> ProtocolNewsList;

            public int getProtocolChangeId() {
                return ProtocolChangeId;
            }

            public void setProtocolChangeId(int protocolChangeId) {
                // The parameter is named differently from the field, so the unqualified name on
                // the left is the field.
                ProtocolChangeId = protocolChangeId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored list itself, or null if it was never set.
             */
            public List<NewsListBean> getProtocolNewsList() {
                return ProtocolNewsList;
            }

            public void setProtocolNewsList(List<NewsListBean> protocolNewsList) {
                ProtocolNewsList = protocolNewsList;
            }

            /**
             * Nested inside ProtocolBean, so its full name is RsBean.ProtocolBean.NewsListBean. It
             * is a different type from SjflsBean despite identical fields.
             */
            public static class NewsListBean implements Serializable {
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
