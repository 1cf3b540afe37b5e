/*
 * Wires the views of a CasesDetActivity layout into its fields and routes clicks on three of those
 * views to its onClickView method. bind looks up each view by id in the given source, casts it to
 * the field's type and assigns it to the field. unbind later clears the same nine fields. Each
 * description string names the field or method, so a missing or mistyped view is reported by name.
 */
package com.fenronia.csjt.module.cases;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.flyco.tablayout.CommonTabLayout;

/**
 * The binder writes directly to target's fields, so those fields must be visible from this package
 * and cannot be private.
 */
public class CasesDetActivity$$ViewBinder<T extends com.fenronia.csjt.module.cases.CasesDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every view looked
    // up below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mivRight'");
    target.mivRight = finder.castView(view, R.id.iv_right, "field 'mivRight'");
    view = finder.findRequiredView(source, R.id.commontab, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.commontab, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRvView'");
    target.mRvView = finder.castView(view, R.id.recycler_view, "field 'mRvView'");
    // tv_zan both fills mTvZan and gets a click listener, so its description names both uses.
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'mTvZan' and method 'onClickView'");
    target.mTvZan = finder.castView(view, R.id.tv_zan, "field 'mTvZan'");
    // The debouncing listener filters rapid repeat taps, then passes the clicked view to
    // onClickView, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'mTvCollection' and method 'onClickView'");
    target.mTvCollection = finder.castView(view, R.id.tv_collection, "field 'mTvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mLayoutContent = finder.castView(view, R.id.layout_content, "field 'mLayoutContent'");
    view = finder.findRequiredView(source, R.id.iv_top_avatar, "field 'mIvAvatar'");
    target.mIvAvatar = finder.castView(view, R.id.iv_top_avatar, "field 'mIvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'mTvDesignerName'");
    target.mTvDesignerName = finder.castView(view, R.id.tv_top_name, "field 'mTvDesignerName'");
    // layout_yao has no field, only a click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_yao, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field so the activity no longer holds its views; the click listeners set
    // in bind stay on the views themselves.
    target.tvTiitleText = null;
    target.mivRight = null;
    target.mTabLayout = null;
    target.mRvView = null;
    target.mTvZan = null;
    target.mTvCollection = null;
    target.mLayoutContent = null;
    target.mIvAvatar = null;
    target.mTvDesignerName = null;
  }
}
