/*
 * Binds the fragment's list view and its pull-to-refresh container by id from the given source,
 * failing at bind time if either is missing, and clears both fields on unbind.
 */
package com.fenronia.csjt.module.apply;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyApplyListFragment$$ViewBinder<T extends MyApplyListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
