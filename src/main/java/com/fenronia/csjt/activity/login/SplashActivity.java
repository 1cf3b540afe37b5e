/*
 * Runs the launch screen. initView requests runtime permissions and creates MyHandler; initData
 * either goes straight to navigation on a first install or fetches a promotional ad, which
 * getAdsSuccess shows with a countdown. Paths that end the splash without a tap post message 1 to
 * MyHandler, which calls startMainActivity once the permission prompt is answered and otherwise
 * retries every second. Tapping the ad turns its url into a target screen, usually launched above
 * MainActivity, with course and web targets first fetching course data or server time. onDestroy
 * clears pending messages and cancels the ad request.
 */
package com.fenronia.csjt.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.MicroknowActivity;
import com.fenronia.csjt.activity.curri.CurriList_Activity2;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.BaseWebActivity2;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.AdsMicroknowBean;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.countdownview.CountdownView;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.prirara.cube.utils.rsaUtils.MyRsaUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import org.xutils.common.Callback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * The five bound fields are filled by SplashActivity$$ViewBinder during ButterKnife.bind in
     * onCreate and reset to null by unbind in onDestroy, which is why later callbacks null-check
     * them.
     */
    @Bind(R.id.iv_banner)
    ImageView ivBanner;
    @Bind(R.id.countdownView)
    CountdownView mCountDownView;
    @Bind(R.id.skip_ll)
    LinearLayout skipLl;
    @Bind(R.id.layout_ad_view)
    LinearLayout mLayoutAdView;

    @Bind(R.id.tv_share)
    TextView mTvShare;

    /**
     * Stays null until an ad response is parsed; onClickView reads its rs to pick the click
     * target.
     */
    AdsMicroknowBean adsMicroknowBean = null; // 获取活动mircoKnow
    /**
     * Set true only in getAdsSuccess when the response has flag 1 and a non-null rs; until then
     * banner and share taps do nothing.
     */
    private boolean hasMiscroKnow;
    /**
     * Kept so onDestroy can cancel the ad request if it is still running.
     */
    private Callback.Cancelable cancelable;

    private MyHandler myHandler;

    @Override
    protected int getView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        hasMiscroKnow = false;
        // initData posts to this handler, so initView has to have run before initData.
        myHandler = new MyHandler(this);
        setNeedPermission(); // 申请权限
    }

    /**
     * 申请权限
     */
    private boolean isApplyPermission = false;
    private void setNeedPermission() {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.CAMERA};

        // Both outcomes set isApplyPermission, so the flag records that the prompt was answered,
        // not that anything was granted; MyHandler waits on it before leaving the splash.
        requestRuntimePermission(permissions, new PermissionListener() {
            @Override
            public void onGranted() {
                isApplyPermission = true;
            }

            @Override
            public void onDenied(Activity activity, List<String> deniedPermission) {
                isApplyPermission = true;
            }
        });
    }

    @Override
    protected void initListerner() {

    }


    @Override
    protected void initData() {

        // firstInstall reads as true when it was never stored; on such a run no ad is fetched and
        // startMainActivity opens the guide screen.
        boolean isFirstInstall = SpUtil.getBoolean(context, "firstInstall",true);
        if(isFirstInstall){
            myHandler.sendEmptyMessage(1);
        }else {
            // A successful reply goes to getAdsSuccess; an error or a flag-0 reply gives up on the
            // ad and posts message 1 at once.
            cancelable = UserRequest.getAdsMicroknow(SplashActivity.this, false, new HttpTaskListener() {
                @Override
                public void dataSucceed(String result) {
                    getAdsSuccess(result);
                }

                @Override
                public void dataError(String result) {
                    myHandler.sendEmptyMessage(1);
                }

                @Override
                public void dataSucceedFlag0(String result) {
                    myHandler.sendEmptyMessage(1);
                }
            });
        }
    }

    private void getAdsSuccess(String result) {
        adsMicroknowBean = new Gson().fromJson(result, AdsMicroknowBean.class);
        // Because && binds looser than &, the null check guards both comparisons: the ad is used
        // only when flag is 1 and rs is non-null.
        if (adsMicroknowBean != null && adsMicroknowBean.getFlag() == 1&adsMicroknowBean.getRs() != null) {
            hasMiscroKnow = true;
            // Only type 1 ads show the share button, and onClickView treats a share tap like a
            // banner tap.
            if(adsMicroknowBean.getRs().getType() == 1){
                mTvShare.setVisibility(View.VISIBLE);
            }else {
                mTvShare.setVisibility(View.GONE);
            }
            // The image load decides the exit: failure or cancellation posts message 1 at once,
            // while success shows the ad layout and starts the countdown.
            SampleApplicationLike.getApplicationLike().getImagerLoader()
                    .displayImage(adsMicroknowBean.getRs().getImg(), ivBanner, SampleApplicationLike.getApplicationLike().getOptions(), new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            myHandler.sendEmptyMessage(1);
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // The fields may already be null if unbind ran before the image
                            // arrived, so the countdown view is looked up again.
                            if (mLayoutAdView != null){
                                mLayoutAdView.setVisibility(View.VISIBLE);
                            }
                            if (mCountDownView == null){
                                mCountDownView = findViewById(R.id.countdownView);
                            }
                            if (mCountDownView != null){
                                // The countdown is started with 5000; when it ends, its listener
                                // posts message 1, which still waits for the permission prompt.
                                mCountDownView.start(5000); // 倒计时开始
                                mCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                    @Override
                                    public void onEnd(CountdownView cv) {
                                        myHandler.sendEmptyMessage(1);
                                    }
                                });
                            }else{
                                myHandler.sendEmptyMessage(1);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            myHandler.sendEmptyMessage(1);
                        }
                    });
            // Returning here keeps the fallback post below from ending the splash before the image
            // has loaded.
            return;
        }
        // Reached when the response parses to null, flag is not 1 or rs is null.
        myHandler.sendEmptyMessage(1);
    }

    /**
     * Holds the activity through a WeakReference; once it has been collected, message 1 does
     * nothing and is not rescheduled.
     */
    static class MyHandler extends Handler{
        private WeakReference<Activity> reference;

        private  MyHandler(Activity activity){
            this.reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SplashActivity activity = (SplashActivity) reference.get();
            if (activity != null){
                switch (msg.what){
                    case 1:
                        // Polls once a second until the prompt is answered. Example: message 1
                        // posted at 0 s with the prompt answered at 2.5 s is skipped at 0, 1 and 2
                        // s and navigates at 3 s.
                        if (activity.isApplyPermission){
                            activity.startMainActivity();
                        }
                        // Rescheduled even after startMainActivity has run; the chain ends when
                        // onDestroy removes all messages after that method's finish.
                        sendEmptyMessageDelayed(1, 1000);
                        break;
                }
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android accepts requestWindowFeature only before a content view is set; both window
        // calls run ahead of super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Fills the bound fields and click listeners through SplashActivity$$ViewBinder;
        // ButterKnife throws if any of the five required ids is missing from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (myHandler != null) {
            // A null token removes every pending message, which ends the once-a-second message 1
            // chain.
            myHandler.removeCallbacksAndMessages(null);
        }
        // An ad request still in flight is cancelled.
        if (cancelable != null && !cancelable.isCancelled())
            cancelable.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.iv_banner, R.id.skip_ll,R.id.tv_share})
    public void onClickView(View view) {
        // Banner and share taps share one branch and act only after a valid ad arrived; skip
        // leaves at once through startMainActivity, without the permission wait that MyHandler
        // applies.
        switch (view.getId()) {
            case R.id.tv_share:
            case R.id.iv_banner:
                if (hasMiscroKnow) {
                    if(adsMicroknowBean == null){
                        startMainActivity();
                        return;
                    }
                    if(mCountDownView != null){
                        mCountDownView.stop();
                    }
                    // Type 1 opens MicroknowActivity with the ad id whatever the url says;
                    // startActivities stacks MainActivity beneath it so Back lands on the main
                    // screen, the same pattern as the other two-intent launches below.
                    if(adsMicroknowBean.getRs().getType() == 1){
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        Intent intent = new Intent(context, MicroknowActivity.class);
                        intent.putExtra("id", adsMicroknowBean.getRs().getId());
                        Intent[] intents = {mainIntent, intent};
                        context.startActivities(intents);
                        finish();
                        return;
                    }
                    // The url checks run in order and the first match wins. Example: a url
                    // beginning with "http" that also contains "kecheng" opens as a web page and
                    // never reaches the contains("kecheng") branch.
                    final String url = adsMicroknowBean.getRs().getUrl();  //跳转链接
                    if (TextUtils.isEmpty(adsMicroknowBean.getRs().getUrl())){
                        startMainActivity();
                        return;
                    }

                    // Exact "kecheng" passes an empty linkUrl, which makes getCourseInfo open the
                    // course list.
                    if ( url.equals("kecheng")) {
                        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true,"");
                        return;
                    }

                    // The length test keeps substring from throwing on urls shorter than four
                    // characters, such as "abc".
                    if (url.length() >= 4 && url.substring(0,4).equals("http")) {
                        getServiceTime(url, adsMicroknowBean.getRs().getName());
                        return;
                    }

                    // Any other url containing "kecheng", such as "kecheng:42", goes to the lesson
                    // player with the text after ':' as lessonId.
                    if (url.contains("kecheng")) {
                        getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, url);
                        return;
                    }

                    if (url.equals("zhuce")) {
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        Intent intent = new Intent(context, SmsLoginActivity.class);
                        intent.putExtra("start_to_main",false);
                        Intent[] intents = {mainIntent, intent};
                        context.startActivities(intents);
                        finish();
                        return;
                    }

                    if (url.contains("shejishi")) {
                        // Example: "shejishi:17" splits into "shejishi" and "17" and opens the
                        // designer page for "17"; only the second part is used, so "shejishi:17:9"
                        // also gives "17"; without a ':' the user goes to the main screen.
                        String arrrStr[] = url.split(":");
                        if (arrrStr.length > 1){
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, DesignerHomePageActivity.class);
                            intent.putExtra("designer_id", "" + arrrStr[1]);
                            Intent[] intents = {mainIntent, intent};
                            context.startActivities(intents);
                            finish();
                            return;
                        }
                        startMainActivity();
                        return;
                    }

                    if (url.contains("cehuaan")) {
                        // Same scheme for cases: "cehuaan:5" opens case "5" with an empty
                        // designerId.
                        String arrrStr[] = url.split(":");
                        if (arrrStr.length > 1){
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, CasesDetActivity.class);
                            intent.putExtra("case_id", "" + arrrStr[1]);
                            intent.putExtra("designerId", "");
                            Intent[] intents = {mainIntent, intent};
                            context.startActivities(intents);
                            finish();
                            return;
                        }
                        startMainActivity();
                        return;
                    }

                    // These targets get no screen of their own here; the user just goes to the
                    // main screen.
                    if (url.contains("siguan") || url.equals("dingyue")) {//私管和订阅都放主页后跳转
                        if(mCountDownView != null){
                            mCountDownView.stop();
                        }
                        startMainActivity();
                        return;
                    }

                    // The invite page is built only after server time has been fetched.
                    if (url.equals("inviteFriends") || url.contains("inviteFriends")) {
                        getServiceTimeCoupon(context);
                        return;
                    }


                    // Urls that match no rule fall back to the main screen.
                    startMainActivity();
                }
                break;
            case R.id.skip_ll:
                if(mCountDownView != null){
                    mCountDownView.stop();
                }
                startMainActivity();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Opens the ad url, passed in as json and sent as both url and suffix, in BaseWebActivity
     * above MainActivity together with the fetched server time stamp; an error or a flag-0 reply
     * goes to the main screen instead.
     */
    private void getServiceTime(final String json, final String title) {
        final BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
            basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
        }
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                final String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();//获取到时间戳了，再在跳转的时候使用
                Intent mainIntent = new Intent(context, MainActivity.class);
                Intent intent2 = new Intent(context, BaseWebActivity.class);
                intent2.putExtra("title", title);
                intent2.putExtra("url", json);
                intent2.putExtra("suffix", json);
                intent2.putExtra("serviceTimeStamp", serviceTimeStamp);
                Intent[] intents = {mainIntent, intent2};
                context.startActivities(intents);
                finish();
            }

            @Override
            public void dataError(String result) {
                startMainActivity();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                startMainActivity();
            }
        });
    }

    /**
     * 跳转（渐变）
     */
    private void toMain() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);  //创建渐变动画
        alphaAnimation.setDuration(2000); //持续时间
        alphaAnimation.setFillAfter(true);  //保持动画完后的场景
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startMainActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Without the banner view no animation starts, so onAnimationEnd never fires and
        // startMainActivity is not reached from here.
        if (ivBanner != null) {
            ivBanner.startAnimation(alphaAnimation);
        }
    }

    /**
     * 首次运行进入引导页
     */
    private void startMainActivity() {
        // Same firstInstall flag as in initData: while it reads true, the guide screen opens
        // instead of MainActivity.
        boolean isFirst = SpUtil.getBoolean(context, "firstInstall", true);
        if (isFirst) {
            startNewActicty(new Intent(context, Guide_Activity.class));
        } else {
            Intent el = new Intent(context, MainActivity.class);
            // Forwards the EXTRA_BUNDLE extra from the intent that launched the splash, so
            // whatever the launcher put there reaches MainActivity.
            if (getIntent().getBundleExtra("EXTRA_BUNDLE") != null) {
                el.putExtra("EXTRA_BUNDLE", getIntent().getBundleExtra("EXTRA_BUNDLE"));
            }
            startActivity(el);
        }
        // Both branches finish the splash, and the resulting onDestroy clears the handler chain.
        finish();
    }

    /**
     * Caches purchase state under userId + courseId + "isBuy" and image, title and fee under
     * courseId, then broadcasts a refresh. Nothing is cached and no course screen opens unless the course has at
     * least one type.
     */
    private void getCourseInfo(String userId, boolean isShowLoading, final boolean isJump, final String linkUrl) {
        // Every call shown here passes isJump true. A success whose response or rs is null neither
        // caches nor navigates.
        UserRequest.getCourseInfo(context, userId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    final CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {
                        /**存储 是否购买此课程*/
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + curriInfo_beanRs.getCourseId() + "isBuy", curriInfo_beanRs.isIsBuy()); //设置获取此课程ID，是否已购 （接口获取）
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseImg", curriInfo_beanRs.getCourseImg());
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseTitle", curriInfo_beanRs.getCourseTitle());
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseFee", "" + curriInfo_beanRs.getCourseFee());
                        //发送广播刷新课程数据
                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                        // Caching and the broadcast happen before this check, so a call with
                        // isJump false only refreshes stored course data.
                        if (!isJump)
                            return;
                        if (TextUtils.isEmpty(linkUrl)) {
                            // typeIds and typeNames are parallel lists: index i of each comes from
                            // the i-th type, with the id turned into text.
                            ArrayList<String> typeIds = new ArrayList<String>();
                            ArrayList<String> typeNames = new ArrayList<String>();
                            List<CurriInfo_bean.RsBean.TypesBean> types = curriInfo_beanRs.getTypes();
                            for (CurriInfo_bean.RsBean.TypesBean typesBean : types) {
                                typeIds.add("" + typesBean.getTypeId());
                                typeNames.add(typesBean.getTypeName());
                            }
                            Intent mainIntent = new Intent(context, MainActivity.class);
                            Intent intent = new Intent(context, CurriList_Activity2.class);
                            intent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                            intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                            intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                            intent.putStringArrayListExtra("typeIds", typeIds);
                            intent.putStringArrayListExtra("typeNames", typeNames);
                            Intent[] intents = {mainIntent, intent};
                            context.startActivities(intents);
                            finish();
                        } else {
                            // The lesson id is the part after ':'. For example, "kecheng:42" gives
                            // lessonId "42". Without it, the splash falls back to the main screen.
                            String arrrStr[] = linkUrl.split(":");
                            if (arrrStr.length > 1) {
                                Intent mainIntent = new Intent(context, MainActivity.class);
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                // Only the player intent carries FLAG_ACTIVITY_NEW_TASK; the main
                                // intent beneath it has none.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                                intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                                intent.putExtra("lessonId", arrrStr[1]);
                                intent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                                Intent[] intents = {mainIntent, intent};
                                context.startActivities(intents);
                                finish();
                            } else {
                                startMainActivity();
                            }

                        }

                    } else if (isJump) {
                        // A course with no types sends a jumping caller to the main screen.
                        startMainActivity();
                    }


                }
            }

            @Override
            public void dataError(String result) {
                // Failures navigate only when the caller asked to jump.
                if (isJump)
                    startMainActivity();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (isJump)
                    startMainActivity();
            }
        });
    }

    /** 邀请有劵*/
    private void getServiceTimeCoupon(final Context context) {
        // Server time is fetched first only so it can be passed on as serviceTimeStamp; an error
        // or a flag-0 reply goes to the main screen.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                String Url;
                final BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                // The site base comes from the stored basic info and falls back to a fixed default
                // address when the info, its rs or its bdConfig is missing.
                if (basicInfo_bean2 == null || basicInfo_bean2.getRs() == null || basicInfo_bean2.getRs().getBdConfig() == null) {
                    Url = "http://m.host.example/";
                } else {
                    Url = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                }
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);

                final String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                int isPartner = UserInfoManager.getInstance(context).getIsPartner();
                String userId = UserInfoManager.getInstance(context).getUserId();
                String webUrl = "";
                // An empty user id or "0" counts as signed out and leaves userId blank; otherwise
                // the id is encrypted with MyRsaUtils.encryptByPublic before going into the query.
                // Example: id "0" with isPartner 1 ends the url in
                // "invite_friend.html?userId=&isPartner=1".
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    webUrl = Url + "/product/Partner/invite_friend.html?userId=" + MyRsaUtils.encryptByPublic(userId) + "&isPartner=" + isPartner;
                } else {
                    webUrl = Url + "/product/Partner/invite_friend.html?userId=&isPartner=" + isPartner;
                }

                Intent mainIntent = new Intent(context, MainActivity.class);
                // The invite page opens in BaseWebActivity2 with isInvite true, above
                // MainActivity.
                Intent intent2 = new Intent(context, BaseWebActivity2.class);
                intent2.putExtra("title", "邀请好友");
                intent2.putExtra("url", webUrl);
                intent2.putExtra("suffix", webUrl);
                intent2.putExtra("serviceTimeStamp", serviceTimeStamp);
                intent2.putExtra("isInvite", true);
                Intent[] intents = {mainIntent, intent2};
                context.startActivities(intents);
                finish();
            }

            @Override
            public void dataError(String result) {
                //邀请友链接领取失败
                startMainActivity();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                startMainActivity();
            }
        });

    }

}
