// Stand-in for FlycoDialog's BottomBaseDialog: the same dialog as BaseDialog, docked at the
// bottom of the screen at full width, sliding up from below when it shows.
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.flyco.animation.BaseAnimatorSet;

public abstract class BottomBaseDialog<T> extends BaseDialog<T> {

    public BottomBaseDialog(Context context) {
        super(context);
    }

    @Override
    void setWindowLayout(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    BaseAnimatorSet defaultShowAnim() {
        return new BaseAnimatorSet() {
            @Override
            public void setAnimation(View view) {
                float from = view.getResources().getDisplayMetrics().heightPixels / 2f;
                animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", from, 0));
            }
        };
    }
}
