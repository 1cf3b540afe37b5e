/*
 * Writes debug and info lines to the Android log through one helper. json pretty-prints object or
 * array text with a 2-space indent before logging it at DEBUG.
 */
package com.prirara.cube.utils.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName Logger
 * @Description 日志，经 android.util.Log 输出；json() 把 JSON 缩进后再打印
 */
public class Logger {

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    /**
     * 打印 JSON 字符串（对象或数组缩进 2 格）；不是 JSON 时原样打印
     */
    public static void json(String tag, String json) {
        if (json == null || json.trim().length() == 0) {
            print(Log.DEBUG, tag, "Empty/Null json content");
            return;
        }
        String message = json.trim();
        try {
            // Only the first character chooses the parser. Any other trimmed text is logged as it
            // is.
            if (message.startsWith("{")) {
                message = new JSONObject(message).toString(2);
            } else if (message.startsWith("[")) {
                message = new JSONArray(message).toString(2);
            }
        } catch (JSONException e) {
            // If parsing fails, the original untrimmed string is logged instead.
            message = json;
        }
        print(Log.DEBUG, tag, message);
    }

    private static void print(int priority, String tag, String msg) {
        // Log.println needs a non-null message, so null is replaced with the text "null".
        Log.println(priority, tag, msg == null ? "null" : msg);
    }
}
