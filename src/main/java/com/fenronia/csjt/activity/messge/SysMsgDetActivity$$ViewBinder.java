/*
 * Binds SysMsgDetActivity's title text view and WebView by resource id in bind, and clears both
 * fields in unbind; a layout lacking either id makes findRequiredView throw instead of leaving a
 * null field.
 */
package com.fenronia.csjt.activity.messge;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class SysMsgDetActivity$$ViewBinder<T extends SysMsgDetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebContent'");
    target.mWebContent = finder.castView(view, R.id.webView, "field 'mWebContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTiitleText = null;
    target.mWebContent = null;
  }
}
