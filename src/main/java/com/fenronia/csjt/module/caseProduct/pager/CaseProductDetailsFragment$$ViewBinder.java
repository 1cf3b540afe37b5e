/*
 * Connects each view of the case detail layout to the matching field of a
 * CaseProductDetailsFragment, and later detaches them. bind looks up every id in the given source,
 * casts the view to the field's type and stores it. For the guide frame, share text, collection
 * text, add-friend layout and designer layout it also attaches a click listener that forwards to
 * the target's onClickView. unbind nulls each field that bind set, so the fragment keeps no view
 * references afterwards. The ids and field names here must match the fragment's @Bind and @OnClick
 * declarations.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type bound lets one binder serve the fragment or a subclass of it. Fields are assigned
 * directly, so the fragment must keep them non-private for this class to compile.
 */
public class CaseProductDetailsFragment$$ViewBinder<T extends CaseProductDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup. Each find-and-cast pair, and any listener
    // setup, must run right after the lookup of its view, before the next lookup overwrites the
    // variable.
    View view;
    // findRequiredView fails when the id is absent from the source. The description string names
    // the field so the failure message shows which binding broke.
    view = finder.findRequiredView(source, R.id.root, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root, "field 'mRootView'");
    // The description names both a field and a method because this view gets a stored reference
    // and a click handler.
    view = finder.findRequiredView(source, R.id.layout_guide, "field 'mlayoutGuide' and method 'onClickView'");
    target.mlayoutGuide = finder.castView(view, R.id.layout_guide, "field 'mlayoutGuide'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClickView only once. Every clickable view shares that one handler, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.xbanner, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.fluid_layout, "field 'mFluidLayout'");
    target.mFluidLayout = finder.castView(view, R.id.fluid_layout, "field 'mFluidLayout'");
    view = finder.findRequiredView(source, R.id.layout_tags, "field 'mLayoutTags'");
    target.mLayoutTags = finder.castView(view, R.id.layout_tags, "field 'mLayoutTags'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.tv_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'mTvOrder'");
    target.mTvOrder = finder.castView(view, R.id.tv_order, "field 'mTvOrder'");
    view = finder.findRequiredView(source, R.id.recycler_main, "field 'rvMain'");
    target.rvMain = finder.castView(view, R.id.recycler_main, "field 'rvMain'");
    view = finder.findRequiredView(source, R.id.layout_dci_num, "field 'layout_dci_num'");
    target.layout_dci_num = finder.castView(view, R.id.layout_dci_num, "field 'layout_dci_num'");
    view = finder.findRequiredView(source, R.id.tv_dci_num, "field 'tv_dci_num'");
    target.tv_dci_num = finder.castView(view, R.id.tv_dci_num, "field 'tv_dci_num'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.recycler, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.layout_ld, "field 'mLayoutLd'");
    target.mLayoutLd = finder.castView(view, R.id.layout_ld, "field 'mLayoutLd'");
    view = finder.findRequiredView(source, R.id.tv_ld, "field 'mTvLiandian'");
    target.mTvLiandian = finder.castView(view, R.id.tv_ld, "field 'mTvLiandian'");
    view = finder.findRequiredView(source, R.id.layout_award, "field 'mLayoutAward'");
    target.mLayoutAward = finder.castView(view, R.id.layout_award, "field 'mLayoutAward'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.imv_is_sign, "field 'imvIsSign'");
    target.imvIsSign = finder.castView(view, R.id.imv_is_sign, "field 'imvIsSign'");
    view = finder.findRequiredView(source, R.id.iv_circle_bg, "field 'ivCircleBg'");
    target.ivCircleBg = finder.castView(view, R.id.iv_circle_bg, "field 'ivCircleBg'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tv_area, "field 'mTvArea'");
    view = finder.findRequiredView(source, R.id.tv_jop, "field 'mTvJop'");
    target.mTvJop = finder.castView(view, R.id.tv_jop, "field 'mTvJop'");
    view = finder.findRequiredView(source, R.id.hot_tv, "field 'hotTv'");
    target.hotTv = finder.castView(view, R.id.hot_tv, "field 'hotTv'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'collectTv'");
    target.collectTv = finder.castView(view, R.id.collect_tv, "field 'collectTv'");
    view = finder.findRequiredView(source, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    target.caseSampleSateTv = finder.castView(view, R.id.case_sample_sate_tv, "field 'caseSampleSateTv'");
    view = finder.findRequiredView(source, R.id.create_date_tv, "field 'createDateTv'");
    target.createDateTv = finder.castView(view, R.id.create_date_tv, "field 'createDateTv'");
    view = finder.findRequiredView(source, R.id.service_type_tv, "field 'serviceTypeTv'");
    target.serviceTypeTv = finder.castView(view, R.id.service_type_tv, "field 'serviceTypeTv'");
    view = finder.findRequiredView(source, R.id.service_price_tv, "field 'servicePriceTv'");
    target.servicePriceTv = finder.castView(view, R.id.service_price_tv, "field 'servicePriceTv'");
    view = finder.findRequiredView(source, R.id.case_desc_tv, "field 'caseDescTv'");
    target.caseDescTv = finder.castView(view, R.id.case_desc_tv, "field 'caseDescTv'");
    view = finder.findRequiredView(source, R.id.tv_proise, "field 'tvProise'");
    target.tvProise = finder.castView(view, R.id.tv_proise, "field 'tvProise'");
    view = finder.findRequiredView(source, R.id.layout_pro, "field 'proLl'");
    target.proLl = finder.castView(view, R.id.layout_pro, "field 'proLl'");
    view = finder.findRequiredView(source, R.id.recycler_pro, "field 'recyclerPro'");
    target.recyclerPro = finder.castView(view, R.id.recycler_pro, "field 'recyclerPro'");
    // viewBottomLine is declared as a plain View in the fragment, so the found view is stored
    // without a cast.
    view = finder.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.viewBottomLine = view;
    view = finder.findRequiredView(source, R.id.case_ll, "field 'caseLl'");
    target.caseLl = finder.castView(view, R.id.case_ll, "field 'caseLl'");
    // The share text gets the same two steps as the guide frame: a stored field plus a debounced
    // forward to onClickView.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = finder.castView(view, R.id.tv_share, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection1, "field 'tvCollection1' and method 'onClickView'");
    target.tvCollection1 = finder.castView(view, R.id.tv_collection1, "field 'tvCollection1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The add-friend layout is both stored and clickable. Its clicks lead to the same screen as
    // the designer layout, because the fragment handles both ids alike.
    view =  finder.findRequiredView(source, R.id.layout_add_friend, "field 'llAddFriend' and method 'onClickView'");
    target.llAddFriend = finder.castView(view, R.id.layout_add_friend, "field 'llAddFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    target.ivAvatarBot = finder.castView(view, R.id.iv_avatar_bot, "field 'ivAvatarBot'");
    view = finder.findRequiredView(source, R.id.tv_add_or_chat, "field 'tvAddOrChat'");
    target.tvAddOrChat = finder.castView(view, R.id.tv_add_or_chat, "field 'tvAddOrChat'");
    // layout_designer has no field, only a click listener. That is why unbind has nothing to clear
    // for it.
    view =  finder.findRequiredView(source, R.id.layout_designer, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * unbind sets every field assigned in bind back to null, in the same order. Click listeners
   * attached in bind are not removed here. After this call the fragment must not touch these
   * fields until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mRootView = null;
    target.mlayoutGuide = null;
    target.mTitle = null;
    target.mTvCode = null;
    target.mTvTime = null;
    target.mBannerView = null;
    target.mFluidLayout = null;
    target.mLayoutTags = null;
    target.mTvSize = null;
    target.mTvOrder = null;
    target.rvMain = null;
    target.layout_dci_num = null;
    target.tv_dci_num = null;
    target.mRv = null;
    target.mLayoutLd = null;
    target.mTvLiandian = null;
    target.mLayoutAward = null;
    target.mIvAvatar = null;
    target.imvIsSign = null;
    target.ivCircleBg = null;
    target.mTvUserName = null;
    target.mTvArea = null;
    target.mTvJop = null;
    target.hotTv = null;
    target.collectTv = null;
    target.caseSampleSateTv = null;
    target.createDateTv = null;
    target.serviceTypeTv = null;
    target.servicePriceTv = null;
    target.caseDescTv = null;
    target.tvProise = null;
    target.proLl = null;
    target.recyclerPro = null;
    target.viewBottomLine = null;
    target.caseLl = null;
    target.tvShare = null;
    target.tvCollection1 = null;
    target.llAddFriend = null;
    target.ivAvatarBot = null;
    target.tvAddOrChat = null;
  }
}
