/*
 * Wires the views of the ID-card verification screen into an AuthPicActivity. bind looks up each
 * required view in the source by resource ID, casts it to the type of the matching field and
 * stores it on the target. It then attaches click listeners that all forward to onClickView.
 * unbind clears the same thirteen view fields, so bind must run before the activity reads them,
 * and unbind drops the references afterwards.
 */
package com.fenronia.csjt.module.account.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AuthPicActivity$$ViewBinder<T extends AuthPicActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks any of these IDs fails here
   * with the quoted field or method text in its message, rather than leaving a null field to fail
   * later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.layout_pic, "field 'mLayoutPic'");
    target.mLayoutPic = finder.castView(view, R.id.layout_pic, "field 'mLayoutPic'");
    view = finder.findRequiredView(source, R.id.layout_submit, "field 'mLayoutSubmit'");
    target.mLayoutSubmit = finder.castView(view, R.id.layout_submit, "field 'mLayoutSubmit'");
    view = finder.findRequiredView(source, R.id.layout_has_auth, "field 'mLayoutHasAuth'");
    target.mLayoutHasAuth = finder.castView(view, R.id.layout_has_auth, "field 'mLayoutHasAuth'");
    // The two picture slots are both stored and made clickable; the description names both uses,
    // so a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.iv_selectIdCard1, "field 'mIvPic1' and method 'onClickView'");
    target.mIvPic1 = finder.castView(view, R.id.iv_selectIdCard1, "field 'mIvPic1'");
    // DebouncingOnClickListener ignores a click that follows right after another, so a double tap
    // does not open the picker or send a request twice. doClick passes the clicked view through so
    // that onClickView can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_selectIdCard2, "field 'mIvPic2' and method 'onClickView'");
    target.mIvPic2 = finder.castView(view, R.id.iv_selectIdCard2, "field 'mIvPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.et_jiguan, "field 'mEtJg'");
    target.mEtJg = finder.castView(view, R.id.et_jiguan, "field 'mEtJg'");
    view = finder.findRequiredView(source, R.id.et_date, "field 'mEtDate'");
    target.mEtDate = finder.castView(view, R.id.et_date, "field 'mEtDate'");
    view = finder.findRequiredView(source, R.id.tv_auth_date, "field 'mTvAuthDate'");
    target.mTvAuthDate = finder.castView(view, R.id.tv_auth_date, "field 'mTvAuthDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    // The next and submit buttons are looked up only to attach the listener. No field keeps them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the views can be released with the activity;
   * listeners set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mLayoutPic = null;
    target.mLayoutSubmit = null;
    target.mLayoutHasAuth = null;
    target.mIvPic1 = null;
    target.mIvPic2 = null;
    target.mEtName = null;
    target.mEtCode = null;
    target.mEtJg = null;
    target.mEtDate = null;
    target.mTvAuthDate = null;
    target.mTvName = null;
    target.mTvCode = null;
  }
}
