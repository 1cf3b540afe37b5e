/*
 * Small device helpers: the phone model, ANDROID_ID, adding a saved image to the system gallery,
 * and checking through PackageManager whether given packages are installed.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 设备信息、相册、已装应用
 */
public class Utils {

    /**
     * 手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 设备标识(ANDROID_ID)，取不到时为 ""
     */
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID is returned as an empty string, so the result is never null.
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 把已保存的图片加入系统相册，插入失败时通知媒体库扫描
     */
    public static void saveImageToMedia(Context context, String path, String name) {
        String inserted = null;
        try {
            // insertImage copies the file into MediaStore under name and returns the new content
            // URI, or null if it fails. A missing file throws FileNotFoundException, which is
            // logged and then handled the same as null.
            inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (inserted == null) {
            // Fallback: a scan broadcast for the file's path asks the media scanner to index the
            // file where it already is.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
    }

    /**
     * 是否安装了支付宝
     */
    public static boolean isAliPayAvilible(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; that is
        // the only case mapped to false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
