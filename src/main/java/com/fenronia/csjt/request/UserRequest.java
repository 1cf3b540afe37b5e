/*
 * Builds and sends the app's HTTP requests to the portal API. Each static method fixes one
 * endpoint URL, fills a parameter map (or a JSONObject) from its arguments and hands it, with a
 * listener for the result, to the HttpDataTask returned for the given Context. Many ids, phones,
 * passwords and amounts go through MyRsaUtils.encryptByPublic before they are put; paging, filter
 * and free-text fields go in as given. Some methods take values from elsewhere rather than from
 * their arguments: the invite code stored under "instaill" via SpUtil, the phone model and device
 * id via Utils, and the current user id via UserInfoManager. Most methods also forward a boolean
 * as the third argument of post, either taken from the caller (isShow, showLoading, loading) or
 * fixed to true or false. Image uploads use upLoadImage with an UpLoadListener instead of post.
 */
package com.fenronia.csjt.request;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.net.HttpDataTask;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.Utils;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * No fields and only static methods, so this class carries no state from one call to the next.
 * Every call builds a fresh map or JSONObject, and a caller can reuse its own arguments freely.
 */
public class UserRequest {

    //获取验证码
    public static void getVcode(Context context, String phone, String smsType, int codeWay, HttpTaskListener htl) {
        // The phone goes through encryptByPublic, while smsType and codeWay are sent as given.
        // codeWay is an int, so it lands in the raw map as an Integer next to String values.
        String url = "https://api.portal.example/User/GetSmsCode";
        // The raw HashMap takes values of any type, and many methods here rely on that to mix
        // String, Integer, Boolean, JSONObject and List values. HashMap has no insertion order, so
        // the order of the put calls below never affects the map's contents.
        HashMap p = new HashMap();
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        p.put("smsType", smsType);
        p.put("codeWay", codeWay);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //注册
    public static void regist(Context context, String account, String phone, String validateCode, String key, String password, String ip, HttpTaskListener htl) {
        String url = "https://api.portal.example/User/Register";
        // The invite code is read from SpUtil under "instaill" and put in the map unconditionally.
        // The key is therefore present even when nothing useful is stored, unlike LoginByPhone,
        // which skips an empty code.
        String inviteCode = SpUtil.getString(context, "instaill");
        HashMap p = new HashMap();
        p.put("account", MyRsaUtils.encryptByPublic(account));
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        // validateCode and key go in as given, the same pair that bandingPhone, bindingEmail and
        // msgCodeValidate send. account, phone and password go through encryptByPublic.
        p.put("validateCode", validateCode);
        p.put("key", key);
        p.put("password", MyRsaUtils.encryptByPublic(password));
        // userType is the String "1" here and in LoginByPhone, while both login overloads send
        // "2". The server distinguishes these per endpoint, so copying a value from one method
        // into another changes meaning.
        p.put("userType", "1");
        p.put("inviteCode", inviteCode);
        p.put("registerSource", "2");//APP注册2
        p.put("ip", ip);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取客服时间
    public static void getServiceTime(Context context, boolean isShow, HttpTaskListener htl) {
        // An empty map is sent. Only the post flag and the listener differ from one call to the
        // next.
        String url = "https://api.portal.example/Support/GetServiceTime";
        HashMap p = new HashMap();
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //忘记密码
    public static void reSetPassw(Context context, String userId, String phone, String validateCode, String key, String password, HttpTaskListener htl) {
        // Resets a password through phone verification. The phone number and the new password go
        // through encryptByPublic, and the validateCode and key pair goes in plain.
        String url = "https://api.portal.example/User/FindPasswordReset";
        HashMap p = new HashMap();
        p.put("userId", "0");
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        p.put("validateCode", validateCode);
        p.put("key", key);
        p.put("password", MyRsaUtils.encryptByPublic(password));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //登录
    public static void login(Context context, String account, String password, HttpTaskListener htl) {
        // This overload and the six-argument one post to the same LoginValidate URL. This one
        // includes the stored invite code and fixes the post flag to true; the other sends an
        // accessToken instead.
        String url = "https://api.portal.example/User/LoginValidate";
        String inviteCode = SpUtil.getString(context, "instaill");
        HashMap p = new HashMap();
        p.put("account", MyRsaUtils.encryptByPublic(account));
        p.put("password", MyRsaUtils.encryptByPublic(password));
        p.put("userType", "2");//设计师
        p.put("inviteCode", inviteCode);
        p.put("registerSource", "2");//APP注册2
        // The phone model and device id come from Utils on each call rather than from arguments,
        // so they reflect the device running the app at the moment of login.
        p.put("userAgent", Utils.getPhoneModel());
        p.put("userAgentId", Utils.getDeviceId(context));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //登录
    public static void login(Context context, String account, String accessToken, String password, boolean isShow, HttpTaskListener htl) {
        // Same endpoint as the four-argument login, but this overload adds accessToken, sends no
        // inviteCode and puts password as given, without encryptByPublic. The caller chooses the
        // post flag.
        String url = "https://api.portal.example/User/LoginValidate";
        HashMap p = new HashMap();
        p.put("account", MyRsaUtils.encryptByPublic(account));
        p.put("accessToken", accessToken);
        p.put("password", password);
        p.put("userType", "2");//设计师
        p.put("registerSource", "2");//APP注册2
        p.put("userAgent", Utils.getPhoneModel());
        p.put("userAgentId", Utils.getDeviceId(context));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //验证码登录
    public static void LoginByPhone(Context context, String phone, String validateCode, String key, String ip, boolean isShow, HttpTaskListener htl) {
        // Logs in by SMS code: the phone goes through encryptByPublic, and the code/key pair plus
        // the caller's ip go in as given, alongside the device fields that login also sends.
        String url = "https://api.portal.example/User/LoginByPhone";
        HashMap p = new HashMap();
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        p.put("userType", "1");//用户类型
        p.put("validateCode", validateCode);
        p.put("key", key);
        p.put("ip", ip);
        // registerSource here is the Integer 2, while regist and both login overloads send the
        // String "2". Both forms reach HttpDataTask through the raw map.
        p.put("registerSource", 2);//注册APP=2
        p.put("userAgent", Utils.getPhoneModel());
        p.put("userAgentId", Utils.getDeviceId(context));
        String inviteCode = SpUtil.getString(context, "instaill");
        // TextUtils.isEmpty is true for both null and "", so in either case the inviteCode key is
        // left out of the map entirely instead of being sent empty.
        if (!TextUtils.isEmpty(inviteCode))
            p.put("inviteCode", inviteCode);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //补充用户信息
    public static void FinishInfo(Context context, String userId, String realName, String imgUrl, String recommendPsn, boolean isShow, HttpTaskListener htl) {
        // The caller's realName goes under the key userName and imgUrl under headImg. Only userId
        // and, when present, recommendPsn pass through encryptByPublic.
        String url = "https://api.portal.example/User/FinishInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("userName", realName);
        p.put("headImg", imgUrl);
        // recommendPsn is put only when non-null and non-empty, and only then is it run through
        // encryptByPublic. An empty value leaves the key absent.
        if (!TextUtils.isEmpty(recommendPsn))
            p.put("recommendPsn", MyRsaUtils.encryptByPublic(recommendPsn));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //轮播图
    public static void bannerList(Context context, String type, HttpTaskListener htl) {
        // The type argument is sent under the key userType, and the post flag is fixed to true.
        String url = "https://api.portal.example/Discovery/BannerList";
        HashMap p = new HashMap();
        p.put("userType", type);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //发现
    public static void getThemes(Context context, HttpTaskListener htl) {
        // Sends an empty map with the flag fixed to true, so every call is identical apart from
        // the listener.
        String url = "https://api.portal.example/Discovery/GetThemes";
        HashMap p = new HashMap();
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //搜索
    public static void searchContact(Context context, String userId, String searchName, HttpTaskListener htl) {
        // userId goes through encryptByPublic; the search text is sent as typed.
        String url = "https://api.portal.example/Contact/GetSearch";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("searchName", searchName);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取项目列表
    public static void getProjectList(Context context, String userId, String stauts, String pageIndex, String pageCount, HttpTaskListener htl) {
        // Argument names differ from the keys: stauts becomes state, pageIndex becomes pageNo and
        // pageCount becomes pageSize. For example, pageIndex "2" and pageCount "10" give pageNo
        // "2" and pageSize "10". The flag is fixed to false.
        String url = "https://api.portal.example/Project/GetProjectList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("state", stauts);
        p.put("pageNo", pageIndex);
        p.put("pageSize", pageCount);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //项目详情
    public static void projectDetail(Context context, String userId, String pID, HttpTaskListener htl) {
        // Both the user id and the project id pID go through encryptByPublic, and the flag is
        // fixed to false.
        String url = "https://api.portal.example/Project/Detail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //获取企业详细信息
    public static void getUserInfoDetail(Context context, String userId, HttpTaskListener htl) {
        // The URL keeps the spelling GetEnterpriseDetials; the string must match the server route
        // exactly, so it stays as it is.
        String url = "https://api.portal.example/User/GetEnterpriseDetials";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取个人信息
    public static void getUserInfo(Context context, String userId, HttpTaskListener htl) {
        // getUserInfo and getUserInfoFalse send the same map to the same URL. The only difference
        // is the post flag: true here, false in the other.
        String url = "https://api.portal.example/User/GetUserInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取个人信息（不显示加载框）
    public static void getUserInfoFalse(Context context, String userId, HttpTaskListener htl) {
        // Identical to getUserInfo apart from the post flag, which is false here.
        String url = "https://api.portal.example/User/GetUserInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //修改公司信息
    public static void reSetUserInfo(Context context, String userId, String companyName, String companyKind, String companyScale, String designery, String companyAdress, String liaisonTel, String faX, String webSite, String weiBoAcount, String weiXin, HttpTaskListener htl) {
        // Eleven entries: the userId, which goes through encryptByPublic, and ten company fields
        // sent as given. Argument names differ from the keys (companyKind to companyType,
        // designery to designTime, liaisonTel to enterpriseTel, and so on). All the parameters are
        // Strings, so the compiler cannot catch two swapped arguments.
        String url = "https://api.portal.example/User/EnterpriseInfoRest";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("company", companyName);
        p.put("companyType", companyKind);
        p.put("companyScale", companyScale);
        p.put("designTime", designery);
        p.put("enterpriseAddress", companyAdress);
        p.put("enterpriseTel", liaisonTel);
        p.put("enterpriseFax", faX);
        p.put("enterpriseUrl", webSite);
        p.put("enterpriseWeibo", weiBoAcount);
        p.put("enterpriseWetchat", weiXin);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //绑定手机号码
    public static void bandingPhone(Context context, String userId, String phone, String key, String validateCode, HttpTaskListener htl) {
        // The same shape as bindingEmail: the user id and the new contact value go through
        // encryptByPublic, and the key/validateCode pair goes in plain.
        String url = "https://api.portal.example/User/BandingPhone";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        p.put("key", key);
        p.put("validateCode", validateCode);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //绑定邮箱
    public static void bindingEmail(Context context, String userId, String email, String key, String validateCode, HttpTaskListener htl) {
        // Mirrors bandingPhone with email in place of phone. The URL path is UpdateBindingEmail.
        String url = "https://api.portal.example/User/UpdateBindingEmail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("email", MyRsaUtils.encryptByPublic(email));
        p.put("key", key);
        p.put("validateCode", validateCode);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取用户隐私设置
    public static void GetPrivacySet(Context context, String userId, boolean loading, HttpTaskListener htl) {
        // Only the user id is sent. The caller decides the post flag through loading.
        String url = "https://api.portal.example/User/GetPrivacySet";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, loading, htl);
    }

    //设置隐私
    public static void SetPrivacy(Context context, String userId, int type, boolean orderIs, int jobSet, int telSet, HttpTaskListener htl) {
        String url = "https://api.portal.example/User/SetPrivacy";
        HashMap p = new HashMap();
        // setType is always sent, and the switch below decides which of the three settings go with
        // it.
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("setType", type);
        // Case 0 sends all three settings; cases 1, 2 and 3 each send only one. Example: type 2
        // with jobSet 1 gives {userId, setType 2, jobState 1}, and orderIs and telSet are dropped.
        // Any other type, such as 5, sends only userId and setType. isOrder is a Boolean, while
        // jobState and telSetting are Integers.
        switch (type) {
            case 0:
                p.put("isOrder", orderIs);
                p.put("jobState", jobSet);
                p.put("telSetting", telSet);
                break;
            case 1:
                p.put("isOrder", orderIs);
                break;
            case 2:
                p.put("jobState", jobSet);
                break;
            case 3:
                p.put("telSetting", telSet);
                break;
        }
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }


    //获取邮箱验证码
    public static void getEmailCode(Context context, String email, String emailType, HttpTaskListener htl) {
        // The email goes through encryptByPublic; emailType is sent as given.
        String url = "https://api.portal.example/User/GetEmailCode";
        HashMap p = new HashMap();
        p.put("email", MyRsaUtils.encryptByPublic(email));
        p.put("emailType", emailType);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //创建付款订单
    public static void getPayInfo(Context context, String pid, String payType, HttpTaskListener htl) {
        // No user id is sent. The project id goes through encryptByPublic under pID, and payType
        // is sent as a String.
        String url = "https://api.portal.example/Project/ProjectPay";
        HashMap p = new HashMap();
        p.put("pID", MyRsaUtils.encryptByPublic(pid));
        p.put("payType", payType);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //VIP充值付款
    public static void vipRechargePay(Context context, String userId, String payType, HttpTaskListener htl) {
        // The same shape as getPayInfo, keyed by the user instead of by a project.
        String url = "https://api.portal.example/User/VipRechargePay";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("payType", payType);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取环信联系人列表
    public static void getFindsList(Context context, String userId, HttpTaskListener htl) {
        // Posts to the same GetHXUser URL as getHXUser, but with the flag fixed to true instead of
        // chosen by the caller.
        String url = "https://api.portal.example/Easemob/GetHXUser";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }


    //上传图片
    public static void upLoadImag(Context context, String userId, ArrayList<String> pathes, UpLoadListener htl) {
        // Upload calls pass the path list to HttpDataTask.upLoadImage rather than post, and report
        // through an UpLoadListener. This four-argument form has no flag argument.
        String url = "https://api.portal.example/User/UploadFile";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl);
    }

    //上传图片（可控制加载框）
    public static void upLoadImag(Context context, String userId, ArrayList<String> pathes, boolean isShow, UpLoadListener htl) {
        String url = "https://api.portal.example/User/UploadFile";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        // The same map and URL as the four-argument upLoadImag; isShow goes to the five-argument
        // upLoadImage form, as its last argument.
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl, isShow);
    }

    //上传简历图片
    public static void upLoadImagResume(Context context, String userId, String module, ArrayList<String> pathes, UpLoadListener htl) {
        String url = "https://api.portal.example/User/UploadFile";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        // Adds a module value to the same UploadFile request. It differs from upLoadImag only by
        // that extra key.
        p.put("module", module);
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl);
    }

    //上传图片（指定上传类型）
    public static void upLoadImag(Context context, String userId, int uploadType, ArrayList<String> pathes, UpLoadListener htl) {
        String url = "https://api.portal.example/User/UploadFile";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        // A third UploadFile variant that adds uploadType as an Integer. Java picks it over the
        // other overloads by the int in its third parameter.
        p.put("uploadType", uploadType);
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl);
    }

    // 终止申请
    public static void stopApply(Context context, String userId, String pID, String stopReason, String amount, HttpTaskListener htl) {
        // The amount goes through encryptByPublic along with both ids, while the free-text reason
        // is sent as given.
        String url = "https://api.portal.example/Project/StopApply";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        p.put("reason", stopReason);
        p.put("amount", MyRsaUtils.encryptByPublic(amount));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //暂停申请
    public static void pauseApply(Context context, String userId, String pID, String reason, HttpTaskListener htl) {
        // Like stopApply without an amount: two ids through encryptByPublic plus a plain reason.
        String url = "https://api.portal.example/Project/PauseApply";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        p.put("reason", reason);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //查看阶段成果
    public static void seeResult(Context context, String phaseId, HttpTaskListener htl) {
        // Only the phase id is sent, through encryptByPublic.
        String url = "https://api.portal.example/Project/ViewResult";
        HashMap p = new HashMap();
        p.put("phaseId", MyRsaUtils.encryptByPublic(phaseId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //验收阶段成果
    public static void checkResult(Context context, String phaseId, String state, HttpTaskListener htl) {
        // The caller's state goes under the key checkState; the phase id goes through
        // encryptByPublic.
        String url = "https://api.portal.example/Project/CheckResult";
        HashMap p = new HashMap();
        p.put("phaseId", MyRsaUtils.encryptByPublic(phaseId));
        p.put("checkState", state);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //确认项目金额
    public static void projectConfirm(Context context, String userId, String pID, HttpTaskListener htl) {
        // Sends the user id and project id, both through encryptByPublic, with the flag fixed to
        // true.
        String url = "https://api.portal.example/Project/Confirm";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //付款结果
    public static void payResult(Context context, String orderNO, String payType, HttpTaskListener htl) {
        // orderNO is sent as given under the key "orderNO". rechargePayResult and paymentPayResult
        // use "OrderNO", and keys are case-sensitive strings, so each must stay as written.
        String url = "https://api.portal.example/Project/ProjectPayResult";
        HashMap p = new HashMap();
        p.put("orderNO", orderNO);
        p.put("payType", payType);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //查询基本配置
    public static void getBasicInfo(Context context, String userId, boolean isShowLoading, HttpTaskListener htl) {
        // The caller chooses the post flag through isShowLoading; only the user id is sent.
        String url = "https://api.portal.example/Support/GetBasicInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShowLoading, htl);
    }

    //获取评价标签
    public static void getEvaluateTag(Context context, String userId, HttpTaskListener htl) {
        // Only the user id goes through encryptByPublic, and the flag is fixed to true.
        String url = "https://api.portal.example/Support/GetEvaluateTag";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //评价项目
    public static void projectEvaluate(Context context, String userId, String pID, String star, String tags, String messages, boolean isAck, HttpTaskListener htl) {
        // messages goes under message and isAck under anonymous (as a Boolean). star and tags are
        // Strings sent as given.
        String url = "https://api.portal.example/Project/Evaluate";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        p.put("star", star);
        p.put("tags", tags);
        p.put("message", messages);
        p.put("anonymous", isAck);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //上传我的头像
    public static void uploadHeadImg(Context context, String userId, ArrayList<String> pathes, UpLoadListener htl) {
        // Uses the UploadHeadImg URL rather than UploadFile, through the four-argument upLoadImage
        // form.
        String url = "https://api.portal.example/User/UploadHeadImg";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl);
    }

    //上传我的头像
    public static void uploadHeadImg(Context context, String userId, ArrayList<String> pathes, boolean isShowLoading, UpLoadListener htl) {
        // The same request as the four-argument uploadHeadImg; isShowLoading goes to upLoadImage
        // as its last argument.
        String url = "https://api.portal.example/User/UploadHeadImg";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).upLoadImage(url, p, pathes, htl, isShowLoading);
    }

    //获取充值记录
    public static void getRechargeLog(Context context, String userId, String pageIndex, String pageSize, boolean isShowLoading, HttpTaskListener htl) {
        // Paging keys here are pageIndex and pageSize, while getEnterpriseRecordList and
        // getDesignerRecordList use pageNo.
        String url = "https://api.portal.example/User/GetRechargeLog";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShowLoading, htl);
    }

    //获取用户余额
    public static void getUserBalance(Context context, String userId, String type, HttpTaskListener htl) {
        // The flag is fixed to false; type is sent as given.
        String url = "https://api.portal.example/User/GetUserBalance";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //获取企业交易记录列表
    public static void getEnterpriseRecordList(Context context, String userId, String type, String page, String pageSize, boolean isShowLoading, HttpTaskListener htl) {
        // page goes under pageNo and pageSize under pageSize. type selects the kind of record and
        // is sent as given.
        String url = "https://api.portal.example/User/GetEnterpriseRecordList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        p.put("pageNo", page);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShowLoading, htl);
    }

    //账户充值
    public static void rechargePay(Context context, String uID, String typs, String amount, HttpTaskListener htl) {
        // The amount goes through encryptByPublic like the user id, and typs is sent as payType.
        String url = "https://api.portal.example/User/RechargePay";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uID));
        p.put("payType", typs);
        p.put("amount", MyRsaUtils.encryptByPublic(amount));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //充值查询
    public static void rechargePayResult(Context context, String orderNO, HttpTaskListener htl) {
        // Only the order number is sent, under "OrderNO" with a capital O.
        String url = "https://api.portal.example/User/RechargePayResult";
        HashMap p = new HashMap();
        p.put("OrderNO", orderNO);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //个人修改密码
    public static void changePasswordReset(Context context, String uID, String oldPw, String newPw, HttpTaskListener htl) {
        // The old password goes under "password" and the new one under "newPassword", both through
        // encryptByPublic.
        String url = "https://api.portal.example/User/ChangePasswordReset";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uID));
        p.put("password", MyRsaUtils.encryptByPublic(oldPw));
        p.put("newPassword", MyRsaUtils.encryptByPublic(newPw));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //设计师实名认证
    public static void subUserCertify(Context context, String uid, String idCardOneImg, String idCardTwoImg, String auth, HttpTaskListener htl) {
        // type is fixed to the Integer 2, and the auth string goes under saveJson as a String. The
        // two image values are sent as given.
        String url = "https://api.portal.example/User/SubUserCertify";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("idCardOneImg", idCardOneImg);
        p.put("idCardTwoImg", idCardTwoImg);
        p.put("type", 2);
        p.put("saveJson", auth);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取设计师认证详情
    public static void GetUserCertify(Context context, String userId, HttpTaskListener htl) {
        // Java treats this method and getUserCertify as two separate methods. Both post to
        // GetUserCertify, but this one fixes type to the Integer 2, while the other sends the
        // caller's String.
        String url = "https://api.portal.example/User/GetUserCertify";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", 2);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取银行卡信息
    public static void GetBankInfo(Context context, String bankCardNum, HttpTaskListener htl) {
        // The card number is sent as given, under the key bankId.
        String url = "https://api.portal.example/User/GetBankInfo";
        HashMap p = new HashMap();
        p.put("bankId", bankCardNum);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //设置-设计师银行卡绑定
    public static void SubBankCertify(Context context, String uid, String realName, String pcard, String cardNum, String mobile, String openBankAdress,
                                      JSONObject bankInfo, HttpTaskListener htl) {
        // bankInfo is put as a JSONObject value inside the HashMap, so how it is written into the
        // request depends on HttpDataTask. realName goes under name, pcard under idCard and mobile
        // under tel.
        String url = "https://api.portal.example/User/SubBankCertify";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("name", realName);
        p.put("idCard", pcard);
        p.put("bankCardNum", cardNum);
        p.put("tel", mobile);
        p.put("openAddress", openBankAdress);
        p.put("bankInfo", bankInfo);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //设置-设置设计师银行卡开户地址
    public static void ResetBankAddress(Context context, String uid, String ucid, String openAddr, HttpTaskListener htl) {
        // Only the user id goes through encryptByPublic; ucid and the new address are sent as
        // given.
        String url = "https://api.portal.example/User/ResetBankAddress";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("ucid", ucid);
        p.put("openBankAddr", openAddr);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //设置-获取设计师绑定银行卡
    public static void GetUserBankInfo(Context context, String uid, HttpTaskListener htl) {
        // Only the user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/User/GetUserBankInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取公司主页信息
    public static void getCompanyMainPage(Context context, String uid, String ruserId, HttpTaskListener htl) {
        // Sends two user ids, both through encryptByPublic: the caller under userId and the
        // company owner under ruserId.
        String url = "https://api.portal.example/User/GetEnterpriseIndex";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("ruserId", MyRsaUtils.encryptByPublic(ruserId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取更多评价
    public static void getMoreComment(Context context, String userId, String pageCount, String pageIndex, HttpTaskListener htl) {
        // The parameters put pageCount before pageIndex, the reverse of getDemandList. A caller
        // that swaps them sends a page number as the page size.
        String url = "https://api.portal.example/User/GetMoreComment";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageSize", pageCount);
        p.put("pageIndex", pageIndex);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //设计师搜索列表
    public static void designerSearchList(Context context, String userId, String cateIds, String area, String orderBy, String keyWord, int
            isSign, int isEnsure, int isMaster, int isForeign, int serviceId, int industryId, String pageCount, String pageIndex, boolean
                                                  isShowLoading, HttpTaskListener htl) {
        // Thirteen entries. The int filters go in as Integers and the others as given. keyWord
        // goes under the plural key keywords, and pageCount under pageSize.
        String url = "https://api.portal.example/Discovery/DesignerList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("cateId", cateIds);
        p.put("area", area);
        p.put("orderBy", orderBy);
        p.put("keywords", keyWord);
        p.put("pageSize", pageCount);
        p.put("pageIndex", pageIndex);
        p.put("isSign", isSign);
        p.put("isEnsure", isEnsure);
        p.put("isMaster", isMaster);
        p.put("isForeign", isForeign);
        p.put("serviceId", serviceId);
        p.put("industryId", industryId);
        HttpDataTask.getInstance(context).post(url, p, isShowLoading, htl);
    }

    //邀请联系人
    public static void inviteContact(Context context, String phone, String userId, HttpTaskListener htl) {
        // The inviting user's id goes under inviteUserId, and both it and the phone go through
        // encryptByPublic.
        String url = "https://api.portal.example/Contact/InviteContact";
        HashMap p = new HashMap();
        p.put("phone", MyRsaUtils.encryptByPublic(phone));
        p.put("inviteUserId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取设计邀约
    public static void getDemandList(Context context, String userId, String pageIndex, String pageCount, boolean isShow, HttpTaskListener htl) {
        // pageIndex and pageCount go out as pageIndex and pageSize; the caller chooses the flag.
        String url = "https://api.portal.example/Demand/DesignDemandList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageCount);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计邀约详情
    public static void getDemandDetail(Context context, String orderId, HttpTaskListener htl) {
        // orderId is sent as given under the key did; no user id is sent.
        String url = "https://api.portal.example/Demand/DemandDetail";
        HashMap p = new HashMap();
        p.put("did", orderId);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //接受邀约
    public static void AcceptInvite(Context context, String orderId, HttpTaskListener htl) {
        String url = "https://api.portal.example/Demand/AcceptInvite";
        HashMap p = new HashMap();
        // The user id is not an argument. It is whatever UserInfoManager returns for the context
        // at call time, run through encryptByPublic, so the call depends on that manager already
        // holding the current user.
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("id", orderId);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //拒绝邀约
    public static void RefuseInvite(Context context, String orderId, int reaseonType, String reasonStr, HttpTaskListener htl) {
        String url = "https://api.portal.example/Demand/RefuseInvite";
        HashMap p = new HashMap();
        // The same user id source as AcceptInvite. reaseonType goes under option as an Integer,
        // and the text reason under reason.
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("id", orderId);
        p.put("option", reaseonType);
        p.put("reason", reasonStr);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取项目消息列表
    public static void getProjectMessageList(Context context, String userId, String pageIndex, String pageCount, boolean isShow, HttpTaskListener
            htl) {
        // The same paging keys as getDemandList: pageIndex and pageCount become pageIndex and
        // pageSize.
        String url = "https://api.portal.example/Project/Message";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageCount);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取项目终止申请详情
    public static void getProjectApplyDetail(Context context, String userId, String applyId, HttpTaskListener htl) {
        // applyID goes through encryptByPublic like the user id; the flag is fixed to false.
        String url = "https://api.portal.example/Project/ApplyDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //处理项目终止申请
    public static void getProjectApplyHandle(Context context, String userId, String applyId, String content, String agreeCode, HttpTaskListener
            htl) {
        // agreeCode goes under handleState and content under replyContent; both ids go through
        // encryptByPublic.
        String url = "https://api.portal.example/Project/ApplyHandle";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        p.put("replyContent", content);
        p.put("handleState", agreeCode);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //拒绝申请+赔付
    public static void projectStopCompensate(Context context, String userId, String applyId, String content, String carhCount, HttpTaskListener
            htl) {
        // The compensation amount carhCount goes through encryptByPublic and is sent as
        // replyAmount, alongside the reply text.
        String url = "https://api.portal.example/Project/StopCompensate";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("applyID", MyRsaUtils.encryptByPublic(applyId));
        p.put("replyContent", content);
        p.put("replyAmount", MyRsaUtils.encryptByPublic(carhCount));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //加消息的联系人
    public static void addContact(Context context, String userId, String ruserid, HttpTaskListener htl) {
        // Sends the current user as userId and the other user as ruserId, both through
        // encryptByPublic.
        String url = "https://api.portal.example/Easemob/AddHXFriend";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("ruserId", MyRsaUtils.encryptByPublic(ruserid));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取环信联系人
    public static void getHXUser(Context context, String userId, boolean showLoading, HttpTaskListener htl) {
        // The same URL and map as getFindsList, but the caller chooses the flag.
        String url = "https://api.portal.example/Easemob/GetHXUser";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //删除好友
    public static void delFriend(Context context, String userId, String ruserid, boolean showLoading, HttpTaskListener htl) {
        // The same pair of ids as addContact, sent to the DeleteHXFriend URL.
        String url = "https://api.portal.example/Easemob/DeleteHXFriend";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("ruserId", MyRsaUtils.encryptByPublic(ruserid));
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //设置免费联系人
    public static void setFreeContact(Context context, String myUserId, String liveUserId, boolean showLoading, HttpTaskListener htl) {
        // liveUserId goes under setUserId; both ids go through encryptByPublic.
        String url = "https://api.portal.example/Contact/SetFreeContact";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(myUserId));
        p.put("setUserId", MyRsaUtils.encryptByPublic(liveUserId));
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //短信验证码校验
    public static void msgCodeValidate(Context context, String key, String vCode, boolean showLoading, HttpTaskListener htl) {
        // Checks a code on its own: only the key and the code are sent, with no phone or user id.
        String url = "https://api.portal.example/User/MsgCodeValidate";
        HashMap p = new HashMap();
        p.put("key", key);
        p.put("validateCode", vCode);
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //获取用户认证信息
    public static void getUserCertify(Context context, String userId, String type, boolean showLoading, HttpTaskListener htl) {
        // The caller-supplied type is a String here, unlike the fixed Integer 2 in GetUserCertify.
        String url = "https://api.portal.example/User/GetUserCertify";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //检查更新
    public static void getVersionInfo(Context context, String packageName, String versionNo, boolean showLoading, HttpTaskListener htl) {
        // The package name and version number are sent as given, and no user id is included.
        String url = "https://api.portal.example/Support/GetVersionInfo";
        HashMap p = new HashMap();
        p.put("packageName", packageName);
        p.put("versionNo", versionNo);
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //申请重新开始项目
    public static void ApplyRestar(Context context, String userId, String pID, boolean showLoading, HttpTaskListener htl) {
        // Sends the user id and project id, both through encryptByPublic, with the caller choosing
        // the flag.
        String url = "https://api.portal.example/Project/ApplyRestar";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pID", MyRsaUtils.encryptByPublic(pID));
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //获取述求信息
    public static void findDemandList(Context context, String userId, String designType, String orderType, String keyWord, String pageIndex, String pageSize,
                                      boolean showLoading, HttpTaskListener htl) {
        // keyWord goes under keyword (singular), while designerSearchList uses keywords.
        String url = "https://api.portal.example/Demand/DemandList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("designType", designType);
        p.put("orderType", orderType);
        p.put("keyword", keyWord);
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //投标获取述求信息
    public static void designForDemand(Context context, String userId, String extendId, HttpTaskListener htl) {
        // extendId is sent under id as given; the flag is fixed to false.
        String url = "https://api.portal.example/Demand/DesignForDemand";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("id", extendId);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //能做提交
    public static void cando(Context context, String userId, String did, int jifei, String price, String describe, JSONArray picArray, HttpTaskListener
            htl) {
        // Builds a JSONObject rather than a HashMap and uses the post overload that takes one, so
        // picArray stays a nested JSON array under referImg. jifei goes under quoteManner and
        // price under designQuote.
        String url = "https://api.portal.example/Demand/Cando";
        JSONObject jb = new JSONObject();
        try {
            jb.put("candoUserId", MyRsaUtils.encryptByPublic(userId));
            jb.put("id", did);
            jb.put("quoteManner", jifei);
            jb.put("designQuote", price);
            jb.put("candoDescribe", describe);
            jb.put("referImg", picArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpDataTask.getInstance(context).post(url, jb, true, htl);
    }

    //提交阶段成果
    public static void submitResult(Context context, String projectId, String phaseId, String title, String describe, JSONArray arrays,
                                    HttpTaskListener htl) {
        // Another JSONObject request. Both ids go through encryptByPublic, and the attachment
        // array is nested under attachInfo.
        String url = "https://api.portal.example/Project/SubmitResult";
        JSONObject jb = new JSONObject();
        try {
            jb.put("projectId", MyRsaUtils.encryptByPublic(projectId));
            jb.put("phaseId", MyRsaUtils.encryptByPublic(phaseId));
            jb.put("title", title);
            jb.put("description", describe);
            jb.put("attachInfo", arrays);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpDataTask.getInstance(context).post(url, jb, true, htl);
    }

    //设置设计信息
    public static void restDesignInfo(Context context, String userId, String userName, String designRange, String designOfGood, String workYear, String professionalStatus, String serviceMod, String area, String infoProfile, String serviceAngancy, String serviceClick, HttpTaskListener htl) {
        // Eleven entries: the user id through encryptByPublic and ten String fields sent as given
        // under keys that match their argument names.
        String url = "https://api.portal.example/User/DesignInfoRest";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("userName", userName);
        p.put("designRange", designRange);
        p.put("designOfGood", designOfGood);
        p.put("workYear", workYear);
        p.put("professionalStatus", professionalStatus);
        p.put("serviceMod", serviceMod);
        p.put("area", area);
        p.put("infoProfile", infoProfile);
        p.put("serviceAngancy", serviceAngancy);
        p.put("serviceClick", serviceClick);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取设计信息
    public static void getDesignDetials(Context context, String userId, HttpTaskListener htl) {
        // The URL keeps the spelling GetDesignDetials, which must match the server route.
        String url = "https://api.portal.example/User/GetDesignDetials";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //提现
    public static void withdrawal(Context context, String userId, String amount, HttpTaskListener htl) {
        // Both the user id and the amount go through encryptByPublic, as in rechargePay.
        String url = "https://api.portal.example/User/Withdrawal";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("amount", MyRsaUtils.encryptByPublic(amount));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取设计师交易记录列表
    public static void getDesignerRecordList(Context context, String uid, String type, String page, String pageSize, boolean isShow, HttpTaskListener
            htl) {
        // Paging mirrors getEnterpriseRecordList: page goes under pageNo and pageSize stays
        // pageSize.
        String url = "https://api.portal.example/User/GetDesignerRecordList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("type", type);
        p.put("pageNo", page);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取项目评价详情
    public static void evaluateDetail(Context context, String uid, String evaluateId, boolean isShow, HttpTaskListener htl) {
        // Both the user id and the evaluation id go through encryptByPublic.
        String url = "https://api.portal.example/Project/EvaluateDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("evaluateId", MyRsaUtils.encryptByPublic(evaluateId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //消息标记已读
    public static void MessageRead(Context context, String uid, String id, boolean isShow, HttpTaskListener htl) {
        // The message id is sent under mID, through encryptByPublic.
        String url = "https://api.portal.example/Message/MessageRead";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("mID", MyRsaUtils.encryptByPublic(id));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计课堂基本信息
    public static void getCourseInfo(Context context, String uid, boolean isShow, HttpTaskListener htl) {
        // Only the user id is sent; the caller chooses the flag.
        String url = "https://api.portal.example/Course/GetCourseInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //课堂列表
    public static void getLessonList(Context context, String uid, String id, int page, int pageSize, boolean isShow, HttpTaskListener htl) {
        // page and pageSize are ints and go in as Integers under pageIndex and pageSize. The
        // course id is sent as given.
        String url = "https://api.portal.example/Course/GetLessonList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("courseId", id);
        p.put("pageSize", pageSize);
        p.put("pageIndex", page);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取同类型视频列表
    public static void getLessonsByType(Context context, String types, String id, boolean isShow, HttpTaskListener htl) {
        // No user id is sent. types goes under typeId and id under courseId.
        String url = "https://api.portal.example/Course/GetLessonsByType";
        HashMap p = new HashMap();
        p.put("typeId", types);
        p.put("courseId", id);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取视频相关信息
    public static void GetVideoAuth(Context context, String uid, String lesId, String videoId, int VideoType, boolean isShow, HttpTaskListener htl) {
        // VideoType goes under lvid as an Integer; lessonId and videoId are sent as given.
        String url = "https://api.portal.example/Course/GetVideoAuth";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("lessonId", lesId);
        p.put("lvid", VideoType);
        p.put("videoId", videoId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取课程播放信息
    public static void getLessonPlayInfo(Context context, String uid, String lessonId, boolean isShow, HttpTaskListener htl) {
        // Only the user id goes through encryptByPublic; lessonId is sent as given.
        String url = "https://api.portal.example/Course/GetLessonPlayInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("lessonId", lessonId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //视频点赞
    public static void likeLesson(Context context, String uid, String lesId, int VideoType, boolean isShow, HttpTaskListener htl) {
        // The same lvid mapping as GetVideoAuth, without videoId.
        String url = "https://api.portal.example/Course/LikeLesson";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("lessonId", lesId);
        p.put("lvid", VideoType);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取评论列表
    public static void getCommentList(Context context, String uid, String videoId, String type, String page, boolean isShow, HttpTaskListener
            htl) {
        // The videoId argument is sent under the key lessonId, and page is a String here, not an
        // int.
        String url = "https://api.portal.example/Course/GetCommentList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("lessonId", videoId);
        p.put("type", type);
        p.put("page", page);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //发送评论
    public static void addComment(Context context, String uid, String lesId, String message, String commentIds, String level, String actionType,
                                  boolean isShow, HttpTaskListener htl) {
        // commentIds goes under commentId. level and actionType are Strings sent as given.
        String url = "https://api.portal.example/Course/AddComment";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("lessonId", lesId);
        p.put("content", message);
        p.put("commentId", commentIds);
        p.put("level", level);
        p.put("actionType", actionType);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //评论点赞
    public static void likeComment(Context context, String uid, String commentId, boolean isShow, HttpTaskListener htl) {
        // The comment id is sent as given, with the user id through encryptByPublic.
        String url = "https://api.portal.example/Course/LikeComment";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("commentId", commentId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //添加视频播放记录
    public static void addPlayRecord(Context context, String uid, String type, String lessonId, int lvid, String playTime, String studyTime, String
            studyStatus, boolean isShow, HttpTaskListener htl) {
        // lvid is the only Integer here; the play and study values are Strings sent as given.
        String url = "https://api.portal.example/Course/AddPlayRecord";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("type", type);
        p.put("lessonId", lessonId);
        p.put("lvid", lvid);
        p.put("playTime", playTime);
        p.put("studyTime", studyTime);
        p.put("studyStatus", studyStatus);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //购买课程下单
    public static void unifiedOrder(Context context, String uid, String typeInt, String courseId, HttpTaskListener htl) {
        // The course id goes through encryptByPublic under goodId, and typeInt is sent as payType
        // although it is a String.
        String url = "https://api.portal.example/Course/CourseOrder";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("goodId", MyRsaUtils.encryptByPublic(courseId));
        p.put("payType", typeInt);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //核对支付成功
    public static void paymentPayResult(Context context, String cpayOrderId, HttpTaskListener htl) {
        // The order id goes under "OrderNO", the same key rechargePayResult uses, but to the
        // Payment/PayResult URL.
        String url = "https://api.portal.example/Payment/PayResult";
        HashMap p = new HashMap();
        p.put("OrderNO", cpayOrderId);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取发现页数据[设计师]
    public static void getDesignHome(Context context, String userId, String pageSize, boolean isLoading, HttpTaskListener htl) {
        // pageSize is a String sent as given. The user id goes through encryptByPublic.
        String url = "https://api.portal.example/Home/GetDesignNewHome";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isLoading, htl);
    }

    //获取发现列表页列表[设计师]
    public static void getCreationList(Context context, final String userId, final String type, final String pageIndex, final String pageSize, final
    String keyworld, final String sjlx, final String sysc, final String jgfw, final String ztys, final String gnx, final String cpcz,
                                       final String sjfg, final String orderby, boolean isShow, HttpTaskListener htl) {
        // Every filter is a caller-supplied String sent as given. getDesignerCreationList posts to
        // the same URL with fixed filters.
        String url = "https://api.portal.example/Creation/GetCreationList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        p.put("keyword", keyworld);

        p.put("sjlx", sjlx);//设计类型
        p.put("sysc", sysc);
        p.put("jgfw", jgfw);//价格范围
        p.put("ztys", ztys);//主体颜色
        p.put("gnx", gnx);
        p.put("cpcz", cpcz);//产品材质
        p.put("sjfg", sjfg);//设计风格
        p.put("orderby", orderby);//排序方式
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取设计师的发现列表
    public static void getDesignerCreationList(Context context, String duserId, String userId, String type, final int pageIndex, int pageSize,
                                               boolean isShow, HttpTaskListener htl) {
        // The same URL as getCreationList, with fixed defaults: keyword "", each filter the
        // Integer 0, and orderby "zxzp". It adds duserId through encryptByPublic, and its paging
        // values are ints rather than Strings.
        String url = "https://api.portal.example/Creation/GetCreationList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        p.put("type", type);
        p.put("keyword", "");//关键字
        p.put("sjlx", 0);//设计类型
        p.put("sysc", 0);
        p.put("jgfw", 0);//价格范围
        p.put("ztys", 0);//主体颜色
        p.put("gnx", 0);
        p.put("cpcz", 0);//产品材质
        p.put("sjfg", 0);//设计风格
        p.put("orderby", "zxzp");
        p.put("duserId", MyRsaUtils.encryptByPublic(duserId));//设计师id
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //获取查询项[设计师]
    public static void getSearchItem(Context context, String type, String keyworld, String sjlx, boolean isShow, HttpTaskListener htl) {
        // No user id is sent; the three values go in as given.
        String url = "https://api.portal.example/Creation/GetSearchItem";
        HashMap p = new HashMap();
        p.put("type", type);
        p.put("keyword", keyworld);
        p.put("sjlx", sjlx);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //分享了课程后调用此接口
    public static void courseSharedLog(Context context, String userId, String courseId, String lessonId, boolean isShow, HttpTaskListener htl) {
        // Only the user id goes through encryptByPublic; courseId and lessonId are sent as given.
        String url = "https://api.portal.example/Course/CourseSharedLog";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("courseId", courseId);
        p.put("lessonId", lessonId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取各类消息数量
    public static void getMsgCount(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        // The key here is "UserType" with a capital U, set to the Integer 1. SetMsgIgnore sends
        // the same value under "userType", and the two spellings are different keys.
        String url = "https://api.portal.example/Message/GetMsgCountNew";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("UserType", 1);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设为已读
    public static void SetMsgIgnore(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        // The same user id and type 1 as getMsgCount, under the lower-case key userType.
        String url = "https://api.portal.example/Message/SetMsgIgnore";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("userType", 1);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取系统消息
    public static void GetPushMsg(Context context, String userId, int msgType, int page, int pageCount, boolean isShow, HttpTaskListener
            htl) {
        // The keys UserType and MsgType are capitalised, unlike the paging keys pageIndex and
        // pageSize. UserType is fixed to 1.
        String url = "https://api.portal.example/Message/GetPushMsg";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("UserType", 1);
        p.put("MsgType", msgType);
        p.put("pageIndex", page);
        p.put("pageSize", pageCount);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //学习记录
    public static void GetPurchaseLessons(Context context, String userId, int page, HttpTaskListener htl) {
        // Only the user id and an Integer page are sent; the flag is fixed to false.
        String url = "https://api.portal.example/Course/GetPurchaseLessons";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("page", page);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //获取资讯列表
    public static void GetArticleList(Context context, String userId, int cataId, String keyWorld, int pageIndex, int pageSize, boolean isShow,
                                      HttpTaskListener htl) {
        // cataId, pageIndex and pageSize go in as Integers; keyWorld goes under keyword.
        String url = "https://api.portal.example/Article/GetArticleList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("cataId", cataId);
        p.put("keyword", keyWorld);
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计师人物
    public static void DesignerIndex(Context context, String userId, String duserId, boolean isShow, HttpTaskListener htl) {
        // The viewer's id goes under userId and the designer's under duserId, both through
        // encryptByPublic.
        String url = "https://api.portal.example/Designer/DesignerIndex";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计师人物全部作品tab下接口
    public static void DesignerOrder(Context context, String duserId, int pageIndex, int pageSize, boolean isShow, HttpTaskListener htl) {
        // Only the designer id is sent (through encryptByPublic), with Integer paging.
        String url = "https://api.portal.example/Designer/DesignerOrder";
        HashMap p = new HashMap();
        p.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计师详情页设计师个人简介接口
    public static void DesignerIntro(Context context, String duserId, boolean isShow, HttpTaskListener htl) {
        // Only the designer id is sent, through encryptByPublic.
        String url = "https://api.portal.example/Designer/DesignerIntro";
        HashMap p = new HashMap();
        p.put("duserId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取用户与搜索用户关系
    public static void GetUserRelaction(Context context, String userId, String duserId, HttpTaskListener htl) {
        // duserId is sent under searchId; both ids go through encryptByPublic.
        String url = "https://api.portal.example/User/GetUserRelaction";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("searchId", MyRsaUtils.encryptByPublic(duserId));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //设计师人物列表中-获取设计案例列表接口
    public static void GetDesignerThemeList(Context context, String duserId, String type, String designArea, String adaptMark, int pageIndex, int pageSize,
                                            boolean isShow, HttpTaskListener htl) {
        // titleInput is always the empty String and no viewer id is sent. The designer id goes
        // through encryptByPublic under duserId.
        String url = "https://api.portal.example/Theme/GetThemeList";
        HashMap p = new HashMap();
        p.put("type", type);
        p.put("designArea", designArea);//设计领域
        p.put("adaptMark", adaptMark);//适配专享
        p.put("titleInput", "");
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        p.put("duserId", MyRsaUtils.encryptByPublic(duserId));//设计师id
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //案例详情之总体信息
    public static void CaseInst(Context context, String caseId, boolean isShow, HttpTaskListener htl) {
        // CaseInst, CaseDesc, CaseYunyong and CaseProduct build the same map and differ only in
        // the URL. The user id comes from UserInfoManager at call time, and the case id is sent as
        // given under themeId.
        String url = "https://api.portal.example/Theme/GetThemeInfo";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("themeId", caseId);// 案例ID
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //案例详情之文字说明
    public static void CaseDesc(Context context, String caseId, boolean isShow, HttpTaskListener htl) {
        // The same map as CaseInst, sent to GetThemeDetail.
        String url = "https://api.portal.example/Theme/GetThemeDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("themeId", caseId);// 案例ID
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //案例详情之案例服务
    public static void CaseYunyong(Context context, String caseId, boolean isShow, HttpTaskListener htl) {
        // The same map as CaseInst; the URL keeps the spelling GetThemeServies.
        String url = "https://api.portal.example/Theme/GetThemeServies";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("themeId", caseId);// 案例ID
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //案例详情之作品
    public static void CaseProduct(Context context, String caseId, boolean isShow, HttpTaskListener htl) {
        // The same map as CaseInst, sent to GetThemeCreation.
        String url = "https://api.portal.example/Theme/GetThemeCreation";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("themeId", caseId);// 案例ID
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //案例详情之收藏按钮
    public static void ThemeFollows(Context context, int type, String themeId, boolean isShow, HttpTaskListener htl) {
        // type goes in as an Integer beside the current user's id from UserInfoManager.
        String url = "https://api.portal.example/Theme/ThemeFollows";
        HashMap p = new HashMap();
        p.put("type", type);
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("themeId", themeId);// 案例ID
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //记录互动消息
    public static void SetInteractiveRecord(Context context, String ruserId, int interactiveType, String interactiveMsg, boolean isShow, HttpTaskListener htl) {
        // The current user from UserInfoManager goes under userId and the other party under
        // ruserId, both through encryptByPublic.
        String url = "https://api.portal.example/Message/SetInteractiveRecord";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("ruserId", MyRsaUtils.encryptByPublic(ruserId));
        p.put("interactiveType", interactiveType);
        p.put("interactiveMsg", interactiveMsg);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //已读消息
    public static void ReadUserMsg(Context context, String uid, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/Message/ReadUserMsg";
        HashMap p = new HashMap();
        // Here the current user goes under ruserId and the uid argument under userId, the reverse
        // of SetInteractiveRecord.
        p.put("ruserId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //取消环信好友关系
    public static void UnAcceptHXFriend(Context context, String uid, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/Easemob/UnAcceptHXFriend";
        HashMap p = new HashMap();
        // Same arrangement as ReadUserMsg: the uid argument under userId and the current user
        // under ruserId.
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("ruserId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取互动列表
    public static void UserInteractiveList(Context context, int page, int pageCount, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/Easemob/UserInteractiveList";
        HashMap p = new HashMap();
        // The user id comes from UserInfoManager, and the int paging arguments go in as Integers.
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("pageSize", pageCount);
        p.put("pageIndex", page);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取简历信息
    public static void GetResume(Context context, String uid, boolean isShow, HttpTaskListener htl) {
        // GetResume sends the id under userId, while the resume section methods below send it
        // under urid.
        String url = "https://api.portal.example/Job/GetResume";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取工作经历
    public static void GetResumeWork(Context context, String uid, String code, boolean isShow, HttpTaskListener htl) {
        // uid goes under urid through encryptByPublic; code goes under id as given.
        String url = "https://api.portal.example/Job/GetResumeWork";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存工作经历
    public static void SaveResumeWork(Context context, String uid, String code, String startTime, String endTime, String company, String position,
                                      String content, boolean isShow, HttpTaskListener htl) {
        // Saves one work entry. code is sent as id, and the dates and text fields go in as given.
        String url = "https://api.portal.example/Job/SaveResumeWork";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        p.put("startTime", startTime);
        p.put("endTime", endTime);
        p.put("company", company);
        p.put("position", position);
        p.put("content", content);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取教育经历
    public static void GetResumeEdu(Context context, String uid, String code, boolean isShow, HttpTaskListener htl) {
        // The same shape as GetResumeWork, for the education section.
        String url = "https://api.portal.example/Job/GetResumeEdu";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存教育经历
    public static void SaveResumeEdu(Context context, String uid, String code, String startTime, String endTime, String school, String
            major, String education, boolean isShow, HttpTaskListener htl) {
        // Mirrors SaveResumeWork with school, major and education in place of company, position
        // and content.
        String url = "https://api.portal.example/Job/SaveResumeEdu";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        p.put("startTime", startTime);
        p.put("endTime", endTime);
        p.put("school", school);
        p.put("major", major);
        p.put("education", education);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取培训经历
    public static void GetResumeTrain(Context context, String uid, String code, boolean isShow, HttpTaskListener htl) {
        // The same shape as GetResumeWork, for the training section.
        String url = "https://api.portal.example/Job/GetResumeTrain";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存培训经历
    public static void SaveResumeTrain(Context context, String uid, String code, String startTime, String endTime, String jigou, String
            subject, String certificate, boolean isShow, HttpTaskListener htl) {
        // Mirrors SaveResumeEdu with jigou, subject and certificate as the three detail fields.
        String url = "https://api.portal.example/Job/SaveResumeTrain";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        p.put("startTime", startTime);
        p.put("endTime", endTime);
        p.put("jigou", jigou);
        p.put("subject", subject);
        p.put("certificate", certificate);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存求职意向
    public static void SaveResumeWant(Context context, String uid, String wantPosition, String wantLocationCode, int wantMinSalary, int wantMaxSalary, boolean isShow, HttpTaskListener htl) {
        // The two salary bounds go in as Integers, for example 8000 and 12000. The location code
        // is a String.
        String url = "https://api.portal.example/Job/SaveResumeWant";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("wantPosition", wantPosition);
        p.put("wantLocationCode", wantLocationCode);
        p.put("wantMinSalary", wantMinSalary);
        p.put("wantMaxSalary", wantMaxSalary);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取项目经历
    public static void GetResumeProject(Context context, String uid, String code, boolean isShow, HttpTaskListener htl) {
        // The same shape as GetResumeWork, for the project section.
        String url = "https://api.portal.example/Job/GetResumeProject";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存项目经历
    public static void SaveResumeProject(Context context, String uid, String code, String startTime, String endTime, String project, String company, String
            role, String conent, boolean isShow, HttpTaskListener htl) {
        // conent goes under the key content; the other fields match their argument names.
        String url = "https://api.portal.example/Job/SaveResumeProject";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("id", code);
        p.put("startTime", startTime);
        p.put("endTime", endTime);
        p.put("project", project);
        p.put("company", company);
        p.put("role", role);
        p.put("content", conent);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //删除简历经历
    public static void DeleteResumeExp(Context context, String id, boolean isShow, HttpTaskListener htl) {
        // Unlike the Get and Save resume calls, which send id as given, this sends the id through
        // encryptByPublic.
        String url = "https://api.portal.example/Job/DeleteResumeExp";
        HashMap p = new HashMap();
        p.put("id", MyRsaUtils.encryptByPublic(id));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存基本信息
    public static void SaveResumeBase(Context context, String uid, String headImg, String userName, int intSex, int education, int
            tergecyWorkingYear, String birthData, int mariageSta, String phone, String email, String selfCustomer, boolean isShow, HttpTaskListener
                                              htl) {
        // Argument names differ from the keys: headImg to realImg, userName to realName, intSex to
        // sex, tergecyWorkingYear to workAge, birthData to birthday, mariageSta to marry, phone to
        // mobile and selfCustomer to evaluation. Only urid goes through encryptByPublic.
        String url = "https://api.portal.example/Job/SaveResumeBase";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(uid));
        p.put("realImg", headImg);
        p.put("realName", userName);
        p.put("sex", intSex);
        p.put("education", education);
        p.put("workAge", tergecyWorkingYear);
        p.put("birthday", birthData);
        p.put("marry", mariageSta);
        p.put("mobile", phone);
        p.put("email", email);
        p.put("evaluation", selfCustomer);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //预览简历
    public static void ResumePreview(Context context, String urid, String uid, int status, boolean isShow, HttpTaskListener htl) {
        // Both the resume id and the user id go through encryptByPublic; status goes under
        // isDoClaim as an Integer.
        String url = "https://api.portal.example/Job/ResumePreviewNew";
        HashMap p = new HashMap();
        p.put("urid", MyRsaUtils.encryptByPublic(urid));
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("isDoClaim", status);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取职位列表
    public static void GetJobList(Context context, String userId, String workArea, String workAreaCode, int salaryMin, int salaryMax, int education,
                                  int workAge, String kwids, String keyword, int pageno, int pageSize, boolean isShow, HttpTaskListener htl) {
        // pageno goes under page and keyword under keyword. The salary, education and workAge
        // filters go in as Integers.
        String url = "https://api.portal.example/Job/GetJobList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("workArea", workArea);
        p.put("workAreaCode", workAreaCode);
        p.put("salaryMin", salaryMin);
        p.put("salaryMax", salaryMax);
        p.put("education", education);
        p.put("workAge", workAge);
        p.put("kwids", kwids);
        p.put("keyword", keyword);
        p.put("page", pageno);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取我的职位列表
    public static void GetMyJobList(Context context, String userId, int state, int pageno, boolean isShow, HttpTaskListener htl) {
        // state goes under curstate and pageno under page, both as Integers.
        String url = "https://api.portal.example/Job/GetMyJobList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("curstate", state);
        p.put("page", pageno);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取职位信息
    public static void GetPositionInfo(Context context, String pid, String uid, boolean isShow, HttpTaskListener htl) {
        // The position id and the user id both go through encryptByPublic.
        String url = "https://api.portal.example/Job/GetPositionInfo";
        HashMap p = new HashMap();
        p.put("pid", MyRsaUtils.encryptByPublic(pid));
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取相似职位
    public static void GetSimilarJobs(Context context, String pid, boolean isShow, HttpTaskListener htl) {
        // Only the position id is sent, through encryptByPublic.
        String url = "https://api.portal.example/Job/GetSimilarJobs";
        HashMap p = new HashMap();
        p.put("pid", MyRsaUtils.encryptByPublic(pid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //投递简历
    public static void DeliveryResume(Context context, String pid, String userId, boolean isShow, HttpTaskListener htl) {
        // The same pair of ids as GetPositionInfo, posted to DeliveryResume.
        String url = "https://api.portal.example/Job/DeliveryResume";
        HashMap p = new HashMap();
        p.put("pid", MyRsaUtils.encryptByPublic(pid));
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取发现详情
    public static void GetDetail(Context context, String uid, String artId, boolean isShow, HttpTaskListener htl) {
        // artId is sent as given; the user id goes through encryptByPublic.
        String url = "https://api.portal.example/Creation/GetDetailNew";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("artId", artId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //记录发现详情的浏览
    public static void creationViewLog(Context context, String userId, String artId, String detailType, HttpTaskListener htl) {
        String url = "https://api.portal.example/Creation/ViewLog";
        // This map is typed as HashMap<String, Object>, unlike the raw maps elsewhere, but holds
        // the same mix of values. equipment is the String "2" and the flag is fixed to false.
        HashMap<String, Object> p = new HashMap<>();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("artId", artId);
        if (!TextUtils.isEmpty(userId))
            p.put("touristID", Utils.getDeviceId(context));//游客ID
        p.put("equipment", "2");//设备：Android=2
        p.put("type", detailType);
        HttpDataTask.getInstance(context).post(url, p, false, htl);
    }

    //举报
    public static void AddComplain(Context context, final String userId, final int artId, final String evidence, final String contact, final String mobile, final String email, final List<String> adrs, final boolean isShow, final HttpTaskListener htl) {
        // artId is an int here and goes in as an Integer. evidence goes under description, and
        // contact, mobile and email under the complain keys.
        String url = "https://api.portal.example/Creation/AddComplain";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("artId", artId);
        p.put("description", evidence);
        p.put("complainName", contact);
        p.put("complainPhone", mobile);
        p.put("complainEmail", email);
        // photos is put only when the list is non-null and non-empty, and the List itself is the
        // value. Otherwise the key is absent.
        if (adrs != null && adrs.size() > 0)
            p.put("photos", adrs);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取投递信息
    public static void GetApplyInfo(Context context, String appId, String uid, boolean isShow, HttpTaskListener htl) {
        // appId goes under upid, and both ids go through encryptByPublic.
        String url = "https://api.portal.example/Job/GetApplyInfo";
        HashMap p = new HashMap();
        p.put("upid", MyRsaUtils.encryptByPublic(appId));
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设置密码
    public static void SetPassword(Context context, String uid, String newPs, String rePs, boolean isShow, HttpTaskListener htl) {
        // Both copies of the new password go through encryptByPublic, under password1 and
        // password2.
        String url = "https://api.portal.example/User/SetPassword";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("password1", MyRsaUtils.encryptByPublic(newPs));
        p.put("password2", MyRsaUtils.encryptByPublic(rePs));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取广告
    public static Callback.Cancelable getAdsMicroknow(Context context, boolean isShow, HttpTaskListener htl) {
        // The only method that returns the result of post. The Cancelable lets the caller stop the
        // request; the other post calls here drop that return value.
        String url = "https://api.portal.example/Ads/GetAdsMicroknow";
        HashMap p = new HashMap();
        p.put("appType", 1);
        return HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //对应广告列表
    public static void getMicroknows(Context context, int catalogId, int pageNo, boolean isShow, HttpTaskListener htl) {
        // catalogId goes under id and pageNo under page; appType is fixed to 1 as in
        // getAdsMicroknow.
        String url = "https://api.portal.example/Ads/GetMicroknows";
        HashMap p = new HashMap();
        p.put("id", catalogId);
        p.put("page", pageNo);
        p.put("appType", 1);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取私享店白名单
    public static void GetPrivateShopWhiteList(Context context, String shopId, int page, int size, boolean isShow, HttpTaskListener htl) {
        // Uses the key shopId with a capital I. PostInvitationBusiness, RemoveWhiteList and
        // GetCountShopApplyFor send shopid in lower case.
        String url = "https://api.portal.example/PrivateShop/GetPrivateShopWhitelist";
        HashMap p = new HashMap();
        p.put("shopId", MyRsaUtils.encryptByPublic(shopId));
        p.put("pageNo", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //邀请合作企业
    public static void PostInvitationBusiness(Context context, String shopId, String uId, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/PostInvitationBusiness";
        HashMap p = new HashMap();
        // The shop id goes through encryptByPublic under shopid; the user id uId is sent as given
        // under userid.
        p.put("shopid", MyRsaUtils.encryptByPublic(shopId));
        p.put("userid", uId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //将用户移出白名单
    public static void RemoveWhiteList(Context context, String shopId, String uId, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/RemoveWhitelist";
        HashMap p = new HashMap();
        // The same map as PostInvitationBusiness, posted to RemoveWhitelist.
        p.put("shopid", MyRsaUtils.encryptByPublic(shopId));
        p.put("userid", uId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取服务订单
    public static void GetServiceOrder(Context context, String uId, int page, int size, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetServiceOrder";
        HashMap p = new HashMap();
        // GetServiceOrder and GetOrder build the same map and differ only in the URL.
        p.put("userid", MyRsaUtils.encryptByPublic(uId));
        p.put("pageNo", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取订单
    public static void GetOrder(Context context, String uId, int page, int size, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetOrder";
        HashMap p = new HashMap();
        // The same map as GetServiceOrder, posted to GetOrder.
        p.put("userid", MyRsaUtils.encryptByPublic(uId));
        p.put("pageNo", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //搜索品牌公司名称
    public static void GetInviteCompanies(Context context, String uId, String name, int page, int size, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetInviteCompanies";
        HashMap p = new HashMap();
        // The company name goes under text; paging uses pageNo and pageSize.
        p.put("userid", MyRsaUtils.encryptByPublic(uId));
        p.put("text", name);
        p.put("pageNo", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取私享店访问申请
    public static void GetPrivateShopApplyFor(Context context, String shopId, int page, int size, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetPrivateShopApplyFor";
        HashMap p = new HashMap();
        // The same shopId spelling and paging as GetPrivateShopWhiteList.
        p.put("shopId", MyRsaUtils.encryptByPublic(shopId));
        p.put("pageNo", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //审核访问申请
    public static void AuditVisitApply(Context context, String userId, String aID, int action, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/AuditVisitApply";
        HashMap p = new HashMap();
        // aID is sent as given, and action goes in as an Integer.
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("aID", aID);
        p.put("action", action);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取私享店申请数量
    public static void GetCountShopApplyFor(Context context, String shopId, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetCountShopApplyFor";
        HashMap p = new HashMap();
        // Only the shop id is sent, under the lower-case key shopid.
        p.put("shopid", MyRsaUtils.encryptByPublic(shopId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //设计师申请私享店
    public static void DesignerAppliesPrivate(Context context, String userid, String url, String title, String explan, String requirement, boolean
            isShow, HttpTaskListener htl) {
        // The parameter named url holds a value sent in the body under "url", so the endpoint
        // lives in url1. Renaming either one changes which string is posted to which place.
        String url1 = "https://api.portal.example/PrivateShop/DesignerAppliesPrivate";
        HashMap p = new HashMap();
        p.put("userid", MyRsaUtils.encryptByPublic(userid));
        p.put("url", url);
        p.put("title", title);
        p.put("content", explan);
        p.put("reason", requirement);
        HttpDataTask.getInstance(context).post(url1, p, isShow, htl);
    }

    //获取是否开通私享店
    public static void getIsPrivateShop(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        // Only the user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/PrivateShop/GetIsPrivateShop";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //认领简历
    public static void ClaimResume(Context context, int state, String rid, String uid, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/Job/ClaimResume";
        HashMap p = new HashMap();
        // state goes under claimType. The resume id goes under urId with a capital I, unlike the
        // urid used by the resume section methods.
        p.put("claimType", state);
        p.put("urId", MyRsaUtils.encryptByPublic(rid));
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //更新求职状态时间
    public static void UpdJobStateTime(Context context, String uid, HttpTaskListener htl) {
        // Only the user id is sent, with the flag fixed to true.
        String url = "https://api.portal.example/Job/UpdJobStateTime";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }

    //获取设计师私享店信息
    public static void GetPrivateShopDetail(Context context, String uid, String shopId, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/PrivateShop/GetPrivateShopDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        // shopId is sent as given here, while the whitelist and apply calls pass it through
        // encryptByPublic.
        p.put("shopId", shopId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取二维码链接
    public static void GetQrCodeUrl(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/User/GetQrCodeUrl";
        HashMap p = new HashMap();
        // Only the user id is sent, through encryptByPublic.
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //解除微信绑定
    public static void UntieWechatBinding(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        // The URL keeps the spelling UntieWechatBindding, which must match the server route.
        String url = "https://api.portal.example/User/UntieWechatBindding";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //我的报价服务列表
    public static void GetDesignerServiceTypeList(Context context, String id, int type, boolean isShow, HttpTaskListener htl) {
        String url = "https://api.portal.example/Designer/GetDesignerServiceTypeList";
        HashMap p = new HashMap();
        // type goes under IsOrder (capital I) as an Integer.
        p.put("userId", MyRsaUtils.encryptByPublic(id));
        p.put("IsOrder", type);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //保存设计师服务报价
    public static void AddServiceOffer(Context context, String uid, int price, int maxPrice, String unit, String kwid, String remark, String offerid, boolean
            isShow, HttpTaskListener htl) {
        // price and maxPrice go in as Integers, for example 100 and 300. offerid, unit and kwid
        // are Strings sent as given.
        String url = "https://api.portal.example/Designer/AddServiceOffer";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("price", price);
        p.put("maxPrice", maxPrice);
        p.put("unit", unit);
        p.put("kwid", kwid);
        p.put("remark", remark);
        p.put("offerid", offerid);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //删除设计师服务报价
    public static void DeleteServiceOffer(Context context, String uid, int offerid, int kwid, int type, boolean isShow, HttpTaskListener htl) {
        // offerid, kwid and type are ints here and go in as Integers, unlike the String kwid and
        // offerid in AddServiceOffer.
        String url = "https://api.portal.example/2.0.0/Designer/DeleteServiceOffer";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("offerid", offerid);
        p.put("kwid", kwid);
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //更改服务状态是否开启
    public static void UpdateServiceStatus(Context context, String userId, String kwid, boolean status, boolean isShow, HttpTaskListener htl) {
        // status goes in as a Boolean; kwid is a String sent as given.
        String url = "https://api.portal.example/2.0.0/Designer/UpdateServiceStatus";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("kwid", kwid);
        p.put("status", status);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取设计师的基本数据
    public static void GetDesignerDetail(Context context, String id, boolean isShow, HttpTaskListener htl) {
        // Only the designer's user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/2.0.0/Designer/GetDesignerDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(id));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //支付
    public static void EnsureProjectPay(Context context, String uid, String goodId, int payType, int count, HttpTaskListener htl) {
        // The goods id goes through encryptByPublic; payType and count go in as Integers, and the
        // flag is fixed to true.
        String url = "https://api.portal.example/Designer/EnsureProjectPay";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("goodId", MyRsaUtils.encryptByPublic(goodId));
        p.put("payType", payType);
        p.put("count", count);
        HttpDataTask.getInstance(context).post(url, p, true, htl);
    }


    //获取优惠券列表
    public static void GetCouponsList(Context context, String uid, String type, int state, final int pageIndex, int pageSize, boolean isShow,
                                      HttpTaskListener htl) {
        // state, pageIndex and pageSize go in as Integers; type is sent as given.
        String url = "https://api.portal.example/Coupons/GetCouponsList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("type", type);
        p.put("state", state);
        p.put("pageIndex", pageIndex);
        p.put("pageSize", pageSize);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //获取代金券与折扣券详情
    public static void GetCouponseDetail(Context context, boolean isShow, HttpTaskListener htl) {
        // type is the fixed comma-separated String "1,2". The user id comes from UserInfoManager
        // rather than from an argument.
        String type = "1,2";
        String url = "https://api.portal.example/Coupons/GetCouponseDetail";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(context).getUserId()));
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //购买优惠券生成订单
    public static void CouponseOrder(Context context, String uid, String goodId, int payType, final int count, boolean isShow, HttpTaskListener htl) {
        // The same fields as EnsureProjectPay, but the caller chooses the flag.
        String url = "https://api.portal.example/Coupons/CouponseOrder";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("goodId", MyRsaUtils.encryptByPublic(goodId));
        p.put("payType", payType);
        p.put("count", count);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //获取当前登录人领取优惠券日志
    public static void GetCouponReceiveLog(Context context, String uid, boolean isShow, HttpTaskListener htl) {
        // Only the user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/Coupons/GetCouponReceiveLog";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //是否可使用优惠券
    public static void IsUseCouponse(Context context, String uid, String rid, String designId, int type, boolean isShow, HttpTaskListener htl) {
        // All three ids go through encryptByPublic; type goes in as an Integer.
        String url = "https://api.portal.example/2.0.0/Coupons/IsUseCouponse";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("relationId", MyRsaUtils.encryptByPublic(rid));
        p.put("designId", MyRsaUtils.encryptByPublic(designId));
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //立即使用优惠券
    public static void UseCouponse(Context context, String uId, String relationId, int type, int couponId, String designId, boolean isShow,
                                   HttpTaskListener htl) {
        // couponId goes under userCouponseId as an Integer, as given, while the three other ids go
        // through encryptByPublic.
        String url = "https://api.portal.example/2.0.0/Coupons/UseCouponse";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uId));
        p.put("relationId", MyRsaUtils.encryptByPublic(relationId));
        p.put("type", type);
        p.put("userCouponseId", couponId);//优惠券的id
        p.put("designId", MyRsaUtils.encryptByPublic(designId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //合作方优惠
    public static void PartnerList(Context context, String userId, int type, int page, int size, boolean isShow, HttpTaskListener htl) {
        // type, page and size go in as Integers under type, pageIndex and pageSize.
        String url = "https://api.portal.example/Coupons/PartnerList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        p.put("pageIndex", page);
        p.put("pageSize", size);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);

    }


    //获取短链接
    public static void GetShortUrl(Context context, String longUrl, boolean isShow, HttpTaskListener htl) {
        // The long URL is sent as given; no user id is included.
        String url = "https://api.portal.example/Support/GetShortUrl";
        HashMap p = new HashMap();
        p.put("longUrl", longUrl);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //获取优惠券分享海报
    public static void GetCouponPoster(Context context, String userId, boolean isShow, HttpTaskListener htl) {
        // Only the user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/Coupons/GetCouponPoster";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //确认新版协议
    public static void AddProtocolConfirm(Context context, String userId, int protocolChangeId, String equipment, String edition, boolean isShow, HttpTaskListener htl) {
        // The key ProtocolChangeId starts with a capital P. equipment and edition are Strings sent
        // as given.
        String url = "https://api.portal.example/User/AddProtocolConfirm";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("ProtocolChangeId", protocolChangeId);
        p.put("equipment", equipment);
        p.put("edition", edition);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //发现-收藏功能
    public static void CareCreation(Context context, String uId, String artId, boolean isShow, HttpTaskListener htl) {
        // artId is sent as given; the user id goes through encryptByPublic.
        String url = "https://api.portal.example/Creation/CareCreation";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uId));
        p.put("artId", artId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //我的收藏
    public static void MyCollectionList(Context context, String id, int page, String type, boolean isShow, HttpTaskListener htl) {
        // page is turned into a String by "" + page, so 3 becomes "3" and -1 becomes "-1". The URL
        // path starts with lower-case user, and the map is typed like creationViewLog's.
        String url = "https://api.portal.example/user/MyCollection";
        HashMap<String, Object> p = new HashMap<>();
        p.put("userId", MyRsaUtils.encryptByPublic(id));
        p.put("pageIndex", "" + page);
        p.put("type", type);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //获取我关注的需求列表
    public static void MyDemandCareList(Context context, String uid, int page, boolean isShow, HttpTaskListener htl) {
        // The user id goes through encryptByPublic, and page goes in as an Integer.
        String url = "https://api.portal.example/Demand/MyDemandCareList";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("page", page);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //关注需求
    public static void DemandCare(Context context, int id, String uid, boolean isShow, HttpTaskListener htl) {
        // The int id is sent as given under demandId, as an Integer.
        String url = "https://api.portal.example/Demand/DemandCare";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uid));
        p.put("demandId", id);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }


    //广告
    public static void GetCommonAds(Context context, String uId, int ZoneId, boolean isShow, HttpTaskListener htl) {
        // ZoneId goes under the lower-case key zoneId as an Integer.
        String url = "https://api.portal.example/Ads/GetAds";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(uId));
        p.put("zoneId", ZoneId);
        HttpDataTask.getInstance(context).post(url, p, isShow, htl);
    }

    //用手机号信息匹配
    public static void MatchPhoneNumber(Context context, String userId, JSONArray jsonArray, boolean showLoading, HttpTaskListener htl) {
        // Builds a JSONObject so the JSONArray of entries stays nested under key_list; type is the
        // String "2".
        String url = "https://api.portal.example/Contact/GetContactsInfo";
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", MyRsaUtils.encryptByPublic(userId));
            jb.put("type", "2");
            jb.put("key_list", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpDataTask.getInstance(context).post(url, jb, showLoading, htl);
    }


    //获取行业和服务
    public static void GetIndustryService(Context context, String userId, boolean showLoading, HttpTaskListener htl) {
        // Only the user id is sent, through encryptByPublic.
        String url = "https://api.portal.example/User/GetIndustryService";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //保存行业/服务
    public static void SaveIndustryService(Context context, String userId, int type, String typeId, boolean showLoading, HttpTaskListener htl) {
        // typeId goes under ids, and type goes in as an Integer.
        String url = "https://api.portal.example/User/SaveIndustryService";
        HashMap p = new HashMap();
        p.put("userId", MyRsaUtils.encryptByPublic(userId));
        p.put("type", type);
        p.put("ids", typeId);
        HttpDataTask.getInstance(context).post(url, p, showLoading, htl);
    }

    //批量保存设计服务报价
    public static void BatchAddServiceOffer(Context context, String uid, JSONArray jsonArray, boolean showLoading, HttpTaskListener htl) {
        // A JSONObject wraps the whole offer list under serviceOfferList so it travels as one
        // nested array.
        String url = "https://api.portal.example/Designer/BatchAddServiceOffer";
        JSONObject jb = new JSONObject();
        try {
            jb.put("userId", MyRsaUtils.encryptByPublic(uid));
            jb.put("serviceOfferList", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpDataTask.getInstance(context).post(url, jb, showLoading, htl);
    }
}
