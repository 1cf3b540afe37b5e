/*
 * Tracks where each gesture starts and, on every move, compares the horizontal and vertical
 * distance from that point. A mostly horizontal drag asks the parent not to intercept touches and
 * clears the refresh flag; otherwise both are released. isCanRefresh() exposes that flag for the
 * pull-to-refresh layout to check, and the layout given to setPtrLayoutView is enabled again when
 * the gesture ends. Every event still goes on to ViewPager's own handling.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 放在下拉刷新布局里的 ViewPager：横向拖动时不让父布局拦截，并告诉下拉刷新此时不能刷新
 */
public class MyViewPager extends ViewPager {

    private int mDownX = 0;
    private int mDownY = 0;
    private PtrFrameLayout mPtrLayout;
    private boolean isCanRefresh = true;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int moveX = (int) ev.getX();
        int moveY = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = moveX;
                mDownY = moveY;
                isCanRefresh = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not from the last move, so a drag
                // can switch sides mid-gesture. For example, a down at (100,100) and a move to
                // (140,120) give 40 > 20, so the parent is blocked.
                int deltaX = Math.abs(moveX - mDownX);
                int deltaY = Math.abs(moveY - mDownY);
                // 横向为主：自己处理，禁止刷新
                if (deltaX > deltaY) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isCanRefresh = false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isCanRefresh = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On up or cancel the parent may intercept again and refresh is allowed, so the
                // next gesture starts unlocked. The stored pull-to-refresh layout, if any, is
                // enabled again.
                getParent().requestDisallowInterceptTouchEvent(false);
                isCanRefresh = true;
                if (mPtrLayout != null) {
                    mPtrLayout.setEnabled(true);
                }
                break;
            default:
                break;
        }
        // Always returns ViewPager's own result; this method only updates state and never consumes
        // an event itself.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 当前手势是否允许下拉刷新
     */
    public boolean isCanRefresh() {
        return isCanRefresh;
    }

    public void setPtrLayoutView(PtrFrameLayout ptrLayout) {
        this.mPtrLayout = ptrLayout;
    }
}
