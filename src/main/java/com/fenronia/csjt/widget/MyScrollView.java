/*
 * A ScrollView that fades a title bar's background from transparent to an opaque dark colour as
 * the content scrolls through imageHeight pixels, read from the size_default_height dimension. It
 * also reports over-scrolls to an optional listener. It also turns off the automatic scrolling
 * that brings a focused child onto the screen. setTitleBarView must be called before the first
 * scroll, because onScrollChanged uses that view without a null check.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fenronia.csjt.R;

public class MyScrollView extends ScrollView {

    private View TitleBarView;
    private ImageView mImageView;
    private int imageHeight = 0;
    private int imageWidth = 0;
    View contentView;
    OnScrollToBottomListener onScrollBottomListener;

    public MyScrollView(Context context) {
        super(context);
        imageHeight = context.getResources().getDimensionPixelSize(
                R.dimen.size_default_height);
        contentView=getChildAt(0);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageHeight = context.getResources().getDimensionPixelSize(
                R.dimen.size_default_height);
        contentView=getChildAt(0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageHeight = context.getResources().getDimensionPixelSize(
                R.dimen.size_default_height);
        contentView=getChildAt(0);
    }

    public void setImageWidth(int width) {
        imageWidth = width;
    }

    public void setZoomImageView(ImageView iv) {
        this.mImageView = iv;
    }

    public void setTitleBarView(View view) {
        TitleBarView = view;
    }

    // 随滚动距离渐变标题栏背景的透明度
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Also covers negative offsets, so the bar stays transparent at the top.
        if (t <= 0) {
            TitleBarView.setBackgroundColor(Color.argb(0, 46, 45, 51));
        } else if (t > 0 && TitleBarView.getHeight() + t <= imageHeight) {
            // With imageHeight 600 and t 300, alpha is 127, because 127.5 is truncated by the int
            // cast. Once the title bar's height plus t passes imageHeight, the else branch jumps
            // straight to 255. With a 100 px bar, t 500 gives 212 and t 501 gives 255.
            float scale = (float) t / imageHeight;
            float alpha = 255.0F * scale;
            TitleBarView.setBackgroundColor(Color.argb((int) alpha, 46, 45, 51));
        } else {
            TitleBarView.setBackgroundColor(Color.argb(255, 46, 45, 51));
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means the view never scrolls itself to reveal a child rectangle, such as a
        // newly focused field.
        return 0;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX,scrollY,clampedX,clampedY);

        // scrollY is nonzero, so clamps at the top edge are never reported. At the bottom edge
        // clampedY is true; elsewhere the listener receives false.
        if(scrollY!=0&&onScrollBottomListener!=null){
            onScrollBottomListener.onScrollBottomListener(clampedY);
        }
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        onScrollBottomListener = listener;
    }

    public interface OnScrollToBottomListener {
        public void onScrollBottomListener(boolean isBottom);
    }

}
