/*
 * Binds the fragment's view fields from the inflated layout and clears them again. bind looks up
 * each required view by id, casts it into the matching field on the target, and attaches a click
 * listener to the push-refresh row that calls the target's onClickView. unbind sets the same four
 * fields to null, so the fragment drops its view references.
 */
package com.fenronia.csjt.module.msg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class NotifyMainFragment$$ViewBinder<T extends NotifyMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg_filter, "field 'mRgFilter'");
    target.mRgFilter = finder.castView(view, R.id.rg_filter, "field 'mRgFilter'");
    view = finder.findRequiredView(source, R.id.ll_push_refresh, "field 'llPushRefresh' and method 'onClickView'");
    target.llPushRefresh = finder.castView(view, R.id.ll_push_refresh, "field 'llPushRefresh'");
    // ButterKnife's debouncing listener collapses rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRgFilter = null;
    target.llPushRefresh = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
