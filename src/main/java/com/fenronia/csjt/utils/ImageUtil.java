/*
 * Loads an image URL with Glide as a bitmap, center-crops it, and shows it through a
 * RoundedBitmapDrawable set to circular, so the image appears clipped to a circle in the
 * ImageView.
 */
package com.fenronia.csjt.utils;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide 加载图片
 */
public class ImageUtil {

    /**
     * 圆形图片
     */
    public static void loadGlideCircleImage(final ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource replaces Glide's default step of setting the bitmap,
                    // so the raw bitmap is never shown and the view always gets the circular
                    // drawable.
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }
}
