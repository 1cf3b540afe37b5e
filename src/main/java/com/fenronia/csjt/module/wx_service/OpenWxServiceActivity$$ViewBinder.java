/*
 * Connects the activity's view fields to its layout and routes clicks. bind looks up seven views
 * by ID from the source, casts each one and assigns it to the matching field on the target. For
 * the save, open and unbind buttons it also installs a listener that forwards the click to
 * onViewClicked, which then switches on the view ID. unbind sets the same seven fields back to
 * null, so the activity must not use them after that.
 */
package com.fenronia.csjt.module.wx_service;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class OpenWxServiceActivity$$ViewBinder<T extends OpenWxServiceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the ID is missing from
        // the layout, so a renamed or removed view fails at bind time rather than later as a null
        // field.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_save_qr_code, "field 'tvSaveQrCode' and method 'onViewClicked'");
        target.tvSaveQrCode = finder.castView(view, R.id.tv_save_qr_code, "field 'tvSaveQrCode'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not open two dialogs or start two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_open_wx, "field 'tvOpenWx' and method 'onViewClicked'");
        target.tvOpenWx = finder.castView(view, R.id.tv_open_wx, "field 'tvOpenWx'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService' and method 'onViewClicked'");
        target.tvUnbindWxService = finder.castView(view, R.id.tv_unbind_wx_service, "field 'tvUnbindWxService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two panels get fields but no listener; initView chooses which one is visible.
        view = finder.findRequiredView(source, R.id.rl_no_open_service, "field 'rlNoOpenService'");
        target.rlNoOpenService = finder.castView(view, R.id.rl_no_open_service, "field 'rlNoOpenService'");
        view = finder.findRequiredView(source, R.id.rl_has_open_service, "field 'rlHasOpenService'");
        target.rlHasOpenService = finder.castView(view, R.id.rl_has_open_service, "field 'rlHasOpenService'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the references lets the views be released together with the layout.
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvSaveQrCode = null;
        target.tvOpenWx = null;
        target.tvUnbindWxService = null;
        target.rlNoOpenService = null;
        target.rlHasOpenService = null;
    }
}
