/*
 * Keeps the signed-in user's profile, tokens and flags in shared preferences through SpUtil, with
 * one fixed key per value, behind a singleton created on first use. saveUserInfo copies the login
 * reply into these keys, clearUserInfo resets most of them, and isLogin reads the hx id to decide
 * whether a user is signed in. Getters return the default given to SpUtil when a key was never
 * written. The conversation list key depends on the current user id, so setUserId changes which
 * list is read.
 */
package com.fenronia.csjt.utils;

import android.content.Context;

import com.fenronia.csjt.bean.Login_Bean;
import com.prirara.cube.utils.SpUtil;

public class UserInfoManager {

    Context context;

    /**
     * Created by the first getInstance call, and any context passed on later calls is ignored.
     */
    static UserInfoManager userInfoManager = null;

    private UserInfoManager(Context context) {
        // Keeps the application context, so the singleton holds no reference to the Activity it
        // was created from.
        this.context = context.getApplicationContext();
    }

    public static UserInfoManager getInstance(Context context) {
        if (userInfoManager == null) {
            userInfoManager = new UserInfoManager(context);
        }

        return userInfoManager;
    }

    public String getFriendList() {
        return SpUtil.getString(context, "FriendList");
    }

    public void setFriendList(String FriendList) {
        SpUtil.setString(context, "FriendList", FriendList);
    }

    /**
     * 功能描述:获取离线聊天列表
     */
    public String getAllConversationsList() {
        // For stored user id 42 the key is conversationsList42; with no stored id it is
        // conversationsList0.
        return SpUtil.getString(context, "conversationsList" + getUserId());
    }

    /**
     * 功能描述:存聊天列表
     */
    public void setAllConversationsList(String conversationsList) {
        SpUtil.setString(context, "conversationsList" + getUserId(), conversationsList);
    }

    public String getEmail() {
        return SpUtil.getString(context, "Email");
    }

    /**
     * Despite its name, this writes the same Email key that getEmail reads.
     */
    public void setEnail(String Email) {
        SpUtil.setString(context, "Email", Email);
    }

    /**
     * {0：否；1：是；}
     */
    public int getIsMaster() {
        return SpUtil.getInt(context, "IsMaster", 0);
    }

    /**
     * {0：否；1：是；}
     */
    public void setIsMaster(int IsMaster) {
        SpUtil.setInt(context, "IsMaster", IsMaster);
    }

    /**
     * 功能描述: 是否设置过一次隐私设置
     */
    public boolean getIsPrivacyOver() {
        return SpUtil.getBoolean(context, "IsPrivacyOver", false);
    }

    /**
     * 功能描述: 是否设置过一次隐私设置
     */
    public void setIsPrivacyOver(boolean isSet) {
        SpUtil.setBoolean(context, "IsPrivacyOver", isSet);
    }

    /**
     * The key is spelled MeberType here and in setMemberType, and both must keep that spelling for
     * stored values to be found.
     */
    public String getMeberType() {
        return SpUtil.getString(context, "MeberType");
    }

    public void setMemberType(String memberType) {
        SpUtil.setString(context, "MeberType", memberType);
    }


    public String getMobile() {
        return SpUtil.getString(context, "mobile");
    }

    /**
     * 功能描述:保存手机号
     */
    public void setMobile(String mobile) {
        SpUtil.setString(context, "mobile", mobile);
    }

    public String getUserName() {
        return SpUtil.getString(context, "userName");
    }

    public void setUserName(String userName) {
        SpUtil.setString(context, "userName", userName);
    }

    public String getHeaderImg() {
        return SpUtil.getString(context, "headerImg");
    }

    public void setHeaderImg(String headerImg) {
        SpUtil.setString(context, "headerImg", headerImg);
    }

    public String getNickname() {
        return SpUtil.getString(context, "nickname");
    }

    public void setNickname(String nickname) {
        SpUtil.setString(context, "nickname", nickname);
    }

    /**
     * Null and "" both become "0", and any other stored value is returned as is. After
     * clearUserInfo writes "", this returns "0".
     */
    public String getUserId() {
        String userId = SpUtil.getString(context, "userId");
        if (userId != null) {
            if (userId.equals("")) {
                userId = "0";
            } else {
                userId = SpUtil.getString(context, "userId");
            }
        } else {
            userId = "0";
        }
        return userId;
    }

    public void setUserId(String userId) {
        SpUtil.setString(context, "userId", userId);
    }

    public String getIsVerify() {
        return SpUtil.getString(context, "isVerify");
    }

    public void setIsVerify(String isVerify) {
        SpUtil.setString(context, "isVerify", isVerify);
    }

    public String getHxId() {
        return SpUtil.getString(context, "hxId");
    }

    public void setHxId(String hxId) {
        SpUtil.setString(context, "hxId", hxId);
    }

    public String getUserType() {
        return SpUtil.getString(context, "userType");
    }

    public void setUserType(String userType) {
        SpUtil.setString(context, "userType", userType);
    }

    public String getPassword() {
        return SpUtil.getString(context, "password");
    }

    public void setPassword(String password) {
        SpUtil.setString(context, "password", password);
    }

    public int getJobState() {
        // Defaults to -1 when never written, which is the same value clearUserInfo writes.
        return SpUtil.getInt(context, "jobState", -1);
    }

    public void setJobState(int jobState) {
        SpUtil.setInt(context, "jobState", jobState);
    }

    public String getAccessToken() {
        return SpUtil.getString(context, "accessToken");
    }

    public void setAccessToken(String accessToken) {
        SpUtil.setString(context, "accessToken", accessToken);
    }

    public boolean isHasPassword() {
        // Defaults to true when never written, and clearUserInfo does not reset it.
        return SpUtil.getBoolean(context, "hasPassword", true);
    }

    public void setHasPassword(boolean hasPassword) {
        SpUtil.setBoolean(context, "hasPassword", hasPassword);
    }

    public boolean isComplete() {
        return SpUtil.getBoolean(context, "isComplete", false);
    }

    /**
     * 功能描述:是否提交过入驻申请,其实是资料是否是补齐
     */
    public void setIsComplete(boolean isComplete) {
        SpUtil.setBoolean(context, "isComplete", isComplete);
    }

    /**
     * 功能描述:设计师shopId
     */
    public String getShopId() {
        return SpUtil.getString(context, "shopId");
    }

    public void setShopId(String shopId) {
        SpUtil.setString(context, "shopId", shopId);
    }

    /**
     * {0:未设置，1:已屏蔽 2:开启:消息提醒声音}
     */
    public int getRemindStatus() {
        return SpUtil.getInt(context, "remindStatus", 0);
    }

    /**
     * {0:未设置，1:已屏蔽 2:开启:消息提醒声音}
     */
    public void setRemindStatus(int remindStatus) {
        SpUtil.setInt(context, "remindStatus", remindStatus);
    }

    /**
     * 功能描述:是否开通行业服务功能
     */
    public boolean isIndustryService() {
        return SpUtil.getBoolean(context, "isIndustryService", false);
    }

    /**
     * 功能描述:是否开通行业服务功能
     */
    public void setIsIndustryService(boolean isIndustryService) {
        SpUtil.setBoolean(context, "isIndustryService", isIndustryService);
    }

    /**
     * 功能描述: 是否完善自己的擅长风格和户型等基本信息
     */
    public boolean isCompleteOffer() {
        return SpUtil.getBoolean(context, "isCompleteOffer", false);
    }

    /**
     * 功能描述: 是否完善自己的擅长风格和户型等基本信息
     */
    public void setIsCompleteOffer(boolean isCompleteOffer) {
        SpUtil.setBoolean(context, "isCompleteOffer", isCompleteOffer);
    }

    /**
     * 功能描述: 是否有绑定微信
     */
    public boolean isHasWeChatBinding() {
        return SpUtil.getBoolean(context, "isHasWeChatBinding", false);
    }

    /**
     * 功能描述: 是否有绑定微信
     */
    public void setHasWeChatBinding(boolean isHasWeChatBinding) {
        SpUtil.setBoolean(context, "isHasWeChatBinding", isHasWeChatBinding);
    }

    /**
     * 功能描述: 是否指派了订单
     */
    public boolean isOrder() {
        return SpUtil.getBoolean(context, "isOrder", false);
    }

    /**
     * 功能描述: 是否指派了订单
     */
    public void setIsOrder(boolean isOrder) {
        SpUtil.setBoolean(context, "isOrder", isOrder);
    }

    /**
     * 功能描述: 是否签订了合同
     */
    public boolean isEnsure() {
        return SpUtil.getBoolean(context, "isEnsure", false);
    }

    /**
     * 功能描述: 是否签订了合同
     */
    public void setIsEnsure(boolean isEnsure) {
        SpUtil.setBoolean(context, "isEnsure", isEnsure);
    }

    /**
     * 功能描述:是否为合伙人
     */
    public int getIsPartner() {
        // Defaults to 0. JumpUtil writes 1 or 0 here when a partner notification is opened.
        return SpUtil.getInt(context, "isPartner", 0);
    }

    /**
     * 功能描述: 是否为合伙人
     */
    public void setIsPartner(int isPartner) {
        SpUtil.setInt(context, "isPartner", isPartner);
    }

    public boolean isOneLogin(){
        return SpUtil.getBoolean(context, "isOneLogin", false);
    }

    public  void  setIsOneLogin(boolean isOneLogin){
        SpUtil.setBoolean(context, "isOneLogin", isOneLogin);
    }

    /**
     * 功能描述: 登录共有的保存信息
     */
    public void saveUserInfo(Login_Bean login_bean) {
        // Does nothing when the bean or its rs is null. Login does not set shop id, member type,
        // mobile, e-mail or the boolean flags.
        if (login_bean != null && login_bean.getRs() != null) {

            Login_Bean.RsBean user = login_bean.getRs();

            setUserName(user.getUserName());
            setHeaderImg(user.getHeaderImg());
            setNickname(user.getNickname());
            setUserId(user.getUserId());
            setIsVerify(user.getIsVerify());
            setHxId(user.getHxId());
            setUserType(user.getUserType());
            setPassword(user.getPassword());
            setJobState(user.getJobState());
            setAccessToken(user.getAccessToken());
        }
    }

    /**
     * Resets the fields written at login, plus shop id, member type, remind status and the bound
     * e-mail and mobile. Friend list, partner state and the other boolean flags are kept.
     */
    public void clearUserInfo() {
        setUserName("");
        setHeaderImg("");
        setNickname("");
        setUserId("");
        setIsVerify("");
        setHxId("");
        setUserType("");
        setPassword("");
        setMemberType("");
        setAccessToken("");
        setJobState(-1);
        setShopId("");
        setRemindStatus(0);
        setEnail("");
        setMobile("");
    }

    public boolean isLogin() {
        // True only for a non-empty hx id. saveUserInfo sets it from the login reply, and
        // clearUserInfo writes "", which turns this false.
        return !getHxId().equals("");
    }

}
