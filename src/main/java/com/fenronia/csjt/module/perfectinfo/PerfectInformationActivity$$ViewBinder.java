/*
 * Connects the activity's layout views to its fields and click handler. bind looks up each view by
 * id and casts it into the matching field. Clicks on the button, avatar, finish area and skip text
 * all go to the one onClickView method, which tells them apart by view id. unbind clears the three
 * view fields.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.StateButton;

public class PerfectInformationActivity$$ViewBinder<T extends PerfectInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
    target.mBtn = finder.castView(view, R.id.btn_t, "field 'mBtn'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_userName, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_userName, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvAvatar' and method 'onClickView'");
    target.mIvAvatar = finder.castView(view, R.id.iv_pic, "field 'mIvAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The finish area and skip text get only a listener and no field, because the activity never
    // reads them directly.
    view = finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jump, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mBtn = null;
    target.mEtUserName = null;
    target.mIvAvatar = null;
  }
}
