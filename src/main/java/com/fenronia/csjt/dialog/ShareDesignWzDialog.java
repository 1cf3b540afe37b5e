/*
 * Shows a bottom sheet for an image URL, with targets for QQ, QZone, WeChat and WeChat Moments,
 * plus a download entry. The cancel entry has its own inline listener that just dismisses. All
 * other entries go through onClick, which starts a share through a new ShareManager or a download
 * through CommonUtil, and then dismisses the sheet. Results of a share are reported as bottom
 * toasts from the ShareManager callback.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.view.View;

import cn.sharesdk.ShareManager;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.CommonUtil;
import com.fenronia.csjt.utils.FilesUtil;
import com.fenronia.csjt.utils.ToastUtils;
import com.flyco.dialog.widget.base.BottomBaseDialog;

/**
 * 设计文章 分享图片
 **/

public class ShareDesignWzDialog extends BottomBaseDialog<ShareDesignWzDialog> implements View.OnClickListener{

    /**
     * Starts empty and is replaced by the constructor argument, which is used both as the share
     * target and as the download source.
     */
    private String url = "";

    public ShareDesignWzDialog(Context context, String shareUrl) {
        super(context);
        url = shareUrl;
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_share_wz, null);
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        inflate.findViewById(R.id.tv_wx).setOnClickListener(this);
        inflate.findViewById(R.id.tv_pyq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qq).setOnClickListener(this);
        inflate.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        inflate.findViewById(R.id.layout_download).setOnClickListener(this);

        return inflate;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_qq:
                share(QQ.NAME,url);
                break;
            case R.id.tv_qqZone:
                share(QZone.NAME,url);
                break;
            case R.id.tv_wx:
                share(Wechat.NAME,url);
                break;
            case R.id.tv_pyq:
                share(WechatMoments.NAME,url);
                break;
            case R.id.layout_download:
                // The name is the current millisecond time plus ".jpg". download joins the result
                // of FilesUtil.isExist("caihong_wz_") with that name, and filePath adds the
                // "caihong_wz_" prefix to it.
                String longTime = System.currentTimeMillis() + ".jpg";
                String download = FilesUtil.isExist("caihong_wz_") + longTime;
                String filePath = "caihong_wz_" + longTime;

                CommonUtil.downLoadImage(url,download,filePath);
                break;
        }

        // Runs after every branch, so each tap routed here closes the sheet.
        dismiss();
    }

    /**
     * Builds a new ShareManager for each call, whose callback shows a success or failure toast.
     * platformToShare is one of the ShareSDK platform NAME constants used in onClick.
     */
    public  void share(String platformToShare, String url) {

        ShareManager shareManager = new ShareManager(new ShareManager.ShareCallback() {
            @Override
            public void onComplete(String platform) {
                ToastUtils.showBottomToast("分享成功");
            }

            @Override
            public void onError() {
                ToastUtils.showBottomToast("分享失败");
            }
        });

        shareManager.shareImage(mContext, platformToShare, url);

    }
}
