/*
 * Binds the views of VisitCompanyJoinActivity's layout into its fields and wires its click
 * handlers, under the Butter Knife ViewBinder contract. bind looks up each view by resource id
 * with findRequiredView, which throws when the layout lacks that id, and casts it into the
 * matching target field. Each of the five clickable ids gets a DebouncingOnClickListener that
 * forwards to the single target.onViewClicked dispatcher. The back button is wired for clicks but
 * is not stored in a field. unbind clears the nine stored fields, so the activity no longer holds
 * the views. The listeners stay attached to the views.
 */
package com.fenronia.csjt.module.whiteList.visit;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class VisitCompanyJoinActivity$$ViewBinder<T extends VisitCompanyJoinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup. It only carries the view between the find, the cast and
    // the listener setup.
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // Butter Knife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a double tap cannot start the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ptr_layout, "field 'ptrLayout'");
    target.ptrLayout = finder.castView(view, R.id.ptr_layout, "field 'ptrLayout'");
    view = finder.findRequiredView(source, R.id.ll_invite_more, "field 'llInviteMore'");
    target.llInviteMore = finder.castView(view, R.id.ll_invite_more, "field 'llInviteMore'");
    view = finder.findRequiredView(source, R.id.tv_no_com_msg, "field 'tvNoComMsg'");
    target.tvNoComMsg = finder.castView(view, R.id.tv_no_com_msg, "field 'tvNoComMsg'");
    view = finder.findRequiredView(source, R.id.tv_msg_invite, "field 'tvMsgInvite' and method 'onViewClicked'");
    target.tvMsgInvite = finder.castView(view, R.id.tv_msg_invite, "field 'tvMsgInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_contact_invite, "field 'tvContactInvite' and method 'onViewClicked'");
    target.tvContactInvite = finder.castView(view, R.id.tv_contact_invite, "field 'tvContactInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_invite_way, "field 'tvMoreInviteWay' and method 'onViewClicked'");
    target.tvMoreInviteWay = finder.castView(view, R.id.tv_more_invite_way, "field 'tvMoreInviteWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Only the click handler is needed here, so this view is never cast or assigned.
    view = finder.findRequiredView(source, R.id.imv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order they were bound, covering every field bind
    // assigned.
    target.etSearch = null;
    target.tvSearch = null;
    target.mRecyclerView = null;
    target.ptrLayout = null;
    target.llInviteMore = null;
    target.tvNoComMsg = null;
    target.tvMsgInvite = null;
    target.tvContactInvite = null;
    target.tvMoreInviteWay = null;
  }
}
