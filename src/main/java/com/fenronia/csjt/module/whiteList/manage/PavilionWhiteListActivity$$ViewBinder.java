/*
 * Connects the activity's annotated view fields to the inflated layout and wires two of those
 * views to its click handler. bind looks up each view by ID, casts it to the field's type and
 * stores it on the target. unbind clears the same six fields so the activity no longer holds the
 * views.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PavilionWhiteListActivity$$ViewBinder<T extends com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails if the ID is absent from source, so the layout and this field
    // list must stay in step.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.imv_add, "field 'imvAdd' and method 'onViewClicked'");
    target.imvAdd = finder.castView(view, R.id.imv_add, "field 'imvAdd'");
    // Clicks on the add icon and on the guide layout both go to onViewClicked, which tells them
    // apart by view ID. The debouncing listener drops a click that arrives right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.layout_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = finder.castView(view, R.id.layout_guide, "field 'llGuide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.imvAdd = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.llGuide = null;
  }
}
