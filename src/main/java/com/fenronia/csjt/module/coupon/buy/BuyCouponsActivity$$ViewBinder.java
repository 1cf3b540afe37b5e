/*
 * Binds BuyCouponsActivity's view fields and click handling to its inflated layout. bind looks up
 * each id through the Finder from the source and casts it into the matching field. For the three
 * payment rows and the plus, minus and pay buttons, it also installs a click listener that
 * forwards to the activity's single onClickView, which then switches on the view id. unbind nulls
 * each of the 17 fields that bind set, so the activity no longer holds those views; the click
 * listeners stay on the views.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class BuyCouponsActivity$$ViewBinder<T extends BuyCouponsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_select_type, "field 'mTvSelectType'");
    target.mTvSelectType = finder.castView(view, R.id.tv_select_type, "field 'mTvSelectType'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.tv_select_price, "field 'mTvSelectPrice'");
    target.mTvSelectPrice = finder.castView(view, R.id.tv_select_price, "field 'mTvSelectPrice'");
    view = finder.findRequiredView(source, R.id.et_nums, "field 'mEtNums'");
    target.mEtNums = finder.castView(view, R.id.et_nums, "field 'mEtNums'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    // The description names both the field and the method because this one view feeds both a field
    // and the click handler.
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'mLayoutAliPay' and method 'onClickView'");
    target.mLayoutAliPay = finder.castView(view, R.id.ll_aliPay, "field 'mLayoutAliPay'");
    // A debouncing listener ignores a second click that arrives before the first has finished
    // being handled, so a quick double tap does not run onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    target.mIvAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'mIvAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'mLayoutWxPay' and method 'onClickView'");
    target.mLayoutWxPay = finder.castView(view, R.id.ll_wechatPay, "field 'mLayoutWxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    target.mIvWxPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'mIvWxPayCk'");
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'mLayoutBlance' and method 'onClickView'");
    target.mLayoutBlance = finder.castView(view, R.id.rl_blance, "field 'mLayoutBlance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    target.mIvBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'mIvBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    target.mIvBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'mIvBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    target.mTvBalancePrice = finder.castView(view, R.id.tv_myPrice, "field 'mTvBalancePrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge'");
    target.mTvRecharge = finder.castView(view, R.id.tv_recharge, "field 'mTvRecharge'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    // The plus, minus and pay buttons are bound only to the click method and get no field, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_jia, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jian, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the target must not touch these views after unbind until bind
   * runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mTvSelectType = null;
    target.mTvInfo = null;
    target.mTvSelectPrice = null;
    target.mEtNums = null;
    target.mTvTotalPrice = null;
    target.mLayoutAliPay = null;
    target.mIvAliPayCk = null;
    target.mLayoutWxPay = null;
    target.mIvWxPayCk = null;
    target.mLayoutBlance = null;
    target.mIvBlanceCk = null;
    target.mIvBlanceIcon = null;
    target.mTvBalancePrice = null;
    target.mTvRecharge = null;
    target.mRv = null;
    target.mLayoutRoot = null;
  }
}
