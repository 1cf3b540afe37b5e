/*
 * ButterKnife binder for the lesson-list fragment. bind looks up R.id.recycler_view in the source
 * and stores it in mRecyclerView, failing if the layout lacks it; unbind clears the field so the
 * fragment drops its view reference.
 */
package com.fenronia.csjt.fragment.curri;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class CurriOutLine_Item_Fragment$$ViewBinder<T extends CurriOutLine_Item_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
