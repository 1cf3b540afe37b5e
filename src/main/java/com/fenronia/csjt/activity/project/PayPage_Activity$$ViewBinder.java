/*
 * Generated ButterKnife binder for the payment screen: bind resolves every required view from
 * source and stores it in the activity's field of the same name, cast to that field's declared
 * type. The balance, WeChat and Alipay rows and the pay button all forward debounced clicks to the
 * single onClick(View), handing over the clicked view so the activity can branch on its id. unbind
 * nulls each bound field.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PayPage_Activity$$ViewBinder<T extends PayPage_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls looks the id up in source, failing with an error that carries the quoted
    // description if the layout lacks it, then casts the view to the target field's type.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_orderNumber, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    target.ivDesignerAvatar = finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
    target.tvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // The check-mark images get no listeners; only their surrounding rows react to taps, and the
    // activity toggles the images' visibility.
    view = finder.findRequiredView(source, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    target.ivCheckedBlance = finder.castView(view, R.id.iv_checked_blance, "field 'ivCheckedBlance'");
    view = finder.findRequiredView(source, R.id.rl_blance, "field 'rlBlance' and method 'onClick'");
    target.rlBlance = finder.castView(view, R.id.rl_blance, "field 'rlBlance'");
    // p0 is the tapped view itself, so onClick(View) sees R.id.rl_blance here and selects payment
    // type 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    target.ivCheckedWechatPay = finder.castView(view, R.id.iv_checked_wechatPay, "field 'ivCheckedWechatPay'");
    view = finder.findRequiredView(source, R.id.rl_wechatPay, "field 'rlWechatPay' and method 'onClick'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechatPay, "field 'rlWechatPay'");
    // Same shared handler; a tap here reaches the R.id.rl_wechatPay case, which selects type 2.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    target.ivCheckedAliPay = finder.castView(view, R.id.iv_checked_aliPay, "field 'ivCheckedAliPay'");
    view = finder.findRequiredView(source, R.id.rl_aliPay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = finder.castView(view, R.id.rl_aliPay, "field 'rlAliPay'");
    // A tap on this row reaches the R.id.rl_aliPay case and selects type 3.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    // btnPay is cast to TextView, matching the field type declared in the activity.
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    // Tapping pay starts the request for whichever payment type was selected last.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears all seventeen field references so the activity no longer points at the views; listeners
   * set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvOrderNumber = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvDesc = null;
    target.ivDesignerAvatar = null;
    target.tvDesignerName = null;
    target.tvDayNum = null;
    target.tvPrice = null;
    target.ivCheckedBlance = null;
    target.rlBlance = null;
    target.ivCheckedWechatPay = null;
    target.rlWechatPay = null;
    target.ivCheckedAliPay = null;
    target.rlAliPay = null;
    target.btnPay = null;
  }
}
