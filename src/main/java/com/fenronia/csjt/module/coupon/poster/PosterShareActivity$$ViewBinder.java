/*
 * Looks up each view the activity needs by resource id, casts it into the matching field of the
 * target, and gives six of those views a click listener that forwards to the target's
 * onViewClicked. bind must run after the activity's layout is set so the lookups succeed. unbind
 * later clears the same nine fields.
 */
package com.fenronia.csjt.module.coupon.poster;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class PosterShareActivity$$ViewBinder<T extends PosterShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup, so each cast must stay directly after the lookup
   * that found its view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception whose message includes this description when the id is
    // missing, so binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.imv_hai_bao, "field 'imvHaiBao'");
    target.imvHaiBao = finder.castView(view, R.id.imv_hai_bao, "field 'imvHaiBao'");
    view = finder.findRequiredView(source, R.id.imv_close, "field 'imvClose' and method 'onViewClicked'");
    target.imvClose = finder.castView(view, R.id.imv_close, "field 'imvClose'");
    // The debouncing listener drops taps that arrive before the previous tap has been dispatched.
    // The handler passes on the clicked view, so onViewClicked can tell the six buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_msg, "field 'tvShareMsg'");
    target.tvShareMsg = finder.castView(view, R.id.tv_share_msg, "field 'tvShareMsg'");
    view = finder.findRequiredView(source, R.id.ll_share_way, "field 'llShareWay'");
    target.llShareWay = finder.castView(view, R.id.ll_share_way, "field 'llShareWay'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq, "field 'tvQq' and method 'onViewClicked'");
    target.tvQq = finder.castView(view, R.id.tv_qq, "field 'tvQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qqZone, "field 'tvQqZone' and method 'onViewClicked'");
    target.tvQqZone = finder.castView(view, R.id.tv_qqZone, "field 'tvQqZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onViewClicked'");
    target.tvWx = finder.castView(view, R.id.tv_wx, "field 'tvWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pyq, "field 'tvPyq' and method 'onViewClicked'");
    target.tvPyq = finder.castView(view, R.id.tv_pyq, "field 'tvPyq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bound above. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.imvHaiBao = null;
    target.imvClose = null;
    target.tvShareMsg = null;
    target.llShareWay = null;
    target.tvSave = null;
    target.tvQq = null;
    target.tvQqZone = null;
    target.tvWx = null;
    target.tvPyq = null;
  }
}
