/*
 * Connects GankFragment's recycler_view and ptr_layout to its mRecyclerView and ptrLayout fields
 * in bind, failing if either view is missing. unbind clears both fields.
 */
package com.fenronia.csjt.module.gank;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class GankFragment$$ViewBinder<T extends com.fenronia.csjt.module.gank.GankFragment> implements ButterKnife.ViewBinder<T> {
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
