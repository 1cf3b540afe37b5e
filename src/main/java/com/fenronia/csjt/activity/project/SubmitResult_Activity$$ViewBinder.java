/*
 * Wires the activity's layout views into its fields and click handlers. bind looks up each
 * required view by id in the source, casts it to the field's declared type and stores it on the
 * target, and gives the two clickable views a debounced listener that forwards to the target's
 * onClick. unbind clears the same eight fields, so the target must not use those views after it
 * runs.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.NoScrollGridView;

public class SubmitResult_Activity$$ViewBinder<T extends SubmitResult_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted description when an id is absent from the source, and
   * castView reports a type mismatch with the same text, so every listed id must exist in the
   * layout with a matching view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debounced listener lets only the first of several rapid taps through to onClick, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.et_project_desc, "field 'etProjectDesc'");
    target.etProjectDesc = (EditText) finder.castView(view, R.id.et_project_desc, "field 'etProjectDesc'");
    view = finder.findRequiredView(source, R.id.gv_add, "field 'gvAdd'");
    target.gvAdd = (NoScrollGridView) finder.castView(view, R.id.gv_add, "field 'gvAdd'");
    view = finder.findRequiredView(source, R.id.tv_descCount, "field 'tvDescCount'");
    target.tvDescCount = (TextView) finder.castView(view, R.id.tv_descCount, "field 'tvDescCount'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = (TextView) finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    // The publish button gets its own debounced listener, which keeps a double tap from starting
    // two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.etProjectDesc = null;
    target.gvAdd = null;
    target.tvDescCount = null;
    target.tvPublish = null;
  }
}
