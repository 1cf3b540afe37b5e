/*
 * Wires CurriOutLine_Fragment's magicIndicator to the view magic_indicator6 and vp to the view vp,
 * then nulls both on unbind.
 */
package com.fenronia.csjt.fragment.curri;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CurriOutLine_Fragment$$ViewBinder<T extends CurriOutLine_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field's name differs from its view id; if either view is missing from the layout, the
    // bind fails with the quoted field description.
    view = finder.findRequiredView(source, R.id.magic_indicator6, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator6, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = finder.castView(view, R.id.vp, "field 'vp'");
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.vp = null;
  }
}
