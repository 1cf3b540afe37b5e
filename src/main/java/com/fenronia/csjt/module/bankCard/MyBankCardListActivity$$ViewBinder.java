/*
 * Connects MyBankCardListActivity's ten annotated fields to views in its layout and routes two of
 * those views to its click handler. bind finds each id in source, casts the view to the field's
 * type and stores it on target. tv_change_bank and tv_edit_address also get a listener that
 * forwards to target.onViewClicked. unbind clears all ten fields.
 */
package com.fenronia.csjt.module.bankCard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MyBankCardListActivity$$ViewBinder<T extends MyBankCardListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id, or a view of the wrong type, makes the finder throw with the given description
   * string. Each id here must therefore exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.imv_bank_logo, "field 'imvBankLogo'");
    target.imvBankLogo = finder.castView(view, R.id.imv_bank_logo, "field 'imvBankLogo'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tv_card_number, "field 'tvCardNumber'");
    target.tvCardNumber = finder.castView(view, R.id.tv_card_number, "field 'tvCardNumber'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'tvCardType'");
    target.tvCardType = finder.castView(view, R.id.tv_card_type, "field 'tvCardType'");
    view = finder.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress'");
    target.tvBankAddress = finder.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_change_bank, "field 'tvChangeBank' and method 'onViewClicked'");
    target.tvChangeBank = finder.castView(view, R.id.tv_change_bank, "field 'tvChangeBank'");
    // Debounced, so rapid repeated taps reach onViewClicked only once. The tapped view is passed
    // on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_address, "field 'tvEditAddress' and method 'onViewClicked'");
    target.tvEditAddress = finder.castView(view, R.id.tv_edit_address, "field 'tvEditAddress'");
    // Same debounced forwarding. onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the references only. The click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llParent = null;
    target.imvBankLogo = null;
    target.tvBankName = null;
    target.tvCardNumber = null;
    target.tvCardType = null;
    target.tvBankAddress = null;
    target.tvChangeBank = null;
    target.tvEditAddress = null;
  }
}
