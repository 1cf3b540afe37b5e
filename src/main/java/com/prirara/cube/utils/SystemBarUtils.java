/*
 * Switches status bar icons and text to dark on Android 6.0 (API 23) and later; on older versions
 * it does nothing.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * @ClassName SystemBarUtils
 * @Description 状态栏工具
 */
public class SystemBarUtils {

    /**
     * 状态栏亮色模式：状态栏文字、图标变为深色（6.0 及以上）
     */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            // ORing with the current flags keeps any system UI flags already set on the decor
            // view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // 亮色图标只在系统自己绘制状态栏背景时生效
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
