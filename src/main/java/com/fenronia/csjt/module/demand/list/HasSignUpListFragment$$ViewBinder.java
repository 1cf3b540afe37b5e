/*
 * Connects the sign-up list fragment to its layout. bind finds the recycler view, the
 * pull-to-refresh frame and the scroll-to-top icon by id and stores them in the fragment's fields,
 * and unbind sets those fields back to null. Because of that, the fragment checks its views for
 * null in callbacks that can arrive after its view is gone.
 */
package com.fenronia.csjt.module.demand.list;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class HasSignUpListFragment$$ViewBinder<T extends HasSignUpListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
        // A required lookup fails if the layout lacks this id; the quoted text only names the
        // field and method in that failure message.
        view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onViewClicked'");
        target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
        // The debouncing listener drops clicks that follow one another too quickly, so a tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.ptrLayout = null;
        target.ivScrollTop = null;
    }
}
