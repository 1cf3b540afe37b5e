/*
 * Binds the views of the lesson playback screen to fields of the activity and wires its clickable
 * views. bind looks up each view in the source by resource id, casts it to the field's type and
 * assigns it to the matching field on the target. For the six clickable views it also installs a
 * listener that forwards the click to the target's single onClick(View) method. unbind sets every
 * bound field back to null. bind must run before the activity touches any of these fields.
 */
package com.fenronia.csjt.activity.curri;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.countdownview.CountdownView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The type parameter is bounded by the activity, so the binder can write the activity's
 * package-private fields directly from this package.
 */
public class CurriPlay_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.curri.CurriPlay_Activity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup, before the variable is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    target.llPlayerTopView = finder.<RelativeLayout>castView(view, R.id.ll_playerTopView, "field 'llPlayerTopView'");
    // The description names both the field and the click method because this view fills the field
    // and also routes clicks to onClick.
    view = finder.findRequiredView(source, R.id.iv_startPlay, "field 'ivStartPlay' and method 'onClick'");
    target.ivStartPlay = finder.<ImageView>castView(view, R.id.iv_startPlay, "field 'ivStartPlay'");
    // DebouncingOnClickListener drops a rapid second tap until the first has been handled. The
    // clicked view is passed through, and the activity's onClick switches on its id to choose the
    // action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.tv_studyTime, "field 'tvStudyTime'");
    target.tvStudyTime = finder.<TextView>castView(view, R.id.tv_studyTime, "field 'tvStudyTime'");
    view = finder.findRequiredView(source, R.id.iv_rePlay, "field 'ivRePlay' and method 'onClick'");
    target.ivRePlay = finder.<ImageView>castView(view, R.id.iv_rePlay, "field 'ivRePlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.iv_continuePlay, "field 'ivContinuePlay' and method 'onClick'");
    target.ivContinuePlay = finder.<ImageView>castView(view, R.id.iv_continuePlay, "field 'ivContinuePlay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.ll_rePlay, "field 'llRePlay'");
    target.llRePlay = finder.<LinearLayout>castView(view, R.id.ll_rePlay, "field 'llRePlay'");
    view = finder.findRequiredView(source, R.id.ll_childRePlay, "field 'llChildRePlay'");
    target.llChildRePlay = finder.<LinearLayout>castView(view, R.id.ll_childRePlay, "field 'llChildRePlay'");
    view = finder.findRequiredView(source, R.id.ll_childContinuePlay, "field 'llChildContinuePlay'");
    target.llChildContinuePlay = finder.<LinearLayout>castView(view, R.id.ll_childContinuePlay, "field 'llChildContinuePlay'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.<TextView>castView(view, R.id.tv_price, "field 'tvPrice'");
    // The buy button is one of the six views whose clicks go to the same onClick handler. That
    // handler then branches on the activity's purchase state.
    view = finder.findRequiredView(source, R.id.tv_buyCurri, "field 'tvBuyCurri' and method 'onClick'");
    target.tvBuyCurri = finder.<TextView>castView(view, R.id.tv_buyCurri, "field 'tvBuyCurri'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mLayoutBottom'");
    target.mLayoutBottom = finder.<FrameLayout>castView(view, R.id.rl_bottom, "field 'mLayoutBottom'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onClick'");
    target.mTvLogin = finder.<TextView>castView(view, R.id.tv_login, "field 'mTvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.layout_has_login, "field 'mLayoutHasLogin'");
    target.mLayoutHasLogin = finder.<LinearLayout>castView(view, R.id.layout_has_login, "field 'mLayoutHasLogin'");
    view = finder.findRequiredView(source, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    target.mLayoutTimeCounter = finder.<LinearLayout>castView(view, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    // CountdownView is a custom widget, so the cast checks that the layout really declares this
    // class under tv_timer_count.
    view = finder.findRequiredView(source, R.id.tv_timer_count, "field 'mCountDownView'");
    target.mCountDownView = finder.<CountdownView>castView(view, R.id.tv_timer_count, "field 'mCountDownView'");
    view = finder.findRequiredView(source, R.id.tv_orgin_price, "field 'mTvOrginPrice' and method 'onClick'");
    target.mTvOrginPrice = finder.<TextView>castView(view, R.id.tv_orgin_price, "field 'mTvOrginPrice'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
       });
    view = finder.findRequiredView(source, R.id.layout_time_right, "field 'mLayoutBottomRight'");
    target.mLayoutBottomRight = finder.<LinearLayout>castView(view, R.id.layout_time_right, "field 'mLayoutBottomRight'");
    view = finder.findRequiredView(source, R.id.tv_timer_count_right, "field 'mCountRightDownView'");
    target.mCountRightDownView = finder.<CountdownView>castView(view, R.id.tv_timer_count_right, "field 'mCountRightDownView'");
    // The root layout is bound as a field; the activity later hands it to its loading-state
    // helper.
    view = finder.findRequiredView(source, R.id.activity_curri_play_, "field 'activityCurriPlay'");
    target.activityCurriPlay = finder.<LinearLayout>castView(view, R.id.activity_curri_play_, "field 'activityCurriPlay'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = finder.<ImageView>castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.rl_ProgressBar, "field 'rlProgressBar'");
    target.rlProgressBar = finder.<RelativeLayout>castView(view, R.id.rl_ProgressBar, "field 'rlProgressBar'");
    // This container is empty in the layout. The activity adds the player view to it at runtime
    // and swaps that view when the section changes.
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.<LinearLayout>castView(view, R.id.layout, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.<ViewPager>castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
    target.magicIndicator = finder.<MagicIndicator>castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
    target.layoutRoot = finder.<RelativeLayout>castView(view, R.id.layout_root, "field 'layoutRoot'");
  }

  @Override
  public void unbind(T target) {
    target.llPlayerTopView = null;
    target.ivStartPlay = null;
    target.tvStudyTime = null;
    target.ivRePlay = null;
    target.ivContinuePlay = null;
    target.llRePlay = null;
    target.llChildRePlay = null;
    target.llChildContinuePlay = null;
    target.tvPrice = null;
    target.tvBuyCurri = null;
    target.mLayoutBottom = null;
    target.mTvLogin = null;
    target.mLayoutHasLogin = null;
    target.mLayoutTimeCounter = null;
    target.mCountDownView = null;
    target.mTvOrginPrice = null;
    target.mLayoutBottomRight = null;
    target.mCountRightDownView = null;
    target.activityCurriPlay = null;
    target.ivCover = null;
    target.rlProgressBar = null;
    target.mLayoutContainer = null;
    target.vp = null;
    target.magicIndicator = null;
    target.layoutRoot = null;
  }
}
