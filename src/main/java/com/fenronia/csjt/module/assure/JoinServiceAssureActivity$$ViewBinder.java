/*
 * Wires the views of the join-service-assure screen to the activity's fields and click handling.
 * bind looks up each required view in source by its id and casts it into the matching target
 * field. For four of the views it also attaches a click listener that forwards to the target's
 * single onViewClicked method. unbind later clears the same fields, and bind must run before the
 * activity touches any of them.
 */
package com.fenronia.csjt.module.assure;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class JoinServiceAssureActivity$$ViewBinder<T extends com.fenronia.csjt.module.assure.JoinServiceAssureActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string if the id is absent,
    // so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_return_msg, "field 'tvReturnMsg'");
    target.tvReturnMsg = finder.castView(view, R.id.tv_return_msg, "field 'tvReturnMsg'");
    view = finder.findRequiredView(source, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney' and method 'onViewClicked'");
    target.tvApplyReturnMoney = finder.castView(view, R.id.tv_apply_return_money, "field 'tvApplyReturnMoney'");
    // DebouncingOnClickListener drops extra taps that arrive before the main loop runs again, so a
    // rapid double tap reaches onViewClicked once; the tapped view is passed on so the handler can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_join, "field 'llNoJoin'");
    target.llNoJoin = finder.castView(view, R.id.ll_no_join, "field 'llNoJoin'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
    target.tvJoin = finder.castView(view, R.id.tv_join, "field 'tvJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_has_join, "field 'tvHasJoin'");
    target.tvHasJoin = finder.castView(view, R.id.tv_has_join, "field 'tvHasJoin'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.tv_assure_content, "field 'tvAssureContent' and method 'onViewClicked'");
    target.tvAssureContent = finder.castView(view, R.id.tv_assure_content, "field 'tvAssureContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_assure_content, "field 'llAssureContent'");
    target.llAssureContent = finder.castView(view, R.id.ll_assure_content, "field 'llAssureContent'");
    // tv_is_agree gets only a listener and no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_is_agree, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls the nine bound fields but leaves the click listeners on the views in place.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvReturnMsg = null;
    target.tvApplyReturnMoney = null;
    target.llNoJoin = null;
    target.tvJoin = null;
    target.tvHasJoin = null;
    target.checkbox = null;
    target.tvAssureContent = null;
    target.llAssureContent = null;
  }
}
