/*
 * Wires the two views that DesignerPlanCaseFragment marks with @Bind into its fields on bind, and
 * clears them on unbind. The fragment's code then reaches the list and the scroll container only
 * through these fields.
 */
package com.fenronia.csjt.module.designer.homePage.planCasePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerPlanCaseFragment$$ViewBinder<T extends DesignerPlanCaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the layout lacks the id, so both
        // views must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
        target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views go once unbound; this is why the fragment checks
        // mRecyclerView for null before using it.
        target.mRecyclerView = null;
        target.netScrollView = null;
    }
}
