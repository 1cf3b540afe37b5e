/*
 * Finds the seven views of AddShieldCompanyActivity in a source, casts each into its field, and
 * routes clicks on the two option rows and the add button to the activity's onViewClicked. The
 * name field and the checkboxes get no click listener here. unbind nulls the same seven fields.
 */
package com.fenronia.csjt.module.shield.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddShieldCompanyActivity$$ViewBinder<T extends AddShieldCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // The name EditText is bound only as a field; the activity watches its text itself in
    // initListerner.
    view = finder.findRequiredView(source, R.id.et_comp_name, "field 'etCompName'");
    target.etCompName = finder.castView(view, R.id.et_comp_name, "field 'etCompName'");
    view = finder.findRequiredView(source, R.id.checkbox_both, "field 'checkboxBoth'");
    target.checkboxBoth = finder.castView(view, R.id.checkbox_both, "field 'checkboxBoth'");
    view = finder.findRequiredView(source, R.id.rl_both, "field 'rlBoth' and method 'onViewClicked'");
    target.rlBoth = finder.castView(view, R.id.rl_both, "field 'rlBoth'");
    // Each listener is a DebouncingOnClickListener, so a click coming right after another is
    // dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_single, "field 'checkboxSingle'");
    target.checkboxSingle = finder.castView(view, R.id.checkbox_single, "field 'checkboxSingle'");
    view = finder.findRequiredView(source, R.id.rl_single, "field 'rlSingle' and method 'onViewClicked'");
    target.rlSingle = finder.castView(view, R.id.rl_single, "field 'rlSingle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Clicks on this button reach onViewClicked only while it is enabled, which the activity ties
    // to the name field having text.
    view = finder.findRequiredView(source, R.id.tv_add_shield, "field 'tvAddShield' and method 'onViewClicked'");
    target.tvAddShield = finder.castView(view, R.id.tv_add_shield, "field 'tvAddShield'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields leaves the listeners attached to the views.
    target.tvTiitleText = null;
    target.etCompName = null;
    target.checkboxBoth = null;
    target.rlBoth = null;
    target.checkboxSingle = null;
    target.rlSingle = null;
    target.tvAddShield = null;
  }
}
