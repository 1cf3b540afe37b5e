/*
 * Connects SearchIndexActivity's annotated fields and click handler to its inflated layout for
 * ButterKnife. bind looks up each required view by id, casts it into the matching field, and wires
 * clicks on the spinner row, cancel text and clear icon to onClickView. unbind later clears the
 * four stored fields.
 */
package com.fenronia.csjt.module.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

public class SearchIndexActivity$$ViewBinder<T extends com.fenronia.csjt.module.search.SearchIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'mTvSelect'");
    target.mTvSelect = finder.castView(view, R.id.tv_select, "field 'mTvSelect'");
    // The spinner row is both stored in a field and given a click listener, so its lookup
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.ll_spinner, "field 'llSpinner' and method 'onClickView'");
    target.llSpinner = finder.castView(view, R.id.ll_spinner, "field 'llSpinner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    // The cancel text and clear icon only receive listeners and are never stored, which is why
    // unbind has nothing to null for them.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_clear, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtSearch = null;
    target.mTvSelect = null;
    target.llSpinner = null;
    target.mRv = null;
  }
}
