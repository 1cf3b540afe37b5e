/*
 * A frame layout that stacks a center-cropped content image with a small action icon pinned to its
 * top-right corner. Both child image views are created in code once the layout finishes inflating.
 * The setters and listener methods only take effect after that step; before it they do nothing,
 * and the getters return null.
 */
package com.fenronia.csjt.widget.dragpictures.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenronia.csjt.R;

/**
 * @描述 图像视图带动作
 */
public class ActionImageView extends FrameLayout {
    private ImageView mContentView, mActionView;

    public ActionImageView(Context context) {
        this(context, null);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width measure spec is passed for both dimensions, so the reported height follows the
        // width input.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views are built here rather than in the constructors, so they only exist for
        // instances that went through XML inflation.
        initView();
    }

    /**
     * The content image is added first and the action icon second, which draws the icon on top.
     * The icon's intrinsic width sets the offsets that leave room for it.
     */
    private void initView() {
        mContentView = new ImageView(getContext());
        mContentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mActionView = new ImageView(getContext());
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_delete_pic);
        mActionView.setImageDrawable(drawable);
        int actionViewSize = drawable.getIntrinsicWidth();
        LayoutParams pImg = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // The content image is pushed down by half the icon width and in from the right by half
        // plus 10 px. This lets the icon overlap the image's corner. For example, a 40 px wide
        // icon gives a top margin of 20 and a right margin of 30.
        pImg.setMargins(0, actionViewSize / 2, actionViewSize / 2+10, 0);
        addView(mContentView, pImg);

        LayoutParams pAction = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pAction.gravity = Gravity.TOP | Gravity.RIGHT;
        addView(mActionView, pAction);
    }

    public void setOnContentClickListener(OnClickListener listener) {
        if (mContentView != null) {
            mContentView.setOnClickListener(listener);
        }
    }

    public void setOnActionClickListener(OnClickListener listener) {
        if (mActionView != null) {
            mActionView.setOnClickListener(listener);
        }
    }

    public ImageView getContentView() {
        return mContentView;
    }

    public ImageView getActionView() {
        return mActionView;
    }

    public void setContentImageView(Bitmap bitmap) {
        if(mContentView != null) {
            mContentView.setImageBitmap(bitmap);
        }
    }

    public void setContentImageView(int resId) {
        if(mContentView != null) {
            mContentView.setImageResource(resId);
        }
    }
}
