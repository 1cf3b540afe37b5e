/*
 * Wires SplashActivity's five bound views: bind looks up each required view by id, casts it into
 * the matching target field, and gives the banner, skip and share views a click listener that
 * forwards to the target's onClickView; unbind clears the same five fields.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error ButterKnife raises if the layout lacks this id;
    // this view gets both a field and a click handler.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClickView'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one quick double tap cannot run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'");
    target.mCountDownView = finder.castView(view, R.id.countdownView, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.skip_ll, "field 'skipLl' and method 'onClickView'");
    target.skipLl = finder.castView(view, R.id.skip_ll, "field 'skipLl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_ad_view, "field 'mLayoutAdView'");
    target.mLayoutAdView = finder.castView(view, R.id.layout_ad_view, "field 'mLayoutAdView'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClickView'");
    target.mTvShare = finder.castView(view, R.id.tv_share, "field 'mTvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to their views.
    target.ivBanner = null;
    target.mCountDownView = null;
    target.skipLl = null;
    target.mLayoutAdView = null;
    target.mTvShare = null;
  }
}
