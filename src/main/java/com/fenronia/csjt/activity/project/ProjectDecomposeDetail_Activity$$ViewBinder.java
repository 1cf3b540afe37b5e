/*
 * Connects the stage detail layout's views to the thirteen view fields of
 * ProjectDecomposeDetail_Activity by resource id, and clears those fields again when binding is
 * undone.
 */
package com.fenronia.csjt.activity.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class ProjectDecomposeDetail_Activity$$ViewBinder<T extends ProjectDecomposeDetail_Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found in source with findRequiredView, which fails with the quoted field
     * description when the id is absent, and is then cast by castView to the type of the field it
     * is assigned to. The bound layout must therefore contain all thirteen ids before any of these
     * fields is read.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // No binding here depends on another. A field can be dropped or added only as a pair of
        // lines here together with its matching null assignment in unbind.
        view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
        target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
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
        view = finder.findRequiredView(source, R.id.tv_ProPortion, "field 'tvProPortion'");
        target.tvProPortion = finder.castView(view, R.id.tv_ProPortion, "field 'tvProPortion'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    }

    /**
     * Sets every field bound above back to null so the activity keeps no reference to the views.
     * Code that reads these fields after unbind gets null.
     */
    @Override public void unbind(T target) {
        target.tvTiitleText = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDayNum = null;
        target.tvContent = null;
        target.tvCount = null;
        target.tvUnit = null;
        target.tvInspected = null;
        target.tvProPortion = null;
        target.tvPrice = null;
    }
}
