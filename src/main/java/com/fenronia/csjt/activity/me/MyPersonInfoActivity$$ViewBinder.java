/*
 * Connects the fields and click handling of MyPersonInfoActivity to the views of its inflated
 * layout through ButterKnife's Finder. bind looks up each id in source, casts the view to the type
 * of the target field and stores it. For every clickable row it also installs a debouncing
 * listener that passes the clicked view to target.onViewClicked, where a switch on the view id
 * picks the action. unbind sets each of the 29 fields assigned in bind back to null, so the
 * activity must not read them after that call.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * T is bounded by MyPersonInfoActivity, so the same assignments also bind any subclass, since each
 * field is reached through that type.
 */
public class MyPersonInfoActivity$$ViewBinder<T extends com.fenronia.csjt.activity.me.MyPersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. findRequiredView throws when an id is absent from
    // source and names the quoted description, so a layout that lacks any of these ids fails
    // during bind instead of on the first use of a null field.
    View view;
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    // castView casts to the field's declared type; the description string only labels the error
    // raised when the view has another class, for example a TextView found where a RelativeLayout
    // field is expected.
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // For ids bound to both a field and onViewClicked, the field is stored first and the listener
    // is then attached to that same view object, so both refer to one view.
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so a quick double tap on a row calls onViewClicked once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // p0 is the clicked view; the activity switches on its id, so every listener in this
        // method is identical and only the view it is attached to differs.
        target.onViewClicked(p0);
      }
    });
    // scrollPresent is the view the activity wraps in its loading overlay while profile data is
    // being fetched.
    view = finder.findRequiredView(source, R.id.scroll_present, "field 'scrollPresent'");
    target.scrollPresent = finder.castView(view, R.id.scroll_present, "field 'scrollPresent'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.imv_tip1, "field 'imvTip1'");
    target.imvTip1 = finder.castView(view, R.id.imv_tip1, "field 'imvTip1'");
    // The activity can disable llUserName when the server does not allow a name change; the
    // listener stays attached, but a disabled view does not deliver taps to it.
    view = finder.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = finder.castView(view, R.id.ll_user_name, "field 'llUserName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name_msg, "field 'tvNameMsg'");
    target.tvNameMsg = finder.castView(view, R.id.tv_name_msg, "field 'tvNameMsg'");
    // ivAvatar shows the cached header image from initView and later the freshly cropped picture
    // when a new avatar is chosen.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onViewClicked'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_area, "field 'tvPersonArea'");
    target.tvPersonArea = finder.castView(view, R.id.tv_person_area, "field 'tvPersonArea'");
    view = finder.findRequiredView(source, R.id.ll_person_area, "field 'llPersonArea' and method 'onViewClicked'");
    target.llPersonArea = finder.castView(view, R.id.ll_person_area, "field 'llPersonArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvUserCertify's text is set from the cached verification flag on each resume and after each
    // user-info load.
    view = finder.findRequiredView(source, R.id.tv_user_certify, "field 'tvUserCertify'");
    target.tvUserCertify = finder.castView(view, R.id.tv_user_certify, "field 'tvUserCertify'");
    view = finder.findRequiredView(source, R.id.ll_user_certify, "field 'llUserCertify' and method 'onViewClicked'");
    target.llUserCertify = finder.castView(view, R.id.ll_user_certify, "field 'llUserCertify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_account_bound, "field 'llAccountBound' and method 'onViewClicked'");
    target.llAccountBound = finder.castView(view, R.id.ll_account_bound, "field 'llAccountBound'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_design_scope, "field 'tvDesignScope'");
    target.tvDesignScope = finder.castView(view, R.id.tv_design_scope, "field 'tvDesignScope'");
    view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope' and method 'onViewClicked'");
    target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
    target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign' and method 'onViewClicked'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_design_Year, "field 'tvDesignYear'");
    target.tvDesignYear = finder.castView(view, R.id.tv_design_Year, "field 'tvDesignYear'");
    view = finder.findRequiredView(source, R.id.ll_design_Year, "field 'llDesignYear' and method 'onViewClicked'");
    target.llDesignYear = finder.castView(view, R.id.ll_design_Year, "field 'llDesignYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_working_status, "field 'tvWorkingStatus'");
    target.tvWorkingStatus = finder.castView(view, R.id.tv_working_status, "field 'tvWorkingStatus'");
    view = finder.findRequiredView(source, R.id.ll_working_status, "field 'llWorkingStatus' and method 'onViewClicked'");
    target.llWorkingStatus = finder.castView(view, R.id.ll_working_status, "field 'llWorkingStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person_introduce, "field 'tvPersonIntroduce'");
    target.tvPersonIntroduce = finder.castView(view, R.id.tv_person_introduce, "field 'tvPersonIntroduce'");
    view = finder.findRequiredView(source, R.id.ll_person_introduce, "field 'llPersonIntroduce' and method 'onViewClicked'");
    target.llPersonIntroduce = finder.castView(view, R.id.ll_person_introduce, "field 'llPersonIntroduce'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_service_brand, "field 'tvServiceBrand'");
    target.tvServiceBrand = finder.castView(view, R.id.tv_service_brand, "field 'tvServiceBrand'");
    view = finder.findRequiredView(source, R.id.ll_service_brand, "field 'llServiceBrand' and method 'onViewClicked'");
    target.llServiceBrand = finder.castView(view, R.id.ll_service_brand, "field 'llServiceBrand'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_over_worked_company, "field 'tvOverWorkedCompany'");
    target.tvOverWorkedCompany = finder.castView(view, R.id.tv_over_worked_company, "field 'tvOverWorkedCompany'");
    view = finder.findRequiredView(source, R.id.ll_over_worked_company, "field 'llOverWorkedCompany' and method 'onViewClicked'");
    target.llOverWorkedCompany = finder.castView(view, R.id.ll_over_worked_company, "field 'llOverWorkedCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // ll_service_mode is looked up only to attach the listener: the activity keeps no field for
    // it, so unbind has nothing to clear for this id.
    view = finder.findRequiredView(source, R.id.ll_service_mode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rlRight = null;
    target.tvTiitleText = null;
    target.llSave = null;
    target.scrollPresent = null;
    target.tvUserName = null;
    target.imvTip1 = null;
    target.llUserName = null;
    target.tvNameMsg = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvPersonArea = null;
    target.llPersonArea = null;
    target.tvUserCertify = null;
    target.llUserCertify = null;
    target.llAccountBound = null;
    target.tvDesignScope = null;
    target.llDesignScope = null;
    target.tvGoodDesign = null;
    target.llGoodDesign = null;
    target.tvDesignYear = null;
    target.llDesignYear = null;
    target.tvWorkingStatus = null;
    target.llWorkingStatus = null;
    target.tvPersonIntroduce = null;
    target.llPersonIntroduce = null;
    target.tvServiceBrand = null;
    target.llServiceBrand = null;
    target.tvOverWorkedCompany = null;
    target.llOverWorkedCompany = null;
  }
}
