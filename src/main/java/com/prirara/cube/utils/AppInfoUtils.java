/*
 * Reads facts about the running app and about APK files through the platform PackageManager. It
 * uses the application context from GlobalContext.getInstance() unless a Context is passed in. The
 * version, package-name and metadata getters look the app up by its own package name and return ""
 * or 0 when the lookup throws. compare builds on getVersionName, and the metadata methods resolve
 * the package through getPackageName. getClassName works on its own, asking ActivityManager for
 * the top activity of the front task.
 */
package com.prirara.cube.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.prirara.cube.app.GlobalContext;

import java.util.List;

/**
 * @ClassName AppInfoUtils
 * @Description 获取应有信息Utils
 */
public class AppInfoUtils {
    public AppInfoUtils() {
    }

    /**
     * Returns the installed versionName, or "" when any exception is thrown during the lookup;
     * compare checks APK versions against this value.
     */
    public static String getVersionName() {
        String versionName = "";

        try {
            PackageManager pm = GlobalContext.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(GlobalContext.getInstance().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            ;
        }

        return versionName;
    }

    /**
     * Same lookup as getVersionName but returns the integer versionCode, with 0 as the result when
     * the lookup fails.
     */
    public static int getVersionCode() {
        int versionCode = 0;

        try {
            PackageManager pm = GlobalContext.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(GlobalContext.getInstance().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            ;
        }

        return versionCode;
    }

    /**
     * Returns the package name stored in the PackageInfo, or "" if the lookup throws; getMetaData
     * and setMetaData use this as their lookup key.
     */
    public static String getPackageName() {
        String lastIndity = "";

        try {
            PackageManager pm = GlobalContext.getInstance().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(GlobalContext.getInstance().getPackageName(), 0);
            lastIndity = pi.packageName;
        } catch (Exception e) {
            ;
        }

        return lastIndity;
    }

    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = GlobalContext.getInstance().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(GlobalContext.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * A null metaData bundle gives 0, and Bundle.getInt also gives 0 for a key that is not there,
     * so 0 cannot tell a missing key from a stored zero.
     */
    public static int getMetaData(String metaName) {
        Object appInfo = null;

        try {
            PackageManager pm = GlobalContext.getInstance().getPackageManager();
            appInfo = pm.getApplicationInfo(getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return ((ApplicationInfo) appInfo).metaData == null ? 0 : ((ApplicationInfo) appInfo).metaData.getInt(metaName);
    }

    /**
     * Puts the value into the metaData bundle of the ApplicationInfo fetched here; when that
     * bundle is null nothing is written.
     */
    public static void setMetaData(String metaName, int value) {
        Object appInfo = null;

        try {
            PackageManager pm = GlobalContext.getInstance().getPackageManager();
            appInfo = pm.getApplicationInfo(getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (((ApplicationInfo) appInfo).metaData != null) {
            ((ApplicationInfo) appInfo).metaData.putInt(metaName, value);
        }
    }

    /**
     * Parses the APK at apkPath without installing it and returns its PackageInfo, or null when
     * the platform cannot read the archive.
     */
    public static PackageInfo getApkInfo(Context ctx, String apkPath) {
        PackageInfo packageinfo = null;
        PackageManager pm = ctx.getPackageManager();
        packageinfo = pm.getPackageArchiveInfo(apkPath, 1);
        if (packageinfo == null) {
            ;
        }

        return packageinfo;
    }

    /**
     * Returns true only when apkInfo is non-null, names this same package, and has a versionName
     * that differs from getVersionName(). Example: installed "1.2" with an APK of "1.3" gives
     * true; an APK of "1.2", or one from another package, gives false.
     */
    public static boolean compare(PackageInfo apkInfo, Context context) {
        boolean result = false;
        if (apkInfo != null) {
            String localPackage = context.getPackageName();
            if (apkInfo.packageName.equals(localPackage)) {
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(localPackage, 0);
                    if (!apkInfo.versionName.equals(getVersionName())) {
                        result = true;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public static String getClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asking for at most one task leaves only the front task, which get(0) reads below; an
        // empty list returns "".
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks.isEmpty()) {
            return "";
        }
        ActivityManager.RunningTaskInfo cinfo = tasks.get(0);
        ComponentName component = cinfo.topActivity;
        return component.getClassName();
    }
}
