/*
 * Binds EduExperienceActivity's views by resource id and wires its clickable views to one handler.
 * bind looks up each view in the source, casts it into the matching activity field, and attaches a
 * debouncing click listener where a click method is declared. Five ids lead to onCliclView, which
 * tells them apart by view id. unbind clears the eight field references after the screen is torn
 * down.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class EduExperienceActivity$$ViewBinder<T extends EduExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a fast double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_school, "field 'mEtSchool'");
    target.mEtSchool = finder.castView(view, R.id.et_school, "field 'mEtSchool'");
    view = finder.findRequiredView(source, R.id.et_zy, "field 'mEtZy'");
    target.mEtZy = finder.castView(view, R.id.et_zy, "field 'mEtZy'");
    view = finder.findRequiredView(source, R.id.tv_xl, "field 'mTvXl' and method 'onCliclView'");
    target.mTvXl = finder.castView(view, R.id.tv_xl, "field 'mTvXl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvStartTime' and method 'onCliclView'");
    target.mTvStartTime = finder.castView(view, R.id.tv_join, "field 'mTvStartTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvEndTime' and method 'onCliclView'");
    target.mTvEndTime = finder.castView(view, R.id.tv_out, "field 'mTvEndTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    // rl_right has no field, only a click listener. Its clicks go to the same onCliclView switch,
    // where they trigger the save.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay on the views, which are
    // released together with the view tree.
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtSchool = null;
    target.mEtZy = null;
    target.mTvXl = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
  }
}
