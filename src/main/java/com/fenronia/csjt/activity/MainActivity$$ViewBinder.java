/*
 * Binds MainActivity's four tab labels and two dot views by id, and sends clicks on the four tab
 * containers to the activity's single onClick(View). The label and dot fields are set first. Each
 * container then gets its own DebouncingOnClickListener, so onClick has to tell the tabs apart by
 * the clicked view's id. unbind clears only the six fields; the click listeners stay on the views.
 */
package com.fenronia.csjt.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome'");
    target.tvTabHome = (TextView) finder.castView(view, R.id.tv_tab_home, "field 'tvTabHome'");
    view = finder.findRequiredView(source, R.id.tv_tab_curri, "field 'tvTabCurri'");
    target.tvTabCurri = (TextView) finder.castView(view, R.id.tv_tab_curri, "field 'tvTabCurri'");
    view = finder.findRequiredView(source, R.id.tv_tab_msg, "field 'tvTabMsg'");
    target.tvTabMsg = (TextView) finder.castView(view, R.id.tv_tab_msg, "field 'tvTabMsg'");
    view = finder.findRequiredView(source, R.id.tv_tab_me, "field 'tvTabMe'");
    target.tvTabMe = (TextView) finder.castView(view, R.id.tv_tab_me, "field 'tvTabMe'");
    view = finder.findRequiredView(source, R.id.v_msg_point, "field 'vMsgPoint'");
    // The dot views are kept as plain View, so no cast is needed.
    target.vMsgPoint = view;
    view = finder.findRequiredView(source, R.id.v_me_point, "field 'vMePoint'");
    target.vMePoint = view;
    // Each container is looked up only to attach a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.rl_tab_home, "method 'onClick'");
    // DebouncingOnClickListener drops a click that follows another too quickly; the clicks it lets
    // through are forwarded by doClick to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_curri, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_me, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTabHome = null;
    target.tvTabCurri = null;
    target.tvTabMsg = null;
    target.tvTabMe = null;
    target.vMsgPoint = null;
    target.vMePoint = null;
  }
}
