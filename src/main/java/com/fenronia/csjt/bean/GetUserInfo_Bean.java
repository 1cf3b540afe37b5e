/*
 * Carries a user profile response: an outer flag and message around an RsBean that holds identity
 * and contact details plus many on/off settings. Both levels implement Serializable and hold only
 * strings, ints and booleans. No method derives a value. Each getter returns exactly what the
 * matching setter last stored, or the Java default (null, 0 or false) if nothing was stored.
 */
package com.fenronia.csjt.bean;

import java.io.Serializable;

public class GetUserInfo_Bean implements Serializable {

    /**
     * rs is null until setRs runs, so callers must check it before reading any profile field.
     */
    private RsBean rs;
    private int flag;
    private String msg;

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

    public static class RsBean implements Serializable {

        /**
         * Several flags are ints rather than booleans (IsMaster, isVerify, isPartner,
         * remindStatus), so they can hold more than two values, and this class passes through
         * whatever int it receives.
         */
        private int IsMaster;
        private String userName;
        private String nickName;
        private String headerImg;
        private String mobile;
        private String email;
        private int gender;
        private int isVerify;
        /**
         * Held as an opaque string and only stored and returned here.
         */
        private String hxId;
        private int type;
        private int memberType;
        /**
         * For many boolean fields the accessor names drop the "is" prefix: isComplete is written
         * by setComplete and isPrivacyOver by setPrivacyOver, and the same holds for the other
         * booleans.
         */
        private boolean isComplete;
        private boolean canEditName;
        /**
         * shopId is a String rather than a number, so any text supplied is kept as is.
         */
        private String shopId;
        private boolean isPrivacyOver;
        private boolean hasWechatBindding;
        /**
         * IsOrder is read by isOrder() but written by setIsOrder, so its getter and setter names
         * do not form a matching pair.
         */
        private boolean IsOrder;
        private boolean isEnsure;
        private boolean isOneLogin;
        private boolean isServiceType;
        /**
         * isPartner is an int read by getIsPartner and written by setPartner; the setter name
         * lacks the "Is" that the getter has.
         */
        private int isPartner;
        private int remindStatus;
        private boolean isIndustryService;
        private boolean isCompleteOffer;
        private boolean isShowJobState;

        public boolean isCompleteOffer() {
            return isCompleteOffer;
        }

        public void setCompleteOffer(boolean completeOffer) {
            isCompleteOffer = completeOffer;
        }

        public boolean isIndustryService() {
            return isIndustryService;
        }

        public void setIndustryService(boolean industryService) {
            isIndustryService = industryService;
        }

        public int getRemindStatus() {
            return remindStatus;
        }

        public void setRemindStatus(int remindStatus) {
            this.remindStatus = remindStatus;
        }

        public int getIsPartner() {
            return isPartner;
        }

        public void setPartner(int partner) {
            isPartner = partner;
        }

        public boolean isServiceType() {
            return isServiceType;
        }

        public void setServiceType(boolean serviceType) {
            isServiceType = serviceType;
        }

        public boolean isOneLogin() {
            return isOneLogin;
        }

        public void setOneLogin(boolean oneLogin) {
            isOneLogin = oneLogin;
        }

        public boolean isEnsure() {
            return isEnsure;
        }

        public void setEnsure(boolean ensure) {
            isEnsure = ensure;
        }

        public boolean isOrder() {
            return IsOrder;
        }

        public void setIsOrder(boolean isOrder) {
            IsOrder = isOrder;
        }

        public boolean isHasWechatBindding() {
            return hasWechatBindding;
        }

        public void setHasWechatBindding(boolean hasWechatBindding) {
            this.hasWechatBindding = hasWechatBindding;
        }

        /**
         * Reads hasPassword, which is declared below these accessors; declaration order has no
         * effect on field access inside a class.
         */
        public boolean isHasPassword() {
            return hasPassword;
        }

        public void setHasPassword(boolean hasPassword) {
            this.hasPassword = hasPassword;
        }

        /**
         * Like every boolean here, hasPassword stays false until setHasPassword is called.
         */
        private boolean hasPassword;

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public boolean isCanEditName() {
            return canEditName;
        }

        public void setCanEditName(boolean canEditName) {
            this.canEditName = canEditName;
        }

        public boolean isComplete() {
            return isComplete;
        }

        public void setComplete(boolean complete) {
            isComplete = complete;
        }

        public boolean isPrivacyOver() {
            return isPrivacyOver;
        }

        public void setPrivacyOver(boolean privacyOver) {
            isPrivacyOver = privacyOver;
        }

        /**
         * Returns the int stored in IsMaster, 0 when never set.
         */
        public int getIsMaster() {
            return IsMaster;
        }

        public void setIsMaster(int isMaster) {
            IsMaster = isMaster;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeaderImg() {
            return headerImg;
        }

        public void setHeaderImg(String headerImg) {
            this.headerImg = headerImg;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIsVerify() {
            return isVerify;
        }

        public void setIsVerify(int isVerify) {
            this.isVerify = isVerify;
        }

        public String getHxId() {
            return hxId;
        }

        public void setHxId(String hxId) {
            this.hxId = hxId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMemberType() {
            return memberType;
        }

        public void setMemberType(int memberType) {
            this.memberType = memberType;
        }

        public boolean isShowJobState() {
            return isShowJobState;
        }

        public void setShowJobState(boolean showJobState) {
            isShowJobState = showJobState;
        }
    }
}
