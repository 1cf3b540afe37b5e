/*
 * An exit animation that, over a set duration of 1000, shrinks a view and fades it out while
 * moving it past its own size up and to the right.
 */
package com.fenronia.csjt.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * 类名 BounceTopRightOut
 */
public class BounceTopRightOut extends BaseAnimatorSet {

    public BounceTopRightOut() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        // MeasureSpec 0 is UNSPECIFIED, so the view reports the size it wants. With h = 200 and w
        // = 300, Y goes 0, 60, then -300 and X goes 0, 60, then 600, while alpha holds at 1 until
        // halfway before fading to 0.
        view.measure(0, 0);
        int h = view.getMeasuredHeight();
        int w = view.getMeasuredWidth();
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha", 1, 1, 0),
                ObjectAnimator.ofFloat(view, "scaleX", 1, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1, 0.475f, 0.1f),
                ObjectAnimator.ofFloat(view, "translationY", 0, 60, -h - 100),
                ObjectAnimator.ofFloat(view, "translationX", 0, 60, w * 2)
        );
    }
}
