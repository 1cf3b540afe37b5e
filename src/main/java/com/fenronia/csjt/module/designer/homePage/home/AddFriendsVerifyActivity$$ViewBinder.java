/*
 * Connects the friend-request screen to its layout. bind looks up four required views by id, casts
 * each one into the matching field of the target activity, and sends clicks on the send row to
 * onViewClicked. unbind clears those same fields.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddFriendsVerifyActivity$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.home.AddFriendsVerifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here with the field description
    // in the error, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = finder.castView(view, R.id.ll_send, "field 'llSend'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled; isSending in the activity guards the same path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_send_content, "field 'etSendContent'");
    target.etSendContent = finder.castView(view, R.id.et_send_content, "field 'etSendContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's view references; the click listener on the send row
    // is not detached here.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.llSend = null;
    target.etSendContent = null;
  }
}
