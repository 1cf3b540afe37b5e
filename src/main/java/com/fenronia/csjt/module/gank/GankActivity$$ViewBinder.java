/*
 * Wires GankActivity's four bound fields to their views. bind looks up each required id in the
 * source and casts it to the field's type, and unbind sets the same four fields back to null. The
 * quoted field names label the error raised when a view is missing.
 */
package com.fenronia.csjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class GankActivity$$ViewBinder<T extends com.fenronia.csjt.module.gank.GankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearch'");
    target.mLayoutSearch = finder.castView(view, R.id.ll_search, "field 'mLayoutSearch'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
    target.mCommonTabLayout = null;
    target.tvTiitleText = null;
    target.mLayoutSearch = null;
  }
}
