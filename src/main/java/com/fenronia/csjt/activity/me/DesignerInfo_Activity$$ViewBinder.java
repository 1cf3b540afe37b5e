/*
 * Connects DesignerInfo_Activity to its layout. bind looks up each view id in source through the
 * finder and casts it into the matching field of target. It gives the save text and each editable
 * row a click listener that forwards to target.onClick, so one switch in the activity handles all
 * eleven clickable views. unbind later sets the same twenty-four fields back to null. bind must
 * run before the activity reads any of these fields, and the fields must not be used after unbind.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * T is bounded to DesignerInfo_Activity or a subclass, and the binder sits in the same package, so
 * it can write the package-private fields of target directly.
 */
public class DesignerInfo_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.DesignerInfo_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each binding pairs two calls. findRequiredView throws with the description text when the id
     * is absent from the layout, and castView throws when the view is not of the field's type. The
     * description strings only feed those error messages.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup, so the setOnClickListener that follows a
        // cast always attaches to the view just found.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the re-enable step it posts to the main thread has run. A quick double tap on save
        // therefore reaches onClick only once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              // Every listener calls the same onClick with the clicked view, and the activity
              // tells the rows apart by p0's id. An id wired here but missing from onClick's
              // switch does nothing when tapped.
              target.onClick(p0);
            }
          });
        // The title text gets no listener; only views whose description also names method
        // 'onClick' receive one.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        // From here each row is bound as a pair: the value TextView first, then its RelativeLayout
        // container. The container takes the click, so tapping anywhere on the row opens that
        // row's editor.
        view = finder.findRequiredView(source, R.id.tv_designerScope, "field 'tvDesignerScope'");
        target.tvDesignerScope = finder.castView(view, R.id.tv_designerScope, "field 'tvDesignerScope'");
        view = finder.findRequiredView(source, R.id.rl_designerScope, "field 'rlDesignerScope' and method 'onClick'");
        target.rlDesignerScope = finder.castView(view, R.id.rl_designerScope, "field 'rlDesignerScope'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_goodAtDesiner, "field 'tvGoodAtDesiner'");
        target.tvGoodAtDesiner = finder.castView(view, R.id.tv_goodAtDesiner, "field 'tvGoodAtDesiner'");
        view = finder.findRequiredView(source, R.id.rl_goodAtDesiner, "field 'rlGoodAtDesiner' and method 'onClick'");
        target.rlGoodAtDesiner = finder.castView(view, R.id.rl_goodAtDesiner, "field 'rlGoodAtDesiner'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_designerYear, "field 'tvDesignerYear'");
        target.tvDesignerYear = finder.castView(view, R.id.tv_designerYear, "field 'tvDesignerYear'");
        view = finder.findRequiredView(source, R.id.rl_designerYear, "field 'rlDesignerYear' and method 'onClick'");
        target.rlDesignerYear = finder.castView(view, R.id.rl_designerYear, "field 'rlDesignerYear'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_workingStatus, "field 'tvWorkingStatus'");
        target.tvWorkingStatus = finder.castView(view, R.id.tv_workingStatus, "field 'tvWorkingStatus'");
        view = finder.findRequiredView(source, R.id.rl_workingStatus, "field 'rlWorkingStatus' and method 'onClick'");
        target.rlWorkingStatus = finder.castView(view, R.id.rl_workingStatus, "field 'rlWorkingStatus'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_serviceMode, "field 'tvServiceMode'");
        target.tvServiceMode = finder.castView(view, R.id.tv_serviceMode, "field 'tvServiceMode'");
        view = finder.findRequiredView(source, R.id.rl_serviceMode, "field 'rlServiceMode' and method 'onClick'");
        target.rlServiceMode = finder.castView(view, R.id.rl_serviceMode, "field 'rlServiceMode'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
        target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_profile, "field 'tvProfile'");
        target.tvProfile = finder.castView(view, R.id.tv_profile, "field 'tvProfile'");
        view = finder.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onClick'");
        target.rlProfile = finder.castView(view, R.id.rl_profile, "field 'rlProfile'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_serviceBrand, "field 'tvServiceBrand'");
        target.tvServiceBrand = finder.castView(view, R.id.tv_serviceBrand, "field 'tvServiceBrand'");
        view = finder.findRequiredView(source, R.id.rl_serviceBrand, "field 'rlServiceBrand' and method 'onClick'");
        target.rlServiceBrand = finder.castView(view, R.id.rl_serviceBrand, "field 'rlServiceBrand'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_jobDemand, "field 'tvJobDemand'");
        target.tvJobDemand = finder.castView(view, R.id.tv_jobDemand, "field 'tvJobDemand'");
        view = finder.findRequiredView(source, R.id.rl_jobDemand, "field 'rlJobDemand' and method 'onClick'");
        target.rlJobDemand = finder.castView(view, R.id.rl_jobDemand, "field 'rlJobDemand'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_InauguralEnterprise, "field 'tvInauguralEnterprise'");
        target.tvInauguralEnterprise = finder.castView(view, R.id.tv_InauguralEnterprise, "field 'tvInauguralEnterprise'");
        view = finder.findRequiredView(source, R.id.rl_InauguralEnterprise, "field 'rlInauguralEnterprise' and method 'onClick'");
        target.rlInauguralEnterprise = finder.castView(view, R.id.rl_InauguralEnterprise, "field 'rlInauguralEnterprise'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // rlRight and ivRight are bound without listeners, so a click on the right side of the
        // title bar reaches onClick only through tvRight.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
      }

      /**
       * Clears every field set in bind, in the same order, so the activity no longer holds the
       * views. The click listeners stay on the views themselves and are not removed here.
       */
      @Override public void unbind(T target) {
        target.tvRight = null;
        target.tvTiitleText = null;
        target.tvDesignerScope = null;
        target.rlDesignerScope = null;
        target.tvGoodAtDesiner = null;
        target.rlGoodAtDesiner = null;
        target.tvDesignerYear = null;
        target.rlDesignerYear = null;
        target.tvWorkingStatus = null;
        target.rlWorkingStatus = null;
        target.tvServiceMode = null;
        target.rlServiceMode = null;
        target.tvAddress = null;
        target.rlAddress = null;
        target.tvProfile = null;
        target.rlProfile = null;
        target.tvServiceBrand = null;
        target.rlServiceBrand = null;
        target.tvJobDemand = null;
        target.rlJobDemand = null;
        target.tvInauguralEnterprise = null;
        target.rlInauguralEnterprise = null;
        target.rlRight = null;
        target.ivRight = null;
      }
}
