/*
 * Finds the required title TextView by id and stores it in CurriList_Activity's tvTiitleText;
 * unbind sets that field back to null.
 */
package com.fenronia.csjt.activity.curri;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class CurriList_Activity$$ViewBinder<T extends CurriList_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, binding fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
  }
}
