/*
 * Shows a course schedule screen. initView reads the cached basic config and the launching intent,
 * titles the page, and places a CurriList_Fragment in the R.id.fl container, reusing one that is
 * already attached there. The top-right button opens a share sheet whose link is built from the
 * configured h5SiteUrl and the current user id. A completed share to WechatMoments is logged
 * through UserRequest. A broadcast receiver is registered in initView and unregistered in
 * onDestroy on the same context, so the two calls must stay paired.
 */
package com.fenronia.csjt.activity.curri;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.config.ReceiverActionConfig;
import com.fenronia.csjt.fragment.curri.CurriList_Fragment;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CurriList_Activity2 extends BaseActivity {
    ArrayList<String> typeIds;
    /**
     * Starts as an empty list but is replaced in initView by the intent extra, which is null when
     * the extra is absent.
     */
    ArrayList<String> typeNames = new ArrayList<>();
    FragmentManager fragmentManager;

    @Bind(R.id.fl)
    FrameLayout fl;

    CurriList_Fragment curri_fragment;

    //广播
    RefreshCurriDataReceiver refreshCurriDataReceiver;


    /**
     * courseId, isBuy and courseFee are read from the intent in initView and passed unchanged to
     * CurriList_Fragment.newInstance. courseId is also sent with the share log.
     */
    String courseId;
    boolean isBuy;
    /**
     * Defaults to 0, the same default initView uses when the courseFee extra is missing.
     */
    int courseFee = 0;

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;

    /**
     * Set in initView from the stored member type; it is true only when that type parses to a
     * number above 4.
     */
    boolean isMenber = false;
    /**
     * Membermoney and h5SiteUrl come from the cached basic config. h5SiteUrl stays null when any
     * level down to BdConfig is missing, and share then stops early.
     */
    int Membermoney;
    String h5SiteUrl;


    @Override
    protected int getView() {
        return R.layout.activity_curri_list_2;
    }

    @Override
    protected void initView() {
        // Each nested getter is null-checked, so a partial or missing config leaves the fields at
        // their defaults instead of failing.
        BasicInfo_Bean basicInfoBean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfoBean != null) {
            if (basicInfoBean.getRs() != null) {
                if (basicInfoBean.getRs().getBdConfig() != null) {
                    h5SiteUrl = basicInfoBean.getRs().getBdConfig().getH5SiteUrl();
                    Membermoney = basicInfoBean.getRs().getBdConfig().getMembermoney();
                }
            }
        }

        String meberType = UserInfoManager.getInstance(context).getMeberType();
        // A null or empty member type counts as non-member. Otherwise the string is parsed as an
        // integer: "5" gives true and "4" gives false.
        if (meberType != null && !meberType.equals("")) {
            if (Integer.valueOf(meberType) > 4) {
                isMenber = true;
            } else {
                isMenber = false;
            }
        } else {
            isMenber = false;
        }

        // Turns the right-hand header slot into an icon-only button by hiding the text view and
        // showing the share icon.
        rlRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);


        ivRight.setImageResource(R.mipmap.ic_curri_share);

        typeIds = getIntent().getStringArrayListExtra("typeIds");
        typeNames = getIntent().getStringArrayListExtra("typeNames");
        courseId = getIntent().getStringExtra("courseId");
        isBuy = getIntent().getBooleanExtra("isBuy", false);
        courseFee = getIntent().getIntExtra("courseFee", 0);

        tvTiitleText.setText("课程表");

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager still has the fragment attached to R.id.fl, so
        // reuse it instead of stacking a second copy on top.
        if (fragmentManager.findFragmentById(R.id.fl) instanceof CurriList_Fragment) {
            curri_fragment = (CurriList_Fragment) fragmentManager.findFragmentById(R.id.fl);
        } else {
        // On first creation, build the fragment from the intent values and commit it into the
        // container.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        curri_fragment = (CurriList_Fragment) curri_fragment.newInstance(courseId, isBuy, courseFee);
        fragmentTransaction.add(R.id.fl, curri_fragment);
        fragmentTransaction.commit();
        }


        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter(ReceiverActionConfig.RefreshCurriDataReceiver);
        // Undone in onDestroy, whose null check covers the case where initView never reached this
        // point.
        refreshCurriDataReceiver = new RefreshCurriDataReceiver();
        context.registerReceiver(refreshCurriDataReceiver, intentFilter);
    }

    @Override
    protected void initListerner() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshCurriDataReceiver != null) {
            context.unregisterReceiver(refreshCurriDataReceiver);
        }
    }

    //广播接收器
    class RefreshCurriDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReceiverActionConfig.RefreshCurriDataReceiver)) {

            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick({R.id.rl_right})
    public void onClick(View view) {
        // Only rl_right is routed here by the binder's listener; any other id falls to default and
        // is ignored.
        switch (view.getId()) {
            case R.id.rl_right:
                share(null);
                break;

            default:
                break;
        }
    }


    private void share(String platformToShare) {
        // The callback is created before the URL check, but showShare is called only when
        // h5SiteUrl is set. Without a URL the user sees the failure toast and nothing is shared.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");

                // Only a completed share to WechatMoments is recorded. The lesson id is sent as
                // "0" and no loading indicator is shown.
                if (platform != null && platform.equals("WechatMoments")) {
                    courseSharedLog(UserInfoManager.getInstance(context).getUserId(), courseId, "0", false);
                }
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        if (h5SiteUrl == null || h5SiteUrl.isEmpty()) {
            ToastUtils.showBottomToast("分享失败");
            return;
        }
        // Example: with h5SiteUrl H and user id 42, the shared link is H followed by
        // /Html/curriculum/index.html?share_puid=42.
        String url = h5SiteUrl + "/Html/curriculum/index.html?share_puid=" + UserInfoManager.getInstance(context).getUserId();
        shareManager.showShare(context, platformToShare, false, url, "我正在学习《全球资深的产品设计课》，限时免费!掌握顶尖设计思维",
                "http://img.example/static/images/icon_share.jpg", "收获全球多位设计资深总监精心总结的设计干货！全方位，多维度提升你对产品设计的认识，带你学习前沿产品创新理念，掌握设计爆款产品的要点，看懂最新的设计潮流趋势");
    }


    private void courseSharedLog(String userId, String courseID, String lessonID, boolean isShowLoading) {
        // None of the three callbacks uses the response, so the result of the log request has no
        // effect on the screen.
        UserRequest.courseSharedLog(context, userId, courseID, lessonID, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String returnInfo) {


            }

            @Override
            public void dataError(String errorInfo) {

            }

            @Override
            public void dataSucceedFlag0(String failedReturnInfo) {

            }
        });
    }


}
