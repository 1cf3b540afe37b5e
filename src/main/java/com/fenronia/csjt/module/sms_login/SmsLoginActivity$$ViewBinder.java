/*
 * Connects the login screen's views to its fields and to its click handler, in the pattern
 * ButterKnife uses for its binders. bind looks up each required view in source by id, casts it and
 * stores it on target. For five of the ids it also installs a debouncing listener that forwards
 * the click to target.onClickView, which then switches on the view id. unbind clears the eight
 * stored fields so the activity no longer holds the views; the click listeners stay on the views.
 */
package com.fenronia.csjt.module.sms_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

/**
 * The type bound ties this binder to SmsLoginActivity or a subclass, which lets it write the
 * activity's package-private fields directly.
 */
public class SmsLoginActivity$$ViewBinder<T extends SmsLoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        // One local is reused for every lookup. Each findRequiredView fails with the quoted
        // description if the layout lacks that id, so every id here must exist in the activity's
        // layout.
        View view;
        view = (View) finder.findRequiredView(source, R.id.countdownView, "field 'mCountDownView'");
        target.mCountDownView = (CountdownView) finder.castView(view, R.id.countdownView,"field 'mCountDownView'");
        view = (View) finder.findRequiredView(source, R.id.tv_getcode, "field 'mTvGetCode' and method 'onClickView'");
        target.mTvGetCode = (TextView) finder.castView(view, R.id.tv_getcode, "field 'mTvGetCode'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before
        // forwarding to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.et_phoneNumber, "field 'mEtAccount'");
        target.mEtAccount = (EditText) finder.castView(view, R.id.et_phoneNumber, "field 'mEtAccount'");

        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");

        view = (View) finder.findRequiredView(source, R.id.tv_warn, "field 'mTvWarn'");
        target.mTvWarn = (TextView) finder.castView(view, R.id.tv_warn, "field 'mTvWarn'");

        view = (View) finder.findRequiredView(source, R.id.btn_t, "field 'mBtn' and method 'onClickView'");
        target.mBtn = (TextView) finder.castView(view, R.id.btn_t, "field 'mBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.layout_yuyin, "field 'mLayoutYuyin'");
        target.mLayoutYuyin = (LinearLayout) finder.castView(view, R.id.layout_yuyin, "field 'mLayoutYuyin'");

        view = (View) finder.findRequiredView(source, R.id.layout_getYy, "field 'mLayoutGetYuYin'");
        target.mLayoutGetYuYin = (LinearLayout) finder.castView(view, R.id.layout_getYy, "field 'mLayoutGetYuYin'");

        // These last three ids get a click handler but no field, so unbind has nothing to clear
        // for them.
        view = (View) finder.findRequiredView(source, R.id.tv_yuyin, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pass_login, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.layout_finish, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * Only the fields that bind assigned are nulled; the listeners set in bind are not removed.
     */
    @Override
    public void unbind(T target) {
        target.mCountDownView = null;
        target.mTvGetCode = null;
        target.mEtAccount = null;
        target.mEtCode = null;
        target.mTvWarn = null;
        target.mBtn = null;
        target.mLayoutYuyin = null;
        target.mLayoutGetYuYin = null;
    }
}
