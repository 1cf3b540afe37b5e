/*
 * Small app helpers: the version name with dots turned into underscores, two strings stored
 * through SpUtil under fixed keys, and a check of whether a package's activity is in front, sits
 * in a background task, or is absent from the running tasks.
 */
package com.fenronia.csjt.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.prirara.cube.utils.SpUtil;

import java.util.List;

/**
 * 类名 AppUtils
 */

public class AppUtils {
    public static String getVersion() {
        // For example, "1.2.3" becomes "1_2_3"; a failed lookup gives "".
        return AppInfoUtils.getVersionName().replace(".", "_");
    }

    public static String getEvaluateTag(Context context) {
        // Each getter reads the same fixed key that its setter writes.
        return SpUtil.getString(context, "EvaluateTag");
    }

    public static void setEvaluateTag(Context context, String result) {
        SpUtil.setString(context, "EvaluateTag", result);
    }

    public static String getBasicInfo(Context context) {
        return SpUtil.getString(context, "BasicInfo");
    }

    public static void setBasicInfo(Context context, String result) {
        SpUtil.setString(context, "BasicInfo", result);
    }

    /**
     * 1为运行状态，2为后台挂起，3为被杀死状态
     *
     * @param context
     * @param pageName
     * @return
     */
    public static int getAppSatus(Context context, String pageName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at up to 20 tasks, most recent first; with tasks [A, B] and pageName B, the first
        // check fails and the loop finds B, so the result is 2.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (!list.isEmpty() && list.get(0).topActivity.getPackageName().equals(pageName)) {
            return 1;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(pageName)) {
                return 2;
            }
        }
        return 3;
    }
}
