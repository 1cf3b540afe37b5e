/*
 * Works like EListView's footer-driven load-more list, with its own hint text and no haveMoreData.
 * It is measured so that its height grows to fit all rows instead of scrolling inside itself. The
 * listener is an EListView.LoadMoreListner, and the scroll check calls it when scrolling stops
 * with the footer as the last visible position.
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

public class NoScrollEListView extends ListView {

	LinearLayout footerView;
	RelativeLayout footerViewContent;
	TextView footerHintView;
	LinearLayout footerProgressbar;
	
	EListView.LoadMoreListner loadMoreListner;

	
	public NoScrollEListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footerView = (LinearLayout) View.inflate(context, R.layout.xlistview_footer, null);
		footerViewContent = footerView.findViewById(R.id.xlistview_footer_content);
		footerProgressbar = footerView.findViewById(R.id.ll_xlistview_footer_progressbar);
		footerHintView = footerView.findViewById(R.id.xlistview_footer_hint_textview);
		footerHintView.setText("到底了..别扯啦！");
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if(SCROLL_STATE_IDLE==scrollState){
					//如果加载到了底部，也就是说看见了footerView
					if(view.getLastVisiblePosition()==view.getCount()-1){
						if(loadMoreListner!=null){
							footerViewContent.setVisibility(View.VISIBLE);
							footerProgressbar.setVisibility(View.VISIBLE);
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
	public void setLoadMoreListner(EListView.LoadMoreListner loadMoreListner) {
		this.loadMoreListner = loadMoreListner;
	}

	/**
	 * 停止加载更多数据
	 */
	public void stopLoadMore() {
		noMoreData();
	}
	
	/**
	 * 没有更多数据的条目
	 */
	public void noMoreData(){
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.INVISIBLE);
		footerHintView.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// MeasureSpec keeps the mode in the top two bits, so the size must fit in the rest;
		// Integer.MAX_VALUE >> 2 = 536870911 fits. With AT_MOST, ListView measures the heights of
		// all its rows up to that limit, so the list takes its full content height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		// This second pass sets the final measured size, replacing the one from the first call.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
	
	/**
	 * 更多数据
	 */
	public void more(){
		footerViewContent.setVisibility(View.VISIBLE);
		footerProgressbar.setVisibility(View.VISIBLE);
		footerHintView.setVisibility(View.INVISIBLE);
		loadMoreListner.more();	
	}

	/**
	 * setLoadMoreListner takes EListView.LoadMoreListner, not this type.
	 */
	public interface LoadMoreListner{
		public void more();
	}

}
