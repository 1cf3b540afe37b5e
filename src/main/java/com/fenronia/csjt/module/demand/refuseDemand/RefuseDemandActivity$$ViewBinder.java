/*
 * Links RefuseDemandActivity's title, refuse button, reason radio group and free-text reason field
 * to the views of its layout in bind, then nulls all four in unbind. Each lookup uses
 * findRequiredView, so a missing id stops binding with an exception naming the field. castView
 * must find a view of the declared field type, which is StateButton for the refuse button.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.StateButton;

public class RefuseDemandActivity$$ViewBinder<T extends RefuseDemandActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_refuse, "field 'mTvRefuse'");
    target.mTvRefuse = finder.castView(view, R.id.btn_refuse, "field 'mTvRefuse'");
    view = finder.findRequiredView(source, R.id.rg, "field 'mRg'");
    target.mRg = finder.castView(view, R.id.rg, "field 'mRg'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, R.id.et_reason, "field 'mEtReason'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mTvRefuse = null;
    target.mRg = null;
    target.mEtReason = null;
  }
}
