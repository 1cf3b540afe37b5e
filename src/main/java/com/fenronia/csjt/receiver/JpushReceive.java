/*
 * Handles JPush broadcasts. Registration, custom-message and unknown actions are only logged. A
 * received notification whose extras carry a message id triggers an in-app new-message broadcast.
 * An opened notification is parsed into a JPushNotifyBean, reported as read and routed to a
 * screen. Routing first depends on the status value from AppUtils.getAppSatus, then in jump on the
 * group from getMsgType and on the bean's content type code. Screens start with
 * FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an activity, and URL and course
 * routes open their screen only inside a network callback.
 */
package com.fenronia.csjt.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.im.ui.ApplyNewFriendActivity;
import com.fenronia.csjt.module.apply.MyApplyDetailsActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.msg.MsgFragment;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.state.PrivateShopStatePresenter;
import com.fenronia.csjt.net.HttpTaskListener;
import com.prirara.cube.app.AppManager;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.logger.Logger;

/**
 * 自定义接收器
 */

public class JpushReceive extends BroadcastReceiver {
    private NotificationManager nm;


    private static final String TAG = "MyReceiver";

    /**
     * Dispatches on the intent action string; only NOTIFICATION_RECEIVED and NOTIFICATION_OPENED
     * do more than log, and both are handed the extras bundle read below.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // The NotificationManager is fetched only while the field is still null, so a receiver
        // instance that gets several broadcasts looks it up once.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The bundle is passed on without a null check; both handler methods read their string
        // keys from it.
        Bundle bundle = intent.getExtras();

        // Each action is compared with the literal on the left so that a null action fails every
        // test and falls through to the final else instead of throwing.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            Logger.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

            Logger.d(TAG, "接受到推送下来的通知");
            receivingNotification(context,bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context,bundle);

        } else {
            // Any other action, including a null one, is logged and otherwise ignored.
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    //消息接收
    private void receivingNotification(Context context, Bundle bundle){
        // Title and alert text are only logged; whether anything is broadcast depends on the EXTRA
        // JSON string alone.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
        // Gson returns null for a null or empty extras string, so a notification without extras
        // sends nothing, and a bean with an empty or missing message id sends nothing either.
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras,JPushNotifyBean.class);
        if (jPushNotifyBean!=null&&!TextUtils.isEmpty(jPushNotifyBean.getMessageId())){

            // The broadcast carries only the action from ReceiverActionConfig and the boolean
            // newPush extra, so listeners learn that a new message arrived but not which one.
            Intent intent = new Intent(ReceiverActionConfig.NewMsgTipReceiver);
            intent.putExtra("newPush", true);
            context.sendBroadcast(intent);
        }
    }


    //消息打开
    private void openNotification(final Context context, Bundle bundle){
        // Reads the same EXTRA JSON key as receivingNotification; if it parses to null the tap
        // ends here with no read report and no screen.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        JPushNotifyBean jPushNotifyBean = new Gson().fromJson(extras,JPushNotifyBean.class);
        if (jPushNotifyBean == null) {
            return;
        }

        // This package name feeds both the status lookup and getLaunchIntentForPackage in statuses
        // 2 and 3.
        String packName = "com.fenronia.csjt";

        int status = AppUtils.getAppSatus(context, packName);

        // msgType is computed here only to choose between routing and a plain launch; jump calls
        // getMsgType again for its own switch.
        int msgType = getMsgType(jPushNotifyBean);
        // The read report is sent before any navigation and for every status; setMsgRead itself
        // skips it when the id is empty or no user is logged in.
        setMsgRead(context,jPushNotifyBean.getMessageId());
            // Status 1 routes known types and drops unknown ones. Status 2 routes known types and
            // reopens the app through its launcher intent for unknown ones. Status 3 always uses
            // the launcher intent and attaches the whole bean so the launched screen can route it.
            // Any other status does nothing beyond the read report.
            switch (status) {
                case 1:
                    // Here a msgType of -1 means the tap is consumed after the read report with no
                    // screen opened.
                    if (msgType != -1)jump(context,jPushNotifyBean,true);
                    break;
                case 2:
                    if (msgType == -1) {
                        // NEW_TASK with RESET_TASK_IF_NEEDED brings the app's task forward the way
                        // a launcher tap would, without routing to any message screen.
                        Intent launchIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(packName);
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        context.startActivity(launchIntent);
                    }else {
                        jump(context,jPushNotifyBean,true);
                    }
                    break;
                case 3:
                    Intent launchIntent = context.getPackageManager()
                            .getLaunchIntentForPackage(packName);
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // The bean travels as a Serializable under MsgFragment.MSG_TYPE inside a
                    // nested bundle named EXTRA_BUNDLE, so the launched screen must read
                    // EXTRA_BUNDLE first and then that key; putSerializable compiles only because
                    // JPushNotifyBean is Serializable.
                    Bundle args = new Bundle();
                    args.putSerializable(MsgFragment.MSG_TYPE, jPushNotifyBean);
                    launchIntent.putExtra("EXTRA_BUNDLE", args);
                    context.startActivity(launchIntent);
                    break;
                default:
                    break;
            }
    }

    /**
     * Maps the pushed message type to the int used for routing. Only "15", "0", "17" and "18" are
     * recognised, and each maps to its own value, so -1 is the only "unknown" marker. A null type
     * is unknown too, because a switch on a null String raises NullPointerException.
     */
    private int getMsgType(JPushNotifyBean jPushNotifyBean){
        if (jPushNotifyBean.getMessageType() == null) {
            return -1;
        }
        int msgType;
        // Example: messageType "17" returns 17, while "16" or an empty string returns -1.
        switch (jPushNotifyBean.getMessageType()) {
            case "15"://需求
                msgType = 15;
                break;
            case "0"://订单消息
                msgType = 0;
                break;
            case "17"://报名消息
                msgType = 17;
                break;
            case "18"://出价表
                msgType = 18;
                break;
            default:
                msgType = -1;
                break;
        }
        return msgType;
    }

    /**
     * Sends a read report and ignores the outcome: all three callbacks are empty, so a failed
     * report is neither retried nor shown to the user.
     */
    private void setMsgRead(Context context, String msgId) {
        // Without braces, this if guards only the single MessageRead statement that follows it.
        if (!TextUtils.isEmpty(msgId)&& UserInfoManager.getInstance(context).isLogin())
        UserRequest.MessageRead(context, UserInfoManager.getInstance(context).getUserId(), msgId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {

            }
        });
    }

    /**
     * Fetches the server time first and opens the URL in BaseWebActivity only on success. The page
     * gets the UNIX timestamp string from the response as serviceTimeStamp, an empty suffix and
     * the given title; on dataError or dataSucceedFlag0 nothing opens.
     */
    private void getServiceTime(final Context context, final boolean isTop, final String url, final String title){
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result,GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // With isTop true only the web page starts; with false MainActivity and the page
                // start together, the page on top.
                if (isTop){
                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title).putExtra("url", url).putExtra("suffix", "")
                            .putExtra("serviceTimeStamp",serviceTimeStamp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }else {
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    Intent intent = new Intent(context, BaseWebActivity.class);
                    intent.putExtra("title", title).putExtra("url", url).putExtra("suffix", "")
                            .putExtra("serviceTimeStamp",serviceTimeStamp);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // startActivities starts the array in order and shows the last element, so
                    // this order puts MainActivity beneath the page and Back from the page lands
                    // in MainActivity.
                    Intent[] intents = new Intent[]{mainIntent, intent};
                    context.startActivities(intents);
                }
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
     * 获取课程详情
     */
    private void getCourseInfo(final Context context, final boolean isTop, String userid,final String dataId, boolean isShowLoadings){
        // The lookup sends the user id; dataId is used only after the response, as the lessonId
        // extra. Nothing opens unless the response parses to a bean with an rs object whose types
        // field is non-null, and failures are ignored.
        UserRequest.getCourseInfo(context, userid, isShowLoadings, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean!=null&&tempCurriInfo_bean.getRs()!=null){
                    CurriInfo_bean.RsBean curriInfo_beanRs=tempCurriInfo_bean.getRs();
                    if(curriInfo_beanRs.getTypes()!=null){
                        if (isTop){
                            Intent intent=new Intent(context, CurriPlay_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isBuy",curriInfo_beanRs.isIsBuy());
                            intent.putExtra("courseFee",curriInfo_beanRs.getCourseFee());
                            intent.putExtra("lessonId",dataId);
                            // Concatenating with an empty string stores courseId as a String extra
                            // whatever its declared type, for example 12 becomes "12".
                            intent.putExtra("courseId",""+curriInfo_beanRs.getCourseId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            // Same back-stack pattern as getServiceTime: MainActivity is started
                            // first so it sits under the player.
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent=new Intent(context, CurriPlay_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("isBuy",curriInfo_beanRs.isIsBuy());
                            intent.putExtra("courseFee",curriInfo_beanRs.getCourseFee());
                            intent.putExtra("lessonId",dataId);
                            intent.putExtra("courseId",""+curriInfo_beanRs.getCourseId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent[] intents = new Intent[]{mainIntent, intent};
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

    /**
     * Routes an opened notification. When isUrl is "1", the pushed URL opens after a server-time
     * fetch. Otherwise the message type picks a group and the content type code inside that group
     * picks the screen. In many routes isTop chooses between starting only the target and starting
     * MainActivity beneath it. openNotification passes true in both of its calls.
     */
    private void jump(final Context context, JPushNotifyBean jPushNotifyBean, boolean isTop){
        // isUrl is compared as the string "1"; any other value, such as "0", goes to the type
        // switch.
        if (jPushNotifyBean.getIsUrl().equals("1")) { //点击查看详情的消息
            String title = jPushNotifyBean.getMessageTitle();
            // TextUtils.isEmpty also covers null, so a missing title gets the default title as
            // well.
            title = TextUtils.isEmpty(title) ? "消息" : title;
            getServiceTime(context,isTop,jPushNotifyBean.getUrl(),title);

        } else {
            // A type that getMsgType maps to -1 matches no case here, so no screen opens.
            switch (getMsgType(jPushNotifyBean)) {
                case 0:
                    // Content type 47 leads to course playback, with dataId handed to
                    // getCourseInfo as the lesson id.
                    String share = "47";
                    if (jPushNotifyBean.getContentType().equals(share)){
                        getCourseInfo(context,isTop,UserInfoManager.getInstance(context).getUserId(), jPushNotifyBean.getDataId(), false);
                    }else
                        if (jPushNotifyBean.getContentType().equals(String.valueOf(64))
                                ||jPushNotifyBean.getContentType().equals(String.valueOf(65))){
                        if (isTop){
                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                   context.startActivity(intent);
                        }else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent = new Intent(context, MyCouponListActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }

                    } else if (jPushNotifyBean.getContentType().equals("51")
                            ||jPushNotifyBean.getContentType().equals("66")
                            ||jPushNotifyBean.getContentType().equals("67")) {//申请好友成功、加好友成功、好友改变
                        // Content types 51, 66 and 67 open the friend-application screen; 68 below
                        // opens the contact list with the same isTop pattern.
                        if (isTop) {
                            Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent = new Intent(context, ApplyNewFriendActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("68")) {
                        if (isTop) {
                            Intent intent = new Intent(context, ContactList_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent = new Intent(context, ContactList_Activity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("52")) {
                        // Content type 52 opens MainActivity on tab index 2 with message sub-tab 0
                        // and MSG_TYPE 0; both branches build the same single intent because
                        // MainActivity is itself the target.
                        if (isTop) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MsgFragment.MSG_TYPE, 0);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 0);
                            intent.putExtra(MsgFragment.MSG_TYPE, 0);
                            context.startActivity(intent);
                        }
                    } else if (jPushNotifyBean.getContentType().equals("44")) {
                        // Content type 44, and 71 or 72 below, ignore isTop and open the same tab
                        // 2, but on message sub-tab 1, with MSG_TYPE 0.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        intent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("71")
                            || jPushNotifyBean.getContentType().equals("72")) {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                        intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                        intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                        intent.putExtra(MsgFragment.MSG_TYPE, 0);
                        context.startActivity(intent);
                    } else if (jPushNotifyBean.getContentType().equals("74")//私店申请结果通知
                            || jPushNotifyBean.getContentType().equals("75")) {//商品推荐位申请结果通知

                        // No activity is started here. What opens for 74 and 75 is left to
                        // PrivateShopStatePresenter, which starts it from the screen in front.
                        new PrivateShopStatePresenter(AppManager.getAppManager().currentActivity(), 0).getIsPrivateShop();
                    } else if (jPushNotifyBean.getContentType().equals("73")//白名单申请通知
                    ) {
                        // Content type 73 ignores isTop and starts only the white-list application
                        // list.
                        Intent intent = new Intent(context, WhiteListApplyListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if (jPushNotifyBean.getContentType().equals("79")//资质审核通过
                    ) {
                        // Content type 79 records partner status 1 locally before the partner list
                        // is started.
                        UserInfoManager.getInstance(context).setIsPartner(1);
                        Intent intent = new Intent(context, MyPartnerListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                    } else if (jPushNotifyBean.getContentType().equals("80")//会员到期
                    ) {
                        // Content type 80 records partner status 0 and leaves any further step to
                        // CommonUtil.getServiceTimeToPartner; nothing is started here.
                        UserInfoManager.getInstance(context).setIsPartner(0);
                        CommonUtil.getServiceTimeToPartner(context);
                    } else if (TextUtils.isEmpty(jPushNotifyBean.getMessageId())) {
                        if (!isTop) {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mainIntent);
                        }
                    } else {
                        // Default base for the detail URL. The URL is the base plus
                        // Message/Detail?id= plus the message id, for example id 123 gives the
                        // base followed by Message/Detail?id=123. A configured h5SiteUrl is joined
                        // as it is, so it needs its own trailing slash.
                        String h5SiteUrl="http://m.site.example/";
                        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                        // If the cached basic-info JSON parses to null or lacks rs or bdConfig,
                        // the default base above stays in use.
                        if (basicInfo_bean!=null&&basicInfo_bean.getRs()!=null&&basicInfo_bean.getRs().getBdConfig()!=null)
                            h5SiteUrl=basicInfo_bean.getRs().getBdConfig().getH5SiteUrl();
                        String url=h5SiteUrl+"Message/Detail?id="+jPushNotifyBean.getMessageId();
                        if (isTop){
                            Intent intent = new Intent(context, SysMsgDetActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // SysMsgDetActivity receives both the raw message id and the URL built
                            // from it.
                            intent.putExtra(SysMsgDetActivity.MSG_ID,jPushNotifyBean.getMessageId());
                            intent.putExtra(SysMsgDetActivity.MSG_URL, url);
                            context.startActivity(intent);
                        }else {
                            // Same back-stack pattern as the other non-top routes, with the detail
                            // screen above MainActivity.
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent = new Intent(context, SysMsgDetActivity.class);
                            intent.putExtra(SysMsgDetActivity.MSG_ID,jPushNotifyBean.getMessageId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(SysMsgDetActivity.MSG_URL, url);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    }
                    break;
                case 15:
                    // In type 15, content codes 49, 55, 62 and 63 open the demand detail for
                    // dataId; any other code opens tab 2, sub-tab 1 with MSG_TYPE 15.
                    String ContentTypeShareDemand = "49";
                    String WaitingForOffer = "55";
                    String myDemand="62";
                    String myReleaseDemand="63";
                    if (jPushNotifyBean.getContentType().equals(ContentTypeShareDemand)
                            ||jPushNotifyBean.getContentType().equals(WaitingForOffer)
                            ||jPushNotifyBean.getContentType().equals(myDemand)
                            ||jPushNotifyBean.getContentType().equals(myReleaseDemand)){
                        if (isTop){
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did",""+jPushNotifyBean.getDataId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }else {
                            // MainActivity is started beneath the demand detail so Back from the
                            // detail returns to it.
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent;
                            intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did",""+jPushNotifyBean.getDataId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    }
                    else {
                        // Both branches start the same single MainActivity intent; only the
                        // MSG_TYPE value 15 differs from the type-0 tab routes.
                        if (isTop) {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            intent.putExtra(MainActivity.PREVIOUS_POSITION, 0);
                            intent.putExtra(MainActivity.CURRENT_TAB_INDEX, 2);
                            intent.putExtra(MainActivity.MSG_TAB_INDEX, 1);
                            intent.putExtra(MsgFragment.MSG_TYPE, 15);
                            context.startActivity(intent);
                        }

                    }
                    break;
                case 17:
                    // In type 17, content code 53 and codes 36, 58 or 46 open the same application
                    // detail screen with ISPUSH true; any other code opens nothing.
                    String contentType17 = jPushNotifyBean.getContentType();
                    if (String.valueOf(53).equals(contentType17)) {
                        if (isTop) {
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            // An empty dataId is written back into the bean as "0" before it is
                            // read, so the screen always gets a non-empty UPID; this also changes
                            // the bean that openNotification passed in.
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    } else if (String.valueOf(36).equals(contentType17)
                            ||String.valueOf(58).equals(contentType17)
                            ||String.valueOf(46).equals(contentType17)) {//报名活动不通过、平台导师申请面试被拒、共享源码申请被拒
                        if (isTop) {
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent intent = new Intent(context, MyApplyDetailsActivity.class);
                            if (TextUtils.isEmpty(jPushNotifyBean.getDataId())) {
                                jPushNotifyBean.setDataId("0");
                            }
                            intent.putExtra(MyApplyDetailsActivity.UPID, jPushNotifyBean.getDataId());
                            intent.putExtra(MyApplyDetailsActivity.ISPUSH, true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    }
                    break;
                case 18:
                    // Type 18 acts only on content code 60, opening the demand detail for dataId
                    // as type 15 does; other codes open nothing.
                    String contentType18 = jPushNotifyBean.getContentType();
                    if (String.valueOf(60).equals(contentType18)) {
                        if (isTop) {
                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            Intent intent = new Intent(context, DemandDetailForDesiner_Activity.class);
                            intent.putExtra("did", "" + jPushNotifyBean.getDataId());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Intent[] intents = new Intent[]{mainIntent, intent};
                            context.startActivities(intents);
                        }
                    }
                    break;
            }
        }
    }
}
