/*
 * Connects each view field of SignUpSuccessActivity to its view in the inflated layout, and sends
 * clicks on six of those views to the activity's one onViewClicked method, which tells them apart
 * by id. bind must run after the layout is in place, because every lookup goes through the Finder
 * as a required one and fails when an id is absent. The description string names the field and
 * method in that failure. unbind clears all twelve fields, so the activity holds no views after
 * teardown.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Generic over T, so the same binder serves SignUpSuccessActivity and any subclass; the fields it
 * writes must stay non-private for this direct assignment to compile.
 */
public class SignUpSuccessActivity$$ViewBinder<T extends SignUpSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup: a view is fetched once, cast into its field, and, if
    // clickable, gets its listener from the same reference.
    View view;
    view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
    target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
    // The debouncing listener drops a further tap that arrives before the main thread has finished
    // with the first, so a quick double tap on back does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_msg_notice, "field 'llOpenMsgNotice' and method 'onViewClicked'");
    target.llOpenMsgNotice = finder.castView(view, R.id.ll_open_msg_notice, "field 'llOpenMsgNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_open_wx_service, "field 'llOpenWxService' and method 'onViewClicked'");
    target.llOpenWxService = finder.castView(view, R.id.ll_open_wx_service, "field 'llOpenWxService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tv_finish, "field 'tvFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the status panels are bound without listeners; only their inner text views
    // tv_perfect_info and tv_service_ensure take clicks.
    view = finder.findRequiredView(source, R.id.ll_show_works, "field 'llShowWorks'");
    target.llShowWorks = finder.castView(view, R.id.ll_show_works, "field 'llShowWorks'");
    view = finder.findRequiredView(source, R.id.ll_case_too_little, "field 'llCaseTooLittle'");
    target.llCaseTooLittle = finder.castView(view, R.id.ll_case_too_little, "field 'llCaseTooLittle'");
    view = finder.findRequiredView(source, R.id.ll_no_works, "field 'llNoWorks'");
    target.llNoWorks = finder.castView(view, R.id.ll_no_works, "field 'llNoWorks'");
    view = finder.findRequiredView(source, R.id.ll_perfect_info, "field 'llPerfectInfo'");
    target.llPerfectInfo = finder.castView(view, R.id.ll_perfect_info, "field 'llPerfectInfo'");
    view = finder.findRequiredView(source, R.id.tv_perfect_info, "field 'tvPerfectInfo' and method 'onViewClicked'");
    target.tvPerfectInfo = finder.castView(view, R.id.tv_perfect_info, "field 'tvPerfectInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_ensure, "field 'llServiceEnsure'");
    target.llServiceEnsure = finder.castView(view, R.id.ll_service_ensure, "field 'llServiceEnsure'");
    view = finder.findRequiredView(source, R.id.tv_service_ensure, "field 'tvPerviceEnsure' and method 'onViewClicked'");
    target.tvPerviceEnsure = finder.castView(view, R.id.tv_service_ensure, "field 'tvPerviceEnsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; the activity gives it its layout manager and adapter itself.
    view = finder.findRequiredView(source, R.id.ad_recycler_view, "field 'adRecyclerView'");
    target.adRecyclerView = finder.castView(view, R.id.ad_recycler_view, "field 'adRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above is set back to null here; the click listeners stay attached to the
    // views themselves.
    target.imvBack = null;
    target.llOpenMsgNotice = null;
    target.llOpenWxService = null;
    target.tvFinish = null;
    target.llShowWorks = null;
    target.llCaseTooLittle = null;
    target.llNoWorks = null;
    target.llPerfectInfo = null;
    target.tvPerfectInfo = null;
    target.llServiceEnsure = null;
    target.tvPerviceEnsure = null;
    target.adRecyclerView = null;
  }
}
