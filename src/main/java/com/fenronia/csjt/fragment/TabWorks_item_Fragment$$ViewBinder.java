/*
 * Connects the fragment's layout to its fields and to its click handling. bind looks up each view
 * by id in source and casts it into the matching field of target. For eight of the views it also
 * installs a click listener that forwards to target.onClick. unbind sets every field that bind
 * assigned back to null, but leaves the listeners on the views. The quoted strings name the field
 * or method and are used in the error raised when a required view is missing.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type parameter lets one binder serve TabWorks_item_Fragment and its subclasses, since the
 * binder only touches fields and the onClick method declared there.
 */
public class TabWorks_item_Fragment$$ViewBinder<T extends com.fenronia.csjt.fragment.TabWorks_item_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup. Each listener calls target and receives the clicked view as
    // p0, so reassigning this local later does not change earlier listeners.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_categort, "field 'tvCategort'");
    target.tvCategort = finder.castView(view, R.id.tv_categort, "field 'tvCategort'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect'");
    target.tvSelect = finder.castView(view, R.id.tv_select, "field 'tvSelect'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    // This view is both stored in mTvHjCase and made clickable. onClick tells its callers apart by
    // switching on the clicked view's id, which lets all eight listeners share one method.
    view = finder.findRequiredView(source, R.id.tv_hj_hj_case, "field 'mTvHjCase' and method 'onClick'");
    target.mTvHjCase = finder.castView(view, R.id.tv_hj_hj_case, "field 'mTvHjCase'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before doClick runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_categort, "field 'ivCategort'");
    target.ivCategort = finder.castView(view, R.id.iv_categort, "field 'ivCategort'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.iv_sort, "field 'ivSort'");
    target.ivSort = finder.castView(view, R.id.iv_sort, "field 'ivSort'");
    view = finder.findRequiredView(source, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    target.ChoiceLayout = finder.castView(view, R.id.ChoiceLayout, "field 'ChoiceLayout'");
    view = finder.findRequiredView(source, R.id.view_hood, "field 'viewHood'");
    // No cast is needed here because the viewHood field is declared as a plain View.
    target.viewHood = view;
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dl, "field 'dl'");
    target.dl = finder.castView(view, R.id.dl, "field 'dl'");
    view = finder.findRequiredView(source, R.id.lv_select, "field 'lvSelect'");
    target.lvSelect = finder.castView(view, R.id.lv_select, "field 'lvSelect'");
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_confirm, "field 'llConfirm' and method 'onClick'");
    target.llConfirm = finder.castView(view, R.id.ll_confirm, "field 'llConfirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    // The remaining four views are only clicked and never stored, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_categort, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_select, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_sort, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets to null the seventeen fields assigned in bind. Callbacks that can run after this, such as
   * the fragment's scroll listener and stop(), must check these fields for null before using them.
   */
  @Override public void unbind(T target) {
    target.tvCategort = null;
    target.tvSelect = null;
    target.tvSort = null;
    target.mTvHjCase = null;
    target.ivCategort = null;
    target.ivSelect = null;
    target.ivSort = null;
    target.ChoiceLayout = null;
    target.viewHood = null;
    target.ivScrollTop = null;
    target.dl = null;
    target.lvSelect = null;
    target.tvReset = null;
    target.llConfirm = null;
    target.tvCount = null;
    target.rlParent = null;
    target.recycler = null;
  }
}
