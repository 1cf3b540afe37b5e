package com.peldedor.loadhelplib.ReplaceInterface;

import android.view.View;

/**
 * 用另一个布局（加载中、空数据、出错）临时替换一个 View 的位置
 */
public interface IReplaceViewHelper {

    /**
     * 按被替换 View 的 Context 加载布局
     */
    View inflate(int layoutId);

    /**
     * 把 layout 放到被替换 View 的位置上
     */
    void showLayout(View layout);

    /**
     * 放回原来的 View
     */
    void dismissView();
}
