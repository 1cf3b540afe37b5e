/*
 * Finds the fragment's list view by id and stores it in mRecyclerView when views are bound,
 * failing with the quoted field name if the id is missing. unbind sets the field back to null, so
 * callbacks that run later can see that the view is gone.
 */
package com.fenronia.csjt.module.designer.homePage.taskPage;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerTaskFragment$$ViewBinder<T extends DesignerTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
