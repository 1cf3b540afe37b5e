/*
 * Binds MsgFragment's views to its fields and routes clicks on four views to target.onClick. bind
 * must run before the fragment touches these fields, and unbind nulls the six fields again.
 */
package com.fenronia.csjt.module.msg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MsgFragment$$ViewBinder<T extends MsgFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.tv_tab_notify, "field 'tvTabNotify'");
    target.tvTabNotify = (TextView) finder.castView(view, R.id.tv_tab_notify, "field 'tvTabNotify'");
    view = finder.findRequiredView(source, R.id.tv_tab_chat, "field 'tvTabChat'");
    target.tvTabChat = (TextView) finder.castView(view, R.id.tv_tab_chat, "field 'tvTabChat'");
    view = finder.findRequiredView(source, R.id.v_notify_point, "field 'vNotifyPoint'");
    // The two dot views are stored as plain View, so no cast is needed.
    target.vNotifyPoint = view;
    view = finder.findRequiredView(source, R.id.v_chat_point, "field 'vChatPoint'");
    target.vChatPoint = view;
    view = finder.findRequiredView(source, R.id.tv_ignore, "field 'tvIgnore' and method 'onClick'");
    target.tvIgnore = (TextView) finder.castView(view, R.id.tv_ignore, "field 'tvIgnore'");
    // The debouncing listener drops a repeat click that arrives before the first one's handling
    // re-enables clicks, so onClick is not called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onClick'");
    target.tvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab containers get only a click listener and no field.
    view = finder.findRequiredView(source, R.id.rl_tab_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the click listeners set in bind stay on the views.
    target.tvTabNotify = null;
    target.tvTabChat = null;
    target.vNotifyPoint = null;
    target.vChatPoint = null;
    target.tvIgnore = null;
    target.tvFilter = null;
  }
}
