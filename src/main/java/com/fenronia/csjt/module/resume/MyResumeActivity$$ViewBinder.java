/*
 * Binds MyResumeActivity's view fields to views looked up by id in the given source, and routes
 * clicks on nine of those views to the activity's single onCliclView handler. bind must run before
 * the activity touches any bound field. unbind sets all 24 fields back to null but leaves the
 * click listeners attached to the views. Every lookup goes through findRequiredView, so a layout
 * that lacks any of these ids makes the whole bind throw instead of leaving one field null.
 */
package com.fenronia.csjt.module.resume;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * The type parameter lets the same binder fill the fields of MyResumeActivity or of any subclass,
 * since it only writes fields declared on that class.
 */
public class MyResumeActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.MyResumeActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source. castView casts the found view
        // to the field's declared type. The quoted description string only feeds the error
        // message, so renaming a field without updating it just makes failures harder to read.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
        target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
        // The description names both the field and the method because this one view is stored on
        // the activity and also made clickable.
        view = finder.findRequiredView(source, R.id.layout_qz, "field 'layoutQz' and method 'onCliclView'");
        target.layoutQz = finder.castView(view, R.id.layout_qz, "field 'layoutQz'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, and onCliclView tells the sources
                // apart only by switching on its id.
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_qz, "field 'mTvQz'");
        target.mTvQz = finder.castView(view, R.id.tv_qz, "field 'mTvQz'");
        view = finder.findRequiredView(source, R.id.tv_userName, "field 'mTvUserName'");
        target.mTvUserName = finder.castView(view, R.id.tv_userName, "field 'mTvUserName'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvavatar'");
        target.mIvavatar = finder.castView(view, R.id.iv_avatar, "field 'mIvavatar'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
        target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
        view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
        target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarrage'");
        target.mTvMarrage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarrage'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
        target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
        view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        view = finder.findRequiredView(source, R.id.tv_jop_position, "field 'mTvJop'");
        target.mTvJop = finder.castView(view, R.id.tv_jop_position, "field 'mTvJop'");
        view = finder.findRequiredView(source, R.id.tv_want_city, "field 'mTvWantCity'");
        target.mTvWantCity = finder.castView(view, R.id.tv_want_city, "field 'mTvWantCity'");
        view = finder.findRequiredView(source, R.id.tv_want_pay, "field 'mTvPayPay'");
        target.mTvPayPay = finder.castView(view, R.id.tv_want_pay, "field 'mTvPayPay'");
        // The add and edit layouts for the expected position are both bound and both clickable.
        // The activity shows only one of them at a time, chosen in getDetSuccess.
        view = finder.findRequiredView(source, R.id.layout_add_expected_position, "field 'mLayoutAddExpectedPosition' and method 'onCliclView'");
        target.mLayoutAddExpectedPosition = finder.castView(view, R.id.layout_add_expected_position, "field 'mLayoutAddExpectedPosition'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_position, "field 'mLayoutExpectedPosition' and method 'onCliclView'");
        target.mLayoutExpectedPosition = finder.castView(view, R.id.layout_position, "field 'mLayoutExpectedPosition'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
        target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
        view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
        target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
        view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
        target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
        view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
        target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
        // rl_right is looked up only to attach a click listener. The activity keeps no field for
        // it, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rl_right, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        // The next five views likewise have no field, only the shared click handler.
        view = finder.findRequiredView(source, R.id.layout_info, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_add_work, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_add_edu, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_add_train, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_add_project, "method 'onCliclView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCliclView(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTiitleText = null;
        target.mTvRight = null;
        target.mScrollView = null;
        target.layoutQz = null;
        target.mTvQz = null;
        target.mTvUserName = null;
        target.mIvavatar = null;
        target.mTvSex = null;
        target.mTvEdu = null;
        target.mTvWorkAge = null;
        target.mTvBirthday = null;
        target.mTvMarrage = null;
        target.mTvMobile = null;
        target.mTvEmail = null;
        target.tvSelfIntroduction = null;
        target.mTvJop = null;
        target.mTvWantCity = null;
        target.mTvPayPay = null;
        target.mLayoutAddExpectedPosition = null;
        target.mLayoutExpectedPosition = null;
        target.mRvWorks = null;
        target.mRvEdu = null;
        target.mRvTrain = null;
        target.mRvProject = null;
    }
}
