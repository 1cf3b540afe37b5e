// Stand-in for com.lvr.library's HRecyclerView: a RecyclerView that puts a pull-to-refresh header
// row before the screen's adapter rows and a LoadMoreFooterView row after them. Pulling the list
// down at its top and letting go past the mark calls the OnRefreshListener (setRefreshing(false)
// folds the header away again); scrolling down until the footer row shows calls the
// OnLoadMoreListener once for the rows there are.
package com.lvr.library.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lvr.library.refresh.LoadMoreFooterView;

public class HRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE_FOOTER = Integer.MIN_VALUE + 2;

    private final TextView mRefreshHeaderView;
    private final LoadMoreFooterView mLoadMoreFooterView;
    private final int mRefreshHeight;

    private boolean mRefreshEnabled;
    private boolean mLoadMoreEnabled;
    private boolean mRefreshing;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;

    private float mPullStartY = -1;
    private int mPullHeight;
    private int mLoadMoreAtCount = -1;

    private Adapter mInnerAdapter;
    private final AdapterDataObserver mInnerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }
    };

    public HRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mRefreshHeaderView = new TextView(context);
        mRefreshHeaderView.setGravity(Gravity.CENTER);
        mRefreshHeaderView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mLoadMoreFooterView = new LoadMoreFooterView(context);
        mLoadMoreFooterView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshEnabled(boolean enabled) {
        this.mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.mLoadMoreEnabled = enabled;
        mLoadMoreFooterView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.mRefreshing = refreshing;
        if (refreshing) {
            mRefreshHeaderView.setText("正在刷新...");
            setHeaderHeight(mRefreshHeight);
        } else {
            setHeaderHeight(0);
        }
    }

    public View getLoadMoreFooterView() {
        return mLoadMoreFooterView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mInnerObserver);
        }
        mInnerAdapter = adapter;
        mLoadMoreAtCount = -1;
        super.setAdapter(new WrapperAdapter(adapter));
        adapter.registerAdapterDataObserver(mInnerObserver);
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshHeaderView.getLayoutParams();
        params.height = height;
        mRefreshHeaderView.setLayoutParams(params);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mRefreshEnabled && !mRefreshing && mOnRefreshListener != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mPullStartY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mPullStartY < 0 || !isAtTop()) {
                        mPullStartY = event.getRawY();
                        break;
                    }
                    mPullHeight = (int) Math.max(0, (event.getRawY() - mPullStartY) / 2);
                    mRefreshHeaderView.setText(mPullHeight >= mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    setHeaderHeight(mPullHeight);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mPullStartY = -1;
                    if (mPullHeight >= mRefreshHeight) {
                        mPullHeight = 0;
                        setRefreshing(true);
                        mOnRefreshListener.onRefresh();
                    } else {
                        mPullHeight = 0;
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * True when the refresh header row is laid out at the top, that is the list shows its start.
     */
    private boolean isAtTop() {
        if (getChildCount() == 0) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getChildAdapterPosition(child) == 0) {
                return child.getTop() >= getPaddingTop();
            }
        }
        return false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        boolean footerShown = false;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAdapterPosition(getChildAt(i)) == count - 1) {
                footerShown = true;
                break;
            }
        }
        if (!footerShown) {
            mLoadMoreAtCount = -1;
            return;
        }
        if (dy > 0 && mLoadMoreEnabled && mOnLoadMoreListener != null && count > 2 && count != mLoadMoreAtCount) {
            mLoadMoreAtCount = count;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * The screen's adapter with the refresh header row first and the load-more footer row last.
     */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        WrapperAdapter(Adapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return mAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER) {
                FrameLayout container = new FrameLayout(parent.getContext());
                if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    container.setLayoutParams(params);
                } else {
                    container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(container) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_LOAD_MORE_FOOTER) {
                View content = viewType == TYPE_REFRESH_HEADER ? mRefreshHeaderView : mLoadMoreFooterView;
                FrameLayout container = (FrameLayout) holder.itemView;
                if (content.getParent() != container) {
                    if (content.getParent() != null) {
                        ((ViewGroup) content.getParent()).removeView(content);
                    }
                    container.addView(content);
                }
                return;
            }
            mAdapter.onBindViewHolder(holder, position - 1);
        }
    }
}
