/*
 * Ties the button's alpha to its enabled state: fully opaque when enabled, 0.5 when disabled.
 * updateState runs at the end of the constructor to set the first alpha, and again after every
 * setEnabled call.
 */
package com.fenronia.csjt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 随状态变样的按钮：不可用时半透明，可用时不透明
 */
public class StateButton extends Button {

    private static final float ALPHA_DISABLED = 0.5f;

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateState();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateState();
    }

    private void updateState() {
        setAlpha(isEnabled() ? 1f : ALPHA_DISABLED);
    }
}
