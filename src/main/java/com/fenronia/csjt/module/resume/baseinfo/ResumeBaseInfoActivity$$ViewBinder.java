/*
 * Wires the resume base-info screen's layout views into the activity's fields and sends their
 * clicks to one click handler. For each view, bind looks up the id in the source and casts the
 * view into the matching field. For the tappable views it also installs a listener that passes the
 * clicked view to onCliclView, which tells them apart by id. unbind only clears the field
 * references and leaves the listeners on the views, so bind must run before any field is read, and
 * every field reads null after unbind.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ResumeBaseInfoActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.baseinfo.ResumeBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with the quoted description in the error instead of leaving a null field. The one local view
   * variable is reused for every id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    // The avatar view is both stored and made clickable, so its description names the field and
    // the method together.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onCliclView'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // The debouncing listener ignores a repeat tap until the first has been handled, so a fast
    // double tap on this view opens its picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'mEtRealName'");
    target.mEtRealName = finder.castView(view, R.id.et_real_name, "field 'mEtRealName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onCliclView'");
    target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu' and method 'onCliclView'");
    target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_work_date, "field 'mTvWorkDate' and method 'onCliclView'");
    target.mTvWorkDate = finder.castView(view, R.id.tv_work_date, "field 'mTvWorkDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBrithday' and method 'onCliclView'");
    target.mTvBrithday = finder.castView(view, R.id.tv_birthday, "field 'mTvBrithday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage' and method 'onCliclView'");
    target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtMail'");
    target.mEtMail = finder.castView(view, R.id.et_email, "field 'mEtMail'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'mTvSelfIntroduction' and method 'onCliclView'");
    target.mTvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'mTvSelfIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
    // The save area gets a listener but no field, which is why unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onCliclView(p0);
      }
    });
  }

  /**
   * Nulls each field set in bind so the target no longer holds the views once the layout is gone.
   * The click listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvRight = null;
    target.mIvAvatar = null;
    target.mEtRealName = null;
    target.mTvSex = null;
    target.mTvEdu = null;
    target.mTvWorkDate = null;
    target.mTvBrithday = null;
    target.mTvMarriage = null;
    target.mEtMobile = null;
    target.mEtMail = null;
    target.mTvSelfIntroduction = null;
  }
}
