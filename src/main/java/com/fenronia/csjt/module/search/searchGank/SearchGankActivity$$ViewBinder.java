/*
 * Wires the search screen's views into the activity's fields: bind looks up each required view by
 * id, casts it to the field's type and stores it, then attaches a debounced click listener to the
 * cancel view that forwards to onClickView. unbind clears the five view fields, which the
 * activity's null checks rely on to ignore late results.
 */
package com.fenronia.csjt.module.search.searchGank;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchGankActivity$$ViewBinder<T extends com.fenronia.csjt.module.search.searchGank.SearchGankActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, and
    // castView fails the same way when the view's type does not match the field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    // The cancel view is not kept in a field; only its listener refers back to the target.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the cancel listener set in bind stays on its view.
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
  }
}
