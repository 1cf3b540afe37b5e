/*
 * Wires CurriList_Fragment's recycler field to the layout view with id recycler when bound and
 * sets it back to null on unbind.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class CurriList_Fragment$$ViewBinder<T extends CurriList_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the field description when the id is missing, so a layout without
    // this view fails at bind time instead of leaving recycler null.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
