/*
 * Connects the twenty-one view fields of ProjectDetail_Activity to the views of its inflated
 * layout, and clears them again. ButterKnife calls bind with a finder and a source to search, and
 * calls unbind when the binding is released. Both methods touch the same fields, so a view added
 * to the activity needs a line in each. Each resource id and quoted field name must match the
 * @Bind annotation on the activity field.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ProjectDetail_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.project.ProjectDetail_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView searches source for the id and throws with the quoted
   * description in its message if no such view exists. castView then casts the view to the field's
   * declared type and fails the same way on a mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds only the most recently found view.
    View view;
    // Lookups run one after another, so a missing or mistyped view stops binding at that point and
    // leaves every later field unassigned.
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    view = finder.findRequiredView(source, R.id.ll_nodecompose, "field 'llNodecompose'");
    target.llNodecompose = finder.castView(view, R.id.ll_nodecompose, "field 'llNodecompose'");
    view = finder.findRequiredView(source, R.id.ll_stage, "field 'llStage'");
    target.llStage = finder.castView(view, R.id.ll_stage, "field 'llStage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_companyName, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_companyName, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_designerName, "field 'tvDesignerName'");
    target.tvDesignerName = finder.castView(view, R.id.tv_designerName, "field 'tvDesignerName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_startTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_endTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_dayNum, "field 'tvDayNum'");
    target.tvDayNum = finder.castView(view, R.id.tv_dayNum, "field 'tvDayNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_inspected, "field 'tvInspected'");
    target.tvInspected = finder.castView(view, R.id.tv_inspected, "field 'tvInspected'");
    view = finder.findRequiredView(source, R.id.tv_pCode, "field 'tvPCode'");
    target.tvPCode = finder.castView(view, R.id.tv_pCode, "field 'tvPCode'");
    view = finder.findRequiredView(source, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    target.ivDesignerAvatar = finder.castView(view, R.id.iv_designerAvatar, "field 'ivDesignerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_stutas, "field 'tvStutas'");
    target.tvStutas = finder.castView(view, R.id.tv_stutas, "field 'tvStutas'");
    // llParent is the container the activity later hands to its loading helper, so this lookup
    // must succeed before that helper is built.
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
    target.llParent = finder.castView(view, R.id.ll_parent, "field 'llParent'");
  }

  /**
   * Sets each bound field back to null so the target no longer holds view references. Any use of
   * these fields afterwards throws NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.ivRight = null;
    target.tvTiitleText = null;
    target.llNodecompose = null;
    target.llStage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCompanyName = null;
    target.tvDesc = null;
    target.tvDesignerName = null;
    target.tvPrice = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDayNum = null;
    target.tvContent = null;
    target.tvCount = null;
    target.tvUnit = null;
    target.tvInspected = null;
    target.tvPCode = null;
    target.ivDesignerAvatar = null;
    target.tvStutas = null;
    target.llParent = null;
  }
}
