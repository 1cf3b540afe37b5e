/*
 * Finds the fragment's content container and list view by id and casts them into the target's
 * fields. findRequiredView fails with the quoted field name if an id is missing. unbind clears
 * both fields, so callbacks that run later can see that the views are gone.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class OfferServiceFragment$$ViewBinder<T extends OfferServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.llPresent = null;
    target.mRecyclerView = null;
  }
}
