// Stand-in for com.lvr.library's OnRefreshListener: told when an HRecyclerView is pulled down far
// enough at its top and let go.
package com.lvr.library.recyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
