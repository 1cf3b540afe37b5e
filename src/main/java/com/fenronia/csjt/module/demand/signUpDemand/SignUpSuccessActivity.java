/*
 * Shows the screen reached after signing up for a demand. An int code passed through newInstance
 * picks one of five status panels, and the user's WeChat binding and notification setting pick
 * which reminder row shows. A list of ads is loaded from the server into mData, which the adapter
 * displays and the item click listener reads. initData and initListerner both depend on initView
 * having run, since initView reads code and creates the adapter. A tapped ad's link goes through
 * goToUrlPage: some links open a screen at once, others first call the server and navigate from
 * the success callback, and failures end silently.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.CommonAdsBean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.module.wx_service.OpenWxServiceActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SignUpSuccessActivity extends BaseActivity {
    @Bind(R.id.imv_back)
    ImageView imvBack;
    @Bind(R.id.ll_open_msg_notice)
    LinearLayout llOpenMsgNotice;
    @Bind(R.id.ll_open_wx_service)
    LinearLayout llOpenWxService;
    @Bind(R.id.tv_finish)
    TextView tvFinish;

    @Bind(R.id.ll_show_works)
    LinearLayout llShowWorks;//上传作品状态
    @Bind(R.id.ll_case_too_little)
    LinearLayout llCaseTooLittle;//作品太少状态
    @Bind(R.id.ll_no_works)
    LinearLayout llNoWorks;//上传作品状态
    @Bind(R.id.ll_perfect_info)
    LinearLayout llPerfectInfo;//添加并完善个人头像背景等信息
    @Bind(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @Bind(R.id.ll_service_ensure)
    LinearLayout llServiceEnsure;//立即加入服务保障
    @Bind(R.id.tv_service_ensure)
    TextView tvPerviceEnsure;
    @Bind(R.id.ad_recycler_view)
    RecyclerView adRecyclerView;

    /**
     * Defaults to 0; values 1 to 4 each select one status panel in initData, and any other value
     * shows llShowWorks.
     */
    private int code = 0;//当前需要的状态码

    private AdsAfterSignUpAdapter adsAfterSignUpAdapter;
    /**
     * The same list object is handed to the adapter, so updates clear and refill it in place
     * rather than replacing it.
     */
    private List<CommonAdsBean.RsBean> mData = new ArrayList<>();

    /**
     * The code travels as the "code" extra and is read back in initView.
     */
    public static void newInstance(Context context,int code) {
        Intent intent = new Intent(context,SignUpSuccessActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @Override
    protected int getView() {
        return R.layout.activity_sign_up_success;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which lands in the default branch of initData and shows
        // llShowWorks.
        if (getIntent() != null) {
            code = getIntent().getIntExtra("code",0);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list does not take scroll gestures for itself.
        adRecyclerView.setNestedScrollingEnabled(false);
        adRecyclerView.setHasFixedSize(true);
        adsAfterSignUpAdapter = new AdsAfterSignUpAdapter(mData);
        adRecyclerView.setAdapter(adsAfterSignUpAdapter);

        // The request is asynchronous; the adapter starts empty and is filled when the response
        // arrives.
        getAfterSignUpAds();
    }

    @Override
    protected void initData() {
        boolean isHasWeChatBinding = UserInfoManager.getInstance(this).isHasWeChatBinding();
        boolean isOpenNotifySet = CommonUtil.isNotificationEnabled(this);
        // The WeChat row wins over the notification row, so at most one shows; for example, an
        // unbound user with notifications off sees only llOpenWxService, and a bound user with
        // notifications on sees neither.
        if (!isHasWeChatBinding) {
            llOpenWxService.setVisibility(View.VISIBLE);
            llOpenMsgNotice.setVisibility(View.GONE);
        } else if (!isOpenNotifySet) {
            llOpenWxService.setVisibility(View.GONE);
            llOpenMsgNotice.setVisibility(View.VISIBLE);
        } else {
            llOpenWxService.setVisibility(View.GONE);
            llOpenMsgNotice.setVisibility(View.GONE);
        }

        // Exactly one of the five panels ends up visible; code 3 shows only llPerfectInfo, while 0
        // or 7 shows only llShowWorks.
        switch (code) {
            case 1:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.VISIBLE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 2:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.VISIBLE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 3:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.VISIBLE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
            case 4:
                llShowWorks.setVisibility(View.GONE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.VISIBLE);
                break;
            default:
                llShowWorks.setVisibility(View.VISIBLE);
                llCaseTooLittle.setVisibility(View.GONE);
                llNoWorks.setVisibility(View.GONE);
                llPerfectInfo.setVisibility(View.GONE);
                llServiceEnsure.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void initListerner() {
        adsAfterSignUpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly because the adapter was built on that very
                // list.
                CommonAdsBean.RsBean adsBean = mData.get(position);
                goToUrlPage(adsBean.getUrl(),adsBean.getDescription());
            }
        });
    }

    /**
     *adbel 跳转分发
     * @param linkUrl 跳转的地址
     * */
    private void goToUrlPage(String linkUrl,String title) {
        // A null or empty link does nothing; links that match no branch below are also ignored.
        if (linkUrl == null || "".equals(linkUrl))
            return;
        // Checks run top to bottom, so order matters: exactly "kecheng" opens the course list with
        // an empty link, and any other link containing "kecheng", such as "kecheng:12", is passed
        // on whole so getCourseInfo can split out lesson id "12".
        if (linkUrl.equals("kecheng")) {// 课程列表
            getCourseInfo(UserInfoManager.getInstance(context).getUserId(),"");
        } else if (linkUrl.contains("kecheng")) {// 课程播放页
            getCourseInfo(UserInfoManager.getInstance(context).getUserId(),linkUrl);
        } else if (linkUrl.length() >= 4 && linkUrl.substring(0, 4).equals("http")) {// 普通的http网页
            getServiceTime(linkUrl,title);
        } else if (linkUrl.equals("zhuce")) {// 注册
            SmsLoginActivity.newInstance(context,false);
        } else if (linkUrl.contains("shejishi")) {// 设计师详情页
            // The id is the text after the first colon: "shejishi:88" opens page "88", and a link
            // with no colon is ignored.
            String[] arrrStr = linkUrl.split(":");
            if (arrrStr.length > 1) {
                DesignerHomePageActivity.newInstance(context,""+arrrStr[1]);
            }
        } else if (linkUrl.contains("cehuaan")) {// 案例详情页
            String[] arrrStr = linkUrl.split(":");
            if (arrrStr.length > 1) {
                CasesDetActivity.newInstance(context,""+arrrStr[1],false,"");
            }
        } else if (linkUrl.equals("inviteFriends")// 分享有礼
                ||linkUrl.contains("inviteFriends")) {// 分享有礼
            // Any link containing "inviteFriends" reaches this call, including the exact string
            // itself.
            CommonUtil.getServiceTime(context);
        }
    }

    @OnClick({R.id.imv_back, R.id.ll_open_wx_service, R.id.ll_open_msg_notice, R.id.tv_finish,
            R.id.tv_perfect_info,R.id.tv_service_ensure})
    public void onViewClicked(View view) {
        // Shared by the six views the binder wires up; back and finish both close the screen and
        // then play the exit animation.
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                outAnimation();
                break;
            case R.id.ll_open_wx_service:
                startNewActicty(new Intent(context, OpenWxServiceActivity.class));
                break;
            case R.id.ll_open_msg_notice:
                // For the notification row this hands off to CommonUtil.showInstalledAppDetails
                // with this activity.
                CommonUtil.showInstalledAppDetails(this);
                break;
            case R.id.tv_finish:
                finish();
                outAnimation();
                break;
            case R.id.tv_perfect_info:// 完善个人信息
                startNewActicty(new Intent(context, MyPersonInfoActivity.class));
                break;
            case R.id.tv_service_ensure:// 跳转到服务保障
                startNewActicty(new Intent(context, JoinServiceAssureActivity.class));
                break;
        }
    }

    private void getAfterSignUpAds() {
        // Asks for ads with the current user id, 41 and false; only a flag of 1 with a non-empty
        // list replaces the items, and errors or any other response leave the list as it was.
        UserRequest.GetCommonAds(this, UserInfoManager.getInstance(this).getUserId(), 41, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonAdsBean adsBean = new Gson().fromJson(result,CommonAdsBean.class);
                if (adsBean != null && adsBean.getFlag() == 1 && adsBean.getRs() != null && adsBean.getRs().size() > 0) {
                    if (mData != null && adsAfterSignUpAdapter != null) {
                        mData.clear();
                        mData.addAll(adsBean.getRs());
                        adsAfterSignUpAdapter.notifyDataSetChanged();
                    }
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

    private void getCourseInfo(String userId,String linkUrl) {
        // On success, with a non-empty types list, it caches the course's purchase state, image,
        // title and fee in SpUtil, broadcasts a refresh, and then navigates; otherwise nothing is
        // stored and no screen opens.
        UserRequest.getCourseInfo(context, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {
                        // 购买状态
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + curriInfo_beanRs.getCourseId() + "isBuy",
                                curriInfo_beanRs.isIsBuy());
                        // 课程图片
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseImg", curriInfo_beanRs.getCourseImg());
                        // 课程名称
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseTitle", curriInfo_beanRs.getCourseTitle());
                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseFee", "" + curriInfo_beanRs.getCourseFee());
                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                        // An empty link comes from an exact "kecheng" tap; the list is reached by
                        // posting EventObject(2, null) on the default EventBus.
                        if (TextUtils.isEmpty(linkUrl)) {
                            // 跳转到课程列表
                            EventBus.getDefault().post(new EventObject(2, null));
                        } else {
                            // 跳转到课程播放页
                            String[] arrrStr = linkUrl.split(":");
                            // The lesson id is the part after the first colon; a link without one
                            // stores the cache but opens nothing.
                            if (arrrStr.length > 1) {
                                Intent intent = new Intent(context, CurriPlay_Activity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                                intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                                intent.putExtra("lessonId", arrrStr[1]);
                                // courseId is sent as a String by concatenation, while isBuy and
                                // courseFee keep their types from the bean.
                                intent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                                context.startActivity(intent);
                            }
                        }
                    }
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

    // 获取到服务器时间 并跳转到webview的实例化页面
    private void getServiceTime(String json,String title) {
        // The tapped link goes into both the "url" and the "suffix" extras, along with the
        // server's Unix timestamp and a share flag; both failure callbacks are empty, so a failed
        // request leaves the tap with no visible effect.
        UserRequest.getServiceTime(context, false,
                new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
                        GetServiceTime_Bean getServiceTime_bean = new Gson()
                                .fromJson(result, GetServiceTime_Bean.class);
                        String serviceTimeStamp = getServiceTime_bean.getRs()
                                .getUnixServiceTimeStamp();
                        context.startActivity(new Intent(context, BaseWebActivity.class)
                                .putExtra("title", title)
                                .putExtra("url", json)
                                .putExtra("suffix", json)
                                .putExtra("serviceTimeStamp", serviceTimeStamp)
                                .putExtra("isShare", true));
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
     * Each row shows the ad image through Glide with animation turned off, and shows the
     * description only when it is non-empty.
     */
    static class AdsAfterSignUpAdapter extends BaseQuickAdapter<CommonAdsBean.RsBean, CustomerViewHold> {

        /**
         * Private, yet the enclosing activity can still call it because the class is nested; the
         * given list becomes the adapter's data.
         */
        private AdsAfterSignUpAdapter(List<CommonAdsBean.RsBean> data) {
            super(R.layout.item_ads_after_sign_up, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, CommonAdsBean.RsBean item) {
            TextView tv = helper.getView(R.id.tv_description);
            // The description's visibility is set explicitly in both branches because rows are
            // recycled, and a row hidden for one item must show again for the next.
            if (TextUtils.isEmpty(item.getDescription())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(item.getDescription());
            }
            ImageView mIvPic = helper.getView(R.id.img);
            Glide.with(mContext).load(item.getImgUrl()).dontAnimate().into(mIvPic);
        }
    }
}
