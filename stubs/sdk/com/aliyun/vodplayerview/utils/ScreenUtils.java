// Stand-in for the Aliyun player view's ScreenUtils: getWight(Context), the screen width in px.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getWight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
