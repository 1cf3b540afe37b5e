/*
 * Connects Comment_Activity to its layout. bind assigns twelve required views to their fields, and
 * each lookup fails with an error when the id is absent or the type differs. Clicks from ivChebox
 * and rl_right are forwarded to target.onClick, and unbind nulls the same twelve fields.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;

public class Comment_Activity$$ViewBinder<T extends Comment_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    // ivChebox is both a field and a click source, so one lookup gives it a field assignment and a
    // listener.
    view = finder.findRequiredView(source, R.id.iv_chebox, "field 'ivChebox' and method 'onClick'");
    target.ivChebox = finder.castView(view, R.id.iv_chebox, "field 'ivChebox'");
    // Debounced: the first tap reaches onClick and further taps are ignored until the listener's
    // reset post runs, so a quick double tap toggles the checkbox once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_pCode, "field 'tvPCode'");
    target.tvPCode = finder.castView(view, R.id.tv_pCode, "field 'tvPCode'");
    view = finder.findRequiredView(source, R.id.tv_pTitle, "field 'tvPTitle'");
    target.tvPTitle = finder.castView(view, R.id.tv_pTitle, "field 'tvPTitle'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // llParent is the container that Comment_Activity wraps with its load-state view.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
    // rl_right has only a click method and no field, so it is looked up for the listener alone and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners stay on the views and still hold target.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.ivChebox = null;
    target.etContent = null;
    target.tvPCode = null;
    target.tvPTitle = null;
    target.tvCompanyName = null;
    target.tvPrice = null;
    target.llParent = null;
  }
}
