/*
 * Shows the current user's coupon poster full screen and lets the user save it to external storage
 * or share it to one of four social platforms. onCreate sets up the window, binds views and
 * enables swipe-back, then requests the poster. On a usable response the image URL goes into
 * posterUrl and is loaded into the image view, and the message and share row are shown and slid up
 * once the bitmap arrives. Each failure path hides them instead. Save, close and share clicks all
 * go through onViewClicked, which reads posterUrl.
 */
package com.fenronia.csjt.module.coupon.poster;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.CouponPosterBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.HttpUrlProvider;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.swipeback.SwipeBackActivity;
import com.prirara.cube.swipeback.SwipeBackLayout;
import com.prirara.cube.utils.KeyBoardUtils;

import java.io.File;

/**
 * 海报详情界面
 */
public class PosterShareActivity extends SwipeBackActivity {


    @Bind(R.id.imv_hai_bao)
    ImageView imvHaiBao;
    @Bind(R.id.imv_close)
    ImageView imvClose;
    @Bind(R.id.tv_share_msg)
    TextView tvShareMsg;
    @Bind(R.id.ll_share_way)
    LinearLayout llShareWay;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_qq)
    TextView tvQq;
    @Bind(R.id.tv_qqZone)
    TextView tvQqZone;
    @Bind(R.id.tv_wx)
    TextView tvWx;
    @Bind(R.id.tv_pyq)
    TextView tvPyq;
    /**
     * Replaced only when a usable response carries a non-empty image URL. Save and share pass
     * whatever it holds at click time.
     */
    String posterUrl = "";//海报图片链接

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags and the no-title feature come before super.onCreate and setContentView,
        // because Android rejects requestWindowFeature once content has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_share);
        // Binding follows setContentView so the ids resolve, and precedes initData because its
        // callbacks touch the bound views.
        ButterKnife.bind(this);
        initView();
        initListerner();
        initData();
    }

    protected void initView() {
        SwipeBackLayout mSwipeBackLayout = getSwipeBackLayout();
        // Swipe-back is turned off only on API level 26 exactly; every other level, higher or
        // lower, keeps it on.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setSwipeBackEnable(false);
        } else {
            setSwipeBackEnable(true);
        }
        mSwipeBackLayout.addOnFinishListner(new SwipeBackLayout.FinishListner() {
            @Override
            public void finished() {
                PosterShareActivity.this.onSwipeFinished();
            }
        });
    }

    protected void initData() {
        UserRequest.GetCouponPoster(this, UserInfoManager.getInstance(this).getUserId(), false,
                new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String json) {
                        // The response counts as usable only when it parses, its flag equals 1 and
                        // its rs part is present. Anything else shows a failure toast and hides
                        // the message and share row. A usable response with an empty image URL
                        // does nothing further.
                        CouponPosterBean couponPosterBean = new Gson().fromJson(json, CouponPosterBean.class);
                        if (couponPosterBean == null || couponPosterBean.getFlag() != 1 ||
                                couponPosterBean.getRs() == null) {
                            ToastUtils.showBottomToast("获取海报失败，请返回重试");
                            llShareWay.setVisibility(View.GONE);
                            tvShareMsg.setVisibility(View.GONE);
                            return;
                        }
                        if (!TextUtils.isEmpty(couponPosterBean.getRs().getImgUrl())) {
                            posterUrl = couponPosterBean.getRs().getImgUrl();
                            // The placeholder drawable shows while loading and on error. Both
                            // listener callbacks return false, so Glide still applies its normal
                            // result, putting either the bitmap or the error drawable into
                            // imvHaiBao.
                            Glide.with(PosterShareActivity.this)
                                    .load(couponPosterBean.getRs().getImgUrl())
                                    .asBitmap()
                                    .placeholder(R.mipmap.ic_haibao_bg)
                                    .error(R.mipmap.ic_haibao_bg)
                                    .listener(new RequestListener<String, Bitmap>() {
                                        @Override
                                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                            ToastUtils.showBottomToast("获取海报失败，请返回重试");
                                            llShareWay.setVisibility(View.GONE);
                                            tvShareMsg.setVisibility(View.GONE);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            // The message and share row are made visible here only
                                            // after the bitmap has arrived, and the row then
                                            // slides up over 300 ms.
                                            llShareWay.setVisibility(View.VISIBLE);
                                            tvShareMsg.setVisibility(View.VISIBLE);
                                            viewMoveFromBottom(llShareWay, 300L);
                                            return false;
                                        }
                                    }).into(imvHaiBao);
                        }
                    }

                    // Transport failures and flag-0 responses get the same handling as an unusable
                    // response: a toast, and the message and share row are hidden.
                    @Override
                    public void dataError(String json) {
                        ToastUtils.showBottomToast("获取海报失败，请返回重试");
                        llShareWay.setVisibility(View.GONE);
                        tvShareMsg.setVisibility(View.GONE);

                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                        ToastUtils.showBottomToast("获取海报失败，请返回重试");
                        llShareWay.setVisibility(View.GONE);
                        tvShareMsg.setVisibility(View.GONE);

                    }
                });

    }

    private void viewMoveFromBottom(View v, long Duration) {
        // Moves the view vertically from one of its own heights below its final place up to that
        // place, with no horizontal movement. For a row 120 px tall, the slide starts 120 px
        // lower.
        TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(Duration);
        v.clearAnimation();
        v.setAnimation(mShowAction);
    }

    protected void initListerner() {

    }

    @OnClick({R.id.tv_save, R.id.imv_close, R.id.tv_qq, R.id.tv_qqZone, R.id.tv_wx, R.id.tv_pyq})
    public void onViewClicked(View view) {
        // Each case matches one of the six ids wired in the binder. Share cases finish the
        // activity right after starting the share, without waiting for its callback, while save
        // closes the screen only when the download succeeds.
        switch (view.getId()) {
            case R.id.tv_save:
                File appDir = new File(Environment.getExternalStorageDirectory(), "fenronia");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // Names the file after the current time in milliseconds, so a clock value of 1234
                // gives 1234.jpg. Successive saves only collide if two happen in the same
                // millisecond.
                String fileName = System.currentTimeMillis() + ".jpg";
                File file = new File(appDir, fileName);
                String downPath = file.getAbsolutePath();
                downLoadImage(posterUrl, downPath, file);
                break;
            case R.id.imv_close:
                finish();
                break;
            case R.id.tv_qq:
                share(QQ.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_qqZone:
                share(QZone.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_wx:
                share(Wechat.NAME, posterUrl);
                finish();
                break;
            case R.id.tv_pyq:
                share(WechatMoments.NAME, posterUrl);
                finish();
                break;
        }
    }

    /**
     * App分享
     */
    public void share(String platformToShare, String content) {
        // Each call builds a new ShareManager whose callback shows a success or a failure toast.
        // shareImage gets the poster URL as the content to share on the named platform.
        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String shareStr) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });
        shareManager.shareImage(PosterShareActivity.this, platformToShare, content);
    }

    /**
     * 下载图片
     */
    public void downLoadImage(String url, String fileName, final File file) {
        // Progress updates are ignored. onStart shows a downloading toast, and onFailure shows a
        // retry toast and leaves the screen open.
        HttpUrlProvider.getInstance().downLoadFile(url, fileName, "", new HttpUrlProvider.DownLoadCallBack() {

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onSuccess(File t, String response, String other) {
                ToastUtils.showBottomToast("图片已保存至本地相册");
                Uri uriLocal = Uri.fromFile(file);
                // Broadcasting a media scan for the saved file lets the device's media index pick
                // it up, so it appears in gallery apps before the activity closes.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uriLocal));
                finish();
            }

            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("保存失败,请重试");
            }
            @Override
            public void onStart() {
                ToastUtils.showBottomToast("正在下载...");
            }
        });
    }

    public void onSwipeFinished() {
        // The keyboard is hidden before finishing. The transition override comes right after
        // finish, so the swipe exit animation replaces the default one.
        KeyBoardUtils.hideKeyboard(this);
        finish();
        overridePendingTransition(R.anim.swipebacklayout_translate_horizontal_finish_in, R.anim.swipebacklayout_translate_horizontal_finish_out);
    }
}
