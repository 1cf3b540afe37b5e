/*
 * Attaches MyCourseActivity's title, list and pull-to-refresh fields to views found by id in the
 * layout, and clears them again on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails with the quoted field description.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class MyCourseActivity$$ViewBinder<T extends com.fenronia.csjt.activity.me.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
