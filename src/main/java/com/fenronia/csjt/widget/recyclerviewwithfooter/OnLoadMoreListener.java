package com.fenronia.csjt.widget.recyclerviewwithfooter;

/**
 * 列表滑到底部（底部的“加载中”露出来）时请求下一页
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
