/*
 * Looks up MsgActivity's title text, footer-capable list and pull-to-refresh container by resource
 * id and assigns them to its fields. Because findRequiredView is used, a missing id makes bind
 * fail.
 */
package com.fenronia.csjt.activity.messge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Clears exactly the three fields that bind sets, so the activity no longer references the
   * inflated views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
  }
}
