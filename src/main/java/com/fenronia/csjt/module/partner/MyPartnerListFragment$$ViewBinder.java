/*
 * Assigns the fragment's required RecyclerViewWithFooter from its layout, throwing if
 * recycler_view is absent, and nulls it again on unbind.
 */
package com.fenronia.csjt.module.partner;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

@SuppressWarnings({"unchecked","unused"})
public class MyPartnerListFragment$$ViewBinder<T extends MyPartnerListFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		View view =finder.findRequiredView(source, R.id.recycler_view,"field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
	}

	@Override
	public void unbind(T target) {
		// Run from onDestroyView, so the field is null while the fragment has no view.
		target.mRecyclerView = null;
	}
}
