/*
 * Connects the list activity's fields to its layout: each of the four views is looked up by id as
 * required, cast and stored on the target, and the offer-service icon gets a click listener that
 * forwards to onViewClicked.
 */
package com.fenronia.csjt.module.myService;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class MyOfferServiceListActivity$$ViewBinder<T extends MyOfferServiceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.imv_is_offer_service, "field 'imvIsOfferService' and method 'onViewClicked'");
    target.imvIsOfferService = finder.castView(view, R.id.imv_is_offer_service, "field 'imvIsOfferService'");
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the activity no longer holds the views after unbinding.
    target.tvTiitleText = null;
    target.imvIsOfferService = null;
    target.mRecyclerView = null;
    target.nestedScrollView = null;
  }
}
