/*
 * Connects the activity's layout to its view fields and its click handling. bind looks up each
 * view by resource id in the given source, casts it into the matching field of the target, and
 * attaches a listener to the back, save, add-industry and add-service views that forwards every
 * click to the target's onViewClicked. unbind clears the same nine fields again. bind has to run
 * after the layout exists, because every lookup here is required.
 */
package com.fenronia.csjt.module.myService;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class ServiceManageActivity$$ViewBinder<T extends ServiceManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // missing from the layout, so a renamed or removed view fails here instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // The debouncing listener drops clicks that arrive before the main thread has finished
    // handling the current one, so a quick double tap on save or add calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
    target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.tv_no_service_msg, "field 'tvNoServiceMsg'");
    target.tvNoServiceMsg = finder.castView(view, R.id.tv_no_service_msg, "field 'tvNoServiceMsg'");
    view = finder.findRequiredView(source, R.id.rv_service, "field 'rvService'");
    target.rvService = finder.castView(view, R.id.rv_service, "field 'rvService'");
  }

  /**
   * Nulling the fields drops the view references, so code in the activity that can still run
   * afterwards, such as network callbacks, has to check its views for null first.
   */
  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvTitleText = null;
    target.tvSave = null;
    target.tvAddBusiness = null;
    target.tvNoBusinessMsg = null;
    target.rvGoodBusiness = null;
    target.tvAddService = null;
    target.tvNoServiceMsg = null;
    target.rvService = null;
  }
}
