/*
 * Shows a share prompt through BaseDialog.showDialg and hands the confirm click to the caller's
 * OnShareClickListener; the dialog itself does no sharing.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;

/**
 * 免费课程：提示分享到微信朋友圈，点“分享”回调 share()
 */
public class WechatMomentsDialog {

    private Context context;
    private OnShareClickListener onShareClickListener;

    public WechatMomentsDialog(Context context, OnShareClickListener onShareClickListener) {
        this.context = context;
        this.onShareClickListener = onShareClickListener;
    }

    public void show() {
        BaseDialog.showDialg(context, "分享到微信朋友圈即可免费学习本课程", "分享", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                // Called without a null check, so the listener passed to the constructor must be
                // non-null whenever the user can tap share.
                onShareClickListener.share();
            }
        });
    }

    public interface OnShareClickListener {
        void share();
    }
}
