/*
 * Connects AddMyBankCardActivity's twelve annotated fields and its click handler to views in the
 * activity's inflated layout. bind looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and stores it on target. The two buttons, tv_to_verify and
 * tv_add_card, also get a listener that forwards taps to target.onViewClicked. bind must run
 * before the fields are used, and unbind clears the same twelve fields again.
 */
package com.fenronia.csjt.module.bankCard;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddMyBankCardActivity$$ViewBinder<T extends AddMyBankCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws, naming the description string, when an id is absent from source, and
   * castView throws when the view is not of the field's type. The layout and these fields must
   * therefore stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    view = finder.findRequiredView(source, R.id.ll_no_verify, "field 'llNoVerify'");
    target.llNoVerify = finder.castView(view, R.id.ll_no_verify, "field 'llNoVerify'");
    view = finder.findRequiredView(source, R.id.tv_to_verify, "field 'tvToVerify' and method 'onViewClicked'");
    target.tvToVerify = finder.castView(view, R.id.tv_to_verify, "field 'tvToVerify'");
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once. The tapped view is passed on so the
    // handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_has_verified, "field 'llHasVerified'");
    target.llHasVerified = finder.castView(view, R.id.ll_has_verified, "field 'llHasVerified'");
    view = finder.findRequiredView(source, R.id.tv_card_holder, "field 'tvCardHolder'");
    target.tvCardHolder = finder.castView(view, R.id.tv_card_holder, "field 'tvCardHolder'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'");
    target.etCardNumber = finder.castView(view, R.id.et_card_number, "field 'etCardNumber'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_bank_address, "field 'etBankAddress'");
    target.etBankAddress = finder.castView(view, R.id.et_bank_address, "field 'etBankAddress'");
    view = finder.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = finder.castView(view, R.id.tv_add_card, "field 'tvAddCard'");
    // Same forwarding as for tv_to_verify. Both buttons share onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only drops the view references so the activity stops holding them. The click listeners set in
   * bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llParent = null;
    target.llNoVerify = null;
    target.tvToVerify = null;
    target.llHasVerified = null;
    target.tvCardHolder = null;
    target.tvIdNumber = null;
    target.etCardNumber = null;
    target.etPhoneNumber = null;
    target.etBankAddress = null;
    target.tvAddCard = null;
  }
}
