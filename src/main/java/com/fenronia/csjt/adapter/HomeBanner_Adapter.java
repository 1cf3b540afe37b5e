/*
 * Feeds a ViewPager of home-page banners that keeps paging as long as the list is not empty, and
 * turns a tap on each banner into navigation chosen from its linkUrl. Each page is a new ImageView
 * filled by the application-wide image loader. The pager position is reduced modulo the list size
 * to pick the banner. Course links first fetch course info, cache purchase and display fields in
 * shared preferences and broadcast a refresh before navigating. Links starting with http fetch the
 * server time before opening the in-app web page.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.bean.HomeData_bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.module.cases.CasesDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeBanner_Adapter extends PagerAdapter {

    /**
     * Assigned from a raw List, so entries are checked as BannerListBean only when they are read
     * in instantiateItem.
     */
    List<HomeData_bean.RsBean.BannerListBean> imags;

    Context context;

    /**
     * Holds the last fetched course info whose types list was non-empty.
     */
    CurriInfo_bean curriInfo_bean;

    String h5SiteUrl;

    public HomeBanner_Adapter(Context context, List imags) {
        this.context = context;
        this.imags = imags;
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        // The stored basic info is a JSON string parsed by Gson; if it, its rs or its bdConfig is
        // null, the fixed fallback URL is used.
        if (basicInfoBean != null && basicInfoBean.getRs() != null && basicInfoBean.getRs().getBdConfig() != null) {
            h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
        } else {
            h5SiteUrl = "http://m.banner-site.example/";
        }
    }

    @Override
    public int getCount() {
        // An empty list reports zero pages, and any non-empty list reports Integer.MAX_VALUE pages
        // so swiping can continue far in both directions.
        return imags.size() < 1 ? imags.size() : Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the ImageView itself, so an identity check is enough.
        return view == object;
    }


    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Taking the position modulo the size picks the banner: with 3 banners, page 7 shows
        // imags.get(1).
        final HomeData_bean.RsBean.BannerListBean bannerListBean = imags.get(position % imags.size());

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branches are tested in order, so an exact kecheng match is caught before the
                // contains check. A bare kecheng link triggers the course fetch with an empty
                // lesson link, and any other link containing kecheng passes the full link along.
                if (bannerListBean.getLinkUrl().equals("shejitong")) {
                    // This link has no action on click
                } else if (bannerListBean.getLinkUrl().equals("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true, true, "");
                } else if (bannerListBean.getLinkUrl().contains("kecheng")) {
                    getCourseInfo(UserInfoManager.getInstance(context).getUserId(), true,true, bannerListBean.getLinkUrl());
                } else if (bannerListBean.getLinkUrl().length() >= 4 && bannerListBean.getLinkUrl().substring(0, 4).equals("http")) {
                    getServiceTime(bannerListBean.getLinkUrl(), bannerListBean.getBannerName());
                } else if (bannerListBean.getLinkUrl().equals("zhuce")) {
                    SmsLoginActivity.newInstance(v.getContext(), false);
                } else if (bannerListBean.getLinkUrl().contains("shejishi")) {
                    // The designer and case links carry an id after a colon: prefix:123 splits
                    // into [prefix, 123] and 123 is passed on, and a link with no colon is
                    // ignored.
                    String[] arrrStr = bannerListBean.getLinkUrl().split(":");
                    if (arrrStr.length > 1)
                        DesignerHomePageActivity.newInstance(context, arrrStr[1] + "");
                } else if (bannerListBean.getLinkUrl().contains("cehuaan")) {
                    String[] arrrStr = bannerListBean.getLinkUrl().split(":");
                    if (arrrStr.length > 1)
                        CasesDetActivity.newInstance(context, arrrStr[1] + "", false, "");
                } else if (bannerListBean.getLinkUrl().equals("inviteFriends") || bannerListBean.getLinkUrl().contains("inviteFriends")) {
                    CommonUtil.getServiceTime(context);
                }
            }
        });

        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(bannerListBean.getImgUrl(),
                iv, SampleApplicationLike.getApplicationLike().getOptions());

        // The view must be added to the container before it is returned, because destroyItem later
        // removes the same object.
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The pager is not notified here; it sees the new list only after notifyDataSetChanged is
     * called on this adapter.
     */
    public void addImags(List imags) {
        this.imags = imags;
    }

    /**
     * Fetches course info for the user. When the response has at least one course type, it keeps
     * the result, caches fields and broadcasts a refresh. If isJump is set, it also navigates: an
     * empty linkUrl posts an event, and otherwise the text after the colon is used as the lesson
     * id.
     */
    private void getCourseInfo(String userId, boolean isShowLoading, final boolean isJump,final String linkUrl) {
        UserRequest.getCourseInfo(context, userId,isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    // A response without types is ignored entirely, so nothing is cached and no
                    // navigation happens.
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {
                        curriInfo_bean = tempCurriInfo_bean;

                        // The purchase flag's key combines the user id with the course id, so each
                        // user keeps separate purchase state; the other keys use the course id
                        // alone.
                        SpUtil.setBoolean(context, UserInfoManager.getInstance(context).getUserId() + curriInfo_beanRs.getCourseId() + "isBuy", curriInfo_beanRs.isIsBuy());

                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseImg", curriInfo_beanRs.getCourseImg());

                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseTitle", curriInfo_beanRs.getCourseTitle());

                        SpUtil.setString(context, curriInfo_beanRs.getCourseId() + "courseFee", curriInfo_beanRs.getCourseFee() + "");

                        context.sendBroadcast(new Intent(ReceiverActionConfig.RefreshCurriDataReceiver));

                        if(isJump) {
                            if (TextUtils.isEmpty(linkUrl)) {
                                ArrayList<String> typeIds = new ArrayList<>();
                                ArrayList<String> typeNames = new ArrayList<>();
                                List<CurriInfo_bean.RsBean.TypesBean> types = curriInfo_beanRs.getTypes();
                                for (CurriInfo_bean.RsBean.TypesBean typesBean : types) {
                                    typeIds.add(typesBean.getTypeId() + "");
                                    typeNames.add(typesBean.getTypeName());
                                }

                                // With no lesson link, navigation is left to EventBus subscribers
                                // of event code 2, and no activity is started here.
                                EventBus.getDefault().post(new EventObject(2, null));
                            } else {
                                // A lesson link such as prefix:45 gives lesson id 45; a link
                                // without a colon starts nothing.
                                String[] arrrStr = linkUrl.split(":");
                                if (arrrStr.length > 1) {
                                    Intent intent = new Intent(context, CurriPlay_Activity.class);
                                    // FLAG_ACTIVITY_NEW_TASK allows the start from the stored
                                    // context, which may not be an Activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                                    intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                                    intent.putExtra("lessonId", arrrStr[1]);
                                    intent.putExtra("courseId", curriInfo_beanRs.getCourseId()+"");
                                    context.startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }

            // Errors and flag-0 responses are dropped, so a failed request leaves the banner tap
            // with no visible effect.
            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

    /**
     * Opens the web page only after the server-time request succeeds. The link goes in as both url
     * and suffix, along with the banner title, the server's Unix timestamp and sharing turned on.
     */
    private void getServiceTime(final String json, final String title) {
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();

                context.startActivity(new Intent(context, BaseWebActivity.class).putExtra("title", title).putExtra("url", json).putExtra("suffix", json).putExtra("serviceTimeStamp", serviceTimeStamp).putExtra("isShare", true));
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
