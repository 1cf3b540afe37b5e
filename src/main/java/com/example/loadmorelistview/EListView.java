/*
 * Extends ListView with a fixed footer that shows either a loading spinner or a no-more hint. When
 * scrolling stops with the footer in view and a LoadMoreListner is set, the footer switches to its
 * loading look and more() is called on the listener. The caller then calls noMoreData/stopLoadMore
 * or haveMoreData to settle the footer. The footer fields are shared by the scroll callback and
 * the public state methods.
 */
package com.example.loadmorelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class EListView extends ListView {

	LinearLayout footerView;
	RelativeLayout footerViewContent;
	TextView footerHintView;
	LinearLayout footerProgressbar;
	
	
	
	/**
	 * Null until setLoadMoreListner is called; while null, stopping at the bottom leaves the
	 * footer untouched.
	 */
	LoadMoreListner loadMoreListner;
	
	public EListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The footer is inflated without a parent and added at the end of the constructor, so it
		// is in place before any adapter can be set.
		footerView = (LinearLayout) View.inflate(context, R.layout.xlistview_footer, null);
		footerViewContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgressbar = footerView.findViewById(R.id.ll_xlistview_footer_progressbar);
		footerHintView = footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerHintView.setText("暂无更多");
		// Giving the footer a listener makes it clickable, so taps on it are handled, and ignored,
		// here.
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount() includes the footer. With 10 rows the count is 11, so the check below
				// holds once position 10, the footer, is the last visible one.
				if(SCROLL_STATE_IDLE==scrollState){
					//如果加载到了底部，也就是说看见了footerView
					if(view.getLastVisiblePosition()==view.getCount()-1){
						if(loadMoreListner!=null){
							footerViewContent.setVisibility(View.VISIBLE);
							footerProgressbar.setVisibility(View.VISIBLE);
							// INVISIBLE keeps the hint's space, so the footer keeps its height
							// while switching between the loading and no-more looks.
							footerHintView.setVisibility(View.INVISIBLE);
							loadMoreListner.more();							
						}
					}
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				
			}
		});	
		//添加到该条目中
		addFooterView(footerView);
	}
	
	/**
	 * 设置加载更多的监听器
	 * 
	 * @param loadMoreListner
	 */
	public void setLoadMoreListner(LoadMoreListner loadMoreListner) {
		this.loadMoreListner = loadMoreListner;
	}

	/**
	 * 停止加载更多数据
	 */
	public void stopLoadMore() {
		noMoreData();
	}
	public interface LoadMoreListner{
		public void more();
	}
	
	/**
	 * 很遗憾，没有更多的数据了
	 */
	public void noMoreData(){
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.INVISIBLE);
		footerHintView.setVisibility(View.VISIBLE);
	}
	/**
	 * 还有更多数据，隐藏底部条目
	 */
	public void haveMoreData(){
		footerViewContent.setVisibility(View.GONE);
	}
	
	/**
	 * 加载更多数据
	 */
	public void more(){
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.VISIBLE);
		footerHintView.setVisibility(View.INVISIBLE);
		loadMoreListner.more();	
	}

}
