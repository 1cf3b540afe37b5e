/*
 * Binds Register_Activity's six view fields by id. It attaches debouncing click listeners to three
 * views, btn_complet, rl_isShow and tv_agreement, each forwarding to target.onClick. rl_isShow and
 * tv_agreement are looked up only to receive a listener and are not stored in fields, so unbind
 * clears just the six fields.
 */
package com.fenronia.csjt.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class Register_Activity$$ViewBinder<T extends Register_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
        target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
        view = finder.findRequiredView(source, R.id.et_repsw, "field 'etRepsw'");
        target.etRepsw = finder.castView(view, R.id.et_repsw, "field 'etRepsw'");
        // btn_complet is both a field and a click target, so one lookup serves the field
        // assignment and the listener.
        view = finder.findRequiredView(source, R.id.btn_complet, "field 'btnComplet' and method 'onClick'");
        target.btnComplet = finder.castView(view, R.id.btn_complet, "field 'btnComplet'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.et_userName, "field 'etUserName'");
        target.etUserName = finder.castView(view, R.id.et_userName, "field 'etUserName'");
        view = finder.findRequiredView(source, R.id.iv_isShow, "field 'ivIsShow'");
        target.ivIsShow = finder.castView(view, R.id.iv_isShow, "field 'ivIsShow'");
        // This view is looked up as required even though no field keeps it. A layout without this
        // id therefore fails binding instead of silently losing the click handler.
        view = finder.findRequiredView(source, R.id.rl_isShow, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay attached to their views; only the references held by the activity are
        // dropped.
        target.etPsw = null;
        target.etRepsw = null;
        target.btnComplet = null;
        target.tvTiitleText = null;
        target.etUserName = null;
        target.ivIsShow = null;
    }
}
