/*
 * Reads the running app's own package details (version name and code, package name, label,
 * manifest meta-data) through the package manager of SampleApplicationLike's instance, and adds
 * helpers to parse an APK file, decide whether it differs in version from the installed app, and
 * find the class of the top activity. Most lookups swallow failures and fall back to "" or 0.
 * getApkInfo and compare work as a pair: the archive info parsed by the first is what the second
 * checks against the installed package.
 */
package com.fenronia.csjt.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.fenronia.csjt.base.SampleApplicationLike;

import java.util.List;

/**
 * 类名 AppInfoUtils
 */

public class AppInfoUtils {

    /**
     * Returns the installed versionName, or "" when any exception is thrown during the lookup.
     */
    public static String getVersionName() {
        String version = "";
        try {
            PackageManager manager = SampleApplicationLike.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            version = info.versionName;

        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Same lookup as getVersionName but for the integer versionCode, giving 0 on failure.
     */
    public static int getVersionCode() {
        int version = 0;
        try {
            PackageManager manager = SampleApplicationLike.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * The PackageInfo is fetched by the app's own package name, so on success this returns that
     * same name; on failure it returns "".
     */
    public static String getPackageName() {
        String packageName = "";
        try {
            PackageManager manager = SampleApplicationLike.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
            packageName = info.packageName;
        } catch (Exception e) {
        }
        return packageName;
    }

    /**
     * Gets the app's ApplicationInfo and asks the package manager for the label it shows for the
     * app.
     */
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = SampleApplicationLike.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(SampleApplicationLike.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * The GET_META_DATA flag is what makes metaData get filled from the manifest; the method
     * returns 0 when there is no bundle, and Bundle.getInt also gives 0 for a missing key.
     */
    public static int getMetaData(String metaName) {
        ApplicationInfo mApplicationInfo = null;
        try {
            PackageManager mPackageManager = SampleApplicationLike.getInstance().getPackageManager();
            mApplicationInfo = mPackageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return mApplicationInfo.metaData == null ? 0 : mApplicationInfo.metaData.getInt(metaName);
    }

    /**
     * Puts the value into the metaData bundle of the ApplicationInfo fetched by this call, and
     * only when that bundle exists.
     */
    public static void setMetaData(String metaName, int value) {
        ApplicationInfo mApplicationInfo = null;
        try {
            PackageManager mPackageManager = SampleApplicationLike.getInstance().getPackageManager();
            mApplicationInfo = mPackageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (mApplicationInfo.metaData != null) {
            mApplicationInfo.metaData.putInt(metaName, value);
        }
    }

    /**
     * 获取APK信息
     *
     * @param context
     * @param path
     * @return
     */
    public static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager(); // 获得PackageManager对象
        // GET_ACTIVITIES makes the parsed info include the archive's activities; the result is
        // null when the file cannot be parsed.
        PackageInfo packageInfo = pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
        if (packageInfo == null) {
            packageInfo = null;
        }
        return packageInfo;
    }

    /**
     * 比较APK(当前应用是否需要升级)
     *
     * @param remoteInfo //远端APK信息
     * @param context
     * @return
     */
    public static boolean compare(PackageInfo remoteInfo, Context context) {
        // Stays false unless remote info is given, it names the same package, and its versionName
        // is not equal to the installed one; both remote "2.0" against local "1.9" and remote
        // "1.9" against local "2.0" give true.
        boolean upgrade = false;
        if (remoteInfo != null) {
            String localPackageName = context.getPackageName();
            if (remoteInfo.packageName.equals(localPackageName)) {
                try {
                    // The result is not used: the call only throws NameNotFoundException when the
                    // package is not installed, which skips the version check.
                    context.getPackageManager()
                            .getPackageInfo(localPackageName, 0);
                    if (!remoteInfo.versionName.equals(AppInfoUtils.getVersionName()))
                        upgrade = true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return upgrade;
    }

    /**
     * 获取当前界面名称
     *
     * @param context
     * @return
     */
    public static String getClassName(Context context) {
        // Asks for just the most recent task and returns the fully qualified class name of its top
        // activity, or "" when no task is reported.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return "";
        }
        ActivityManager.RunningTaskInfo cinfo = tasks.get(0);
        ComponentName componentName = cinfo.topActivity;
        return componentName.getClassName();
    }
}
