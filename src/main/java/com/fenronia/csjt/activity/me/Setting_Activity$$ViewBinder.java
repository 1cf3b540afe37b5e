/*
 * Connects the settings screen's views to its fields and click handling. bind() looks up each view
 * by id in the source, casts it to the field's declared type and stores it on the target. Eight of
 * the views also get a listener that forwards every click to the target's single onClick(View)
 * method. unbind() clears the stored references afterwards.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Setting_Activity$$ViewBinder<T extends Setting_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * The steps run in a fixed order, one view at a time, and stop at the first failure. Every
   * lookup is a required one, so a layout missing any of these ids makes binding fail rather than
   * leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a description that ButterKnife puts in its error message when the id
    // is absent or the view cannot be cast. It plays no part in the lookup.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // This view is both stored in a field and given a click listener, so the description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.ll_clearCache, "field 'llClearCache' and method 'onClick'");
    target.llClearCache = finder.castView(view, R.id.ll_clearCache, "field 'llClearCache'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. The click is then passed to target.onClick, which chooses what to do by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_blacklist, "field 'rlBlacklist' and method 'onClick'");
    target.rlBlacklist = finder.castView(view, R.id.rl_blacklist, "field 'rlBlacklist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_changePassword, "field 'llChangePassword' and method 'onClick'");
    target.llChangePassword = finder.castView(view, R.id.ll_changePassword, "field 'llChangePassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_password, "field 'tvModifyPassword'");
    target.tvModifyPassword = finder.castView(view, R.id.tv_modify_password, "field 'tvModifyPassword'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onClick'");
    target.llAbout = finder.castView(view, R.id.ll_about, "field 'llAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logOut, "field 'rlLogOut' and method 'onClick'");
    target.rlLogOut = finder.castView(view, R.id.rl_logOut, "field 'rlLogOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version_msg, "field 'tvVersionMsg'");
    target.tvVersionMsg = finder.castView(view, R.id.tv_version_msg, "field 'tvVersionMsg'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.iv_version_point, "field 'ivVersionPoint'");
    target.ivVersionPoint = finder.castView(view, R.id.iv_version_point, "field 'ivVersionPoint'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tvCacheSize'");
    target.tvCacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tvCacheSize'");
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'mTvNotify'");
    target.mTvNotify = finder.castView(view, R.id.tv_notify, "field 'mTvNotify'");
    view = finder.findRequiredView(source, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    target.mTtvIsOpenMsg = finder.castView(view, R.id.tv_is_open_msg, "field 'mTtvIsOpenMsg'");
    // The last three views are looked up only to attach click listeners. They have no field on the
    // target, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_setting_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_wx_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 13 fields that bind() assigned, so the target no longer holds its views. The
   * click listeners on the views are left in place.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llClearCache = null;
    target.rlBlacklist = null;
    target.llChangePassword = null;
    target.tvModifyPassword = null;
    target.llAbout = null;
    target.rlLogOut = null;
    target.tvVersionMsg = null;
    target.tvVersion = null;
    target.ivVersionPoint = null;
    target.tvCacheSize = null;
    target.mTvNotify = null;
    target.mTtvIsOpenMsg = null;
  }
}
