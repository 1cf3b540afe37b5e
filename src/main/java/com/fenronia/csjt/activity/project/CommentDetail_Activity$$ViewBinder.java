/*
 * Connects CommentDetail_Activity to its layout. bind fetches six required views by id and assigns
 * them to the matching fields, and unbind sets those fields back to null. No click handlers are
 * wired here.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.ErShuRatingBar;
import com.fenronia.csjt.widget.FlowLayout;

public class CommentDetail_Activity$$ViewBinder<T extends CommentDetail_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.tv_fromUserName, "field 'tvFromUserName'");
    target.tvFromUserName = finder.castView(view, R.id.tv_fromUserName, "field 'tvFromUserName'");
    // castView checks the found view against the field's type, so the layout must use
    // ErShuRatingBar here and FlowLayout for flowLayout.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flowLayout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.tv_commentContent, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_commentContent, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  /**
   * Clearing the fields drops the activity's references to the views, so any use of them after
   * this point hits null.
   */
  @Override public void unbind(T target) {
    target.tvTiitleText = null;
    target.tvFromUserName = null;
    target.ratingBar = null;
    target.flowLayout = null;
    target.tvCommentContent = null;
    target.tvTime = null;
  }
}
