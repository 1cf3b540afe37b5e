/*
 * Binds and releases the four views of the friend-request screen by id. bind finds each required
 * view in source, casts it to the field's type and stores it on the target; the quoted field name
 * is the label used if the lookup or cast fails. unbind nulls the same fields.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ApplyNewFriendActivity$$ViewBinder<T extends com.fenronia.csjt.im.ui.ApplyNewFriendActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {


        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view= (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view= (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRv'");
        target.mRv = (RecyclerViewWithFooter) finder.castView(view, R.id.recycler_view, "field 'mRv'");
        view= (View) finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
        target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    }

    @Override
    public void unbind(T target) {


        // Clearing every field bound above keeps the target from holding views after unbind.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.mRv = null;
        target.ptrLayout = null;
    }
}
