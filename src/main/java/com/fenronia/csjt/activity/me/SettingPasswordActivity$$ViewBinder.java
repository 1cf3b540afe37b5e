/*
 * Generated ButterKnife binder that links the password-setting screen's layout views to the
 * activity's fields and sends the submit button's clicks to onViewClicked. bind looks up each
 * required view by id, casts it to the field's type and stores it, and unbind clears the same six
 * fields.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SettingPasswordActivity$$ViewBinder<T extends com.fenronia.csjt.activity.me.SettingPasswordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a missing id makes the finder fail with the given description
     * string rather than leave the field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_set_msg, "field 'tvSetMsg'");
        target.tvSetMsg = finder.castView(view, R.id.tv_set_msg, "field 'tvSetMsg'");
        view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.et_again_password, "field 'etAgainPassword'");
        target.etAgainPassword = finder.castView(view, R.id.et_again_password, "field 'etAgainPassword'");
        // This one view is both stored in btnSetPassword and given the click listener, which is
        // why its description names the field and the method.
        view = finder.findRequiredView(source, R.id.btn_set_password, "field 'btnSetPassword' and method 'onViewClicked'");
        target.btnSetPassword = finder.castView(view, R.id.btn_set_password, "field 'btnSetPassword'");
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the listener set in bind stays on the button view.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.rlRight = null;
        target.tvSetMsg = null;
        target.etNewPassword = null;
        target.etAgainPassword = null;
        target.btnSetPassword = null;
    }
}
