/*
 * Looks up the required view with id fl on bind and stores it in the activity's fl field; unbind
 * sets that field back to null so the activity stops holding the view.
 */
package com.fenronia.csjt.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class  ConversationList_Activity$$ViewBinder<T extends ConversationList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
  }

  @Override public void unbind(T target) {
    target.fl = null;
  }
}
