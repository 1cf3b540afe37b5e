/*
 * Finds each view the activity needs by resource id in the source, casts it to the type of its
 * field and stores it in that field. It also routes clicks on the search icon to onViewClicked.
 * bind must run before the activity uses any of these fields. unbind clears the same five fields
 * so the activity stops holding the views.
 */
package com.fenronia.csjt.module.designer.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class DesignerListActivity$$ViewBinder<T extends DesignerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.imv_search, "field 'imvSearch' and method 'onViewClicked'");
    target.imvSearch = finder.castView(view, R.id.imv_search, "field 'imvSearch'");
    // DebouncingOnClickListener filters out repeated rapid clicks, so a fast double tap on the
    // search icon is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.filterView, "field 'mFilterView'");
    target.mFilterView = finder.castView(view, R.id.filterView, "field 'mFilterView'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set. Keep both lists in step when a binding is added or
    // removed.
    target.tvTiitleText = null;
    target.imvSearch = null;
    target.mFilterView = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
