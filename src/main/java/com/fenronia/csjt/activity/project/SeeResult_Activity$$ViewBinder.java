/*
 * Connects SeeResult_Activity's view fields to the views of a bound layout, and routes taps on the
 * accept and refuse buttons to its onClick(View). bind looks up each view by resource id in
 * source, casts it to the field's widget type and stores it on target. unbind nulls the same
 * eleven fields, so the activity stops holding view references. bind must run after the layout is
 * inflated, because every lookup is required.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.NoScrollGridView;

public class SeeResult_Activity$$ViewBinder<T extends SeeResult_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view goes through findRequiredView and then castView. The text argument names the field,
   * and the handler where there is one, in the exception ButterKnife raises when the id is missing
   * or the view has another type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = (View) finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = (RelativeLayout) finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = (View) finder.findRequiredView(source, R.id.tv_userName, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_userName, "field 'tvUserName'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = (View) finder.findRequiredView(source, R.id.gv_imags, "field 'gvImags'");
    target.gvImags = (NoScrollGridView) finder.castView(view, R.id.gv_imags, "field 'gvImags'");
    view = (View) finder.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onClick'");
    target.tvAccept = (TextView) finder.castView(view, R.id.tv_accept, "field 'tvAccept'");
    // Clicks pass through DebouncingOnClickListener, which drops rapid repeat taps. The tapped
    // view is handed on, so onClick can tell accept from refuse by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onClick'");
    target.tvRefuse = (TextView) finder.castView(view, R.id.tv_refuse, "field 'tvRefuse'");
    // Uses the same shared handler as the accept button; only the view id differs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = (View) finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Clears exactly the fields set in bind. The click listeners stay attached to the accept and
   * refuse views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.rlRight = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.gvImags = null;
    target.tvAccept = null;
    target.tvRefuse = null;
    target.tvTip = null;
    target.llParent = null;
  }
}
