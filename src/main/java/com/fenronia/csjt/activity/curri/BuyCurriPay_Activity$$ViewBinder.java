/*
 * Binds the purchase-payment activity's fields to views in its inflated layout, and wires the
 * tappable ones to the activity's single onClick handler. bind runs once per layout and must
 * finish before the activity touches its bound fields; unbind clears the same seventeen fields
 * afterwards. The activity's switch on view id then decides what each tap does.
 */
package com.fenronia.csjt.activity.curri;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The generic bound lets bind and unbind assign fields declared package-private on the activity,
 * such as tvTiitleText and btnPay, directly.
 */
public class BuyCurriPay_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.curri.BuyCurriPay_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_payPrice, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_payPrice, "field 'tvPayPrice'");
    // Six views are both stored in a field and given a click listener: tv_agreement, tv_recharge,
    // rl_blance, ll_aliPay, ll_wechatPay and btn_pay. The description string names both so that a
    // missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap on the pay button reaches onClick once. Every listener here forwards the clicked view to
    // the same target method, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    target.ivBlanceCk = finder.castView(view, R.id.iv_blance_ck, "field 'ivBlanceCk'");
    view = finder.findRequiredView(source, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    target.ivBlanceIcon = finder.castView(view, R.id.iv_blance_icon, "field 'ivBlanceIcon'");
    view = finder.findRequiredView(source, R.id.tv_myPrice, "field 'tvMyPrice'");
    target.tvMyPrice = finder.castView(view, R.id.tv_myPrice, "field 'tvMyPrice'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    target.ivAliPayCk = finder.castView(view, R.id.iv_aliPay_ck, "field 'ivAliPayCk'");
    view = finder.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onClick'");
    target.llAliPay = finder.castView(view, R.id.ll_aliPay, "field 'llAliPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    target.ivWechatPayCk = finder.castView(view, R.id.iv_wechatPay_ck, "field 'ivWechatPayCk'");
    view = finder.findRequiredView(source, R.id.ll_wechatPay, "field 'llWechatPay' and method 'onClick'");
    target.llWechatPay = finder.castView(view, R.id.ll_wechatPay, "field 'llWechatPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set, so the activity stops holding references to the old views.
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPayPrice = null;
    target.tvAgreement = null;
    target.ivBlanceCk = null;
    target.ivBlanceIcon = null;
    target.tvMyPrice = null;
    target.tvRecharge = null;
    target.rlBlance = null;
    target.ivAliPayCk = null;
    target.llAliPay = null;
    target.ivWechatPayCk = null;
    target.llWechatPay = null;
    target.btnPay = null;
  }
}
