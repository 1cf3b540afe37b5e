/*
 * ScrollView that forwards every change in scroll position to one optional listener, passing
 * itself along with the new and old offsets.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class CustomScrollView extends ScrollView {

    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        // Only one listener is held: setting another replaces it, and passing null stops the
        // callbacks.
        this.mOnScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the ScrollView's own handling is done before the listener sees the
        // new offsets.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mOnScrollChangeListener != null) {
            mOnScrollChangeListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(CustomScrollView view, int x, int y, int oldx, int oldy);
    }
}
