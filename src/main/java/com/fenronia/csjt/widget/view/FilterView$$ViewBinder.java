/*
 * Connects a FilterView to the views of its inflated layout. bind looks up each required id in
 * source through the finder, casts it into the matching field of target, and sets click listeners
 * that forward to target.onClickView. The third and fourth layouts get both a field and a
 * listener, the first and second layouts only a listener, and the text and image views only
 * fields. unbind undoes the field part by setting all ten view fields back to null.
 */
package com.fenronia.csjt.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class FilterView$$ViewBinder<T extends FilterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method and goes into the error raised when
        // the id is missing or the view cannot be cast.
        view = finder.findRequiredView(source, R.id.layout_third, "field 'mLayoutThird' and method 'onClickView'");
        target.mLayoutThird = finder.castView(view, R.id.layout_third, "field 'mLayoutThird'");
        // DebouncingOnClickListener drops a tap that arrives before the previous one has finished
        // being handled, so a fast double tap reaches onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_four, "field 'mLayoutFour' and method 'onClickView'");
        target.mLayoutFour = finder.castView(view, R.id.layout_four, "field 'mLayoutFour'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_first, "field 'mTvFirst'");
        target.mTvFirst = finder.castView(view, R.id.tv_first, "field 'mTvFirst'");
        view = finder.findRequiredView(source, R.id.tv_second, "field 'mTvSecond'");
        target.mTvSecond = finder.castView(view, R.id.tv_second, "field 'mTvSecond'");
        view = finder.findRequiredView(source, R.id.tv_third, "field 'mTvThird'");
        target.mTvThird = finder.castView(view, R.id.tv_third, "field 'mTvThird'");
        view = finder.findRequiredView(source, R.id.tv_four, "field 'mTvFour'");
        target.mTvFour = finder.castView(view, R.id.tv_four, "field 'mTvFour'");
        view = finder.findRequiredView(source, R.id.iv_first, "field 'mIvFirst'");
        target.mIvFirst = finder.castView(view, R.id.iv_first, "field 'mIvFirst'");
        view = finder.findRequiredView(source, R.id.iv_second, "field 'mIvSecond'");
        target.mIvSecond = finder.castView(view, R.id.iv_second, "field 'mIvSecond'");
        view = finder.findRequiredView(source, R.id.iv_third, "field 'mIvThird'");
        target.mIvThird = finder.castView(view, R.id.iv_third, "field 'mIvThird'");
        view = finder.findRequiredView(source, R.id.iv_four, "field 'mIvFour'");
        target.mIvFour = finder.castView(view, R.id.iv_four, "field 'mIvFour'");
        // layout_first has no field in FilterView, so only its click is wired.
        view = finder.findRequiredView(source, R.id.layout_first, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_second, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views and still
     * hold target.
     */
    @Override
    public void unbind(T target) {
        target.mLayoutThird = null;
        target.mLayoutFour = null;
        target.mTvFirst = null;
        target.mTvSecond = null;
        target.mTvThird = null;
        target.mTvFour = null;
        target.mIvFirst = null;
        target.mIvSecond = null;
        target.mIvThird = null;
        target.mIvFour = null;
    }
}
