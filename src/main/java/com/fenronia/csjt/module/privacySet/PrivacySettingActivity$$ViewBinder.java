/*
 * Connects PrivacySettingActivity to its inflated layout. bind looks up each view by resource id
 * in source and casts it into the matching field of target. For the seven clickable ids, it
 * attaches a listener that passes the tapped view to target.onClickView. unbind clears the ten
 * view fields so the activity no longer holds those views. Every lookup is required, so bind only
 * works on a layout that contains all these ids.
 */
package com.fenronia.csjt.module.privacySet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Generic over T so one binder serves PrivacySettingActivity and any subclass. It writes the
 * fields directly, which works because they are package-visible and the binder sits in the same
 * package.
 */
public class PrivacySettingActivity$$ViewBinder<T extends PrivacySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error. castView then checks that the found view fits the field's type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'mRlBack'");
    target.mRlBack = finder.castView(view, R.id.rl_back, "field 'mRlBack'");
    // rl_right is both stored and clickable, so the same view gets a field and a listener.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight' and method 'onClickView'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap does not run onClickView twice. It passes the clicked view on, and
    // onClickView switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'mTvLable'");
    target.mTvLable = finder.castView(view, R.id.tv_lable, "field 'mTvLable'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mTvNext' and method 'onClickView'");
    target.mTvNext = finder.castView(view, R.id.btn_next, "field 'mTvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'mTvJd'");
    target.mTvJd = finder.castView(view, R.id.tv_jd, "field 'mTvJd'");
    view = finder.findRequiredView(source, R.id.tv_qz, "field 'mTvQz'");
    target.mTvQz = finder.castView(view, R.id.tv_qz, "field 'mTvQz'");
    view = finder.findRequiredView(source, R.id.tv_mdr, "field 'mTvMdr'");
    target.mTvMdr = finder.castView(view, R.id.tv_mdr, "field 'mTvMdr'");
    view = finder.findRequiredView(source, R.id.layout_white_list, "field 'llWhiteList' and method 'onClickView'");
    target.llWhiteList = finder.castView(view, R.id.layout_white_list, "field 'llWhiteList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The four layouts from here down are click targets only. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.layout_mdr, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qz, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_jd, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_shield_comp, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind are left on the views.
    target.tvTiitleText = null;
    target.mRlBack = null;
    target.mRlRight = null;
    target.mTvRight = null;
    target.mTvLable = null;
    target.mTvNext = null;
    target.mTvJd = null;
    target.mTvQz = null;
    target.mTvMdr = null;
    target.llWhiteList = null;
  }
}
