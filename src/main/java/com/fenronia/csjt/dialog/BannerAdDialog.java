/*
 * Shows a pop-up banner ad image and, when the image is tapped, routes by the banner's linkUrl to
 * a web page, a course screen, the SMS login screen or a shared helper. The host must call setData
 * with a banner after the view exists, so the image can load and the click handler has a banner to
 * read. The click handler calls getServiceTime for web links, which fetches a server timestamp
 * before opening BaseWebActivity. Course links go through getCourseInfo, which caches course
 * fields in SpUtil, broadcasts a refresh, and then either posts an EventBus event or starts
 * CurriPlay_Activity.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BannerAdDialog extends com.flyco.dialog.widget.base.BaseDialog<BannerAdDialog> {

    private ImageView mIvBanner;
    private ImageView mIvClose;
    /**
     * The banner being shown, set only by setData; the click handler reads its linkUrl without a
     * null check, so it must be non-null before the image can be tapped.
     */
    HomeData_bean.RsBean.AdvertisingListBean mBanner;

    /**
     * Resolved in setUiBeforShow from the cached basic info, or set to a built-in fallback address
     * when any part of that chain is missing.
     */
    private String h5SiteUrl = "";

    public BannerAdDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        // The dialog takes 85% of the screen width and drops in from the top; mIvBanner and
        // mIvClose are assigned here, so setData and setUiBeforShow depend on this having run.
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View view = View.inflate(mContext, R.layout.dialog_banner_ad, null);

        mIvBanner = view.findViewById(R.id.iv_banner);
        mIvClose = view.findViewById(R.id.iv_close);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        // Fixes the image at 280x360 dp whatever size the loaded picture has.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtil.dip2px(280), DimenUtil.dip2px(360));
        mIvBanner.setLayoutParams(params);

        // The basic info JSON from AppUtils is parsed on every show; any null level falls through
        // to the fallback branch.
        BasicInfo_Bean basicInfo_bean2 = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
        if (basicInfo_bean2 != null && basicInfo_bean2.getRs() != null && basicInfo_bean2.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.site.example/";
        }
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mIvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before routing, so it is gone whatever action follows, even if
                // that action does nothing.
                dismiss();

                // The checks run in order and the first match wins, so exact "kecheng" takes the
                // course-list path before the looser contains("kecheng") check further down.
                if (mBanner.getLinkUrl().equals("shejitong")) {
                    getServiceTime("开通会员", "");
                } else if (mBanner.getLinkUrl().equals("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, "");
                } else if (mBanner.getLinkUrl().length() > 5 && mBanner.getLinkUrl().substring(0, 4).equals("http")) {
                    getServiceTime(mBanner.getLinkUrl(), mBanner.getBannerName());
                } else if (mBanner.getLinkUrl().contains("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(mContext).getUserId(), true, true, mBanner.getLinkUrl());
                } else if (mBanner.getLinkUrl().equals("zhuce")) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else if (mBanner.getLinkUrl().equals("inviteFriends") || mBanner.getLinkUrl().contains("inviteFriends")) {
                    CommonUtil.getServiceTime(mContext);
                }
            }
        });
    }

    public void setData(HomeData_bean.RsBean.AdvertisingListBean bannerBean) {
        mBanner = bannerBean;

        if(mBanner != null) {
            // Uses the image loader and display options held by the application object; the target
            // view is the one created in onCreateView.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bannerBean.getImgUrl(), mIvBanner, SampleApplicationLike.getApplicationLike().getOptions());
        }
    }

    /**
     * The first argument is sent as the request type, and both callers here pass the current user
     * id; isJump decides whether to navigate after caching, and linkUrl decides where.
     */
    private void getCourseInfo(String type, boolean isShowLoading, final boolean isJump, final String linkUrl) {
        UserRequest.getCourseInfo(mContext, type, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(json, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs()!= null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();

                    // Nothing is cached or opened unless the course has at least one type, so an
                    // empty or missing types list makes the tap a silent no-op.
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {
                        // The purchase flag key joins user id, course id and "isBuy", so with user
                        // "u1" and course 42 the key is "u142isBuy"; the other three keys use only
                        // the course id and are shared by all users.
                        SpUtil.setBoolean(mContext, UserInfoManager.getInstance(mContext).getUserId() + curriInfo_beanRs.getCourseId() + "isBuy", curriInfo_beanRs.isIsBuy());
                        SpUtil.setString(mContext, curriInfo_beanRs.getCourseId() + "courseImg", curriInfo_beanRs.getCourseImg());
                        SpUtil.setString(mContext, curriInfo_beanRs.getCourseId() + "courseTitle", curriInfo_beanRs.getCourseTitle());
                        SpUtil.setString(mContext, curriInfo_beanRs.getCourseId() + "courseFee", curriInfo_beanRs.getCourseFee() + "");
                        // Sent after the cache writes so receivers reading SpUtil see the new
                        // values.
                        mContext.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));
                        if (isJump) {
                            // With no link, the type id and name lists are built from the course
                            // types and the EventBus event with code 2 is posted; the lists are
                            // not passed on.
                            if (TextUtils.isEmpty(linkUrl)) {
                                ArrayList<String> typeIds = new ArrayList<String>();
                                ArrayList<String> typeNames = new ArrayList<String>();

                                List<CurriInfo_bean.RsBean.TypesBean> types = curriInfo_beanRs.getTypes();
                                for (CurriInfo_bean.RsBean.TypesBean typesBean : types) {
                                    typeIds.add("" + typesBean.getTypeId());
                                    typeNames.add(typesBean.getTypeName());
                                }

                                EventBus.getDefault().post(new EventObject(2, null));
                            } else {
                                // Only a link with at least one ':' opens the player;
                                // "kecheng:123" gives ["kecheng","123"] and lessonId "123", while
                                // a link without ':' opens nothing.
                                String[] arrrStr = linkUrl.split(":");

                                if (arrrStr.length > 1) {
                                    Intent intent = new Intent(mContext, CurriPlay_Activity.class);
                                    // The new-task flag lets startActivity work even when mContext
                                    // is not an Activity context.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                                    intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                                    intent.putExtra("lessonId", arrrStr[1]);
                                    intent.putExtra("courseId", curriInfo_beanRs.getCourseId() + "");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            // Request failures and flag-0 responses are ignored, so the user gets no feedback
            // after the dialog has closed.
            @Override
            public void dataError(String msg) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }
        });
    }

    /**
     * Fetches the server time, then opens the given url in a web page.
     */
    private void getServiceTime(final String json, final String title) {

        // The json parameter is really the url to open, and title may be empty, as it is for the
        // "shejitong" link, which passes a fixed string as the url.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String json2) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(json2, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // The same url is sent as both "url" and "suffix", alongside the server timestamp
                // from the response, and sharing is always enabled.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class).putExtra("title", title).putExtra("url", json).putExtra("suffix", json).putExtra("serviceTimeStamp", serviceTimeStamp).putExtra("isShare", true));
            }

            @Override
            public void dataError(String json) {

            }

            @Override
            public void dataSucceedFlag0(String json) {

            }

        });
    }
}
