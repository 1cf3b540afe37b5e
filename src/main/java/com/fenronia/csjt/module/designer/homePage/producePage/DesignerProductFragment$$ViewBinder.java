/*
 * Connects five views of DesignerProductFragment's layout to its fields and releases them again.
 * bind looks up each id in the source and casts it to the field's type, and findRequiredView
 * reports the quoted field name when the layout lacks that id. unbind sets the same fields back to
 * null, which is why the fragment checks mRecyclerView and the text views for null before using
 * them.
 */
package com.fenronia.csjt.module.designer.homePage.producePage;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

public class DesignerProductFragment$$ViewBinder<T extends DesignerProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.net_speedScrollView, "field 'netScrollView'");
    target.netScrollView = finder.castView(view, R.id.net_speedScrollView, "field 'netScrollView'");
    view = finder.findRequiredView(source, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    target.mTvSalePrecent = finder.castView(view, R.id.tv_sale_precent, "field 'mTvSalePrecent'");
    view = finder.findRequiredView(source, R.id.tv_has_sale, "field 'mTvHasSale'");
    target.mTvHasSale = finder.castView(view, R.id.tv_has_sale, "field 'mTvHasSale'");
    view = finder.findRequiredView(source, R.id.tv_onsale, "field 'mTvOnSale'");
    target.mTvOnSale = finder.castView(view, R.id.tv_onsale, "field 'mTvOnSale'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the fragment from holding views after they are released.
    target.mRecyclerView = null;
    target.netScrollView = null;
    target.mTvSalePrecent = null;
    target.mTvHasSale = null;
    target.mTvOnSale = null;
  }
}
