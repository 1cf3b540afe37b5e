/*
 * Connects JobDetailsActivity's view fields to the views of a layout, and later drops those
 * references. bind looks up each view by its resource id through the ButterKnife Finder, casts it
 * to the field's type and stores it on the target. The two clickable views, rlRight and
 * tvEndRecruit, also get a debouncing listener that forwards to the activity's onViewClicked.
 * unbind sets every field back to null so the target stops holding views after teardown. bind must
 * have run before the activity reads any of these fields, or they are still null.
 */
package com.fenronia.csjt.module.jop.details;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;

/**
 * Typed on T extends JobDetailsActivity, so a subclass can be bound too. Because the fields are
 * assigned directly from this class, they must not be private in the activity.
 */
public class JobDetailsActivity$$ViewBinder<T extends JobDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its lookup, so
    // it lands on the view just found and not on a later one.
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted text names the
    // field in the error. A layout missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The description names both a field and a method because this view is stored on the activity
    // and also wired to the click handler.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onViewClicked'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap on the
    // share button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view is passed on so onViewClicked can tell rl_right and tv_end_recruit
        // apart by id. target is final so the anonymous listener can capture it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_present, "field 'llPresent'");
    target.llPresent = finder.castView(view, R.id.ll_present, "field 'llPresent'");
    view = finder.findRequiredView(source, R.id.tv_job_name, "field 'tvJobName'");
    target.tvJobName = finder.castView(view, R.id.tv_job_name, "field 'tvJobName'");
    view = finder.findRequiredView(source, R.id.tv_work_city, "field 'tvWorkCity'");
    target.tvWorkCity = finder.castView(view, R.id.tv_work_city, "field 'tvWorkCity'");
    view = finder.findRequiredView(source, R.id.tv_work_exp, "field 'tvWorkExp'");
    target.tvWorkExp = finder.castView(view, R.id.tv_work_exp, "field 'tvWorkExp'");
    view = finder.findRequiredView(source, R.id.tv_work_edu, "field 'tvWorkEdu'");
    target.tvWorkEdu = finder.castView(view, R.id.tv_work_edu, "field 'tvWorkEdu'");
    view = finder.findRequiredView(source, R.id.tv_salary, "field 'tvSalary'");
    target.tvSalary = finder.castView(view, R.id.tv_salary, "field 'tvSalary'");
    view = finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'");
    target.tvWorkAddress = finder.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_comp_name, "field 'tvCompName'");
    target.tvCompName = finder.castView(view, R.id.tv_comp_name, "field 'tvCompName'");
    view = finder.findRequiredView(source, R.id.imv_license, "field 'imvLicense'");
    target.imvLicense = finder.castView(view, R.id.imv_license, "field 'imvLicense'");
    view = finder.findRequiredView(source, R.id.tv_is_vip_company, "field 'tvIsVipCompany'");
    target.tvIsVipCompany = finder.castView(view, R.id.tv_is_vip_company, "field 'tvIsVipCompany'");
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tvProperty'");
    target.tvProperty = finder.castView(view, R.id.tv_property, "field 'tvProperty'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.imv_stop_rec, "field 'imvStopRec'");
    target.imvStopRec = finder.castView(view, R.id.imv_stop_rec, "field 'imvStopRec'");
    view = finder.findRequiredView(source, R.id.tv_job_description, "field 'tvJobDescription'");
    target.tvJobDescription = finder.castView(view, R.id.tv_job_description, "field 'tvJobDescription'");
    view = finder.findRequiredView(source, R.id.tv_superior, "field 'tvSuperior'");
    target.tvSuperior = finder.castView(view, R.id.tv_superior, "field 'tvSuperior'");
    view = finder.findRequiredView(source, R.id.tv_recruit_num, "field 'tvRecruitNum'");
    target.tvRecruitNum = finder.castView(view, R.id.tv_recruit_num, "field 'tvRecruitNum'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_treatment, "field 'tvTreatment'");
    target.tvTreatment = finder.castView(view, R.id.tv_treatment, "field 'tvTreatment'");
    view = finder.findRequiredView(source, R.id.flow, "field 'flow'");
    target.flow = finder.castView(view, R.id.flow, "field 'flow'");
    view = finder.findRequiredView(source, R.id.rv_common, "field 'rvCommon'");
    target.rvCommon = finder.castView(view, R.id.rv_common, "field 'rvCommon'");
    // Second clickable view. It shares onViewClicked with rl_right, and that method switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.tv_end_recruit, "field 'tvEndRecruit' and method 'onViewClicked'");
    target.tvEndRecruit = finder.castView(view, R.id.tv_end_recruit, "field 'tvEndRecruit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recruit_status, "field 'llRecruitStatus'");
    target.llRecruitStatus = finder.castView(view, R.id.ll_recruit_status, "field 'llRecruitStatus'");
  }

  /**
   * Clears the same fields that bind set, in the same order. Only the activity's references are
   * cleared here; the views themselves are not touched.
   */
  @Override
  public void unbind(T target) {
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llPresent = null;
    target.tvJobName = null;
    target.tvWorkCity = null;
    target.tvWorkExp = null;
    target.tvWorkEdu = null;
    target.tvSalary = null;
    target.tvWorkAddress = null;
    target.ivAvatar = null;
    target.tvCompName = null;
    target.imvLicense = null;
    target.tvIsVipCompany = null;
    target.tvProperty = null;
    target.tvScale = null;
    target.imvStopRec = null;
    target.tvJobDescription = null;
    target.tvSuperior = null;
    target.tvRecruitNum = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTreatment = null;
    target.flow = null;
    target.rvCommon = null;
    target.tvEndRecruit = null;
    target.llRecruitStatus = null;
  }
}
