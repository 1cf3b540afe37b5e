/*
 * Connects AddServiceTwoActivity's back container, title text, save text and price RecyclerView to
 * its fields through ButterKnife's Finder, sends clicks on back and save to the activity's
 * onViewClicked, and clears those four fields again in unbind.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddServiceTwoActivity$$ViewBinder<T extends AddServiceTwoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife reports the description string when the layout has no view with this id, so
    // ll_back must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener filters rapid repeat clicks, so a double tap on back or save reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_service_price, "field 'rvServicePrice'");
    target.rvServicePrice = finder.castView(view, R.id.rv_service_price, "field 'rvServicePrice'");
  }

  /**
   * Called from the activity's onDestroy through ButterKnife.unbind, after which the activity
   * holds no view references.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitleText = null;
    target.tvSave = null;
    target.rvServicePrice = null;
  }
}
