/*
 * Looks up the reset-password screen's four views by id, casts each into the activity's matching
 * field, and sends clicks on the completion button to the activity's onClick. unbind clears the
 * same four fields. findRequiredView fails when an id is absent from the inflated layout, so the
 * layout must contain all four ids.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ResetPassw_Activity$$ViewBinder<T extends ResetPassw_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the failure message if the id is missing; it has no effect on
    // the lookup itself.
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_repsw, "field 'etRepsw'");
    target.etRepsw = finder.castView(view, R.id.et_repsw, "field 'etRepsw'");
    view = finder.findRequiredView(source, R.id.btn_complet, "field 'btnComplet' and method 'onClick'");
    target.btnComplet = finder.castView(view, R.id.btn_complet, "field 'btnComplet'");
    // The listener is attached to the found view right after the cast. DebouncingOnClickListener
    // filters out taps repeated in quick succession, so one double tap does not start two reset
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
  }

  @Override
  public void unbind(T target) {
    target.etPsw = null;
    target.etRepsw = null;
    target.btnComplet = null;
    target.tvTiitleText = null;
  }
}
