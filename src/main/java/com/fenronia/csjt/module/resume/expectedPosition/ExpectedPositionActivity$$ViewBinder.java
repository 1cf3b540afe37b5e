/*
 * Wires the expected-position screen's views to the activity's fields through ButterKnife. bind
 * looks up each view by id in the source, casts it and stores it on the target, then attaches
 * click handlers that all forward to onCliclView. The debouncing listener drops clicks that follow
 * too quickly after one another, so a double tap runs the handler once. unbind clears the stored
 * fields but leaves the listeners on the views.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ExpectedPositionActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.expectedPosition.ExpectedPositionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.et_position, "field 'mEtPosition'");
    target.mEtPosition = (EditText) finder.castView(view, R.id.et_position, "field 'mEtPosition'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onCliclView'");
    target.mTvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    // Each clickable view gets its own listener, but all of them call the same method, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onCliclView'");
    target.mTvPay = (TextView) finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    // The rl_right container only gets a click handler and no field holds it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity's view fields are null, so any later access to them there would
    // fail.
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mEtPosition = null;
    target.mTvCity = null;
    target.mTvPay = null;
  }
}
