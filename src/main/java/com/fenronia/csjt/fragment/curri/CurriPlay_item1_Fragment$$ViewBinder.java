/*
 * Looks up each view the fragment needs in the source view tree, casts it and stores it in the
 * matching package-visible field of the target fragment, then clears those fields again on unbind.
 * bind has to run after the layout is inflated, because every lookup is required. The share row
 * also gets a click listener that forwards to the fragment's onClick.
 */
package com.fenronia.csjt.fragment.curri;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class CurriPlay_item1_Fragment$$ViewBinder<T extends com.fenronia.csjt.fragment.curri.CurriPlay_item1_Fragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails through the finder when the id is absent from source, and the
   * quoted description names the field in that error. castView converts the found View to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    target.tvCurriTiele = finder.castView(view, R.id.tv_curriTiele, "field 'tvCurriTiele'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    target.tvTeacherInfo = finder.castView(view, R.id.tv_teacherInfo, "field 'tvTeacherInfo'");
    view = finder.findRequiredView(source, R.id.tv_currInfo, "field 'tvCurrInfo'");
    target.tvCurrInfo = finder.castView(view, R.id.tv_currInfo, "field 'tvCurrInfo'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNums'");
    target.mTvNums = finder.castView(view, R.id.tv_num, "field 'mTvNums'");
    view = finder.findRequiredView(source, R.id.head_rl, "field 'headRl'");
    target.headRl = finder.castView(view, R.id.head_rl, "field 'headRl'");
    // rl_share is both a bound field and a click target, so its description names both; the
    // listener is attached to the same view just stored.
    view = finder.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = finder.castView(view, R.id.rl_share, "field 'rlShare'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // opens the share flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
  }

  /**
   * Resets every field that bind filled, so the fragment keeps no references to views of a
   * destroyed layout; code that reads these fields later must expect null, as the like handler
   * does for tvZan.
   */
  @Override public void unbind(T target) {
    target.tvCurriTiele = null;
    target.tvZan = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvTeacherInfo = null;
    target.tvCurrInfo = null;
    target.mTvNums = null;
    target.headRl = null;
    target.rlShare = null;
    target.scrollView = null;
    target.mRv = null;
  }
}
