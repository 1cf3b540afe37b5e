/*
 * Wires the sign-up screen's views into SignUpDemandActivity. bind looks up each view by resource
 * id in the given source, casts it to the field's type and stores it on the target. For the
 * notice, cancel, sign-up and two pricing-mode views it also attaches a click listener that
 * forwards to target.onViewClicked. unbind clears the same ten fields afterwards, so the activity
 * stops holding those views.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SignUpDemandActivity$$ViewBinder<T extends com.fenronia.csjt.module.demand.signUpDemand.SignUpDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout has no view with
    // this id, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_sign_up_notice, "field 'llSignUpNotice' and method 'onViewClicked'");
    target.llSignUpNotice = finder.castView(view, R.id.ll_sign_up_notice, "field 'llSignUpNotice'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All five clickable views share this one handler, and onViewClicked tells them apart by
          // view id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_gallery, "field 'mRvGallery'");
    target.mRvGallery = finder.castView(view, R.id.rv_gallery, "field 'mRvGallery'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_Sign_up, "field 'mTvSignUp' and method 'onViewClicked'");
    target.mTvSignUp = finder.castView(view, R.id.tv_Sign_up, "field 'mTvSignUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_price, "field 'mEtPrice'");
    target.mEtPrice = finder.castView(view, R.id.et_price, "field 'mEtPrice'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice' and method 'onViewClicked'");
    target.tvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'tvOnePrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_object_price, "field 'tvObjectPrice' and method 'onViewClicked'");
    target.tvObjectPrice = finder.castView(view, R.id.tv_object_price, "field 'tvObjectPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
  }

  /**
   * Clears exactly the fields that bind assigned; the click listeners set on the views are not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.llSignUpNotice = null;
    target.mRvGallery = null;
    target.mTvCancel = null;
    target.mTvSignUp = null;
    target.mEtPrice = null;
    target.mEtDesc = null;
    target.tvOnePrice = null;
    target.tvObjectPrice = null;
    target.tvUnit = null;
  }
}
