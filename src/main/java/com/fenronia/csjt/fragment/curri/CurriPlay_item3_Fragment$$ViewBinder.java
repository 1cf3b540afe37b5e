/*
 * Connects the comment fragment's fields to views in its inflated layout and routes clicks on the
 * all-comments and teacher-comments tabs to its onClick method. bind looks up five views and
 * stores them on the target; unbind clears the same five fields.
 */
package com.fenronia.csjt.fragment.curri;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;
import com.lvr.library.recyclerview.HRecyclerView;

public class CurriPlay_item3_Fragment$$ViewBinder<T extends CurriPlay_item3_Fragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so each of these five ids must
    // exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.et_sendCommment, "field 'etSendCommment'");
    target.etSendCommment = finder.castView(view, R.id.et_sendCommment, "field 'etSendCommment'");
    view = finder.findRequiredView(source, R.id.tv_allComment, "field 'tvAllComment' and method 'onClick'");
    target.tvAllComment = finder.castView(view, R.id.tv_allComment, "field 'tvAllComment'");
    // The debouncing wrapper drops a click that comes right after another one, so a quick double
    // tap on a tab triggers only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_techerComment, "field 'tvTecherComment' and method 'onClick'");
    target.tvTecherComment = finder.castView(view, R.id.tv_techerComment, "field 'tvTecherComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sendComment, "field 'llSendComment'");
    target.llSendComment = finder.castView(view, R.id.ll_sendComment, "field 'llSendComment'");
  }

  /**
   * Clearing the fields lets the fragment drop its view references once the view is torn down;
   * code that runs later must null-check them.
   */
  @Override public void unbind(T target) {
    target.recycler = null;
    target.etSendCommment = null;
    target.tvAllComment = null;
    target.tvTecherComment = null;
    target.llSendComment = null;
  }
}
