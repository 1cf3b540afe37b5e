/*
 * Keeps a process-wide static stack of activities behind a lazily created singleton; the stack
 * holds each activity until removeActivity is called with it.
 */
package com.prirara.cube.app;

import android.app.Activity;

import java.util.Stack;

/**
 * @ClassName AppManager
 * @Description Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，栈顶即当前界面
 */
public class AppManager {

    /**
     * Static, so every caller shares the same stack.
     */
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从堆栈移除Activity
     */
    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity not in the stack leaves it unchanged.
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的），没有时返回 null
     */
    public Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }
}
