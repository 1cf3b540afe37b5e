/*
 * Static helpers used across the app: checking and opening notification and app-detail settings,
 * reading version and login state, sending server requests whose replies are ignored, opening
 * invite and partner web pages after fetching the server time, sharing a coupon link, building
 * fixed option lists for pickers, loading city data from bundled JSON assets, keeping search
 * keywords in shared preferences, and logging out. The class holds no state of its own. It reads
 * and writes shared state through UserInfoManager, SpUtil and the cached basic info from AppUtils.
 * The network helpers return at once, and their effects happen later in HttpTaskListener
 * callbacks.
 */
package com.fenronia.csjt.utils;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.ShareManager;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.CityJsonBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.TabHomeBtnBean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ImHelp;
import com.fenronia.csjt.im.db.InviteMessgeDao;
import com.fenronia.csjt.im.domain.InviteMessage;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.StringUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Every member is static and the class has no fields besides constants, so calls need no setup and
 * can come in any order.
 */
public class CommonUtil {
    /**
     * This scheme builds the settings URI, for example "package:com.fenronia.csjt".
     */
    private final static String SCHEME = "package";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.1及之前版本)
     */
    private final static String APP_PKG_NAME_21 = "com.android.settings.ApplicationPkgName";
    /**
     * 调用系统InstalledAppDetails界面所需的Extra名称(用于Android 2.2)
     */
    private final static String APP_PKG_NAME_22 = "pkg";
    /**
     * InstalledAppDetails所在包名
     */
    private final static String APP_DETAILS_PACKAGE_NAME = "com.android.settings";
    /**
     * InstalledAppDetails类名
     */
    private final static String APP_DETAILS_CLASS_NAME = "com.android.settings.InstalledAppDetails";

    /**
     * On API 19 and above the answer comes from NotificationManagerCompat. Below that, reflection
     * calls AppOpsManager.checkOpNoThrow with the OP_POST_NOTIFICATION op, this app's uid and its
     * package name, and the result is true only when the mode is MODE_ALLOWED. Any reflection or
     * invocation failure is printed and gives false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            return notificationManagerCompat.areNotificationsEnabled();
        }
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            // OP_POST_NOTIFICATION is a static field, so the argument passed to get is ignored and
            // only the field's int value is read.
            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return false;
    }

    /**
     * Opens the system app-details screen for a fixed package name, not for the calling context's
     * package. FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
     * application.
     */
    public static void showInstalledAppDetails(Context context) {
        String packageName = "com.fenronia.csjt";
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (apiLevel >= 9) { // 2.3（ApiLevel 9）以上，使用SDK提供的接口
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // Builds a URI of the form package:<name>, which the details-settings action reads to
            // choose the app.
            Uri uri = Uri.fromParts(SCHEME, packageName, null);
            intent.setData(uri);
        } else { // 2.3以下，使用非公开的接口（查看InstalledAppDetails源码）
            // 2.2和2.1中，InstalledAppDetails使用的APP_PKG_NAME不同。
            final String appPkgName = (apiLevel == 8 ? APP_PKG_NAME_22
                    : APP_PKG_NAME_21);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName(APP_DETAILS_PACKAGE_NAME,
                    APP_DETAILS_CLASS_NAME);
            intent.putExtra(appPkgName, packageName);
        }
        context.startActivity(intent);
    }

    /**
     * True only when the stored verify flag is exactly the string "1"; "0", "2" or "" all give
     * false.
     */
    public static boolean isVerify(Context context) {
        boolean isVerifyBoolean = false;
        if (UserInfoManager.getInstance(context).getIsVerify().equals("1")) {
            isVerifyBoolean = true;
        }
        return isVerifyBoolean;
    }


    /**
     * Returns the integer versionCode as text; for example, versionCode 42 gives "42". If the
     * package lookup fails, the result is the empty string.
     */
    public static String getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }


    /**
     * Fire-and-forget: the add-contact request is sent and all three callbacks are empty, so the
     * caller learns nothing of success or failure.
     */
    public static void addContact(Context context, String USERID, String RUSERID) {
        UserRequest.addContact(context, USERID, RUSERID, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Sends an interaction record for RUSERID without waiting for the result. The false argument
     * is passed through to UserRequest as given, and no callback reacts to the reply.
     */
    public static void SetInteractiveRecord(Context context, String RUSERID, int interactiveType, String interactiveMsg) {
        UserRequest.SetInteractiveRecord(context, RUSERID, interactiveType, interactiveMsg, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Sends a read-receipt for message cid; the reply is ignored.
     */
    public static void ReadUserMsg(Context context, String cid) {
        UserRequest.ReadUserMsg(context, cid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Sends the decline request for ruserId; the reply is ignored.
     */
    public static void UnAcceptHXFriend(Context context, String ruserId) {
        UserRequest.UnAcceptHXFriend(context, ruserId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Fetches the server time first, then in the success callback builds the invite-friend page
     * URL and opens it in BaseWebActivity2. Nothing opens if the request fails or returns the
     * flag-0 result.
     */
    public static void getServiceTime(final Context mContext) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5SiteUrl = "";
                // The site host comes from the cached basic info when the whole chain rs.bdConfig
                // is present; otherwise a built-in default host is used.
                if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5SiteUrl = "http://m.designapp.example/";
                }
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                // The server's Unix timestamp is passed to the web page as the serviceTimeStamp
                // extra, not the device clock.
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                int isPartner =UserInfoManager.getInstance(mContext).getIsPartner();
                String userId=UserInfoManager.getInstance(mContext).getUserId();
                String webUrl;
                // A guest is treated as an empty userId or the value "0". In that case the userId
                // query value is left empty, for example
                // "...invite_friend.html?userId=&isPartner=1". Otherwise the id is RSA-encrypted
                // with the public key before it goes into the URL.
                if (TextUtils.isEmpty(userId)||userId.equals("0")){
                    webUrl = h5SiteUrl + "/product/PartnerNew/invite_friend.html?userId="+""+"&isPartner="+isPartner;
                }else {
                    webUrl = h5SiteUrl + "/product/PartnerNew/invite_friend.html?userId="+ MyRsaUtils.encryptByPublic(userId)+"&isPartner="+isPartner;
                }
                // The same URL goes into both "url" and "suffix". No FLAG_ACTIVITY_NEW_TASK is
                // added here, unlike getServiceTimeToPartner.
                mContext.startActivity(new Intent(mContext, BaseWebActivity2.class)
                        .putExtra("title", "邀请好友")
                        .putExtra("url", webUrl)
                        .putExtra("suffix", webUrl)
                        .putExtra("serviceTimeStamp", serviceTimeStamp)
                        .putExtra("isInvite", true));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    /**
     * Same server-time step as getServiceTime, but it opens the partner application page in
     * BaseWebActivity. The user id is always encrypted, with no guest check.
     */
    public static void getServiceTimeToPartner(final Context mContext) {
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                String h5SiteUrl = "";
                if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                } else {
                    h5SiteUrl = "http://m.designapp.example/";
                }
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                Intent intent = new Intent(mContext, BaseWebActivity.class);
                intent.putExtra("title", "申请合伙人");
                intent.putExtra("url", h5SiteUrl + "/product/PartnerNew/partner.html?userId=" + MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(mContext).getUserId()));
                intent.putExtra("suffix", h5SiteUrl + "/product/PartnerNew/partner.html?userId=" + MyRsaUtils.encryptByPublic(UserInfoManager.getInstance(mContext).getUserId()));
                intent.putExtra("unoverload", true);
                intent.putExtra("serviceTimeStamp", serviceTimeStamp);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when mContext is not an
                // activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
    /**
     * 分享优惠券
     */
    public static void shareCoupon(final Context mContext, String platformToShare) {
        // Guests are sent to SMS login and nothing is shared. Only logged-in users build the
        // coupon link.
        if (!UserInfoManager.getInstance(mContext).isLogin()) {
            SmsLoginActivity.newInstance(mContext, false);
        } else {
            String h5SiteUrl = "";
            // h5SiteUrl is set to "" just above, so this branch always runs and the default host
            // is always used.
            if (TextUtils.isEmpty(h5SiteUrl)) {
                h5SiteUrl = "http://m.designapp.example/";
            }
            // The user id appears twice: once as a path segment and once as the share_puid query
            // value.
            String shareCoupons = h5SiteUrl + "/SharePulse/" + UserInfoManager.getInstance(mContext).getUserId() + "?share_puid=" + UserInfoManager.getInstance(mContext).getUserId();
            // The callback only shows a bottom toast for success or failure; nothing else depends
            // on the share outcome.
            ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
                @Override
                public void onComplete(String platform) {
                    ToastUtils.showBottomToast("分享成功");

                }

                @Override
                public void onError() {
                    ToastUtils.showBottomToast("分享失败");
                }
            });
            String coverImageUrl = UserInfoManager.getInstance(mContext).getHeaderImg();
            // An empty avatar, or the default avatar written with either one or two slashes before
            // "upload", is replaced by the generic share icon, so the share card never shows the
            // placeholder avatar.
            if (TextUtils.isEmpty(coverImageUrl)
                    || TextUtils.equals(coverImageUrl, "http://img.designapp.example/upload/avatars/default/default.png")
                    || TextUtils.equals(coverImageUrl, "http://img.designapp.example//upload/avatars/default/default.png")) {
                coverImageUrl = "http://img.designapp.example/static/images/icon_share.jpg";
            }
            shareManager.showShare(mContext, platformToShare, false, shareCoupons, mContext.getResources().getString(R.string.coupon_share_title),
                    coverImageUrl,
                    mContext.getResources().getString(R.string.coupon_share_sub_title));
        }
    }

    /**
     * Sex options for a bottom picker: id 1 is male and id 0 is female.
     */
    public static List<BottomItemBean> getSex() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(1, "男"));
        list.add(new BottomItemBean(0, "女"));
        return list;
    }

    /**
     * Education levels with ids 1 to 6 from lowest to highest. When addAll is true, an "unlimited"
     * entry with id 0 comes first, so the list grows from 6 to 7 items.
     */
    public static List<BottomItemBean> getEdu(boolean addAll) {
        List<BottomItemBean> list = new ArrayList<>();
        if (addAll) {
            list.add(new BottomItemBean(0, "不限"));
        }
        list.add(new BottomItemBean(1, "中专"));
        list.add(new BottomItemBean(2, "大专"));
        list.add(new BottomItemBean(3, "本科"));
        list.add(new BottomItemBean(4, "硕士"));
        list.add(new BottomItemBean(5, "博士"));
        list.add(new BottomItemBean(6, "博士后"));
        return list;
    }

    /**
     * Marital status: 0 is unmarried and 1 is married.
     */
    public static List<BottomItemBean> getMarriage() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(0, "未婚"));
        list.add(new BottomItemBean(1, "已婚"));
        return list;
    }

    /**
     * Order-taking status: 1 accepts orders and 0 pauses them.
     */
    public static List<BottomItemBean> getJd() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(1, "接单"));
        list.add(new BottomItemBean(0, "暂不接单"));
        return list;
    }


    /**
     * Job-seeking status ids 0 to 3, from "left job, available now" through "employed, can start
     * within the month".
     */
    public static List<BottomItemBean> getQz() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(0, "离职,随时到岗"));
        list.add(new BottomItemBean(1, "在职,暂不考虑"));
        list.add(new BottomItemBean(2, "在职,考虑机会"));
        list.add(new BottomItemBean(3, "在职,月内到岗"));
        return list;
    }

    /**
     * Years-of-experience ranges with ids 1 to 6 in rising order. addAll prepends the "unlimited"
     * option with id 0.
     */
    public static List<BottomItemBean> getExperience(boolean addAll) {
        List<BottomItemBean> list = new ArrayList<>();
        if (addAll) {
            list.add(new BottomItemBean(0, "不限"));
        }
        list.add(new BottomItemBean(1, "1年及以下"));
        list.add(new BottomItemBean(2, "1-3年"));
        list.add(new BottomItemBean(3, "3-5年"));
        list.add(new BottomItemBean(4, "5-8年"));
        list.add(new BottomItemBean(5, "8-10年"));
        list.add(new BottomItemBean(6, "10年以上"));
        return list;
    }

    /**
     * Designer sort modes: 0 is overall, 1 most deals, 2 most works and 3 newest.
     */
    public static List<BottomItemBean> getDesignerSortList() {
        List<BottomItemBean> list = new ArrayList<>();
        list.add(new BottomItemBean(0, "综合排序"));
        list.add(new BottomItemBean(1, "成交最多"));
        list.add(new BottomItemBean(2, "作品最多"));
        list.add(new BottomItemBean(3, "最新加入"));
        return list;
    }

    /**
     * Six home-screen buttons. Each id matches its list position, and each has a mipmap icon and a
     * label.
     */
    public static List<TabHomeBtnBean> getTabHomeBtnData() {
        List<TabHomeBtnBean> list = new ArrayList<>();
        list.add(new TabHomeBtnBean(0, R.mipmap.ic_home1, "设计需求"));
        list.add(new TabHomeBtnBean(1, R.mipmap.ic_zsjs, "找设计师"));
        list.add(new TabHomeBtnBean(2, R.mipmap.ic_sjzp, "设计招聘"));
        list.add(new TabHomeBtnBean(3, R.mipmap.ic_home3, "设计干货"));
        list.add(new TabHomeBtnBean(4, R.mipmap.ic_home_course, "设计课"));
        list.add(new TabHomeBtnBean(5, R.mipmap.ic_home4, "收入排行"));
        return list;
    }

    /**
     * Seven designer-page tabs with no icon (0). Ids run 0 to 6 in display order.
     */
    public static List<TabHomeBtnBean> getDesignerPageLableData() {
        List<TabHomeBtnBean> list = new ArrayList<>();
        list.add(new TabHomeBtnBean(0, 0, "服务报价"));
        list.add(new TabHomeBtnBean(1, 0, "案例"));
        list.add(new TabHomeBtnBean(2, 0, "作品"));
        list.add(new TabHomeBtnBean(3, 0, "策划案"));
        list.add(new TabHomeBtnBean(4, 0, "干货"));
        list.add(new TabHomeBtnBean(5, 0, "任务"));
        list.add(new TabHomeBtnBean(6, 0, "资料"));
        return list;
    }

    /**
     * Same tabs as getDesignerPageLableData without the works tab, so later ids shift down by one;
     * for example, the plan tab is 3 there and 2 here.
     */
    public static List<TabHomeBtnBean> getDesignerPageLableData2() {
        List<TabHomeBtnBean> list = new ArrayList<>();
        list.add(new TabHomeBtnBean(0, 0, "服务报价"));
        list.add(new TabHomeBtnBean(1, 0, "案例"));
        list.add(new TabHomeBtnBean(2, 0, "策划案"));
        list.add(new TabHomeBtnBean(3, 0, "干货"));
        list.add(new TabHomeBtnBean(4, 0, "任务"));
        list.add(new TabHomeBtnBean(5, 0, "资料"));
        return list;
    }

    /**
     * Chooses the full or the short asset through isContainAll, parses it with Gson and copies its
     * city list. An empty or failed load gives an empty list, never null.
     */
    public static List<CityJsonBean.CitylistBean> getCityData(Context context, boolean isContainAll) {
        List<CityJsonBean.CitylistBean> data = new ArrayList<>();
        String jsonStr;
        if (isContainAll) {
            jsonStr = initJsonDataAll(context);
        } else {
            jsonStr = initJsonData(context);
        }
        if (!TextUtils.isEmpty(jsonStr)) {
            CityJsonBean cityJsonBean = new Gson().fromJson(jsonStr, CityJsonBean.class);
            if (cityJsonBean != null) {
                data.clear();
                data.addAll(cityJsonBean.getCitylist());
            }
        }
        return data;
    }

    /**
     * Reads areajson.json and decodes each chunk as GB2312. Parsing it into a JSONObject and
     * serialising it back checks that it is valid JSON; any IO or parse error is printed and "" is
     * returned.
     */
    private static String initJsonData(Context context) {//解析数据
        String json = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("areajson.json");
            // The buffer is sized from available(), and the loop keeps reading until end of stream
            // in case one read returns fewer bytes.
            byte[] by = new byte[is.available()];
            int len = -1;
            while ((len = is.read(by)) != -1) {
                sb.append(new String(by, 0, len, "gb2312"));
            }
            is.close();
            JSONObject jsonObject = new JSONObject(sb.toString());
            if (jsonObject != null) {
                json = jsonObject.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same as initJsonData but reads areaJsonAll.json, the variant used when the caller asks for
     * the list that includes everything.
     */
    private static String initJsonDataAll(Context context) {//解析数据
        String json = "";
        try {
            StringBuffer sb = new StringBuffer();
            InputStream is = context.getAssets().open("areaJsonAll.json");
            byte[] by = new byte[is.available()];
            int len = -1;
            while ((len = is.read(by)) != -1) {
                sb.append(new String(by, 0, len, "gb2312"));
            }
            is.close();
            JSONObject jsonObject = new JSONObject(sb.toString());
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads the cached basic info through the application instance, so no Context is needed.
     * Missing info or a missing units list gives an empty list.
     */
    public static List<BasicInfo_Bean.RsBean.DesignerUnits> getDesignerUnits() {
        List<BasicInfo_Bean.RsBean.DesignerUnits> tempDesignType = new ArrayList<>();
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(SampleApplicationLike.getInstance()), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getDesignerUnits() != null) {
            tempDesignType.addAll(basicInfo_bean.getRs().getDesignerUnits());
        }
        return tempDesignType;
    }

    /**
     * Search history is stored as one comma-joined string under the "SEARCH_KEY" preference; an
     * empty or missing value gives an empty list.
     */
    public static List<String> getSearchKey(Context context) {
        List<String> data = new ArrayList<>();
        String keys = SpUtil.getString(context, "SEARCH_KEY");
        if (!TextUtils.isEmpty(keys)) {
            data = StringUtil.converStringToList(keys, ",");
        }
        return data;
    }

    /**
     * Overwrites the stored history with the joined list. A null list leaves the stored value
     * unchanged, while an empty list is still written.
     */
    public static void saveKeyWords(Context context,List<String> list) {
        if (list!=null) {
            String idStr = StringUtil.converListToString(list, ",");
            SpUtil.setString(context, "SEARCH_KEY", idStr);
        }
    }

    public static void tologin(Context context){
        SmsLoginActivity.newInstance(context,false);
    }

    /**
     * True only for a non-empty string made entirely of ASCII digits: "123" gives true, while
     * "12a", "-1", "1.5", "" and null all give false.
     */
    public static boolean isNumeric(String str) {
        boolean flag = false;
        if (null != str && !str.equals("")) {
            Pattern pattern = Pattern.compile("[0-9]*");
            Matcher isNum = pattern.matcher(str);
            if (isNum.matches()) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * The package lookup throws NameNotFoundException when the package is absent; that is caught
     * and turned into false.
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Launches the target app through the launcher intent that PackageManager reports for it.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    public static void goToMarket(Context context) {
        // Opens the store listing for com.fenronia.sjt. If no app handles market URIs, the
        // exception is swallowed and nothing happens.
        Uri uri = Uri.parse("market://details?id=" + "com.fenronia.sjt");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * 如果传入的字符串为null，则返回空字符串
     *
     * @param src 传入的字符串
     * @return 非空字符串
     */
    public static String nullToBlank(String src) {
        if (src == null) {
            return "";
        }
        return src;
    }

    /**
     * Null-tolerant comparison: null is treated as "", so equals(null, "") is true and
     * equals(null, "a") is false.
     */
    public static boolean equals(String src, String dest) {
        src = nullToBlank(src);
        dest = nullToBlank(dest);
        return src.equals(dest);
    }

    /**
     * Logout order: clear the push alias, wipe stored user info and the friend list, post event
     * code 20, then broadcast that there are no new-message tips. The IM logout runs last.
     */
    public static void loginOut(Context context) {
        Intent intent;
        // 退出时清除极光别名
        JPushInterface.setAlias(context, 0, "");
        UserInfoManager.getInstance(context).clearUserInfo();
        UserInfoManager.getInstance(context).setFriendList("");
        EventBus.getDefault().post(new EventObject(20, null));
        intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
        // Both tip flags are false, so receivers of this action see no pending push or message.
        intent.putExtra("newPush", false);
        intent.putExtra("NewMsgTip", false);
        context.sendBroadcast(intent);
        ImHelp.logout(context, new ImHelp.ImLogOutListener() {
            @Override
            public void onSuccess() {
                // Stored invite messages are deleted one by one by sender only after the IM logout
                // succeeds. If it fails, they stay.
                InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(context);
                List<InviteMessage> messagesList = inviteMessgeDao.getMessagesList();
                for (InviteMessage inviteMessage : messagesList) {
                    inviteMessgeDao.deleteMessage(inviteMessage.getFrom());
                }
            }

            @Override
            public void onError() {

            }
        });
    }
    /**
     * Downloads Url into path/filename. On success it shows a toast and registers the file with
     * the media store, using the application context because the caller passes none. Failure and
     * progress are ignored.
     */
    public static void downLoadImage(String Url, String path,final String filename) {
        HttpUrlProvider.getInstance().downLoadFile(Url, path, filename, new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onSuccess(File result, String saveFilePath, String filename) {
                ToastUtils.showBottomToast("下载完成");
                Utils.saveImageToMedia(SampleApplicationLike.getInstance().getApplicationContext(), saveFilePath, filename);
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {

            }
        });
    }
}
