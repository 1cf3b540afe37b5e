/*
 * ButterKnife binder that fills the fragment's six @Bind view fields and routes clicks on the four
 * message-entry rows to its onClick. bind must run before the fragment uses those fields. unbind
 * nulls them again, which is why the fragment's network callback checks tvSysCount for null.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ConversationListFragment$$ViewBinder<T extends ConversationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the view is missing from the layout, and the string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_sys_count, "field 'tvSysCount'");
    target.tvSysCount = (TextView) finder.castView(view, R.id.tv_sys_count, "field 'tvSysCount'");
    view = finder.findRequiredView(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    target.tvSubscribeCount = (TextView) finder.castView(view, R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
    view = finder.findRequiredView(source, R.id.tv_job_count, "field 'tvJobCount'");
    target.tvJobCount = (TextView) finder.castView(view, R.id.tv_job_count, "field 'tvJobCount'");
    view = finder.findRequiredView(source, R.id.tv_project_count, "field 'tvProjectCount'");
    target.tvProjectCount = (TextView) finder.castView(view, R.id.tv_project_count, "field 'tvProjectCount'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (ListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.rl_sys_msg, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that come again before it re-enables on the main
    // thread, so one quick double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows share target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_subscribe_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_job_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_project_msg, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners stay on the views; only the field references are cleared.
    target.tvSysCount = null;
    target.tvSubscribeCount = null;
    target.tvJobCount = null;
    target.tvProjectCount = null;
    target.lv = null;
    target.tvEmpty = null;
  }
}
