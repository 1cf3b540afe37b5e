/*
 * Generated-style ButterKnife binder for AddServicePriceActivity: bind looks up each annotated
 * view in the source by id, casts it into the matching target field, and attaches click handlers
 * for the save, unit and delete views. All three handlers forward to the single
 * target.onViewClicked, which tells them apart by view id. unbind only nulls the fields, so the
 * target must not touch them afterwards.
 */
package com.fenronia.csjt.module.myService;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddServicePriceActivity$$ViewBinder<T extends AddServicePriceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so every id here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = (TextView) finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on save or delete
        // reaches onViewClicked once rather than sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_service_type, "field 'tvServiceType'");
        target.tvServiceType = (TextView) finder.castView(view, R.id.tv_service_type, "field 'tvServiceType'");
        view = (View) finder.findRequiredView(source, R.id.et_service_price, "field 'etServicePrice'");
        target.etServicePrice = (EditText) finder.castView(view, R.id.et_service_price, "field 'etServicePrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onViewClicked'");
        target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_service_explain, "field 'etServiceExplain'");
        target.etServiceExplain = (EditText) finder.castView(view, R.id.et_service_explain, "field 'etServiceExplain'");
        view = (View) finder.findRequiredView(source, R.id.tv_delete_price, "field 'tvDeletePrice' and method 'onViewClicked'");
        target.tvDeletePrice = (TextView) finder.castView(view, R.id.tv_delete_price, "field 'tvDeletePrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners stay on the views, which go
        // away with the activity's layout.
        target.tvTiitleText = null;
        target.tvSave = null;
        target.tvServiceType = null;
        target.etServicePrice = null;
        target.tvUnit = null;
        target.etServiceExplain = null;
        target.tvDeletePrice = null;
    }
}
