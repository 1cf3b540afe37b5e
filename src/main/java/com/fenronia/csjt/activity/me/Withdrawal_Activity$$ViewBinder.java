/*
 * Wires Withdrawal_Activity's views to its fields and its click handler through ButterKnife. bind
 * looks up each view in source by id and casts it into the matching target field. For the four
 * clickable views it also attaches a listener that forwards to target.onClick, which tells them
 * apart by view id. unbind clears every field that bind set, so the fields are usable only between
 * the two calls.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Withdrawal_Activity$$ViewBinder<T extends Withdrawal_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted description when the id is absent
    // from source, so every listed view must exist in the layout. castView then converts the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_no_verify, "field 'llNoVerify' and method 'onClick'");
    target.llNoVerify = finder.castView(view, R.id.ll_no_verify, "field 'llNoVerify'");
    // DebouncingOnClickListener drops rapid repeat taps. The anonymous class captures target,
    // which is why that parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_verified, "field 'llHasVerified' and method 'onClick'");
    target.llHasVerified = finder.castView(view, R.id.ll_has_verified, "field 'llHasVerified'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_bank_logo, "field 'imvBankLogo'");
    target.imvBankLogo = finder.castView(view, R.id.imv_bank_logo, "field 'imvBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.imv_clear, "field 'imvClear' and method 'onClick'");
    target.imvClear = finder.castView(view, R.id.imv_clear, "field 'imvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The apply button goes through the same shared onClick as the two panels and the clear icon.
    view = finder.findRequiredView(source, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw' and method 'onClick'");
    target.tvApplyWithdraw = finder.castView(view, R.id.tv_apply_withdraw, "field 'tvApplyWithdraw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llNoVerify = null;
    target.llHasVerified = null;
    target.imvBankLogo = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardType = null;
    target.etPrice = null;
    target.imvClear = null;
    target.tvBalance = null;
    target.tvApplyWithdraw = null;
  }
}
