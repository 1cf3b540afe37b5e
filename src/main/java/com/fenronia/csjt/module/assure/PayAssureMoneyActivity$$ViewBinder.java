/*
 * Connects the views of PayAssureMoneyActivity's layout to its annotated fields and sends clicks
 * on the three payment rows and the pay button to its single onViewClicked handler. bind must run
 * after the layout is inflated, because every lookup is a required one. unbind clears the same
 * nine fields so the activity lets go of its views.
 */
package com.fenronia.csjt.module.assure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PayAssureMoneyActivity$$ViewBinder<T extends com.fenronia.csjt.module.assure.PayAssureMoneyActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found by id in source and cast to the field's declared type. The quoted text
   * names the field, and the method where there is one, for the error raised when a required view
   * is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weChat_pay_ck, "field 'ivWeChatPayCk'");
    target.ivWeChatPayCk = finder.castView(view, R.id.iv_weChat_pay_ck, "field 'ivWeChatPayCk'");
    view = finder.findRequiredView(source, R.id.ll_weChat_pay, "field 'llWeChatPay' and method 'onViewClicked'");
    target.llWeChatPay = finder.castView(view, R.id.ll_weChat_pay, "field 'llWeChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
    target.tvBalanceMsg = finder.castView(view, R.id.tv_balance_msg, "field 'tvBalanceMsg'");
    view = finder.findRequiredView(source, R.id.iv_balance_ck, "field 'ivBalanceCk'");
    target.ivBalanceCk = finder.castView(view, R.id.iv_balance_ck, "field 'ivBalanceCk'");
    view = finder.findRequiredView(source, R.id.ll_balance_pay, "field 'llBalancePay' and method 'onViewClicked'");
    target.llBalancePay = finder.castView(view, R.id.ll_balance_pay, "field 'llBalancePay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button shares the same handler as the rows, and onViewClicked tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = finder.castView(view, R.id.tv_pay, "field 'tvPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned. The click listeners attached to the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivAliPayCk = null;
    target.llAliPay = null;
    target.ivWeChatPayCk = null;
    target.llWeChatPay = null;
    target.tvBalanceMsg = null;
    target.ivBalanceCk = null;
    target.llBalancePay = null;
    target.tvPay = null;
  }
}
