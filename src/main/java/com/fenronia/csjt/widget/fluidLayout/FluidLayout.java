package com.fenronia.csjt.widget.fluidLayout;

import android.content.Context;
import android.util.AttributeSet;

import com.fenronia.csjt.widget.FlowLayout;

/**
 * 流式标签布局：与 FlowLayout 相同的换行排布；每个子 View 用 FluidLayout.LayoutParams 设 margin。
 */
public class FluidLayout extends FlowLayout {

    public FluidLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 带 margin 的布局参数
     */
    public static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
