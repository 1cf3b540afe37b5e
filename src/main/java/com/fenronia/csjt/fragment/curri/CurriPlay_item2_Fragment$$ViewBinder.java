/*
 * Binds the fragment's recycler field to the required R.id.recycler view as an HRecyclerView, and
 * clears that field in unbind so the fragment stops holding the view.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class CurriPlay_item2_Fragment$$ViewBinder<T extends CurriPlay_item2_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no R.id.recycler,
    // instead of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (HRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
