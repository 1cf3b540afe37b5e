/*
 * Binds the views of the bill detail layout to the four view fields of BillDetail_Activity and
 * clears them again on unbind. Each view is looked up by id in source and cast to the field's
 * type. The quoted field name only appears in the error ButterKnife raises when a view is absent
 * or has the wrong type.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.example.loadmorelistview.EListView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BillDetail_Activity$$ViewBinder<T extends BillDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = (EListView) finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = (PtrFrameLayout) finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once unbound.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
