// Stand-in for FlycoAnimation's BaseAnimatorSet: a subclass fills animatorSet with property
// animations for a view in setAnimation(view); the dialogs play it for their show and dismiss
// animations, lasting duration milliseconds.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View view);

    /**
     * Puts the view back to its plain state, builds a fresh set through setAnimation and starts
     * it; listener (may be null) hears its end.
     */
    public void playOn(View view, Animator.AnimatorListener listener) {
        view.setAlpha(1);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
