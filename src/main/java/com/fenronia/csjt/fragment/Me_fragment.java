/*
 * Renders the personal tab and sends its taps on to other screens. Each onResume reads the cached
 * user state in UserInfoManager and switches between the logged-in and logged-out layouts. It also
 * starts network requests whose callbacks refresh balance, user info, version and coupon text. The
 * dot on the tab in MainActivity comes from the visibility of the version dot and the service dot;
 * isShowRedPoint recomputes it after showServiceMsg. EventBus events with what 21, 22 and 33
 * change the version dot and the settings hint. isHasNewVersion, versionBean and isHasSetPwd are
 * handed on to the settings screen.
 */
package com.fenronia.csjt.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.MainActivity;
import com.fenronia.csjt.activity.me.Balance_Activity;
import com.fenronia.csjt.activity.me.MyCourseActivity;
import com.fenronia.csjt.activity.me.MyPersonInfoActivity;
import com.fenronia.csjt.activity.me.Setting_Activity;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetCouponRecordBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.GetUserBlance_Bean;
import com.fenronia.csjt.bean.GetUserInfo_Bean;
import com.fenronia.csjt.bean.VersionUpdata_Bean;
import com.fenronia.csjt.dialog.LoginDialog;
import com.fenronia.csjt.module.apply.MyApplyListActivity;
import com.fenronia.csjt.module.assure.JoinServiceAssureActivity;
import com.fenronia.csjt.module.collection.MyCollectionListActivity;
import com.fenronia.csjt.module.coupon.MyCouponListActivity;
import com.fenronia.csjt.module.demand.list.MyDemandListActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.myService.second.ServiceManageListActivity;
import com.fenronia.csjt.module.partner.MyPartnerListActivity;
import com.fenronia.csjt.module.privacySet.PrivacySettingActivity;
import com.fenronia.csjt.module.resume.MyResumeActivity;
import com.fenronia.csjt.module.search.SearchIndexActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppInfoUtils;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

public class Me_fragment extends BaseFragment {

    @Bind(R.id.rl_Account)
    FrameLayout rlAccount;
    @Bind(R.id.rl_setting)
    LinearLayout rlSetting;
    @Bind(R.id.rl_mydemand)
    LinearLayout rlMydemand;
    @Bind(R.id.rl_my_apply)
    LinearLayout rlMyApply;
    @Bind(R.id.ll_alreadyLogin)
    LinearLayout llAlreadyLogin;
    @Bind(R.id.layout_nologin)
    LinearLayout mLayoutNoLogin;
    @Bind(R.id.tv_lable3)
    TextView tvLable3;
    @Bind(R.id.tv_modify_data)
    TextView tvModifyData;
    @Bind(R.id.tv_enterHomePage)
    TextView tvEnterHomePage;
    @Bind(R.id.tv_setting_msg)
    TextView tvSettingMsg;
    @Bind(R.id.iv_new_version_point)
    ImageView ivVersionPoint;
    @Bind(R.id.imv_service_point)
    ImageView imvMyServicePoint;//我的服务小红点

    @Bind(R.id.tv_balance_msg)
    TextView tvBalanceMsg;
    @Bind(R.id.tv_service_msg)
    TextView tvServiceMsg;
    @Bind(R.id.tv_assure_msg)
    TextView tvAssureMsg;//服务保证

    /**
     * Login state read at the last onResume; hasNewVersion and event 21 use it so that the version
     * dot stays hidden while logged out.
     */
    boolean isLogin = false;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.login_content_ll)
    LinearLayout loginContentLl;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_chid)
    TextView tvChid;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    /**
     * Response body of the last version check that returned an rs; noNewVersion does not clear it,
     * and rl_setting passes it to the settings screen as an extra.
     */
    private VersionUpdata_Bean.RsBean versionBean;
    /**
     * Set by hasNewVersion and reset by noNewVersion; it is sent to settings as "isNewVersion".
     */
    private boolean isHasNewVersion = false;
    /**
     * Starts true and is refreshed from UserInfoManager by isHasSetPwd and by event 33.
     */
    private boolean isHasSetPwd = true;//是否设置过密码，默认设置过
    /**
     * Base address for help pages; initView sets it from stored basic info or from a fixed
     * fallback, and rl_call appends a path to it.
     */
    private String h5SiteUrl;//域名


    /**
     * Layout inflated by BaseFragment; it must contain every id that the binder requires.
     */
    @Override
    protected int getLayoudID() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        // Registration here is paired with unregister in onDestroyView, so events reach this
        // fragment only while its views exist.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("我的");
        //拿h5站点
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean == null || basicInfoBean.getRs() == null || basicInfoBean.getRs().getBdConfig() == null) {
            h5SiteUrl = "http://m.site.example/";
        } else {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        }

        // Start state: no version dot and empty settings text, then "设置密码" if the cached user has
        // no password.
        noNewVersion();
    }

    @Override
    protected void initData() {
        // Search entry and title bar are hidden on this tab although both stay bound.
        llSearch.setVisibility(View.GONE);
        tvTiitleText.setVisibility(View.GONE);
    }

    @Override
    protected void initListerne() {

    }

    /**
     * Turns on the new-message indicator in MainActivity when either flag is true and turns it off
     * when both are false; it does nothing while the fragment is detached.
     */
    public void hasNewMsg(boolean showChatPoint, boolean showNotifyPoint) {
        if (getActivity() != null) {
            if (showChatPoint != true && showNotifyPoint != true) {
                ((MainActivity) getActivity()).setIsShowNewMsg(false);
            } else {
                ((MainActivity) getActivity()).setIsShowNewMsg(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run after the views go away, so that onEventMainThread never touches a view that no
        // longer exists.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every id listed here is wired by the binder to this one method.
     */
    @OnClick({R.id.rl_share, R.id.tv_enterHomePage, R.id.layout_nologin, R.id.rl_setting,
            R.id.rl_mydemand, R.id.rl_my_apply, R.id.tv_modify_data, R.id.rl_course, R.id.rl_banlance,
            R.id.ll_my_collection, R.id.ll_search, R.id.rl_service, R.id.ll_my_partner, R.id.rl_resume
            , R.id.rl_privacy, R.id.rl_service_assure, R.id.rl_call, R.id.ll_my_coupon})
    public void onClick(View view) {
        // Most branches first check the login and, when logged out, open the SMS login and return,
        // so the target screen is never started. rl_setting shows LoginDialog instead. ll_search,
        // rl_share, layout_nologin, rl_call and ll_my_collection have no login check.
        switch (view.getId()) {

            case R.id.ll_search:
                startNewActicty(new Intent(context, SearchIndexActivity.class));
                break;

            case R.id.rl_share:
                //不指定分享平台
                share(null);
                break;

            case R.id.rl_service_assure://服务保证
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, JoinServiceAssureActivity.class));
                break;
            case R.id.ll_my_coupon://我的优惠券
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                // Records in shared preferences that the coupon list was opened, before it is
                // started.
                SpUtil.setBoolean(context, "lookMyCouponActivity", true);
                startNewActicty(new Intent(context, MyCouponListActivity.class));

                break;
            //登录
            case R.id.layout_nologin:
                SmsLoginActivity.newInstance(view.getContext(), true);
                break;
            case R.id.tv_modify_data:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, MyPersonInfoActivity.class));
                break;

            case R.id.tv_enterHomePage://点进个人主页
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                DesignerHomePageActivity.newInstance(context, UserInfoManager.getInstance(context).getUserId());
                break;


            case R.id.rl_service: //我的服务
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, ServiceManageListActivity.class));
                break;

            case R.id.rl_mydemand://我的需求
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, MyDemandListActivity.class));
                break;


            case R.id.rl_banlance://我的余额
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, Balance_Activity.class));
                break;
            case R.id.ll_my_partner://我的合作伙伴

                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                // The same kind of opened-flag is stored for the partner screen before the partner
                // check.
                SpUtil.setBoolean(context, "lookMyPartnerActivity", true);
                int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                // A cached value of 1 opens the partner list at once. Any other value asks the
                // server again through getUserInfo2, which makes the final choice.
                switch (isPartnerInt) {
                    case 1:
                        startNewActicty(new Intent(context, MyPartnerListActivity.class));
                        break;
                    case 0://不是合作伙伴身份
                    default:
                        //调接口刷新合作伙伴身份
                        getUserInfo2(UserInfoManager.getInstance(context).getUserId());
                        break;
                }

                break;

            case R.id.rl_course://我的课程

                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, MyCourseActivity.class));
                break;

            case R.id.ll_my_collection://我的收藏

                startNewActicty(new Intent(context, MyCollectionListActivity.class));
                break;

            case R.id.rl_my_apply://我的报名

                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, MyApplyListActivity.class));

                break;

            case R.id.rl_resume://我的简历
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                startNewActicty(new Intent(context, MyResumeActivity.class));
                break;
            case R.id.rl_privacy://隐私设置
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), true);
                    return;
                }
                PrivacySettingActivity.newInstance(context, false);
                break;

            case R.id.rl_call://帮助与反馈
                // The help page opens only after the server time arrives, because the time is
                // passed as an extra. On flag 0 or an error nothing opens.
                UserRequest.getServiceTime(context, false, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                        String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                        // Both "url" and "suffix" get the same address, h5SiteUrl plus the
                        // help-center path.
                        startNewActicty(new Intent(context, BaseWebActivity.class).putExtra("title", "帮助与反馈")
                                .putExtra("url", h5SiteUrl + "product/HelpCenter/index.html?type=1&loginType=app")
                                .putExtra("suffix", h5SiteUrl + "product/HelpCenter/index.html?type=1&loginType=app").putExtra("serviceTimeStamp", serviceTimeStamp));
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {

                    }

                    @Override
                    public void dataError(String result) {

                    }
                });

                break;

            case R.id.rl_setting:
                if (!UserInfoManager.getInstance(context).isLogin()) {
                    LoginDialog dialog = new LoginDialog(context);
                    dialog.show();
                    return;
                }

                Intent setIntent = new Intent(context, Setting_Activity.class);
                // Settings gets the version state and password state last computed here, so they
                // are only as fresh as the latest check or event.
                setIntent.putExtra("isNewVersion", isHasNewVersion);
                setIntent.putExtra("versionBean", versionBean);
                setIntent.putExtra("isHasSetPwd", isHasSetPwd);
                startNewActicty(setIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The whole header is rebuilt on every resume, so changes made on other screens (login,
        // profile edits) show up when the user comes back.
        isLogin = UserInfoManager.getInstance(context).isLogin();
        if (isLogin) {
            llAlreadyLogin.setVisibility(View.VISIBLE);
            mLayoutNoLogin.setVisibility(View.GONE);
            tvSettingMsg.setVisibility(View.VISIBLE);
            loginContentLl.setVisibility(View.VISIBLE);
            String headerImg = UserInfoManager.getInstance(context).getHeaderImg();
            // A null or empty avatar address falls back to a bundled drawable; both paths use a
            // rounded displayer with radius 90.
            if (headerImg == null || headerImg.equals("")) {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903136", ivAvatar
                        , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            } else {
                SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(UserInfoManager.getInstance(context).getHeaderImg(), ivAvatar
                        , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
            }

            tvNick.setText(UserInfoManager.getInstance(context).getUserName());
            // Shown as the prefix plus the id, for example user id 1024 gives "ID:1024".
            tvChid.setText("ID:" + UserInfoManager.getInstance(context).getUserId());

            //判断是否是设计师
            if (UserInfoManager.getInstance(context).getIsMaster() == 1) {
                tvLable3.setVisibility(View.VISIBLE);
            } else {
                tvLable3.setVisibility(View.GONE);
            }

            //判断是否认证了
            boolean verify = CommonUtil.isVerify(context);
            // Three states: not verified gives red "未认证"; verified but incomplete gives grey
            // "完善资料"; verified and complete gives grey "修改资料".
            if (!verify) {
                tvModifyData.setText("未认证");
                tvModifyData.setTextColor(Color.parseColor("#df321e"));
            } else {
                if (!UserInfoManager.getInstance(context).isComplete()) {
                    tvModifyData.setText("完善资料");
                    tvModifyData.setTextColor(Color.parseColor("#666666"));
                } else {
                    tvModifyData.setText("修改资料");
                    tvModifyData.setTextColor(Color.parseColor("#666666"));
                }
            }
            boolean ensure = UserInfoManager.getInstance(context).isEnsure();
            if (ensure) {
                tvAssureMsg.setText("已承诺服务保证");
            } else {
                tvAssureMsg.setText("订单蒸蒸日上");
            }


            //接单权限
            boolean isIndustryService = UserInfoManager.getInstance(context).isIndustryService();//行业服务
            boolean isOrder = UserInfoManager.getInstance(context).isOrder();
            boolean isCompleteOffer = UserInfoManager.getInstance(context).isCompleteOffer();//完成报价
            // Uses the cached flags at once; getUserInfo below evaluates them again with the
            // values from the server.
            showServiceMsg(isOrder, isIndustryService, isCompleteOffer);


            //调接口刷新余额
            getUserBalance(UserInfoManager.getInstance(context).getUserId(), "1");

            //调用接口获取用户信息
            getUserInfo(UserInfoManager.getInstance(context).getUserId());

            //调接口拿版本信息
            checkHasNewVersion();

            //调接口拿优惠卷数量
            showCouponCount();

            //判断小红点是否显示
            isShowRedPoint();

        } else {
            // Logged out: only the login prompt and the default avatar are shown, and no requests
            // are sent.
            llAlreadyLogin.setVisibility(View.GONE);
            mLayoutNoLogin.setVisibility(View.VISIBLE);
            tvSettingMsg.setVisibility(View.GONE);
            loginContentLl.setVisibility(View.GONE);
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903136", ivAvatar
                    , SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }
    }

    /**
     * 判断显不显示“我的服务”的小红点
     *
     * @param isOrder           是否接单
     * @param isIndustryService 是否设置了行业服务
     * @param isCompleteOffer   是否完成报价
     */
    private void showServiceMsg(boolean isOrder, boolean isIndustryService, boolean isCompleteOffer) {
        //接单
        if (isOrder) {
            //行业服务及报价都完成
            if (isIndustryService && isCompleteOffer) {
                // Taking orders: the dot is hidden only when industry service and offer are both
                // done. Not taking orders: industry service alone is enough. For example, isOrder
                // true, industry true and offer false give a visible dot and "完善服务及报价".
                imvMyServicePoint.setVisibility(View.GONE);
                tvServiceMsg.setText("行业及服务管理");
            } else {
                imvMyServicePoint.setVisibility(View.VISIBLE);
                tvServiceMsg.setText("完善服务及报价");
            }
        } else {
            if (isIndustryService) {
                imvMyServicePoint.setVisibility(View.GONE);
                tvServiceMsg.setText("暂不提供服务");
            } else {
                imvMyServicePoint.setVisibility(View.VISIBLE);
                tvServiceMsg.setText("完善服务及报价");
            }
        }
        // The service dot may just have changed, so the tab dot is worked out again from both
        // dots.
        isShowRedPoint();//我的服务小红点发生变化
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject while the fragment is
     * registered; only what values 33, 21 and 22 have an effect.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 33:
                // Event 33 reads the password flag again and sets the settings text to empty or to
                // "设置密码", which replaces any "有新版本" text.
                isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
                if (isHasSetPwd) {//true,设置过了
                    tvSettingMsg.setText("");
                } else {
                    tvSettingMsg.setText("设置密码");
                }
                break;
            case 21:
                // Event 21, also posted by checkHasNewVersion, shows the version dot only while
                // logged in.
                if (isLogin)//登录了之后发现，有新版本，汇报小红点
                    ivVersionPoint.setVisibility(View.VISIBLE);
                else
                    ivVersionPoint.setVisibility(View.GONE);
                break;
            case 22:
                // Event 22 hides the version dot whatever the login state.
                ivVersionPoint.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 判断“我的”小红点是否显示
     */
    private void isShowRedPoint() {

        //是否显示我的小红点
        boolean isShowPoint = false;
        //判断“我的设置”的小红点
        switch (ivVersionPoint.getVisibility()) {
            // A visible version dot sets the result to true. A visible service dot also sets it to
            // true, and a gone service dot keeps the earlier result. So the tab dot is on when
            // either dot is visible; INVISIBLE changes nothing.
            case View.VISIBLE:
                isShowPoint = true;
                break;
            case View.GONE:
                isShowPoint = false;
                break;
        }

        //判断“我的服务”的小红点
        switch (imvMyServicePoint.getVisibility()) {
            case View.VISIBLE:
                isShowPoint = true;
                break;
            case View.GONE:
                if (!isShowPoint)
                    isShowPoint = false;
                break;
        }

        // The instanceof test also fails for a null activity, so a detached fragment skips the
        // update.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setIsShowMePoint(isShowPoint);
        }
    }

    /**
     * Copies every field of the user profile into UserInfoManager, so the next resume and other
     * screens see fresh values, and then redraws the service hint from the new flags. Flag 0 and
     * errors keep the cached values.
     */
    public void getUserInfo(String userId) {
        UserRequest.getUserInfoFalse(context, userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setHeaderImg(rsBean.getHeaderImg());
                    userInfoManager.setUserName(rsBean.getUserName());
                    userInfoManager.setNickname(rsBean.getNickName());
                    userInfoManager.setMobile(rsBean.getMobile());
                    // Verification and member type are stored as strings, built by string
                    // concatenation.
                    userInfoManager.setIsVerify("" + rsBean.getIsVerify());
                    userInfoManager.setMemberType("" + rsBean.getMemberType());
                    userInfoManager.setIsMaster(rsBean.getIsMaster());
                    userInfoManager.setIsPrivacyOver(rsBean.isPrivacyOver());
                    userInfoManager.setHasPassword(rsBean.isHasPassword());
                    userInfoManager.setIsComplete(rsBean.isComplete());
                    userInfoManager.setShopId(rsBean.getShopId());
                    userInfoManager.setHasWeChatBinding(rsBean.isHasWechatBindding());
                    userInfoManager.setIsOrder(rsBean.isOrder());
                    userInfoManager.setIsEnsure(rsBean.isEnsure());
                    userInfoManager.setIsOneLogin(rsBean.isOneLogin());
                    userInfoManager.setIsPartner(rsBean.getIsPartner());
                    userInfoManager.setRemindStatus(rsBean.getRemindStatus());
                    userInfoManager.setIsIndustryService(rsBean.isIndustryService());//行业服务
                    userInfoManager.setIsCompleteOffer(rsBean.isCompleteOffer());//完成报价

                    showServiceMsg(rsBean.isOrder(), rsBean.isIndustryService(), rsBean.isCompleteOffer());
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

    //拿最新的版本信息，检测是否有新版本
    private void checkHasNewVersion() {
        // Sends the package name and the version code as a string. Any response whose rs is not
        // null counts as a new version. Flag 0, an error or an empty rs all reset to the
        // no-new-version state.
        UserRequest.getVersionInfo(context, AppInfoUtils.getPackageName(), AppInfoUtils.getVersionCode() + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                VersionUpdata_Bean versionUpdata_bean = new Gson().fromJson(result, VersionUpdata_Bean.class);

                if (versionUpdata_bean == null || versionUpdata_bean.getRs() == null) {
                    noNewVersion();
                } else {
                    // The event goes to every subscriber, this fragment included, whose handler
                    // for 21 sets the same dot that hasNewVersion sets.
                    EventBus.getDefault().post(new EventObject(21, null));//有新版本，汇报小红点
                    hasNewVersion();
                    versionBean = versionUpdata_bean.getRs();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                //若刚好flag=0，就不显示设置有没有新版本
                noNewVersion();
            }

            @Override
            public void dataError(String result) {
                //请求出错，就不显示设置有没有新版本
                noNewVersion();
            }
        });
    }

    public void getUserBalance(String userId, String type) {

        // For a non-empty balance the text becomes the label plus the value plus the unit, for
        // example "12.50" gives "余额12.50元". An empty value shows "余额0元", and a null rs leaves the
        // text unchanged.
        UserRequest.getUserBalance(context, userId, type, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserBlance_Bean getUserBlance_bean = new Gson().fromJson(result, GetUserBlance_Bean.class);
                if (getUserBlance_bean.getRs() != null) {
                    GetUserBlance_Bean.RsBean rsBean = getUserBlance_bean.getRs();
                    if (!TextUtils.isEmpty(rsBean.getUserBalacne())) {
                        tvBalanceMsg.setText("余额" + rsBean.getUserBalacne() + "元");
                    } else {
                        tvBalanceMsg.setText("余额0元");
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
     * Refreshes only the partner flag and then makes the same choice as onClick: 1 opens the
     * partner list, and any other value calls CommonUtil.getServiceTimeToPartner. On flag 0 or an
     * error it decides from the cached flag, so every reply leads to one of the two actions.
     */
    public void getUserInfo2(String userId) {
        UserRequest.getUserInfoFalse(getContext(), userId, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetUserInfo_Bean getUserInfo_bean = new Gson().fromJson(result, GetUserInfo_Bean.class);
                if (getUserInfo_bean.getRs() != null) {
                    GetUserInfo_Bean.RsBean rsBean = getUserInfo_bean.getRs();
                    UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
                    userInfoManager.setIsPartner(rsBean.getIsPartner());
                }
                // Read back from UserInfoManager after the store, so a reply without an rs still
                // decides on the cached value.
                int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                switch (isPartnerInt) {
                    case 1:
                        startNewActicty(new Intent(context, MyPartnerListActivity.class));
                        break;
                    case 0://不是合作伙伴身份
                    default:
                        CommonUtil.getServiceTimeToPartner(context);
                        break;
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                switch (isPartnerInt) {
                    case 1:
                        startNewActicty(new Intent(context, MyPartnerListActivity.class));
                        break;
                    case 0://不是合作伙伴身份
                    default:
                        CommonUtil.getServiceTimeToPartner(context);
                        break;
                }
            }

            @Override
            public void dataError(String result) {
                int isPartnerInt = UserInfoManager.getInstance(context).getIsPartner();
                switch (isPartnerInt) {
                    case 1:
                        startNewActicty(new Intent(context, MyPartnerListActivity.class));
                        break;
                    case 0://不是合作伙伴身份
                    default:
                        CommonUtil.getServiceTimeToPartner(context);
                        break;
                }
            }
        });
    }

    private void showCouponCount() {
        // Requests the coupon log for the current user; its count sets the coupon hint.
        UserRequest.GetCouponReceiveLog(context, UserInfoManager.getInstance(context).getUserId(), false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetCouponRecordBean couponBean = new Gson().fromJson(result, GetCouponRecordBean.class);
                if (couponBean != null && couponBean.getRs() != null) {
                    int count = couponBean.getRs().getCount();
                    // A positive count shows it, for example 3 gives "3张可用"; zero or less shows
                    // "免费获取"; a null bean or rs leaves the text unchanged.
                    if (count > 0) {
                        tvCouponCount.setText(count + "张可用");
                    } else {
                        tvCouponCount.setText("免费获取");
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
     * Puts "有新版本" into the settings text, replacing any password hint, and shows the dot only
     * while logged in.
     */
    private void hasNewVersion() {
        isHasNewVersion = true;
        tvSettingMsg.setText("有新版本");
        if (isLogin)
            ivVersionPoint.setVisibility(View.VISIBLE);
        else
            ivVersionPoint.setVisibility(View.GONE);
    }

    /**
     * Clears the version text and the dot first, so that the password check after it can still
     * write "设置密码". With no new version and no password, the text ends up as "设置密码".
     */
    private void noNewVersion() {
        isHasNewVersion = false;
        tvSettingMsg.setText("");
        ivVersionPoint.setVisibility(View.GONE);
        isHasSetPwd();
    }

    private void isHasSetPwd() {
        // Only the no-password case writes text; when a password exists the text is left as the
        // caller set it.
        isHasSetPwd = UserInfoManager.getInstance(context).isHasPassword();
        if (!isHasSetPwd) {//false,未设置过
            tvSettingMsg.setText("设置密码");
        }
    }

    /**
     * Shares a download link that carries the current user id as share_puid, with a fixed title
     * and image; success and failure each show a bottom toast.
     */
    private void share(String platformToShare) {
        ShareManager manager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        manager.showShare(context, platformToShare, false,
                "http://m.site.example/APP/DesignerDownload?share_puid=" + UserInfoManager.getInstance(context).getUserId(),
                "示例平台,设计师的接单神器！一个APP对接10万企业需求",
                "http://img.site.example/static/images/icon_share.jpg",
                "");
    }

}
