/*
 * A RecyclerView that works out, for each gesture, whether horizontal or vertical movement
 * dominates. A horizontal drag stops parent views from intercepting the touch and clears
 * isCanRefresh, which the pull-to-refresh code can query. Lifting or cancelling the touch releases
 * the parents and re-enables the attached PtrFrameLayout, if one was set.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TabHomeRecyclerView extends RecyclerView {
    int mDownX=0;
    int mDownY=0;
    PtrFrameLayout mPtrLayout;
    private boolean isCanRefresh=true;

    public TabHomeRecyclerView(Context context) {
        super(context);
    }

    public TabHomeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

            // These coordinates are relative to this view, and they are compared with the
            // ACTION_DOWN position saved below.
            int moveX = (int) ev.getX();
            int moveY = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = moveX;
                    mDownY = moveY;
                    isCanRefresh=true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int deltaX = Math.abs(moveX - mDownX);
                    int deltaY = Math.abs(moveY - mDownY);
                    // Horizontal wins when twice dx exceeds dy. With dx 30 and dy 50, 60 > 50, so
                    // parents are blocked and refresh is off.
                    if ((deltaX * 2) > deltaY) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        isCanRefresh=false;
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                        isCanRefresh=true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isCanRefresh=true;
                    if(mPtrLayout!=null) {
                        // Re-enabled at the end of each gesture so the next downward pull can
                        // refresh.
                        mPtrLayout.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
            // Every event still reaches RecyclerView, so scrolling works whichever way the parents
            // were set.
            return super.dispatchTouchEvent(ev);

    }

    public boolean isCanRefresh(){
        return isCanRefresh;
    }

    public void setPtrLayoutView(PtrFrameLayout mPtrLayout){
        this.mPtrLayout=mPtrLayout;
    }
}
