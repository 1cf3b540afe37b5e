/*
 * Finds the seven views of AddShieldAreaActivity in a source, casts each to its field's type and
 * stores it. The area label, the two option rows and the add button each get a click listener that
 * forwards to the single onViewClicked, which tells them apart by view id. unbind nulls all seven
 * fields.
 */
package com.fenronia.csjt.module.shield.add;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class AddShieldAreaActivity$$ViewBinder<T extends AddShieldAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so binding fails at the first id the layout lacks, and
    // the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_area_name, "field 'tvAreaName' and method 'onViewClicked'");
    target.tvAreaName = finder.castView(view, R.id.tv_area_name, "field 'tvAreaName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The checkboxes get no click listener here; only their surrounding rows do, and the activity
    // toggles the box from the row click.
    view = finder.findRequiredView(source, R.id.checkbox_both, "field 'checkboxBoth'");
    target.checkboxBoth = finder.castView(view, R.id.checkbox_both, "field 'checkboxBoth'");
    view = finder.findRequiredView(source, R.id.rl_both, "field 'rlBoth' and method 'onViewClicked'");
    target.rlBoth = finder.castView(view, R.id.rl_both, "field 'rlBoth'");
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
    // Android does not deliver clicks to a disabled view, so the enabled state the activity sets
    // on this button decides whether this listener runs.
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
    // Listeners attached in bind stay on the views; only the fields are cleared.
    target.tvTiitleText = null;
    target.tvAreaName = null;
    target.checkboxBoth = null;
    target.rlBoth = null;
    target.checkboxSingle = null;
    target.rlSingle = null;
    target.tvAddShield = null;
  }
}
