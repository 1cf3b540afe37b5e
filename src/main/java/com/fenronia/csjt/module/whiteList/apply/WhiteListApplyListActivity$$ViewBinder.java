/*
 * Binds the list activity's views by id into its fields and releases them again. bind looks up
 * each id with findRequiredView, so a layout without one of these ids fails at bind time instead
 * of leaving a null field. castView then casts each view to its field's declared type. unbind
 * nulls the same five fields so the activity drops its view references.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WhiteListApplyListActivity$$ViewBinder<T extends com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted string names the target field and labels the error raised when the id is
        // missing or the cast fails.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.imv_add, "field 'imvAdd'");
        target.imvAdd = finder.castView(view, R.id.imv_add, "field 'imvAdd'");

        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");

    }

    @Override
    public void unbind(T target) {

        // Must cover exactly the fields bound above; a field bound there but not cleared here
        // keeps its view after unbind.
        target.rlRight = null;
        target.tvTiitleText = null;
        target.imvAdd = null;
        target.mRecyclerView = null;
        target.ptrLayout = null;
    }
}
