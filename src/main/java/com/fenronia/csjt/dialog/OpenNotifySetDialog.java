/*
 * Shows a titled prompt through BaseDialog.showDialg; the Activity given to the constructor is
 * both the dialog's host and the argument to CommonUtil.showInstalledAppDetails on confirm.
 */
package com.fenronia.csjt.dialog;

import android.app.Activity;

import com.fenronia.csjt.utils.CommonUtil;

/**
 * 通知未开启时提示去系统设置里打开
 */
public class OpenNotifySetDialog {

    private Activity activity;

    public OpenNotifySetDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        BaseDialog.showDialg(activity, "开启消息通知", "及时收到需求进展和消息提醒", "去开启", "取消", new BaseDialog.SubmitClickListner() {
            @Override
            public void click() {
                CommonUtil.showInstalledAppDetails(activity);
            }
        });
    }
}
