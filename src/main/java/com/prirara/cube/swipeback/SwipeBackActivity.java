package com.prirara.cube.swipeback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * @ClassName SwipeBackActivity
 * @Description 可从左边缘滑动返回的 Activity。onPostCreate 时把已 setContentView 的内容包进 SwipeBackLayout，
 * 所以子类照常 setContentView、ButterKnife.bind 即可
 */
public class SwipeBackActivity extends FragmentActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * 打开/关闭滑动返回
     */
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
