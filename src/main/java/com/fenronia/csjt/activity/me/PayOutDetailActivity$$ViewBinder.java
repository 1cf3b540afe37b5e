/*
 * Binds the pay-out detail screen's views to its fields and clears them again, using ButterKnife's
 * binder contract. bind looks up six views by resource id through the finder and casts each one to
 * its field's type. unbind sets the same six fields back to null.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PayOutDetailActivity$$ViewBinder<T extends PayOutDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves ids against source, so the same binder works for whatever root ButterKnife
   * hands it. Each quoted field description is used in the error raised when an id is missing or
   * the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleRl'");
    target.titleRl = finder.castView(view, R.id.title, "field 'titleRl'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override public void unbind(T target) {
    // After this, every bound field is null, and the activity's stopLoadData and success callback
    // check lv and ptrLayout for null before using them.
    target.titleRl = null;
    target.tvTiitleText = null;
    target.rlRight = null;
    target.tvRight = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
