/*
 * Makes the view square when its width is exact, by measuring with the width spec in both
 * directions. In any other width mode it measures normally, so a wrap_content width is not
 * squared.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形的 ImageView：宽度确定时高度等于宽度（用于头像格子）
 */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            // For example, an exact 300 px width is also passed as an exact 300 px height.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
