/*
 * Wires the email-binding screen's ten view fields to their layout views and sends its two
 * clickable views to the screen's single onClick handler. bind looks up each id in source through
 * the ButterKnife finder. The finder fails with the given description if a required view is
 * absent, and otherwise the view is cast to the field's type. The send-code label and the next
 * button also get a debouncing click listener. unbind clears the same ten fields so the screen no
 * longer holds the views.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EmaillBinding_Activity$$ViewBinder<T extends EmaillBinding_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup pairs findRequiredView with castView on the same id. The quoted description only
    // appears in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_eamil, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.et_eamil, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.ll_edit_number, "field 'llEditNumber'");
    target.llEditNumber = finder.castView(view, R.id.ll_edit_number, "field 'llEditNumber'");
    view = finder.findRequiredView(source, R.id.tv_send_vcode, "field 'tvSendVcode' and method 'onClick'");
    target.tvSendVcode = finder.castView(view, R.id.tv_send_vcode, "field 'tvSendVcode'");
    // DebouncingOnClickListener ignores a repeat click that arrives before its re-enable runs on
    // the main thread. doClick passes the tapped view on, and onClick tells the two views apart by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_vcode, "field 'etVcode'");
    target.etVcode = finder.castView(view, R.id.et_vcode, "field 'etVcode'");
    view = finder.findRequiredView(source, R.id.ll_edit_vcode, "field 'llEditVcode'");
    target.llEditVcode = finder.castView(view, R.id.ll_edit_vcode, "field 'llEditVcode'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_protocal, "field 'llProtocal'");
    target.llProtocal = finder.castView(view, R.id.ll_protocal, "field 'llProtocal'");
    view = finder.findRequiredView(source, R.id.tv_send_tip, "field 'tvSendTip'");
    target.tvSendTip = finder.castView(view, R.id.tv_send_tip, "field 'tvSendTip'");
    view = finder.findRequiredView(source, R.id.ll_send_tip, "field 'llSendTip'");
    target.llSendTip = finder.castView(view, R.id.ll_send_tip, "field 'llSendTip'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.etEmail = null;
    target.llEditNumber = null;
    target.tvSendVcode = null;
    target.etVcode = null;
    target.llEditVcode = null;
    target.btnNext = null;
    target.llProtocal = null;
    target.tvSendTip = null;
    target.llSendTip = null;
  }
}
