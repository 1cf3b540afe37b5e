/*
 * Builds ShareSDK share parameters for a web page or a single image and sends them through the
 * chosen platform. Results go to a ShareCallback on the main thread. showShare either shares at
 * once or, when no platform name is given, first shows a dialog in which the tapped row index
 * picks the platform name. Both routes end in shareWebPage, which fills a SHARE_WEBPAGE parameter
 * set, while shareImage fills a SHARE_IMAGE one. share looks up the platform, attaches a listener
 * and starts the share; success and failure are posted through one main-looper Handler, and a
 * cancel reports nothing.
 */
package cn.sharesdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享工具类：把标题、文字、链接、图片组成分享参数交给分享平台(微信好友、朋友圈、QQ、QQ空间)，
 * 分享结果在主线程回调给 ShareCallback。
 */
public class ShareManager {

    /**
     * 平台为空时弹出的选择列表，名称与平台一一对应
     */
    private static final String[] PLATFORM_LABELS = {"微信好友", "微信朋友圈", "QQ", "QQ空间"};
    /**
     * Same order as PLATFORM_LABELS, because the dialog's row index is used directly here: row 2
     * ("QQ") maps to QQ.NAME. Both arrays must keep the same length and order.
     */
    private static final String[] PLATFORM_NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};

    private ShareCallback shareCallback;
    /**
     * Tied to the main looper, so every ShareCallback call runs on the UI thread, whichever thread
     * ShareSDK reports from.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ShareManager(ShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * 分享链接
     *
     * @param platform 平台名称(如 Wechat.NAME)，为空时先让用户选择平台
     * @param silent   是否不经编辑页直接分享(本类没有编辑页，都直接分享)
     * @param url      点击分享内容打开的链接
     * @param title    标题
     * @param imageUrl 缩略图地址
     * @param text     描述文字
     */
    public void showShare(Context context, String platform, boolean silent, final String url, final String title,
                          final String imageUrl, final String text) {
        if (TextUtils.isEmpty(platform)) {
            new AlertDialog.Builder(context)
                    .setTitle("分享到")
                    .setItems(PLATFORM_LABELS, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the tapped row index; url, title, imageUrl and text are
                            // final so this listener can capture them.
                            shareWebPage(PLATFORM_NAMES[which], url, title, imageUrl, text);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            shareWebPage(platform, url, title, imageUrl, text);
        }
    }

    /**
     * 分享图片(如海报)
     */
    public void shareImage(Context context, String platform, String imageUrl) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        shareParams.setImageUrl(imageUrl);
        share(platform, shareParams);
    }

    private void shareWebPage(String platform, String url, String title, String imageUrl, String text) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        shareParams.setImageUrl(imageUrl);
        share(platform, shareParams);
    }

    private void share(String platformName, Platform.ShareParams shareParams) {
        // When no platform is found for the name, the failure goes to onError just like a share
        // error.
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            postError();
            return;
        }
        // A new listener is set on every share, replacing any listener the platform object had
        // before.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> result) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports the name taken from the completed platform object rather than
                        // the name that was requested.
                        shareCallback.onComplete(platform.getName());
                    }
                });
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                postError();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // 用户取消分享，不提示
            }
        });
        // Starts the share; the outcome arrives later through the listener set above.
        platform.share(shareParams);
    }

    /**
     * Used by both the missing-platform path and the listener's onError, so both failures reach
     * the callback on the main thread.
     */
    private void postError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                shareCallback.onError();
            }
        });
    }

    public interface ShareCallback {
        /**
         * @param platform 分享成功的平台名称
         */
        void onComplete(String platform);

        void onError();
    }
}
