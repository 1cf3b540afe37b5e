/*
 * Binds AddServicePriceTwoActivity's views. bind looks up each required view in the source by id,
 * casts it into the matching activity field, and sends clicks on the unit, delete and save views
 * to the activity's single onViewClicked handler. unbind sets those fields back to null. bind must
 * run before the activity uses any of these fields. The save view gets a listener but no field.
 */
package com.fenronia.csjt.module.myService.second;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddServicePriceTwoActivity$$ViewBinder<T extends AddServicePriceTwoActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView call fails with its description string if the id is missing from the
     * source, and castView fails if the view is not of the field's type. A layout change therefore
     * shows up at bind time rather than as a later null or cast error.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View tiitleText = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(tiitleText, R.id.tv_tiitle_text, "field 'tvTiitleText'");

        View serviceName = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
        target.tvServiceName = (TextView) finder.castView(serviceName, R.id.tv_service_name, "field 'tvServiceName'");

        View smallServiceName = finder.findRequiredView(source, R.id.tv_small_service_name, "field 'tvSmallServiceName'");
        target.tvSmallServiceName = (TextView) finder.castView(smallServiceName, R.id.tv_small_service_name, "field 'tvSmallServiceName'");

        View llSmallServiceName = finder.findRequiredView(source, R.id.ll_small_service_name, "field 'llSmallServiceName'");
        target.llSmallServiceName = (LinearLayout) finder.castView(llSmallServiceName, R.id.ll_small_service_name, "field 'llSmallServiceName'");

        View etServicePriceLow = finder.findRequiredView(source, R.id.et_service_price_low, "field 'etServicePriceLow'");
        target.etServicePriceLow = (EditText) finder.castView(etServicePriceLow, R.id.et_service_price_low, "field 'etServicePriceLow'");

        View etServicePriceHigh = finder.findRequiredView(source, R.id.et_service_price_high, "field 'etServicePriceHigh'");
        target.etServicePriceHigh = (EditText) finder.castView(etServicePriceHigh, R.id.et_service_price_high, "field 'etServicePriceHigh'");

        View tvUnit = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
        target.tvUnit = (TextView) finder.castView(tvUnit, R.id.tv_unit, "field 'tvUnit'");
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
        // on save or delete sends one request rather than two. All three listeners forward to the
        // same method, which branches on the view id.
        tvUnit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View etServiceExplain = finder.findRequiredView(source, R.id.et_service_explain, "field 'etServiceExplain'");
        target.etServiceExplain = (EditText) finder.castView(etServiceExplain, R.id.et_service_explain, "field 'etServiceExplain'");

        View tvDeletePrice = finder.findRequiredView(source, R.id.tv_delete_price, "field 'tvDeletePrice' and method 'onViewClicked'");
        target.tvDeletePrice = (TextView) finder.castView(tvDeletePrice, R.id.tv_delete_price, "field 'tvDeletePrice'");
        tvDeletePrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Save has only a listener and no field, so unbind below has nothing to clear for it.
        View tvSavePrice = finder.findRequiredView(source, R.id.tv_save_price, "method 'onViewClicked'");
        tvSavePrice.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this, any use of these fields would throw a NullPointerException.
        target.tvTiitleText = null;
        target.tvServiceName = null;
        target.tvSmallServiceName = null;
        target.llSmallServiceName = null;
        target.etServicePriceLow = null;
        target.etServicePriceHigh = null;
        target.tvUnit = null;
        target.etServiceExplain = null;
        target.tvDeletePrice = null;
    }
}
