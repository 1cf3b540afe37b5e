package com.prirara.cube.utils;

import android.content.Context;

/**
 * @ClassName SizeUtil
 * @Description 尺寸换算
 */
public class SizeUtil {

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
