/*
 * Binds SubmitResultList_Activity's title text and stage-list container by resource id into its
 * fields, casting each to its widget type, and nulls both on unbind. No click handlers are wired
 * here; the list rows get their listeners in code.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class SubmitResultList_Activity$$ViewBinder<T extends SubmitResultList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'llList'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llList = null;
  }
}
