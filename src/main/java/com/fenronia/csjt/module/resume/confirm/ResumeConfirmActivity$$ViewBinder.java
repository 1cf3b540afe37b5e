/*
 * Looks up each view of the resume confirmation screen in the source by resource id, casts it into
 * the matching field of the activity, and attaches debounced click listeners that all call the
 * activity's onViewClicked. bind must run before the activity touches any of these fields, since
 * they are only set here. unbind later clears those same fields. The three buttons bound only for
 * clicks get no field, so unbind has nothing to clear for them.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;

/**
 * Typed on T extending ResumeConfirmActivity, so the same binder fills the fields of that activity
 * and of any subclass that inherits them.
 */
public class ResumeConfirmActivity$$ViewBinder<T extends ResumeConfirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each findRequiredView result is consumed at once
        // by the cast or listener call that follows it.
        View view;
        // The quoted text names the field and method that depend on this id, so a failed lookup
        // can say which binding broke; a missing view stops binding rather than leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.imv_back, "field 'imvBack' and method 'onViewClicked'");
        // castView converts the found view to the declared type of imvBack; an id that points at a
        // view of an incompatible type fails here, not later at first use.
        target.imvBack = finder.castView(view, R.id.imv_back, "field 'imvBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The same onViewClicked receives clicks from four ids and tells them apart by
                // view id, so every new clickable id must also get a case in that switch.
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tvTitleText'");
        target.tvTitleText = finder.castView(view, R.id.tv_title_text, "field 'tvTitleText'");
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
        // The activity hides this container in initData, but it is still required here, so the
        // layout must keep the id.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_sex, "field 'mTvSex'");
        target.mTvSex = finder.castView(view, R.id.tv_sex, "field 'mTvSex'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
        target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'mTvStatus'");
        target.mTvStatus = finder.castView(view, R.id.tv_status, "field 'mTvStatus'");
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
        target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.tv_pay, "field 'mTvPay'");
        target.mTvPay = finder.castView(view, R.id.tv_pay, "field 'mTvPay'");
        view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
        view = finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
        target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
        // The layout id flowLayout is bound to a FluidLayout field; the activity fills it with
        // keyword chips at runtime.
        view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
        target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
        view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
        target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
        view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
        target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
        view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
        target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
        view = finder.findRequiredView(source, R.id.tv_edu, "field 'mTvEdu'");
        target.mTvEdu = finder.castView(view, R.id.tv_edu, "field 'mTvEdu'");
        view = finder.findRequiredView(source, R.id.tv_work_age, "field 'mTvWorkAge'");
        target.mTvWorkAge = finder.castView(view, R.id.tv_work_age, "field 'mTvWorkAge'");
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'mTvBirthday'");
        target.mTvBirthday = finder.castView(view, R.id.tv_birthday, "field 'mTvBirthday'");
        view = finder.findRequiredView(source, R.id.tv_marriage, "field 'mTvMarriage'");
        target.mTvMarriage = finder.castView(view, R.id.tv_marriage, "field 'mTvMarriage'");
        view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
        target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'");
        target.mTvEmail = finder.castView(view, R.id.tv_email, "field 'mTvEmail'");
        // Each list view is paired with a container bound just after it; the activity hides the
        // container when the matching resume list is null or empty.
        view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
        target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
        view = finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
        target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
        view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
        target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
        view = finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
        target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
        view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
        target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
        view = finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
        target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
        view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
        target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
        view = finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
        target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // This coordinator layout is the host the activity hands to its loading overlay while the
        // resume details are fetched.
        view = finder.findRequiredView(source, R.id.cl_present, "field 'clPresent'");
        target.clPresent = finder.castView(view, R.id.cl_present, "field 'clPresent'");
        // Bound for its click only, with no field, so unbind has no reference to clear for it.
        view = finder.findRequiredView(source, R.id.imv_no_me, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Also click-only; its confirmation leads the activity to claim the resume and then open
        // the resume editing screen.
        view = finder.findRequiredView(source, R.id.imv_data_error, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Also click-only; its confirmation claims the resume without opening the editor.
        view = finder.findRequiredView(source, R.id.imv_is_me, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Sets every field assigned in bind back to null so the activity no longer holds its views.
     * The click listeners stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.imvBack = null;
        target.tvTitleText = null;
        target.llTitleBar = null;
        target.title = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvSex = null;
        target.mTvAge = null;
        target.mTvStatus = null;
        target.mTvCity = null;
        target.mTvPosition = null;
        target.mTvPay = null;
        target.tvSelfIntroduction = null;
        target.llIntroduction = null;
        target.mFlowLayout = null;
        target.llDesignScope = null;
        target.tvGoodDesign = null;
        target.llGoodDesign = null;
        target.mTvEdu = null;
        target.mTvWorkAge = null;
        target.mTvBirthday = null;
        target.mTvMarriage = null;
        target.mTvMobile = null;
        target.mTvEmail = null;
        target.mRvWorks = null;
        target.llWork = null;
        target.mRvEdu = null;
        target.llEdu = null;
        target.mRvTrain = null;
        target.llTrain = null;
        target.mRvProject = null;
        target.llProject = null;
        target.scrollView = null;
        target.nestedScrollView = null;
        target.appBarLayout = null;
        target.clPresent = null;
    }
}
