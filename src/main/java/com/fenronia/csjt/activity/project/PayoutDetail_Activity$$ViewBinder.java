/*
 * Looks up the four views of a PayoutDetail_Activity by resource id and casts each into the
 * matching field, then clears those fields again in unbind. findRequiredView reports the quoted
 * field name when an id is not found, so bind only works once the activity's layout has been
 * inflated.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class PayoutDetail_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.PayoutDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
  }

  /**
   * Nulls the same four fields that bind filled, so the activity stops holding its views after
   * teardown.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.lv = null;
    target.ptrLayout = null;
  }
}
