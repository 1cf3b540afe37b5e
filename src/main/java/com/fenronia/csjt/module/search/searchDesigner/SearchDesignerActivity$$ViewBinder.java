/*
 * Wires the views of the SearchDesignerActivity layout into the activity's fields and releases
 * them again. bind looks up each view by resource id in the source, casts it to its field's type
 * and assigns it. It also gives the cancel view a click listener that forwards to the activity's
 * onViewClicked. unbind nulls the same eight fields so the activity stops holding the views. The
 * activity's view fields are only usable after bind has run on it.
 */
package com.fenronia.csjt.module.search.searchDesigner;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SearchDesignerActivity$$ViewBinder<T extends com.fenronia.csjt.module.search.searchDesigner.SearchDesignerActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws if an id is missing from the source, and the description string
     * names the field, plus the method for the cancel view, in that error.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
        target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
        view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner'");
        target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
        target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        // A DebouncingOnClickListener ignores a rapid repeat tap, so a double tap on cancel
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nums, "field 'mTvResultNums'");
        target.mTvResultNums = finder.castView(view, R.id.tv_nums, "field 'mTvResultNums'");
        view = finder.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
        target.mLayoutResult = finder.castView(view, R.id.layout_result, "field 'mLayoutResult'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    /**
     * Clears exactly the fields bind filled; the views themselves are not touched here.
     */
    @Override public void unbind(T target) {
        target.tvSelect = null;
        target.llSpinner = null;
        target.mEtSearch = null;
        target.tvCancel = null;
        target.mTvResultNums = null;
        target.mLayoutResult = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
