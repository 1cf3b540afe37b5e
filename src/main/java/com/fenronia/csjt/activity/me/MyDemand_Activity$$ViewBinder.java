/*
 * Looks up the title text, list and pull-to-refresh layout by resource id and assigns them to the
 * target activity's fields. ButterKnife's findRequiredView fails when an id is absent, and
 * castView converts the view to the field's type. unbind clears the same three fields so the
 * activity no longer holds the views.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyDemand_Activity$$ViewBinder<T extends MyDemand_Activity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field, so a failed lookup or cast reports which binding
        // broke.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv, "field 'lv'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override public void unbind(T target) {
        target.tvTiitleText = null;
        target.lv = null;
        target.ptrLayout = null;
    }
}
