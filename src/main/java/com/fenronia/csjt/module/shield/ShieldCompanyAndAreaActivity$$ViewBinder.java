/*
 * Looks up the four views of ShieldCompanyAndAreaActivity in a source and stores each into the
 * matching field, then clears those fields again in unbind. Only the help icon gets a click
 * listener, and it forwards to the activity's onViewClicked.
 */
package com.fenronia.csjt.module.shield;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

public class ShieldCompanyAndAreaActivity$$ViewBinder<T extends ShieldCompanyAndAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so binding
    // stops at the first missing view.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = finder.castView(view, R.id.iv_help, "field 'ivHelp'");
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick with the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mCommonTabLayout'");
    target.mCommonTabLayout = finder.castView(view, R.id.tabLayout, "field 'mCommonTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_index, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_index, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listener set on the help icon stays on the
    // view.
    target.tvTiitleText = null;
    target.ivHelp = null;
    target.mCommonTabLayout = null;
    target.mViewPager = null;
  }
}
