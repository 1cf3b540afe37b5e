/*
 * Binds the five view fields of a Curri_Fragment to their views by resource id in bind, and sets
 * them back to null in unbind, so the fragment can use the fields only between the two calls.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class Curri_Fragment$$ViewBinder<T extends Curri_Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails with the quoted field description instead of
   * leaving the field null. castView then types the view to the field's declared class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    target.ivMsgPoint = finder.castView(view, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    view = finder.findRequiredView(source, R.id.ll_newMsg, "field 'llNewMsg'");
    target.llNewMsg = finder.castView(view, R.id.ll_newMsg, "field 'llNewMsg'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  /**
   * Drops every view reference set in bind, so the fragment keeps no views once its layout is
   * released.
   */
  @Override public void unbind(T target) {
    target.ivMsgPoint = null;
    target.llNewMsg = null;
    target.llSearch = null;
    target.ptrLayout = null;
    target.mRecyclerView = null;
  }
}
