/*
 * Wires the balance screen's views into a Balance_Activity instance. bind finds each required view
 * by id, casts it to its field type and stores it. unbind clears those eight fields. Four of the
 * views (the bill-detail text and the detail, bank-card and withdrawal rows) also get a debouncing
 * listener that forwards to the target's single onClick, which tells them apart by view id.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Balance_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.Balance_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the layout lacks the id, so a missing
    // view fails here, not at a later use.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_billDetail, "field 'tvBillDetail' and method 'onClick'");
    target.tvBillDetail = finder.castView(view, R.id.tv_billDetail, "field 'tvBillDetail'");
    // Debounced, so a quick double tap on the bill-detail text opens its screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userBalacne, "field 'tvUserBalacne'");
    target.tvUserBalacne = finder.castView(view, R.id.tv_userBalacne, "field 'tvUserBalacne'");
    view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
    target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
    view = finder.findRequiredView(source, R.id.ll_Detailed, "field 'llDetailed' and method 'onClick'");
    target.llDetailed = finder.castView(view, R.id.ll_Detailed, "field 'llDetailed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank-card row forwards its clicks to onClick, where the choice of destination depends on
    // the last balance response.
    view = finder.findRequiredView(source, R.id.ll_bankCard, "field 'llBankCard' and method 'onClick'");
    target.llBankCard = finder.castView(view, R.id.ll_bankCard, "field 'llBankCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_is_bank_certify, "field 'tvIsBankCertify'");
    target.tvIsBankCertify = finder.castView(view, R.id.tv_is_bank_certify, "field 'tvIsBankCertify'");
    view = finder.findRequiredView(source, R.id.ll_withdrawal, "field 'llWithdrawal' and method 'onClick'");
    target.llWithdrawal = finder.castView(view, R.id.ll_withdrawal, "field 'llWithdrawal'");
    // Withdrawal clicks go through the same onClick, which needs a loaded balance before it opens
    // anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvBillDetail = null;
    target.tvUserBalacne = null;
    target.tvCumulative = null;
    target.llDetailed = null;
    target.llBankCard = null;
    target.tvIsBankCertify = null;
    target.llWithdrawal = null;
  }
}
