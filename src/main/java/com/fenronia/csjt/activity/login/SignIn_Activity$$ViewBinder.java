/*
 * Looks up six views for the sign-in screen's fields and casts them into the activity. It also
 * attaches a debouncing click listener to six views, and every one of them forwards to the
 * activity's single onClick, which switches on the view id. rl_finish, rl_isShow and tv_code_login
 * get a listener but no field, so unbind nulls only the six fields.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SignIn_Activity$$ViewBinder<T extends SignIn_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    // The cast targets the field's declared type, which is TextView in the activity, so the view
    // with this id only has to be a TextView or a subclass of it.
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Every listener in this method calls the same target.onClick. The id of the tapped view is
    // the only thing that tells the cases apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resetPassw, "field 'tvResetPassw' and method 'onClick'");
    target.tvResetPassw = finder.castView(view, R.id.tv_resetPassw, "field 'tvResetPassw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phoneNumber, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_passw, "field 'etPassw'");
    target.etPassw = finder.castView(view, R.id.et_passw, "field 'etPassw'");
    view = finder.findRequiredView(source, R.id.iv_isShow, "field 'ivIsShow'");
    target.ivIsShow = finder.castView(view, R.id.iv_isShow, "field 'ivIsShow'");
    // The label mentions only the method because this view is never stored. It still has to exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_isShow, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvResetPassw = null;
    target.etPhoneNumber = null;
    target.etPassw = null;
    target.ivIsShow = null;
  }
}
