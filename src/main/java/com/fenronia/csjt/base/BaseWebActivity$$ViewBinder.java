/*
 * Connects the views of a BaseWebActivity layout to its fields and sends three of them to its
 * onClick. bind looks up each required view by id in source, casts it to the field's type and
 * stores it. For the message, invite and right-slot views it also installs a debouncing click
 * listener. unbind clears all eight fields. bind must run before the activity reads any of these
 * fields.
 */
package com.fenronia.csjt.base;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class BaseWebActivity$$ViewBinder<T extends BaseWebActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string names the field, and the method where one is wired, so that a failed
   * lookup or cast can say which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer' and method 'onClick'");
    target.tvInvitationDeginer = finder.castView(view, R.id.tv_invitationDeginer, "field 'tvInvitationDeginer'");
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendMeg, "field 'tvSendMeg' and method 'onClick'");
    target.tvSendMeg = finder.castView(view, R.id.tv_sendMeg, "field 'tvSendMeg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    target.rlFooterBtn = finder.castView(view, R.id.rl_footerBtn, "field 'rlFooterBtn'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // rl_right is bound both as a field and as a click source; onClick tells the three click
    // sources apart only by view id.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.wv = null;
    target.tvTiitleText = null;
    target.tvInvitationDeginer = null;
    target.tvSendMeg = null;
    target.rlFooterBtn = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
  }
}
