/*
 * Binds the title, the three password inputs and the confirm button of the change password layout
 * to ChangePassword_Activity's fields. Binding fails with the quoted field name in ButterKnife's
 * error if any view is missing or has another type. unbind sets all five fields back to null.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ChangePassword_Activity$$ViewBinder<T extends ChangePassword_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_passw, "field 'etPassw'");
    target.etPassw = (EditText) finder.castView(view, R.id.et_passw, "field 'etPassw'");
    view = finder.findRequiredView(source, R.id.et_newPassw, "field 'etNewPassw'");
    target.etNewPassw = (EditText) finder.castView(view, R.id.et_newPassw, "field 'etNewPassw'");
    view = finder.findRequiredView(source, R.id.et_configPassw, "field 'etConfigPassw'");
    target.etConfigPassw = (EditText) finder.castView(view, R.id.et_configPassw, "field 'etConfigPassw'");
    // The confirm button is bound only as a field; the activity attaches its click listener
    // itself.
    view = finder.findRequiredView(source, R.id.tv_confim, "field 'tvConfim'");
    target.tvConfim = (TextView) finder.castView(view, R.id.tv_confim, "field 'tvConfim'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.etPassw = null;
    target.etNewPassw = null;
    target.etConfigPassw = null;
    target.tvConfim = null;
  }
}
