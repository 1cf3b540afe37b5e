/*
 * Binds the picture pager and the page counter text of a PictureReference_Activity by resource id,
 * reporting the quoted field name if either is not found, and nulls both fields on unbind.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class PictureReference_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.PictureReference_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_picture, "field 'vpPicture'");
    target.vpPicture = finder.castView(view, R.id.vp_picture, "field 'vpPicture'");
    view = finder.findRequiredView(source, R.id.tv_table, "field 'tvTable'");
    target.tvTable = finder.castView(view, R.id.tv_table, "field 'tvTable'");
  }

  @Override
  public void unbind(T target) {
    target.vpPicture = null;
    target.tvTable = null;
  }
}
