/*
 * Holds the detail of one task as a flag and message around a single RsBean, which groups the
 * task's text, money and time values, its owner's data, an ExtendModelBean of descriptive strings,
 * two image lists and a participant list. The outer class and all its nested types implement
 * Serializable, so a whole instance can go through Java serialization as long as the list objects
 * stored in it are serializable too. Boolean fields named with an is prefix get accessors with the
 * prefix dropped in the setter, while isAppUser and isPart are ints with getIsAppUser and
 * getIsPart getters. No method validates or derives a value.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope with the same flag, msg and rs shape as the other beans here; getRs returns null until
 * setRs is called.
 */
public class DemandDetail_Bean implements Serializable{

    private int flag;
    private String msg;
    private RsBean rs;

    public RsBean getRs() {
        return rs;
    }

    public void setRs(RsBean rs) {
        this.rs = rs;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Task detail payload. Primitive fields read 0 or false until set, object fields null, so a
     * freshly built RsBean reports taskStatus 0 and an empty-looking detail.
     */
    public static class RsBean implements Serializable {
        private String quoteManner;
        private String memberCate;
        /**
         * isCare is read through isCare() and written through setCare(boolean); the setter name
         * drops the is prefix while the getter keeps it.
         */
        private boolean isCare;
        private String designQuote;
        private boolean isNeedDraw;
        private boolean isJointlySigned;
        private boolean isCommission;
        private int serviceOrderID;
        private int privateShopFlag;
        private boolean isCertified;
        private String taskUserName;
        private String taskUserHeadimg;
        private int isAppUser;
        private int applyStatus;
        private String reason;
        private boolean isInvite;
        private String tel;
        /**
         * partTime is a long stored raw; no unit or conversion is applied in this class.
         */
        private long partTime;
        private boolean isEnrol;
        private long taskProjectEndTime;//任务项目周期结束时间
        private long serviceTimeNow;//现在时间
        /**
         * Null until setExtendModel is called; callers reading its strings must check it first.
         */
        private ExtendModelBean extendModel;
        private String cumulative;
        private String taskDesignType;
        private int taskUserId;
        private String taskTime;
        private int isPart;
        private String taskAddTime;
        private String taskTitle;
        private String ServiceApplyDes;
        private int taskStatus;
        /**
         * taskCount is text while taskCountType is an int and taskCountTypeName its text form;
         * nothing here keeps the type and name consistent.
         */
        private String taskCount;
        private String taskDetail;
        private int taskCountType;
        private String taskCountTypeName;
        private int taskUserMember;
        /**
         * taskBudget, designQuote and cumulative are strings, so any arithmetic on them requires
         * parsing by the caller.
         */
        private String taskBudget;
        private int partCount;
        /**
         * The field is named Id with a capital, but the accessors are getId and setId.
         */
        private int Id;
        private long taskEndTime;//竞标结束时间
        /**
         * referImg and caseImg share the ReferImgBean type but are separate lists; setting one
         * never affects the other.
         */
        private List<ReferImgBean> referImg;
        private List<ReferImgBean> caseImg;
        /**
         * partCount is a separate int; nothing here sets it from partUserList.size(), so code that
         * builds a bean itself must keep the two in step.
         */
        private List<PartUserListBean> partUserList;


        public String getQuoteManner() {
            return quoteManner;
        }

        public void setQuoteManner(String quoteManner) {
            this.quoteManner = quoteManner;
        }

        public String getMemberCate() {
            return memberCate;
        }

        public void setMemberCate(String memberCate) {
            this.memberCate = memberCate;
        }

        public boolean isCare() {
            return isCare;
        }

        /**
         * Writes the isCare field; the parameter name care differs from the field name, so the
         * assignment needs no this prefix.
         */
        public void setCare(boolean care) {
            isCare = care;
        }

        public String getDesignQuote() {
            return designQuote;
        }

        public void setDesignQuote(String designQuote) {
            this.designQuote = designQuote;
        }

        public boolean isNeedDraw() {
            return isNeedDraw;
        }

        /**
         * Same pattern as setCare: the is-prefixed field isNeedDraw is set through a setter
         * without the prefix.
         */
        public void setNeedDraw(boolean needDraw) {
            isNeedDraw = needDraw;
        }

        public boolean isJointlySigned() {
            return isJointlySigned;
        }

        public void setJointlySigned(boolean jointlySigned) {
            isJointlySigned = jointlySigned;
        }

        public boolean isCommission() {
            return isCommission;
        }

        public void setCommission(boolean commission) {
            isCommission = commission;
        }

        public int getServiceOrderID() {
            return serviceOrderID;
        }

        public void setServiceOrderID(int serviceOrderID) {
            this.serviceOrderID = serviceOrderID;
        }

        public int getPrivateShopFlag() {
            return privateShopFlag;
        }

        public void setPrivateShopFlag(int privateShopFlag) {
            this.privateShopFlag = privateShopFlag;
        }

        public boolean isCertified() {
            return isCertified;
        }

        public void setCertified(boolean certified) {
            isCertified = certified;
        }

        public String getTaskUserName() {
            return taskUserName;
        }

        public void setTaskUserName(String taskUserName) {
            this.taskUserName = taskUserName;
        }

        public String getTaskUserHeadimg() {
            return taskUserHeadimg;
        }

        public void setTaskUserHeadimg(String taskUserHeadimg) {
            this.taskUserHeadimg = taskUserHeadimg;
        }

        /**
         * Returns the raw int, not a boolean, so any nonzero value is passed through unchanged and
         * an unset value reads 0.
         */
        public int getIsAppUser() {
            return isAppUser;
        }

        public void setIsAppUser(int isAppUser) {
            this.isAppUser = isAppUser;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        /**
         * applyStatus and reason are independent fields; no rule here requires a reason for any
         * particular status.
         */
        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public boolean isInvite() {
            return isInvite;
        }

        public void setInvite(boolean invite) {
            isInvite = invite;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public long getPartTime() {
            return partTime;
        }

        public void setPartTime(long partTime) {
            this.partTime = partTime;
        }

        /**
         * Returns the stored list itself, null when unset; edits through it change this bean.
         */
        public List<ReferImgBean> getCaseImg() {
            return caseImg;
        }

        public void setCaseImg(List<ReferImgBean> caseImg) {
            this.caseImg = caseImg;
        }

        //true已登记
        public boolean isEnrol() {
            return isEnrol;
        }

        public void setEnrol(boolean enrol) {
            isEnrol = enrol;
        }

        /**
         * The three long time values are stored raw; no method here compares taskEndTime or
         * taskProjectEndTime with serviceTimeNow, so a remaining-time figure such as taskEndTime -
         * serviceTimeNow must be worked out by the caller, and each reads 0 when unset.
         */
        public long getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(long taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public long getTaskProjectEndTime() {
            return taskProjectEndTime;
        }

        public void setTaskProjectEndTime(long taskProjectEndTime) {
            this.taskProjectEndTime = taskProjectEndTime;
        }

        public long getServiceTimeNow() {
            return serviceTimeNow;
        }

        public void setServiceTimeNow(long serviceTimeNow) {
            this.serviceTimeNow = serviceTimeNow;
        }

        /**
         * Returns the stored participant list reference, null if never set.
         */
        public List<PartUserListBean> getPartUserList() {
            return partUserList;
        }

        public void setPartUserList(List<PartUserListBean> partUserList) {
            this.partUserList = partUserList;
        }

        public ExtendModelBean getExtendModel() {
            return extendModel;
        }

        public void setExtendModel(ExtendModelBean extendModel) {
            this.extendModel = extendModel;
        }

        public String getCumulative() {
            return cumulative;
        }

        public void setCumulative(String cumulative) {
            this.cumulative = cumulative;
        }

        public String getTaskDesignType() {
            return taskDesignType;
        }

        public void setTaskDesignType(String taskDesignType) {
            this.taskDesignType = taskDesignType;
        }

        public int getTaskUserId() {
            return taskUserId;
        }

        public void setTaskUserId(int taskUserId) {
            this.taskUserId = taskUserId;
        }

        public String getTaskTime() {
            return taskTime;
        }

        public void setTaskTime(String taskTime) {
            this.taskTime = taskTime;
        }

        /**
         * Like getIsAppUser, returns an int, so an unset value reads 0.
         */
        public int getIsPart() {
            return isPart;
        }

        public void setIsPart(int isPart) {
            this.isPart = isPart;
        }

        public String getTaskAddTime() {
            return taskAddTime;
        }

        public void setTaskAddTime(String taskAddTime) {
            this.taskAddTime = taskAddTime;
        }

        public String getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(String taskTitle) {
            this.taskTitle = taskTitle;
        }

        public String getServiceApplyDes() {
            return ServiceApplyDes;
        }

        public void setServiceApplyDes(String ServiceApplyDes) {
            this.ServiceApplyDes = ServiceApplyDes;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskCount() {
            return taskCount;
        }

        public void setTaskCount(String taskCount) {
            this.taskCount = taskCount;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public void setTaskDetail(String taskDetail) {
            this.taskDetail = taskDetail;
        }

        /**
         * Paired with getTaskCountTypeName; the int code and the name are set separately.
         */
        public int getTaskCountType() {
            return taskCountType;
        }

        public void setTaskCountType(int taskCountType) {
            this.taskCountType = taskCountType;
        }

        public String getTaskCountTypeName() {
            return taskCountTypeName;
        }

        public void setTaskCountTypeName(String taskCountTypeName) {
            this.taskCountTypeName = taskCountTypeName;
        }

        public int getTaskUserMember() {
            return taskUserMember;
        }

        public void setTaskUserMember(int taskUserMember) {
            this.taskUserMember = taskUserMember;
        }

        public String getTaskBudget() {
            return taskBudget;
        }

        public void setTaskBudget(String taskBudget) {
            this.taskBudget = taskBudget;
        }

        public int getPartCount() {
            return partCount;
        }

        public void setPartCount(int partCount) {
            this.partCount = partCount;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public List<ReferImgBean> getReferImg() {
            return referImg;
        }

        public void setReferImg(List<ReferImgBean> referImg) {
            this.referImg = referImg;
        }

        /**
         * Groups thirteen descriptive strings, each with a plain getter and setter and no
         * validation, so any of them may be null.
         */
        public static class ExtendModelBean implements Serializable {

            /**
             * MarketIds and Market are separate strings; nothing here keeps the ids and the text
             * consistent.
             */
            private String MarketIds;
            private String Market;
            private String Client;
            private String Scene;
            private String Sales;
            private String Material;
            private String Functional;
            private String Style;
            private String DesignTheme;
            private String Cost;
            private String Craft;
            private String Pack;
            private String Other;

            public String getMarketIds() {
                return MarketIds;
            }

            /**
             * The parameter is lower-case and the field upper-case, so the assignment writes
             * MarketIds without this.
             */
            public void setMarketIds(String marketIds) {
                MarketIds = marketIds;
            }

            public String getMarket() {
                return Market;
            }

            public void setMarket(String Market) {
                this.Market = Market;
            }

            public String getClient() {
                return Client;
            }

            public void setClient(String Client) {
                this.Client = Client;
            }

            public String getScene() {
                return Scene;
            }

            public void setScene(String Scene) {
                this.Scene = Scene;
            }

            public String getSales() {
                return Sales;
            }

            public void setSales(String Sales) {
                this.Sales = Sales;
            }

            public String getMaterial() {
                return Material;
            }

            public void setMaterial(String Material) {
                this.Material = Material;
            }

            public String getFunctional() {
                return Functional;
            }

            public void setFunctional(String Functional) {
                this.Functional = Functional;
            }

            public String getStyle() {
                return Style;
            }

            public void setStyle(String Style) {
                this.Style = Style;
            }

            public String getDesignTheme() {
                return DesignTheme;
            }

            public void setDesignTheme(String DesignTheme) {
                this.DesignTheme = DesignTheme;
            }

            public String getCost() {
                return Cost;
            }

            public void setCost(String Cost) {
                this.Cost = Cost;
            }

            public String getCraft() {
                return Craft;
            }

            public void setCraft(String Craft) {
                this.Craft = Craft;
            }

            public String getPack() {
                return Pack;
            }

            public void setPack(String Pack) {
                this.Pack = Pack;
            }

            public String getOther() {
                return Other;
            }

            public void setOther(String Other) {
                this.Other = Other;
            }
        }

        /**
         * Serializable on its own, like RsBean and the other nested types. A participant entry
         * can therefore go through Java serialization without its enclosing RsBean.
         */
        public static class PartUserListBean implements Serializable {

            private String designName;
            /**
             * userId is an int and reads 0 when unset, while designName and headImg read null.
             */
            private int userId;
            private String headImg;

            public String getDesignName() {
                return designName;
            }

            public void setDesignName(String designName) {
                this.designName = designName;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        /**
         * Element type of both referImg and caseImg: a thumbnail URL and a full URL kept as
         * independent strings, either of which may be null.
         */
        public static class ReferImgBean implements Serializable {

            private String ThumbnailImgUrl;
            private String ImgUrl;

            public String getThumbnailImgUrl() {
                return ThumbnailImgUrl;
            }

            public void setThumbnailImgUrl(String ThumbnailImgUrl) {
                this.ThumbnailImgUrl = ThumbnailImgUrl;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }
    }
}
