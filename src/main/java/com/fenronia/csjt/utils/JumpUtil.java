/*
 * Turns a push notification bean into navigation. jumpPage either opens the notification's URL in
 * BaseWebActivity or hands the bean to jump. jump turns the message type string into an int code
 * with getMsgType, then picks a screen by content type string within that code. Two routes wait on
 * a network reply: getServiceTime fetches a server timestamp before the web page opens, and
 * getCourseInfo fetches course data before the player opens. isTop selects between starting the
 * target alone and starting it above MainActivity with startActivities, and some routes also write
 * the partner flag held by UserInfoManager.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenronia.csjt.activity.ContactList_Activity;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.activity.messge.SysMsgDetActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.JPushNotifyBean;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * Every method is static and nothing is stored between calls, so each notification is routed on
 * its own.
 */
public class JumpUtil {

    /**
     * Entry point. getIsUrl() must not be null, since equals is called on it. A value of "1" opens
     * the notification URL in a web page; anything else goes to the type-based routing in jump.
     */
    public static void jumpPage(Context context, JPushNotifyBean jPushNotifyBean, boolean isTop){
        if(jPushNotifyBean.getIsUrl().equals("1")){
            String title = jPushNotifyBean.getMessageTitle();
            // TextUtils.isEmpty is true for both null and "", so a missing or blank title falls
            // back to the fixed default title.
            if(TextUtils.isEmpty(title)){
                title = "消息";
            }

            // Nothing is started here; the web page opens later, and only if the timestamp request
            // reaches dataSucceed.
            getServiceTime(context,isTop,jPushNotifyBean.getUrl(),title);
        }else {
            jump(context,jPushNotifyBean,isTop);
        }
    }

    /**
     * Dispatches on the code from getMsgType. It repeats the isUrl check, so it behaves the same
     * when called without going through jumpPage.
     */
    private static void jump(Context context, JPushNotifyBean jPushNotifyBean, boolean isTop){

        if(jPushNotifyBean.getIsUrl().equals("1")){
            String title = jPushNotifyBean.getMessageTitle();
            if(TextUtils.isEmpty(title)){
                title = "消息";
            }

            getServiceTime(context,isTop,jPushNotifyBean.getUrl(),title);
        }else {
            // Codes 15, 0, 17 and 18 can lead to a screen. Code 16, and the -1 that getMsgType
            // returns for an unknown or null type, end with no navigation.
            switch (getMsgType(jPushNotifyBean)) {
                case 15:
                    // All four of these content types open the same demand detail screen, with the
                    // notification's dataId in the did extra; any other content type under code 15
                    // opens the message tab instead.
                    String demandCheckRead = "49";
                    String demandIsRead = "55";
                    String demandWait = "62";
                    String demandNo = "63";
                    // getContentType() must be non-null in this case and in case 0, since equals
                    // is called on its result.
                    if (jPushNotifyBean.getContentType().equals(demandCheckRead)) {
                        // Unlike the fallback below, these intents add no FLAG_ACTIVITY_NEW_TASK,
                        // so the given context has to be one that can start an activity without
                        // that flag.
                        Intent demandlist = new Intent(context, DemandDetailForDesiner_Activity.class);
                        demandlist.putExtra("did", "" + jPushNotifyBean.getDataId());
                        context.startActivity(demandlist);
                    } else if (jPushNotifyBean.getContentType().equals(demandIsRead)) {
                        Intent demandlist = new Intent(context, DemandDetailForDesiner_Activity.class);
                        demandlist.putExtra("did", "" + jPushNotifyBean.getDataId());
                        context.startActivity(demandlist);
                    } else if (jPushNotifyBean.getContentType().equals(demandWait)) {
                        Intent demandlist = new Intent(context, DemandDetailForDesiner_Activity.class);
                        demandlist.putExtra("did", "" + jPushNotifyBean.getDataId());
                        context.startActivity(demandlist);
                    } else if (jPushNotifyBean.getContentType().equals(demandNo)) {
                        Intent demandlist = new Intent(context, DemandDetailForDesiner_Activity.class);
                        demandlist.putExtra("did", "" + jPushNotifyBean.getDataId());
                        context.startActivity(demandlist);
                    } else {
                        // Opens MainActivity at tab index 2 with MSG_TYPE 15, and the NEW_TASK
                        // flag lets it start from a context that is not an activity.
                        Intent demandlist = new Intent(context, MainActivity.class);
                        demandlist.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        demandlist.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        demandlist.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        demandlist.putExtra(MsgFragment.MSG_TYPE, 15);
                        context.startActivity(demandlist);
                    }
                    break;
                // getMsgType recognizes code 16, but it opens nothing.
                case 16:

                    break;
                case 0:
                    // Content types are tested in order and the first match wins. Each is compared
                    // as an exact string, so "047" would not match "47".
                    String contentType = "47";
                    if (jPushNotifyBean.getContentType().equals(contentType)) {
                        // The lesson id comes from dataId, and the user id comes from
                        // UserInfoManager, which gives "0" when none is stored. The course screen
                        // opens only after that request succeeds.
                        getCourseInfo(context,isTop, UserInfoManager.getInstance(context).getUserId(),jPushNotifyBean.getDataId(),false);
                    } else if(jPushNotifyBean.getContentType().equals(String.valueOf(64)) ||
                            jPushNotifyBean.getContentType().equals(String.valueOf(65))){
                        //跳转到我的优惠券
                        Intent couponlist = new Intent(context, MyCouponListActivity.class);
                        context.startActivity(couponlist);
                    } else if(jPushNotifyBean.getContentType().equals("51") || jPushNotifyBean.getContentType().equals("66") ||
                            jPushNotifyBean.getContentType().equals("67")){
                        // Content types 51, 66 and 67 share the friend-application screen.
                        Intent itemIntent = new Intent(context, ApplyNewFriendActivity.class);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("68")) {
                        //查看联系人列表
                        Intent itemIntent = new Intent(context, ContactList_Activity.class);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("52")) {
                        // Content types 52 and 44 open the same MainActivity tab and message type
                        // and differ only in MSG_TAB_INDEX, 0 versus 1; 71 and 72 take the same
                        // extras as 44.
                        Intent itemIntent = new Intent(context, MainActivity.class);
                        itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemIntent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        itemIntent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        itemIntent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                        itemIntent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("44")) {
                        Intent itemIntent = new Intent(context, MainActivity.class);
                        itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemIntent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        itemIntent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        itemIntent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        itemIntent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("71") || jPushNotifyBean.getContentType().equals("72")) {
                        Intent itemIntent = new Intent(context, MainActivity.class);
                        itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        itemIntent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        itemIntent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        itemIntent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        itemIntent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("74") || jPushNotifyBean.getContentType().equals("75")){
                        //验证是否私店
                        PrivateShopStatePresenter privateShopStatePresenter = new PrivateShopStatePresenter(context,0);
                        // No intent is built here. What follows is left to the presenter, which is
                        // created with 0 as its second argument.
                        privateShopStatePresenter.getIsPrivateShop();
                    } else if(jPushNotifyBean.getContentType().equals("73")){
                        //跳转到白名单审核列表页
                        Intent itemIntent = new Intent(context,WhiteListApplyListActivity.class);
                        itemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("79")){
                        //成为合伙人
                        UserInfoManager.getInstance(context).setIsPartner(1);
                        // The partner flag is written as 1 before the list opens, so any later
                        // read of UserInfoManager.getIsPartner sees 1.
                        Intent itemIntent = new Intent(context,MyPartnerListActivity.class);
                        itemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(itemIntent);
                    } else if(jPushNotifyBean.getContentType().equals("80")){
                        //不是合伙人
                        UserInfoManager.getInstance(context).setIsPartner(0);
                        // The flag is written as 0 first. Any navigation after that is left to
                        // CommonUtil.getServiceTimeToPartner.
                        CommonUtil.getServiceTimeToPartner(context);
                    } else {
                        // Any other content type falls here and opens the system message detail
                        // only when a message id is present; an empty or null id ends with no
                        // navigation.
                        if (!TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
                            // The cached basic-info JSON from AppUtils supplies the H5 site root.
                            // Gson returns null for null or empty input, and the checks below
                            // absorb that, along with a missing rs or bdConfig.
                            BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);

                            String siteUrl;
                            if (basicInfo_bean != null &&
                                    basicInfo_bean.getRs() != null &&
                                    basicInfo_bean.getRs().getBdConfig() != null) {
                                siteUrl = basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                            } else {
                                // This is the fallback root, used when the cached config cannot
                                // supply one.
                                siteUrl = "http://m.portal.example/";
                            }

                            // The root is joined with no separator added, so it is expected to end
                            // in a slash. For message id 123 the part after the root is
                            // Message/Detail?id=123.
                            String msgUrl = siteUrl + "Message/Detail?id=" + jPushNotifyBean.getMessageId();
                            Intent itemIntent = new Intent(context, SysMsgDetActivity.class);
                            itemIntent.putExtra(SysMsgDetActivity.MSG_ID, jPushNotifyBean.getMessageId());
                            itemIntent.putExtra(SysMsgDetActivity.MSG_URL, msgUrl);
                            context.startActivity(itemIntent);
                        }


                    }
                    break;
                case 17:
                    // Here the constant is the receiver of equals, so a null content type simply
                    // matches nothing and the case ends without navigation.
                    String contentTypeJop = jPushNotifyBean.getContentType();
                    if (String.valueOf(53).equals(contentTypeJop)) {
                        Intent itemIntent = new Intent(context, MyApplyDetailsActivity.class);
                        // An empty or null dataId is replaced by "0" on the bean itself, so the
                        // caller's bean is changed too.
                        if (TextUtils.isEmpty(jPushNotifyBean.getDataId()))
                            jPushNotifyBean.setDataId("0");
                        itemIntent.putExtra(MyApplyDetailsActivity.UPID,
                                jPushNotifyBean.getDataId());
                        itemIntent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                        context.startActivity(itemIntent);
                    } else if (String.valueOf(36)
                            .equals(contentTypeJop)
                            || String.valueOf(58).equals(
                            contentTypeJop)
                            || String.valueOf(46).equals(contentTypeJop)) {
                        Intent itemIntent = new Intent(context, MyApplyDetailsActivity.class);
                        if (TextUtils.isEmpty(jPushNotifyBean.getDataId()))
                            jPushNotifyBean.setDataId("0");
                        itemIntent.putExtra(MyApplyDetailsActivity.UPID,
                                jPushNotifyBean.getDataId());
                        itemIntent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                        context.startActivity(itemIntent);
                    }
                    break;
                case 18:
                    String contentTypeStr = jPushNotifyBean.getContentType();
                    if (String.valueOf(60).equals(contentTypeStr)) {

                        // When isTop is true the demand detail opens directly. Otherwise
                        // MainActivity's message tab opens with MSG_TYPE 15 instead of the detail.
                        // Content types other than 60 do nothing.
                        if (isTop) {
                            Intent demandlist = new Intent(context, DemandDetailForDesiner_Activity.class);
                            demandlist.putExtra("did", "" + jPushNotifyBean.getDataId());
                            context.startActivity(demandlist);
                        } else {
                            Intent demandlist = new Intent(context, MainActivity.class);
                            demandlist.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            demandlist.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            demandlist.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            demandlist.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(demandlist);
                        }

                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 功能描述: 选择跳转
     */
    private static int getMsgType(JPushNotifyBean jPushNotifyBean) {

        // Maps the string message type to the int code used by jump; unlisted types give -1. A
        // null message type gives -1 too, since a switch on a String calls hashCode on it.
        int flag = -1;
        // Each recognized string maps to the int with the same digits, for example "17" to 17.
        // Anything else, such as "017" or " 17", leaves the result at -1.
        final String DEMAND_FLAG = "15";
        final String SHOP_FLAG = "17";
        final String MALL_FLAG = "0";
        final String FANS_FLAG = "16";

        final String DEMAND_FLAG_STR = "18";
        if (jPushNotifyBean.getMessageType() == null) {
            return flag;
        }
        switch (jPushNotifyBean.getMessageType()) {

            case FANS_FLAG:
                flag = 16;
                break;
            case DEMAND_FLAG:
                flag = 15;
                break;
            case MALL_FLAG:
                flag = 0;
                break;
            case SHOP_FLAG:
                flag = 17;
                break;
            case DEMAND_FLAG_STR:
                flag = 18;
                break;
            default:
                break;
        }
        return flag;
    }

    //获取服务器最新时间戳后打开网页
    private static void getServiceTime(final Context context, final boolean isTop, final String url, final String title){
        // The request runs without a loading indicator. Only dataSucceed acts; dataSucceedFlag0
        // and dataError are empty, so on those replies no page opens.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String results) {
                // The reply is expected to parse with a non-null rs, and its Unix timestamp string
                // is passed to the web page as the serviceTimeStamp extra.
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(results,GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                if(isTop){
                    Intent itemIntent = new Intent(context, BaseWebActivity.class);
                    // The suffix extra is always empty on this route.
                    itemIntent.putExtra("title",title).putExtra("url",url).putExtra("suffix","").
                            putExtra("serviceTimeStamp",serviceTimeStamp);
                    itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(itemIntent);
                }else{
                    // With isTop false the web page is started above MainActivity, so leaving it
                    // returns to the main screen rather than closing the task.
                    final Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent itemIntent = new Intent(context, BaseWebActivity.class);
                    itemIntent.putExtra("title",title).putExtra("url",url).putExtra("suffix","").
                            putExtra("serviceTimeStamp",serviceTimeStamp);
                    itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent[] intents = new Intent[2];
                    intents[0] = mainIntent;
                    intents[1] = itemIntent;
                    // startActivities shows the last intent and places the earlier one beneath it
                    // in the back stack, so the order of the array matters.
                    context.startActivities(intents);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    //获取教育模块详情
    private static void getCourseInfo(final Context context, final boolean isTop, final String userID, final String lessonId,boolean isshowLoading) {
        // Only the user id goes into the request. lessonId is not sent; it is just forwarded to
        // the player as an extra.
        UserRequest.getCourseInfo(context,userID, isshowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String results) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(results, CurriInfo_bean.class);
                // The player opens only when the reply parses, rs is non-null and getTypes() is
                // non-null. Otherwise nothing happens, and the same is true for dataSucceedFlag0
                // and dataError.
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    if(curriInfo_beanRs.getTypes() != null) {
                        if(isTop){
                            Intent itemIntent = new Intent(context, CurriPlay_Activity.class);
                            itemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // isBuy and courseFee come from the reply and lessonId from the
                            // notification; courseId is made a string by concatenation with "".
                            itemIntent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                            itemIntent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                            itemIntent.putExtra("lessonId", lessonId);
                            itemIntent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                            itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(itemIntent);
                        }else{
                            // Same stacking as in getServiceTime: MainActivity goes below the
                            // player, so leaving the player returns to the main screen.
                            final Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent itemIntent = new Intent(context, CurriPlay_Activity.class);
                            itemIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            itemIntent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                            itemIntent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                            itemIntent.putExtra("lessonId", lessonId);
                            itemIntent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                            itemIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[2];
                            intents[0] = mainIntent;
                            intents[1] = itemIntent;
                            context.startActivities(intents);
                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }
}
