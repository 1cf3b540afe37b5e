// Stand-in for com.lvr.library's OnLoadMoreListener: told when an HRecyclerView is scrolled down
// to its end.
package com.lvr.library.recyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
