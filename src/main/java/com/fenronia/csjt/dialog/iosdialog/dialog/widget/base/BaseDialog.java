package com.fenronia.csjt.dialog.iosdialog.dialog.widget.base;

import android.content.Context;

/**
 * The app's own copy of FlycoDialog's BaseDialog (subclasses name the context "context"). It is
 * the same dialog as com.flyco.dialog.widget.base.BaseDialog, so it builds on that one:
 * onCreateView() gives the content, setUiBeforShow() wires it before each showing.
 */
public abstract class BaseDialog<T> extends com.flyco.dialog.widget.base.BaseDialog<T> {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }
}
