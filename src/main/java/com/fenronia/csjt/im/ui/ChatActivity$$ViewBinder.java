/*
 * Looks up four views in the given source through the ButterKnife finder and stores each in the
 * matching ChatActivity field, while unbind sets the same four fields back to null. The quoted
 * field names only label the lookup and cast failures.
 */
package com.fenronia.csjt.im.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ChatActivity$$ViewBinder<T extends com.fenronia.csjt.im.ui.ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is absent from the layout, so every one of these four ids
    // must exist in the bound view.
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
    target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.tvTiitleText = null;
    target.mIvRight = null;
    target.mRlRight = null;
  }
}
