/*
 * Converts dp to pixels and reports screen width and height, all from the Resources.getSystem()
 * display metrics, so no Context is needed.
 */
package com.fenronia.csjt.utils;

import android.content.res.Resources;

/**
 * 尺寸换算，用系统的屏幕密度，不需要 Context
 */
public class DimenUtil {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5, which gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
