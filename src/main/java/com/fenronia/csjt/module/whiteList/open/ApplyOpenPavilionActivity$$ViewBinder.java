/*
 * Connects ApplyOpenPavilionActivity's annotated fields to the views of its layout and routes
 * clicks on three of those views to its single handler. bind looks up each view by id in the
 * source, casts it to the field's declared type and stores it on the target. The logo image, the
 * condition text and the bottom layout also get a click listener that forwards to onViewClicked,
 * which tells them apart by view id. unbind only clears the fields, so it must run after bind, and
 * it leaves the listeners attached to the views.
 */
package com.fenronia.csjt.module.whiteList.open;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ApplyOpenPavilionActivity$$ViewBinder<T extends ApplyOpenPavilionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup makes binding fail when the id is absent from the source. The quoted
    // text names the field, and the method where there is one, for that error message, so it has
    // to match the target's members.
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.imv_logo, "field 'imvLogo' and method 'onViewClicked'");
    target.imvLogo = (ImageView) finder.castView(view, R.id.imv_logo, "field 'imvLogo'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the logo does
    // not launch the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imv_bg, "field 'imvBg'");
    target.imvBg = (ImageView) finder.castView(view, R.id.imv_bg, "field 'imvBg'");
    view = (View) finder.findRequiredView(source, R.id.tv_cover_msg, "field 'tvCoverMsg'");
    target.tvCoverMsg = (TextView) finder.castView(view, R.id.tv_cover_msg, "field 'tvCoverMsg'");
    view = (View) finder.findRequiredView(source, R.id.et_pavilion_title, "field 'etPavilionTitle'");
    target.etPavilionTitle = (EditText) finder.castView(view, R.id.et_pavilion_title, "field 'etPavilionTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_num, "field 'tvTitleNum'");
    target.tvTitleNum = (TextView) finder.castView(view, R.id.tv_title_num, "field 'tvTitleNum'");
    view = (View) finder.findRequiredView(source, R.id.et_pavilion_explain, "field 'etPavilionExplain'");
    target.etPavilionExplain = (EditText) finder.castView(view, R.id.et_pavilion_explain, "field 'etPavilionExplain'");
    view = (View) finder.findRequiredView(source, R.id.tv_explain_num, "field 'tvExplainNum'");
    target.tvExplainNum = (TextView) finder.castView(view, R.id.tv_explain_num, "field 'tvExplainNum'");
    view = (View) finder.findRequiredView(source, R.id.et_apply_reason, "field 'etApplyReason'");
    target.etApplyReason = (EditText) finder.castView(view, R.id.et_apply_reason, "field 'etApplyReason'");
    view = (View) finder.findRequiredView(source, R.id.tv_accord_condition, "field 'tvAccordCondition' and method 'onViewClicked'");
    target.tvAccordCondition = (TextView) finder.castView(view, R.id.tv_accord_condition, "field 'tvAccordCondition'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    // The whole bottom layout is the submit target, not the tvApply text inside it; tvApply is
    // bound only as a field.
    view = (View) finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom' and method 'onViewClicked'");
    target.layoutBottom = (LinearLayout) finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Dropping the references lets the views be collected once the activity is gone. The listeners
   * set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.imvLogo = null;
    target.imvBg = null;
    target.tvCoverMsg = null;
    target.etPavilionTitle = null;
    target.tvTitleNum = null;
    target.etPavilionExplain = null;
    target.tvExplainNum = null;
    target.etApplyReason = null;
    target.tvAccordCondition = null;
    target.tvApply = null;
    target.layoutBottom = null;
  }
}
