/*
 * Binds the scope-select screen's four views onto the activity's fields and sends taps on the save
 * and add text views to its onClick. unbind clears the same four fields.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.FlowLayout;

public class DesignerScopeSelect_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.DesignerScopeSelect_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if tv_right is missing from the layout, so
    // binding stops here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, so the
    // activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.tv_addalble, "field 'tvAddalble' and method 'onClick'");
    target.tvAddalble = finder.castView(view, R.id.tv_addalble, "field 'tvAddalble'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay attached to the views.
    target.tvRight = null;
    target.tvTiitleText = null;
    target.fl = null;
    target.tvAddalble = null;
  }
}
