package com.prirara.cube.app;

import android.content.Context;

import org.xutils.x;

/**
 * @ClassName GlobalContext
 * @Description 全局上下文：返回应用的 Application（启动时 x.Ext.init 交给 xUtils 的那个），库里的工具类（吐司、应用信息）不用传 Context
 */
public class GlobalContext {

    private GlobalContext() {
    }

    public static Context getInstance() {
        return x.app();
    }
}
