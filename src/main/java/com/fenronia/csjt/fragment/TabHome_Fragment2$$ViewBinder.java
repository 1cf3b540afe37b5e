/*
 * Connects the home-tab fragment's fields and click handling to the views of its inflated layout.
 * bind looks up each id through the finder, casts the view and stores it in the matching field of
 * the target. For clickable ids it also installs a debouncing listener that forwards the click to
 * one of the target's onClick methods. unbind clears the same fourteen fields, so bind must run
 * once the layout exists and unbind once the view hierarchy is no longer used.
 */
package com.fenronia.csjt.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class TabHome_Fragment2$$ViewBinder<T extends TabHome_Fragment2> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root searched for each id. findRequiredView fails with the quoted description if
   * the id is absent, so every id below must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.ll_point, "field 'llPoint'");
    view = finder.findRequiredView(source, R.id.ll_newMsg, "field 'llNewMsg' and method 'onClick'");
    target.llNewMsg = finder.castView(view, R.id.ll_newMsg, "field 'llNewMsg'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled. It passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    target.ivMsgPoint = finder.castView(view, R.id.iv_msgPoint, "field 'ivMsgPoint'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.iv_scrollTop, "field 'ivScrollTop' and method 'onClick'");
    target.ivScrollTop = finder.castView(view, R.id.iv_scrollTop, "field 'ivScrollTop'");
    // The scroll-to-top icon is the only view routed to the no-argument onClick, which scrolls the
    // page back to the top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.vp_homeBnner, "field 'vpHomeBnner'");
    target.vpHomeBnner = finder.castView(view, R.id.vp_homeBnner, "field 'vpHomeBnner'");
    view = finder.findRequiredView(source, R.id.btn_recycler_view, "field 'btnRecyclerView'");
    target.btnRecyclerView = finder.castView(view, R.id.btn_recycler_view, "field 'btnRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jobState_tv, "field 'jobStateTv'");
    target.jobStateTv = finder.castView(view, R.id.jobState_tv, "field 'jobStateTv'");
    view = finder.findRequiredView(source, R.id.jobState_close_btn, "field 'jobStateCloseBtn' and method 'onClick'");
    target.jobStateCloseBtn = finder.castView(view, R.id.jobState_close_btn, "field 'jobStateCloseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jobState_edit_btn, "field 'jobStateEditBtn' and method 'onClick'");
    target.jobStateEditBtn = finder.castView(view, R.id.jobState_edit_btn, "field 'jobStateEditBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jobState_ll, "field 'jobStateLl'");
    target.jobStateLl = finder.castView(view, R.id.jobState_ll, "field 'jobStateLl'");
    view = finder.findRequiredView(source, R.id.lv, "field 'lv'");
    target.lv = finder.castView(view, R.id.lv, "field 'lv'");
    // From here on, ids are bound only for clicks. Their views are not kept in fields, so unbind
    // has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_demandAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_case, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Dried, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_Ranking, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zpAll, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners installed by bind stay on the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.llPoint = null;
    target.llNewMsg = null;
    target.ivMsgPoint = null;
    target.ptrLayout = null;
    target.ivScrollTop = null;
    target.vpHomeBnner = null;
    target.btnRecyclerView = null;
    target.tvMore = null;
    target.jobStateTv = null;
    target.jobStateCloseBtn = null;
    target.jobStateEditBtn = null;
    target.jobStateLl = null;
    target.lv = null;
  }
}
