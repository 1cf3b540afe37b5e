/*
 * Binds ApplyStateActivity's five view fields to the views of its layout by id and clears them
 * again; no click listeners are attached. bind looks up each required view, casts it to the
 * field's type and assigns it. unbind nulls the same fields so the views can be released.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ApplyStateActivity$$ViewBinder<T extends ApplyStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type makes binding fail, and the quoted field name is used
    // in the error.
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.img_iv, "field 'imgIv'");
    target.imgIv = (ImageView) finder.castView(view, R.id.img_iv, "field 'imgIv'");
    view = (View) finder.findRequiredView(source, R.id.img_cv, "field 'imgCv'");
    target.imgCv = (CardView) finder.castView(view, R.id.img_cv, "field 'imgCv'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'contentTv'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.imgIv = null;
    target.imgCv = null;
    target.titleTv = null;
    target.contentTv = null;
  }
}
