/*
 * Binds the coupon list fragment's three view fields from its layout and sends clicks on the
 * invite image to onViewClicked. unbind clears the same fields, and the fragment checks some of
 * them for null for that reason.
 */
package com.fenronia.csjt.module.coupon;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCouponListFragment$$ViewBinder<T extends com.fenronia.csjt.module.coupon.MyCouponListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the id is missing from the layout, so the layout must
    // contain recycler_view, ptr_layout and imv_invite_friends.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.imv_invite_friends, "field 'imvInviteFriends' and method 'onViewClicked'");
    target.imvInviteFriends = finder.castView(view, R.id.imv_invite_friends, "field 'imvInviteFriends'");
    // The debouncing listener drops rapid repeat clicks, so a burst of taps does not call
    // onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Called through ButterKnife.unbind in onDestroyView; after this, dataSucceed and
   * setViewIsVisible see null fields and skip their view work.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.imvInviteFriends = null;
  }
}
