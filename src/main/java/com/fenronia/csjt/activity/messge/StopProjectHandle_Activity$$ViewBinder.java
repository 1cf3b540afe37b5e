/*
 * Connects StopProjectHandle_Activity's annotated fields to views found in the supplied source,
 * and wires four clickable views to the activity's single onClick handler. bind looks up each view
 * by resource id, casts it to the field's type and stores it on the target, and unbind clears the
 * same fields afterwards. Every lookup is required, so a layout missing any of these ids fails
 * during binding instead of leaving a null field.
 */
package com.fenronia.csjt.activity.messge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class StopProjectHandle_Activity$$ViewBinder<T extends StopProjectHandle_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string in each lookup names the field or method, so a missing id or a wrong
   * view type produces a readable failure; findRequiredView throws rather than returning null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a fast
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Agree, change-amount, refuse and the title row all forward to the same target.onClick,
        // which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_changePrice, "field 'tvChangePrice' and method 'onClick'");
    target.tvChangePrice = finder.castView(view, R.id.tv_changePrice, "field 'tvChangePrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resuse, "field 'tvResuse' and method 'onClick'");
    target.tvResuse = finder.castView(view, R.id.tv_resuse, "field 'tvResuse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.ll_btns, "field 'llBtns'");
    target.llBtns = finder.castView(view, R.id.ll_btns, "field 'llBtns'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    // rl_title has only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields that bind set; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvAgree = null;
    target.tvChangePrice = null;
    target.tvResuse = null;
    target.tvStatus = null;
    target.rlPrice = null;
    target.llBtns = null;
    target.llParent = null;
  }
}
