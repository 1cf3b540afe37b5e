// Stand-in for com.lvr.library's FullyGridLayoutManager: a staggered grid layout manager whose
// RecyclerView measures to the full height of all its rows, so it can sit inside a scroll view;
// the support library's auto-measure does the measuring.
package com.lvr.library.layoutManager;

import android.support.v7.widget.StaggeredGridLayoutManager;

public class FullyGridLayoutManager extends StaggeredGridLayoutManager {

    public FullyGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }
}
