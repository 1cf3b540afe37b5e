/*
 * Binds the job recruitment fragment's filter bar, pull-to-refresh frame and footer-capable list
 * to its fields from the inflated layout, and clears them again on unbind so the fragment stops
 * holding the views.
 */
package com.fenronia.csjt.module.jop.page;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class JobRecruitListFragment$$ViewBinder<T extends com.fenronia.csjt.module.jop.page.JobRecruitListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so if an ID is missing from the layout the lookup fails with the quoted
   * field name instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = (FilterView) finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mFilterView = null;
    target.ptrLayout = null;
    target.mRecyclerView = null;
  }
}
