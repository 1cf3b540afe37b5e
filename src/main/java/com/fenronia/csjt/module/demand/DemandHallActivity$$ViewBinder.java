/*
 * Connects DemandHallActivity's four @Bind fields to views found by id in source, casting each
 * view to its field type, and clears the same four fields on unbind.
 */
package com.fenronia.csjt.module.demand;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class DemandHallActivity$$ViewBinder<T extends DemandHallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_fanhui, "field 'mTvFanHui'");
    target.mTvFanHui = finder.castView(view, R.id.tv_fanhui, "field 'mTvFanHui'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLayoutSearch'");
    target.mLayoutSearch = finder.castView(view, R.id.ll_search, "field 'mLayoutSearch'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
  }

  /**
   * Nulling the fields drops the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.mTvFanHui = null;
    target.vp = null;
    target.mLayoutSearch = null;
    target.mCommonTabLayout = null;
  }
}
