/*
 * Connects MyApplyDetailsActivity's view fields to the widgets in its layout, and wires three of
 * those widgets to the activity's click handler. bind looks up each id through the ButterKnife
 * Finder, casts the result to the field's type and stores it on the target, so every listed field
 * is non-null once bind returns. Clicks on rl_right, tv_letter and tv_contract_mobile all reach
 * the activity's single onClick, which tells them apart by view id. unbind clears the same fields,
 * so bind must run before any of them is used.
 */
package com.fenronia.csjt.module.apply;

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
 * The bound T lets one binder serve the activity or any subclass of it, because every assignment
 * goes through the target reference.
 */
public class MyApplyDetailsActivity$$ViewBinder<T extends MyApplyDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    // castView also throws, with the same description, when the found view's class does not match
    // the field, for example a TextView where an ImageView is declared.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The description names both the field and onClick because this one view supplies the field
    // value and also gets the listener below.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight' and method 'onClick'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onClick can switch on its id. All three
        // listeners call this same method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
    target.llRoot = finder.castView(view, R.id.ll_root, "field 'llRoot'");
    view = finder.findRequiredView(source, R.id.tv_curstate_name, "field 'tvCurstateName'");
    target.tvCurstateName = finder.castView(view, R.id.tv_curstate_name, "field 'tvCurstateName'");
    // tv_letter gets a listener even while it is hidden. The activity only makes it visible for
    // the interview state, and its handler does nothing while no letter dialog exists.
    view = finder.findRequiredView(source, R.id.tv_letter, "field 'tvLetter' and method 'onClick'");
    target.tvLetter = finder.castView(view, R.id.tv_letter, "field 'tvLetter'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'tvStatusTime'");
    target.tvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'tvStatusTime'");
    view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
    target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
    // This phone view is listened to as well, but the activity acts on a click only when the shown
    // text passes its numeric check.
    view = finder.findRequiredView(source, R.id.tv_contract_mobile, "field 'tvContractMobile' and method 'onClick'");
    target.tvContractMobile = finder.castView(view, R.id.tv_contract_mobile, "field 'tvContractMobile'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_work_address, "field 'tvWorkAddress'");
    target.tvWorkAddress = finder.castView(view, R.id.tv_work_address, "field 'tvWorkAddress'");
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
    // flow is cast against FluidLayout, so the layout must use that exact widget class for this
    // id.
    view = finder.findRequiredView(source, R.id.flow, "field 'flow'");
    target.flow = finder.castView(view, R.id.flow, "field 'flow'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.rlBack = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llRoot = null;
    target.tvCurstateName = null;
    target.tvLetter = null;
    target.tvStatusTime = null;
    target.tvMsg1 = null;
    target.tvContractMobile = null;
    target.tvJobName = null;
    target.tvWorkCity = null;
    target.tvWorkExp = null;
    target.tvWorkEdu = null;
    target.tvSalary = null;
    target.ivAvatar = null;
    target.tvCompName = null;
    target.imvLicense = null;
    target.tvIsVipCompany = null;
    target.tvProperty = null;
    target.tvScale = null;
    target.tvWorkAddress = null;
    target.imvStopRec = null;
    target.tvJobDescription = null;
    target.tvSuperior = null;
    target.tvRecruitNum = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvTreatment = null;
    target.flow = null;
  }
}
