/*
 * Stores and reads string, boolean and int values in one private preferences file. Each call
 * fetches that file again through the given Context, and each setter writes with commit, so the
 * value is on disk when the setter returns.
 */
package com.prirara.cube.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @ClassName SpUtil
 * @Description SharedPreferences 存取工具，全部存在同一个文件里
 */
public class SpUtil {

    /**
     * 保存的文件名
     */
    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        // MODE_PRIVATE limits the file to this app. Any Context of the app reaches the same file,
        // because the name is fixed.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取字符串，没有存过时返回 ""
     */
    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread, so a long run of setters on the main
        // thread can stall the UI.
        getSp(context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // defValue is returned only when the key is absent. A key stored under another type makes
        // SharedPreferences throw ClassCastException.
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).commit();
    }
}
