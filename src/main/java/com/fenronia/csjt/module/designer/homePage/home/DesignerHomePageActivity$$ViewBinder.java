/*
 * Binds the designer home page activity's fields to views in its inflated layout and sends clicks
 * back to it. bind looks up each required view by id through the Finder, casts it to the field's
 * type and stores it on the target. The share icon, signed badge, add-friend text and back
 * container also get a DebouncingOnClickListener that forwards to target.onClickView. unbind nulls
 * every field that bind stored. The back container has no field, so unbind has nothing to clear
 * for it.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Typed on T so the same binder serves the activity and any subclass of it. Every field it assigns
 * must be visible to this package for the direct assignments to compile.
 */
public class DesignerHomePageActivity$$ViewBinder<T extends DesignerHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws when the id is absent from the source. The
   * quoted description names the field, the method, or both, so the failure says which binding
   * could not be met.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and overwritten before each use. The click closures
    // capture target, not this variable, so reusing it does not change which object handles a
    // click.
    View view;
    view = finder.findRequiredView(source, R.id.fl_parent, "field 'flParent'");
    target.flParent = finder.castView(view, R.id.fl_parent, "field 'flParent'");
    view = finder.findRequiredView(source, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    target.mLayoutTopInfo = finder.castView(view, R.id.layout_top_info, "field 'mLayoutTopInfo'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // line_title is held as a plain View on the target, so the found view is stored directly
    // without castView.
    view = finder.findRequiredView(source, R.id.line_title, "field 'lineView'");
    target.lineView = view;
    // The description names both the field and onClickView because this one view serves a field
    // binding and a click binding.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickView'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view; onClickView switches on its id to pick the action.
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_designer_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_designer_name, "field 'mTvUserName'");
    // The signed badge is bound as a field and also opens the star-sign explanation dialog through
    // onClickView.
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign' and method 'onClickView'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    // The circle background is bound separately from the badge; the activity shows and hides the
    // two together.
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvarar'");
    target.mIvAvarar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvarar'");
    view = finder.findRequiredView(source, R.id.tv_ensure, "field 'mTtvEnsure'");
    target.mTtvEnsure = finder.castView(view, R.id.tv_ensure, "field 'mTtvEnsure'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.tv_foreign, "field 'mTtvForeign'");
    target.mTtvForeign = finder.castView(view, R.id.tv_foreign, "field 'mTtvForeign'");
    view = finder.findRequiredView(source, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    target.tvBusinessStateName = finder.castView(view, R.id.tv_business_state_name, "field 'tvBusinessStateName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_work_age, "field 'tvWorkAge'");
    target.tvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'tvWorkAge'");
    view = finder.findRequiredView(source, R.id.tv_case_num, "field 'tvCaseNum'");
    target.tvCaseNum = finder.castView(view, R.id.tv_case_num, "field 'tvCaseNum'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'mTvProductNum'");
    target.mTvProductNum = finder.castView(view, R.id.tv_product_num, "field 'mTvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_total_pay, "field 'mTvTotalPay'");
    target.mTvTotalPay = finder.castView(view, R.id.tv_total_pay, "field 'mTvTotalPay'");
    view = finder.findRequiredView(source, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    target.mIvTopAvatar = finder.castView(view, R.id.iv_top_avatar, "field 'mIvTopAvatar'");
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'mTvTopName'");
    target.mTvTopName = finder.castView(view, R.id.tv_top_name, "field 'mTvTopName'");
    view = finder.findRequiredView(source, R.id.tv_provide_service, "field 'tvProvideService'");
    target.tvProvideService = finder.castView(view, R.id.tv_provide_service, "field 'tvProvideService'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'llIndustry'");
    target.llIndustry = finder.castView(view, R.id.ll_industry, "field 'llIndustry'");
    view = finder.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'");
    target.tvIndustry = finder.castView(view, R.id.tv_industry, "field 'tvIndustry'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.imv_is_assure, "field 'imvIsAssure'");
    target.imvIsAssure = finder.castView(view, R.id.imv_is_assure, "field 'imvIsAssure'");
    // The contact text is both a field, whose visibility depends on whose page is shown, and a
    // click target that starts the contact flow.
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onClickView'");
    target.tvAddFriend = finder.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_qz, "field 'mLayoutQz'");
    target.mLayoutQz = finder.castView(view, R.id.layout_qz, "field 'mLayoutQz'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    target.lableRecyclerView = finder.castView(view, R.id.lable_recycler_view, "field 'lableRecyclerView'");
    // ll_back has only a method binding, so its view is not stored on the target and needs no
    // cast.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClickView'");
    // No cast is needed here because the listener is set on the plain View returned by the lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Clears the same fields in the same order as bind. Listeners set in bind stay attached to their
   * views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.flParent = null;
    target.mLayoutTopInfo = null;
    target.mTitleBar = null;
    target.mIvBack = null;
    target.lineView = null;
    target.mIvShare = null;
    target.mTvUserName = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mIvAvarar = null;
    target.mTtvEnsure = null;
    target.mTvJop = null;
    target.mTtvForeign = null;
    target.tvBusinessStateName = null;
    target.mTvAddress = null;
    target.tvWorkAge = null;
    target.tvCaseNum = null;
    target.mTvProductNum = null;
    target.tvSaleNum = null;
    target.mTvTotalPay = null;
    target.mIvTopAvatar = null;
    target.mTvTopName = null;
    target.tvProvideService = null;
    target.llIndustry = null;
    target.tvIndustry = null;
    target.appBarLayout = null;
    target.imvIsAssure = null;
    target.tvAddFriend = null;
    target.mLayoutQz = null;
    target.mViewPager = null;
    target.lableRecyclerView = null;
  }
}
