/*
 * Connects each annotated view field of ResumePreviewActivity to the view with the matching id in
 * its inflated layout, and clears those fields again afterwards. bind looks every id up through
 * the ButterKnife Finder, which reads views from the given source, and assigns the cast result to
 * the package-visible field on the target. unbind sets the same fields back to null. bind must run
 * after the activity's layout exists, and the fields are only usable between bind and unbind.
 */
package com.fenronia.csjt.module.resume.preview;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.fluidLayout.FluidLayout;

/**
 * The type bound T lets one binder serve ResumePreviewActivity or any subclass of it, since only
 * fields declared on ResumePreviewActivity are touched.
 */
public class ResumePreviewActivity$$ViewBinder<T extends com.fenronia.csjt.module.resume.preview.ResumePreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All thirty views are required. findRequiredView throws an exception naming the field from its
   * quoted description when the id is absent, so a layout missing any of these ids stops binding
   * at that point: fields bound earlier are set and later ones stay null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; its value only matters between a findRequiredView call
    // and the castView that follows it.
    View view;
    // castView casts the found view to the field's declared type, here TextView, and reports the
    // same id and field text if the layout holds a different kind of view under that id.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.layout_work, "field 'llWork'");
    target.llWork = finder.castView(view, R.id.layout_work, "field 'llWork'");
    view = finder.findRequiredView(source, R.id.rv_works, "field 'mRvWorks'");
    target.mRvWorks = finder.castView(view, R.id.rv_works, "field 'mRvWorks'");
    view = finder.findRequiredView(source, R.id.layout_edu, "field 'llEdu'");
    target.llEdu = finder.castView(view, R.id.layout_edu, "field 'llEdu'");
    view = finder.findRequiredView(source, R.id.rv_edu, "field 'mRvEdu'");
    target.mRvEdu = finder.castView(view, R.id.rv_edu, "field 'mRvEdu'");
    view = finder.findRequiredView(source, R.id.layout_train, "field 'llTrain'");
    target.llTrain = finder.castView(view, R.id.layout_train, "field 'llTrain'");
    view = finder.findRequiredView(source, R.id.rv_train, "field 'mRvTrain'");
    target.mRvTrain = finder.castView(view, R.id.rv_train, "field 'mRvTrain'");
    view = finder.findRequiredView(source, R.id.layout_project, "field 'llProject'");
    target.llProject = finder.castView(view, R.id.layout_project, "field 'llProject'");
    view = finder.findRequiredView(source, R.id.rv_project, "field 'mRvProject'");
    target.mRvProject = finder.castView(view, R.id.rv_project, "field 'mRvProject'");
    // This NestedScrollView is the view the activity later wraps with its loading view, and the
    // four lists inside it turn off their own nested scrolling.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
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
    // The three ll_ containers bound here are whole sections that the activity hides with GONE
    // when the matching text or keyword list is empty; their tv_ children and the FluidLayout hold
    // the content.
    view = finder.findRequiredView(source, R.id.ll_self_introduction, "field 'llIntroduction'");
    target.llIntroduction = finder.castView(view, R.id.ll_self_introduction, "field 'llIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_design_scope, "field 'llDesignScope'");
    target.llDesignScope = finder.castView(view, R.id.ll_design_scope, "field 'llDesignScope'");
    view = finder.findRequiredView(source, R.id.ll_good_design, "field 'llGoodDesign'");
    target.llGoodDesign = finder.castView(view, R.id.ll_good_design, "field 'llGoodDesign'");
    view = finder.findRequiredView(source, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    target.tvSelfIntroduction = finder.castView(view, R.id.tv_self_introduction, "field 'tvSelfIntroduction'");
    // The id is flowLayout but the field type is FluidLayout, so the cast succeeds only if the
    // layout declares that custom widget under this id.
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowLayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.tv_good_design, "field 'tvGoodDesign'");
    target.tvGoodDesign = finder.castView(view, R.id.tv_good_design, "field 'tvGoodDesign'");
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
  }

  /**
   * Releases the views by nulling every field that bind set, in the same order, so the activity no
   * longer references its view hierarchy; any field read after this yields null.
   */
  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.llWork = null;
    target.mRvWorks = null;
    target.llEdu = null;
    target.mRvEdu = null;
    target.llTrain = null;
    target.mRvTrain = null;
    target.llProject = null;
    target.mRvProject = null;
    target.scrollView = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvStatus = null;
    target.mTvCity = null;
    target.mTvPosition = null;
    target.mTvPay = null;
    target.llIntroduction = null;
    target.llDesignScope = null;
    target.llGoodDesign = null;
    target.tvSelfIntroduction = null;
    target.mFlowLayout = null;
    target.tvGoodDesign = null;
    target.mTvEdu = null;
    target.mTvWorkAge = null;
    target.mTvBirthday = null;
    target.mTvMarriage = null;
    target.mTvMobile = null;
    target.mTvEmail = null;
  }
}
