/*
 * Assigns About_Activity's title, app-name and version TextViews from views found by id, in that
 * order, and nulls the same three fields on unbind.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class About_Activity$$ViewBinder<T extends About_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing from the layout, findRequiredView fails and names the
    // field in its message.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'");
    target.tvAppName = (TextView) finder.castView(view, R.id.tv_app_name, "field 'tvAppName'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvAppName = null;
    target.tvVersion = null;
  }
}
