/*
 * Pairs an integer code with a Bundle payload; the code is public and the Bundle is read through
 * getBundle.
 */
package com.fenronia.csjt.utils;

import android.os.Bundle;

public class EventObject {
    private Bundle mBundle;
    public int what;

    public EventObject(int what, Bundle bundle) {
        this.what = what;
        mBundle = bundle;
    }

    public Bundle getBundle() {
        return mBundle;
    }
}
