/*
 * Connects ProjectExperienceActivity's view fields and its click handler to the inflated layout.
 * bind looks up each view by ID in source through the finder, casts it to the field's type and
 * stores it on the target. Four of those views also get a listener that forwards clicks to
 * onCliclView. unbind clears the stored fields again, so the activity may use them only between
 * the two calls.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ProjectExperienceActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.projectExperience.ProjectExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, and each setOnClickListener applies to the view
    // assigned just before it.
    View view;
    // findRequiredView fails, using the given description in its message, when the ID is absent
    // from source. castView does the same when the found view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = (View) finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = (TextView) finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onCliclView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_project_name, "field 'mEtName'");
    target.mEtName = (EditText) finder.castView(view, R.id.et_project_name, "field 'mEtName'");
    view = (View) finder.findRequiredView(source, R.id.et_company, "field 'mEtCompany'");
    target.mEtCompany = (EditText) finder.castView(view, R.id.et_company, "field 'mEtCompany'");
    view = (View) finder.findRequiredView(source, R.id.et_role, "field 'mEtRole'");
    target.mEtRole = (EditText) finder.castView(view, R.id.et_role, "field 'mEtRole'");
    view = (View) finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoinTime' and method 'onCliclView'");
    target.mTvJoinTime = (TextView) finder.castView(view, R.id.tv_join, "field 'mTvJoinTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_out, "field 'mTvOutTime' and method 'onCliclView'");
    target.mTvOutTime = (TextView) finder.castView(view, R.id.tv_out, "field 'mTvOutTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // rl_right is looked up only to attach the click listener. No field holds it, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtName = null;
    target.mEtCompany = null;
    target.mEtRole = null;
    target.mTvJoinTime = null;
    target.mTvOutTime = null;
    target.mEtContent = null;
  }
}
