/*
 * Connects DesignerCaseFragment's two annotated view fields to its layout. bind looks up
 * recycler_view and net_speedScrollView in the given source, casts each to its field's type and
 * assigns it. unbind clears both fields so the fragment keeps no views after teardown. The quoted
 * text passed with each lookup names the field in the error raised when a required view is absent.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerCaseFragment$$ViewBinder<T extends com.fenronia.csjt.module.designer.homePage.casePage.DesignerCaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.netScrollView = null;
  }
}
