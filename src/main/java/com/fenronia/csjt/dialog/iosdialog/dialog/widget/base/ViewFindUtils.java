/*
 * Looks up a child view by id and returns it typed as T, or null when the id is not in the tree.
 */
package com.fenronia.csjt.dialog.iosdialog.dialog.widget.base;

import android.view.View;

/**
 * 查找 View 时省去强转
 */
public class ViewFindUtils {

    public static <T extends View> T find(View view, int id) {
        return view.findViewById(id);
    }
}
