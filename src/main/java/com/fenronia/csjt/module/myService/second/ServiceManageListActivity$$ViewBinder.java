/*
 * Looks up ten views of ServiceManageListActivity's layout by id, stores each in the matching
 * activity field, and sends clicks on four of them to the activity's onViewClicked. bind must run
 * before the activity reads any of these fields. unbind sets every one of those fields back to
 * null so the activity no longer holds its views.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Implements ButterKnife.ViewBinder, so ButterKnife.bind and ButterKnife.unbind on the activity
 * end up in bind and unbind here.
 */
public class ServiceManageListActivity$$ViewBinder<T extends ServiceManageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when the id is missing from source, so a layout without any of these ids stops binding at
    // that view.
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops repeat taps that arrive before the previous click has
    // finished, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    // The back button, the add-business text, the add-service text and the service toggle icon all
    // share one handler, which chooses its action by switching on the view id.
    view = finder.findRequiredView(source, R.id.tv_add_business, "field 'tvAddBusiness' and method 'onViewClicked'");
    target.tvAddBusiness = finder.castView(view, R.id.tv_add_business, "field 'tvAddBusiness'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_business_msg, "field 'tvNoBusinessMsg'");
    target.tvNoBusinessMsg = finder.castView(view, R.id.tv_no_business_msg, "field 'tvNoBusinessMsg'");
    view = finder.findRequiredView(source, R.id.rv_good_business, "field 'rvGoodBusiness'");
    target.rvGoodBusiness = finder.castView(view, R.id.rv_good_business, "field 'rvGoodBusiness'");
    view = finder.findRequiredView(source, R.id.tv_add_service, "field 'tvAddService' and method 'onViewClicked'");
    target.tvAddService = finder.castView(view, R.id.tv_add_service, "field 'tvAddService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_is_offer_service, "field 'imvIsOfferService' and method 'onViewClicked'");
    target.imvIsOfferService = finder.castView(view, R.id.imv_is_offer_service, "field 'imvIsOfferService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imv_no_data, "field 'imvNoData'");
    target.imvNoData = finder.castView(view, R.id.imv_no_data, "field 'imvNoData'");
    view = finder.findRequiredView(source, R.id.tv_no_service_msg, "field 'tvNoServiceMsg'");
    target.tvNoServiceMsg = finder.castView(view, R.id.tv_no_service_msg, "field 'tvNoServiceMsg'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitleText = null;
    target.tvAddBusiness = null;
    target.tvNoBusinessMsg = null;
    target.rvGoodBusiness = null;
    target.tvAddService = null;
    target.imvIsOfferService = null;
    target.imvNoData = null;
    target.tvNoServiceMsg = null;
    target.rvService = null;
  }
}
