/*
 * Connects ShieldCompanyFragment to its layout. bind looks up the recycler view, the
 * pull-to-refresh frame and the add button by id, casts them into the fragment's fields, and
 * routes clicks on the add button to onViewClicked. unbind clears the same three fields, so the
 * fragment holds no views after its view is destroyed.
 */
package com.fenronia.csjt.module.shield.company;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShieldCompanyFragment$$ViewBinder<T extends ShieldCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.tv_add_shield_comp, "field 'tvAddShieldComp' and method 'onViewClicked'");
    target.tvAddShieldComp = finder.castView(view, R.id.tv_add_shield_comp, "field 'tvAddShieldComp'");
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.tvAddShieldComp = null;
  }
}
