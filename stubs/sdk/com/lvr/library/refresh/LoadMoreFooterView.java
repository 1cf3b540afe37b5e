// Stand-in for com.lvr.library's LoadMoreFooterView: the last row of an HRecyclerView; LOADING
// shows a spinner with "正在加载...", GONE shows nothing.
package com.lvr.library.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadMoreFooterView extends FrameLayout {

    public enum Status {
        GONE, LOADING
    }

    private final LinearLayout mLoadingView;

    public LoadMoreFooterView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mLoadingView = new LinearLayout(context);
        mLoadingView.setOrientation(LinearLayout.HORIZONTAL);
        mLoadingView.setGravity(Gravity.CENTER);
        mLoadingView.setPadding(0, padding, 0, padding);
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        mLoadingView.addView(new ProgressBar(context), new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(padding / 2, 0, 0, 0);
        mLoadingView.addView(text);
        addView(mLoadingView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public void setStatus(Status status) {
        mLoadingView.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
    }
}
