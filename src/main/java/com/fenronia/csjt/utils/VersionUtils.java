/*
 * Downloads an install package from a URL into the apk folder under FilesUtil's download
 * directory, showing a toast on start and on failure. Once the download succeeds it opens the
 * package with the system installer through the stored Activity.
 */
package com.fenronia.csjt.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fenronia.csjt.net.HttpUrlProvider;

import java.io.File;

/**
 * 版本更新：下载新版本安装包，下完打开系统安装
 */
public class VersionUtils {

    private Activity activity;

    public VersionUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * 关掉更新对话框，下载 url 的安装包
     */
    public void update(Dialog dialog, String url) {
        // The dialog is closed before the URL is checked, so it closes even when the URL is empty
        // and nothing is downloaded.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showBottomToast("下载地址有误");
            return;
        }
        // FilesUtil.isExist creates the apk folder and returns its path without a trailing slash,
        // hence the leading slash here. Because the file name is fixed, every download targets the
        // same path.
        String apkPath = FilesUtil.isExist("apk") + "/csjt.apk";
        HttpUrlProvider.getInstance().downLoadFile(url, apkPath, "csjt.apk", new HttpUrlProvider.DownLoadCallBack() {
            @Override
            public void onStart() {
                ToastUtils.showBottomToast("开始下载新版本");
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(File file, String saveFilePath, String fileName) {
                install(file);
            }

            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("下载失败");
            }
        });
    }

    /**
     * 打开系统安装
     */
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
