/*
 * Extends the quick-adapter view holder with chainable helpers that load images with Glide, set
 * text and toggle visibility; each returns the holder so that calls can be chained. setGlideImage
 * puts a center-cropped bitmap straight into the ImageView. setLocalImage and setGlideCircleImage
 * go through a BitmapImageViewTarget that wraps the decoded bitmap in a circular
 * RoundedBitmapDrawable, one for a drawable resource id and one for a URL.
 */
package com.fenronia.csjt.adapter.holders;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseViewHolder;

public class CustomerViewHold extends BaseViewHolder {
    public CustomerViewHold(View view) {
        super(view);
    }

    public CustomerViewHold setGlideImage(int viewId, String url) {
        String s;
        // A null URL becomes an empty string, so Glide always receives a non-null model.
        if (TextUtils.isEmpty(url)) {
            s = "";
        } else {
            s = url;
        }
        ImageView view = getView(viewId);
        // asBitmap decodes to a single Bitmap, so an animated source shows a still frame;
        // centerCrop fills the view and trims the overflow.
        Glide.with(view.getContext()).load(s).asBitmap().centerCrop().into(view);
        return this;
    }

    public CustomerViewHold setLocalImage(int viewId, int imageId) {
        ImageView view = getView(viewId);
        // The anonymous target replaces the default bitmap handling with a circular drawable built
        // from the decoded bitmap.
        Glide.with(view.getContext()).load(imageId).asBitmap().centerCrop().into(new BitmapImageViewTarget(view){
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                // setCircular clips the bitmap to a circle based on its shorter side.
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);
            }
        });
        return this;
    }

    public CustomerViewHold setGlideCircleImage(int viewId, String url) {
        ImageView view = getView(viewId);
        String s;
        if (TextUtils.isEmpty(url)) {
            s = "";
        } else {
            s = url;
        }
        Glide.with(view.getContext()).load(s).asBitmap().centerCrop().into(new BitmapImageViewTarget(view){
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                view.setImageDrawable(circularBitmapDrawable);
            }
        });

        return this;
    }

    public CustomerViewHold setText(int viewId, String str) {
        TextView view = getView(viewId);
        // Empty or null text is skipped, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(str)) {
            view.setText(str);
        }
        return this;
    }

    public CustomerViewHold setVisiable(int viewId, boolean isVisiable) {
        View view = getView(viewId);
        // GONE also frees the view's space in the layout.
        view.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public CustomerViewHold setInVisiable(int viewId, boolean isVisiable) {
        View view = getView(viewId);
        // Unlike setVisiable, INVISIBLE hides the view but keeps its space.
        view.setVisibility(isVisiable ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
