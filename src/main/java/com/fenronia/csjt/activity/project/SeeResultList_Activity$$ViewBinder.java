/*
 * Binds the title text view and the list container of SeeResultList_Activity by id, and sets both
 * fields to null on unbind.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class SeeResultList_Activity$$ViewBinder<T extends SeeResultList_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id makes findRequiredView fail, so the layout must hold both views.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
        target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
    }

    @Override public void unbind(T target) {
        target.tvTiitleText = null;
        target.llList = null;
    }
}
