package com.fenronia.csjt.widget.wheel;

/**
 * 滚轮滚动开始、结束的监听
 */
public interface OnWheelScrollListener {
    /**
     * 手指开始拖动滚轮
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 滚动（含惯性滑动和对齐）停下，选中项停在中间
     */
    void onScrollingFinished(WheelView wheel);
}
