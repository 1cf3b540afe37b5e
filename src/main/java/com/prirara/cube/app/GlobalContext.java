package com.prirara.cube.app;

import android.content.Context;

/**
 * @ClassName GlobalContext
 * @Description 全局上下文：返回当前进程的 Application，库里的工具类（吐司、应用信息）不用传 Context
 */
public class GlobalContext {

    private GlobalContext() {
    }

    /**
     * 当前进程正在运行的 Application。每次都现取，不缓存，所以 Application 换了（进程重建）也拿到新的。
     */
    public static Context getInstance() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
