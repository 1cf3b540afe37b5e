/*
 * Binds MultiEditInfoActivity's five view fields to their layout views by id and wires the
 * rl_right click to onViewClicked. unbind clears those fields again. bind must run before the
 * activity touches any of the fields, and after unbind they are null.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MultiEditInfoActivity$$ViewBinder<T extends MultiEditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when an id is absent, so every field is
    // non-null once bind completes.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has handled, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.et_text_content, "field 'etTextContent'");
    target.etTextContent = finder.castView(view, R.id.et_text_content, "field 'etTextContent'");
    view = finder.findRequiredView(source, R.id.tv_num_count, "field 'tvNumCount'");
    target.tvNumCount = finder.castView(view, R.id.tv_num_count, "field 'tvNumCount'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set on rlRight stays on the view.
    target.tvRight = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.etTextContent = null;
    target.tvNumCount = null;
  }
}
