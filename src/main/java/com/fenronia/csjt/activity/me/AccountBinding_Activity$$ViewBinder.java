/*
 * Wires the account-binding screen's views into an AccountBinding_Activity instance. bind looks up
 * each required view by resource id in the source, casts it to the field's type and stores it.
 * unbind clears the same twelve fields. Four of the views (both binding rows and both modify
 * links) also get a debouncing click listener that forwards to the target's single onClick, which
 * then tells them apart by view id. bind must run before any of these fields is read.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AccountBinding_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.AccountBinding_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; right after a lookup it still refers to that view, so the listener
    // set just below attaches to the view that was just found.
    View view;
    // findRequiredView fails with an exception, rather than returning null, when the id is not in
    // the source; the description string names the field in that message.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_phoneBinding, "field 'rlPhoneBinding' and method 'onClick'");
    target.rlPhoneBinding = finder.castView(view, R.id.rl_phoneBinding, "field 'rlPhoneBinding'");
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_emailBinding, "field 'rlEmailBinding' and method 'onClick'");
    target.rlEmailBinding = finder.castView(view, R.id.rl_emailBinding, "field 'rlEmailBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mobileText, "field 'tvMobileText'");
    target.tvMobileText = finder.castView(view, R.id.tv_mobileText, "field 'tvMobileText'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_mobileModify, "field 'tvMobileModify' and method 'onClick'");
    target.tvMobileModify = finder.castView(view, R.id.tv_mobileModify, "field 'tvMobileModify'");
    // The modify links are bound both as fields and as click sources; the activity reads
    // tvMobileModify's visibility to decide what a tap on the phone row does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tip1, "field 'ivTip1'");
    target.ivTip1 = finder.castView(view, R.id.iv_tip1, "field 'ivTip1'");
    view = finder.findRequiredView(source, R.id.tv_emailText, "field 'tvEmailText'");
    target.tvEmailText = finder.castView(view, R.id.tv_emailText, "field 'tvEmailText'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = finder.findRequiredView(source, R.id.tv_emailModify, "field 'tvEmailModify' and method 'onClick'");
    target.tvEmailModify = finder.castView(view, R.id.tv_emailModify, "field 'tvEmailModify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tip2, "field 'ivTip2'");
    target.ivTip2 = finder.castView(view, R.id.iv_tip2, "field 'ivTip2'");
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.tvTiitleText = null;
    target.rlPhoneBinding = null;
    target.rlEmailBinding = null;
    target.tvMobileText = null;
    target.tvMobile = null;
    target.tvMobileModify = null;
    target.ivTip1 = null;
    target.tvEmailText = null;
    target.tvEmail = null;
    target.tvEmailModify = null;
    target.ivTip2 = null;
  }
}
