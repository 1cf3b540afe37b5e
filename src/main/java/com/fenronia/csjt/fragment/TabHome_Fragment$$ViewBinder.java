/*
 * Copies three views from the inflated layout into TabHome_Fragment's fields and nulls them again
 * on unbind. findRequiredView fails with the quoted field name when an id is missing from the
 * layout.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.view.FilterView;
import com.lvr.library.recyclerview.HRecyclerView;

public class TabHome_Fragment$$ViewBinder<T extends TabHome_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    target.viewHood = view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  /**
   * Clearing the fields drops the fragment's references to the destroyed views.
   */
  @Override public void unbind(T target) {
    target.mFilterView = null;
    target.viewHood = null;
    target.recycler = null;
  }
}
