/*
 * Connects SearchDemandActivity's @Bind fields and its cancel-click handler to views in the
 * inflated layout. bind looks up each view by id, assigns it to the target, and names the field in
 * the failure message when the view is missing or has the wrong type. unbind clears the same five
 * fields. The cancel button gets a debouncing listener that forwards the clicked view to
 * onClickView.
 */
package com.fenronia.csjt.module.search.searchDemand;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDemandActivity$$ViewBinder<T extends SearchDemandActivity>
	implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
		target.mRecyclerView = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
		target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
		view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
		target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
		view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
		target.mTvResultNums = (TextView) finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
		view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
		target.mLayoutResult = (LinearLayout) finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
		// The cancel view is looked up only to attach its listener and is not stored, so unbind
		// has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.onClickView(p0);
			}
		});
	}

	/**
	 * Only the fields are nulled; the click listener set in bind stays on the view.
	 */
	@Override public void unbind(T target) {
		target.mRecyclerView = null;
		target.ptrLayout = null;
		target.mEtSearch = null;
		target.mTvResultNums = null;
		target.mLayoutResult = null;
	}
}
