/*
 * Binds the views of TrainExperienceActivity's layout to its fields, sends clicks on four of those
 * views to its onCliclView method, and clears the fields again on unbind. bind looks up each view
 * by id through the Finder, casts it to the field's type, and attaches a DebouncingOnClickListener
 * wherever a click handler is declared. unbind nulls the eight view fields so the activity no
 * longer holds its views. bind has to run before the activity touches any of these fields, because
 * until then they are null.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Generic over subclasses of the activity; target is final so the anonymous listeners below can
 * call back into it.
 */
public class TrainExperienceActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.trainExperience.TrainExperienceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is missing from the
        // layout, and the description string names the field in that error message.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        // A single lookup serves both the field and the click listener, which is why the
        // description mentions both.
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelelte' and method 'onCliclView'");
        target.mBtnDelelte = finder.castView(view, R.id.btn_delete, "field 'mBtnDelelte'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onCliclView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCliclView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.et_jigou, "field 'mEtJiGou'");
        target.mEtJiGou = finder.castView(view, R.id.et_jigou, "field 'mEtJiGou'");
        view = finder.findRequiredView(source, R.id.et_program, "field 'mEtProgram'");
        target.mEtProgram = finder.castView(view, R.id.et_program, "field 'mEtProgram'");
        view = finder.findRequiredView(source, R.id.et_ce, "field 'mEtCe'");
        target.mEtCe = finder.castView(view, R.id.et_ce, "field 'mEtCe'");
        view = finder.findRequiredView(source, R.id.tv_join, "field 'mTvStartTime' and method 'onCliclView'");
        target.mTvStartTime = finder.castView(view, R.id.tv_join, "field 'mTvStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCliclView(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_out, "field 'mTvEndTime' and method 'onCliclView'");
        target.mTvEndTime = finder.castView(view, R.id.tv_out, "field 'mTvEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCliclView(view);
            }
        });
        // rl_right has a click handler but no field, so its view is not stored here and unbind
        // does not touch it.
        view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCliclView(view);
            }
        });
    }

    /**
     * Only the activity's references are cleared; the listeners set in bind stay attached to their
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.mTvRight = null;
        target.mBtnDelelte = null;
        target.mEtJiGou = null;
        target.mEtProgram = null;
        target.mEtCe = null;
        target.mTvStartTime = null;
        target.mTvEndTime = null;
    }
}
