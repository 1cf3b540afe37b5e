/*
 * Connects Vcode_Actiivty's view fields to its inflated layout for ButterKnife. bind looks up each
 * required view by resource ID in the source and casts it into the matching target field. It also
 * puts a debouncing click listener on the send-code text and on the next button, and both forward
 * to target.onClick. unbind clears the same twelve fields so the activity stops holding the views.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Vcode_Actiivty$$ViewBinder<T extends Vcode_Actiivty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these IDs makes binding fail
   * with the quoted field description rather than leaving a null field. The single local view is
   * reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_edit_number, "field 'llEditNumber'");
    target.llEditNumber = finder.castView(view, R.id.ll_edit_number, "field 'llEditNumber'");
    view = finder.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onClick'");
    target.tvSendVcode = finder.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'");
    // The debouncing listener drops a repeat click that lands before the previous one is handled,
    // which limits double sends of the code request. It passes the clicked view on so onClick can
    // switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'etVcode'");
    target.etVcode = finder.castView(view, R.id.et_vcode, "field 'etVcode'");
    view = finder.findRequiredView(source, R.id.ll_edit_vcode, "field 'llEditVcode'");
    target.llEditVcode = finder.castView(view, R.id.ll_edit_vcode, "field 'llEditVcode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    // Same forwarding as the send view; onClick tells the two apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_protocal, "field 'llProtocal'");
    target.llProtocal = finder.castView(view, R.id.ll_protocal, "field 'llProtocal'");
    view = finder.findRequiredView(source, R.id.tv_send_tip, "field 'tvSendTip'");
    target.tvSendTip = finder.castView(view, R.id.tv_send_tip, "field 'tvSendTip'");
    view = finder.findRequiredView(source, R.id.ll_send_tip, "field 'llSendTip'");
    target.llSendTip = finder.castView(view, R.id.ll_send_tip, "field 'llSendTip'");
    view = finder.findRequiredView(source, R.id.layout_v_code, "field 'mLayoutVCode'");
    target.mLayoutVCode = finder.castView(view, R.id.layout_v_code, "field 'mLayoutVCode'");
    view = finder.findRequiredView(source, R.id.et_v_code, "field 'mEtVcode'");
    target.mEtVcode = finder.castView(view, R.id.et_v_code, "field 'mEtVcode'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.etPhoneNumber = null;
    target.llEditNumber = null;
    target.tvSendVcode = null;
    target.etVcode = null;
    target.llEditVcode = null;
    target.btnNext = null;
    target.llProtocal = null;
    target.tvSendTip = null;
    target.llSendTip = null;
    target.mLayoutVCode = null;
    target.mEtVcode = null;
  }
}
