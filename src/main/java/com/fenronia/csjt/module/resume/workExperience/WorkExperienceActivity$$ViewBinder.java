/*
 * Binds the activity's views to its fields and sends clicks on four views to one handler. bind
 * looks up each view by id in source through the finder and casts it into the matching field of
 * target. For the delete button, the join and leave date views and the save area, it also attaches
 * a debouncing listener that passes the clicked view to onCliclView, which branches on the view
 * id. unbind sets the eight bound fields back to null.
 */
package com.fenronia.csjt.module.resume.workExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class WorkExperienceActivity$$ViewBinder<T extends WorkExperienceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so each id here
    // must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
    target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // reaches onCliclView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_position, "field 'mEtPosition'");
    target.mEtPosition = finder.castView(view, R.id.et_position, "field 'mEtPosition'");
    view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvJoinTime' and method 'onCliclView'");
    target.mTvJoinTime = finder.castView(view, R.id.tv_join, "field 'mTvJoinTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvOutTime' and method 'onCliclView'");
    target.mTvOutTime = finder.castView(view, R.id.tv_out, "field 'mTvOutTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    // rl_right gets only a click listener and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCliclView(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mBtnDelelte = null;
    target.mEtName = null;
    target.mEtPosition = null;
    target.mTvJoinTime = null;
    target.mTvOutTime = null;
    target.mEtContent = null;
  }
}
