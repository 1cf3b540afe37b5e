/*
 * Binds the views of a SearchJopActivity. bind looks up each required view in source by id, casts
 * it and stores it in the matching target field. It then gives the cancel view a debounced click
 * listener that forwards to the activity's onClickView. unbind sets the five view fields back to
 * null, so code that runs later must check them for null.
 */
package com.fenronia.csjt.module.search.searchJop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchJopActivity$$ViewBinder<T extends SearchJopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the description string names
    // the field in that failure message; castView does the same when the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
    target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
    view = (View) finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
    target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // cancel calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listener set in bind stays attached to the
   * cancel view.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.mEtSearch = null;
    target.mTvResultNums = null;
    target.mLayoutResult = null;
  }
}
