/*
 * Binds the five annotated view fields of CurriList_Activity2 to views looked up by id in source,
 * and clears them again on unbind. bind finds each required view, casts it to the field's type and
 * assigns it. The rl_right view also gets a debouncing click listener that forwards to
 * target.onClick. unbind nulls the same fields so the activity no longer holds references to the
 * views.
 */
package com.fenronia.csjt.activity.curri;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CurriList_Activity2$$ViewBinder<T extends CurriList_Activity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
        target.fl = finder.castView(view, R.id.fl, "field 'fl'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The description names both the field and the method, so a missing view reports
        // everything that depends on it. The same lookup then serves the field assignment and the
        // listener.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listener attached in bind stays on its view.
        target.fl = null;
        target.tvTiitleText = null;
        target.ivRight = null;
        target.tvRight = null;
        target.rlRight = null;
    }
}
