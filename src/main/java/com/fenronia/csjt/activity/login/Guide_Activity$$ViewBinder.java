/*
 * Looks up the required vp_guide view in source, casts it to the target's ViewPager field and
 * assigns it. unbind clears that field so the activity stops referencing the view.
 */
package com.fenronia.csjt.activity.login;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.fenronia.csjt.R;

public class Guide_Activity$$ViewBinder<T extends Guide_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_guide, "field 'vpGuide'");
        target.vpGuide = finder.castView(view, R.id.vp_guide, "field 'vpGuide'");
    }

    @Override
    public void unbind(T target) {
        target.vpGuide = null;
    }
}
