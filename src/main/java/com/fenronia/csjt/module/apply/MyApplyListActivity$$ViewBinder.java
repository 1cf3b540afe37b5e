/*
 * Wires the activity's four annotated view fields to views found by id in the given source, and
 * clears them on unbind. Each field is a find-then-cast pair, so a missing id fails at bind time
 * rather than showing up later as a null field.
 */
package com.fenronia.csjt.module.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyApplyListActivity$$ViewBinder<T extends MyApplyListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the target's references to the views after unbind.
    target.rlRight = null;
    target.tvTiitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
