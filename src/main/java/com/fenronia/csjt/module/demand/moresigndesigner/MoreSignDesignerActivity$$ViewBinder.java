/*
 * Connects MoreSignDesignerActivity's title text view and designer list to the views of its
 * inflated layout in bind. unbind clears both references so the activity no longer holds them.
 */
package com.fenronia.csjt.module.demand.moresigndesigner;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MoreSignDesignerActivity$$ViewBinder<T extends MoreSignDesignerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'");
    target.mRvDesigner = finder.castView(view, R.id.rv_designer, "field 'mRvDesigner'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mRvDesigner = null;
  }
}
