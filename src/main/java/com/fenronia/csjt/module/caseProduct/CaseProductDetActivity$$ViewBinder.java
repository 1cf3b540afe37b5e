/*
 * Connects the views of CaseProductDetActivity's layout to its fields through Butter Knife. bind
 * looks up each required view by id in the source and casts it into the matching field. It also
 * routes clicks on the share and more icons through debouncing listeners to onClickView. unbind
 * clears the same five fields so the activity stops holding the views.
 */
package com.fenronia.csjt.module.caseProduct;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CaseProductDetActivity$$ViewBinder<T extends com.fenronia.csjt.module.caseProduct.CaseProductDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'mTvTitle'");
    // One lookup serves both the mIvShare field and the click listener, so the description names
    // both uses for the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClickView'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_last_one, "field 'mTvLastOne'");
    target.mTvLastOne = finder.castView(view, R.id.tv_last_one, "field 'mTvLastOne'");
    view = finder.findRequiredView(source, R.id.tv_first_one, "field 'mtvFirstOne'");
    target.mtvFirstOne = finder.castView(view, R.id.tv_first_one, "field 'mtvFirstOne'");
    // The more icon has no field, so only its click handler is wired and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_more, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mIvShare = null;
    target.mViewPager = null;
    target.mTvLastOne = null;
    target.mtvFirstOne = null;
  }
}
