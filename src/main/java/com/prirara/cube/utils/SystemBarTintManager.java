/*
 * Tints the status bar on a window whose content extends beneath a translucent status bar. The
 * constructor adds a hidden white View, as tall as the status bar, to the top of the decor view.
 * setStatusBarTintEnabled then shows or hides it. FLAG_TRANSLUCENT_STATUS must already be set on
 * the window when the manager is built, or the tint can never be shown.
 */
package com.prirara.cube.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * @ClassName SystemBarTintManager
 * @Description 透明状态栏着色：在窗口顶部状态栏位置放一个与状态栏等高的着色 View
 */
public class SystemBarTintManager {

    /**
     * 默认着色：白色（配合 SystemBarUtils.StatusBarLightMode 的深色图标）
     */
    private static final int DEFAULT_TINT_COLOR = Color.WHITE;

    private final View mStatusBarTintView;
    /**
     * Read once in the constructor, so setting the translucent flag later has no effect on this
     * instance.
     */
    private final boolean mStatusBarAvailable;

    public SystemBarTintManager(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();
        // 只有窗口是透明状态栏时，内容才会延伸到状态栏下面，着色 View 才看得见
        mStatusBarAvailable = (win.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;

        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        // The decor view is a FrameLayout, so Gravity.TOP pins the tint to the top edge under the
        // status bar.
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setBackgroundColor(DEFAULT_TINT_COLOR);
        // Starts GONE so the view takes no space until it is enabled.
        mStatusBarTintView.setVisibility(View.GONE);
        // Added after the existing children, so it draws above the window content in that strip.
        decorViewGroup.addView(mStatusBarTintView);
    }

    /**
     * 显示/隐藏状态栏着色（窗口不是透明状态栏时不显示）
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        if (mStatusBarAvailable) {
            mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    private static int getStatusBarHeight(Resources res) {
        // Looks up the platform's own dimen by name. getIdentifier returns 0 when it is missing,
        // and the tint then has zero height.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
