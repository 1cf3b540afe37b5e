// Stand-in for com.lvr.library's FullyLinearLayoutManager: a LinearLayoutManager whose
// RecyclerView measures to the full height (or width) of all its rows, so it can sit inside a
// scroll view; the support library's auto-measure does the measuring.
package com.lvr.library.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
