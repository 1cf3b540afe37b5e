/*
 * Decides whether a RecyclerView is scrolled fully to its top, so a pull-to-refresh may start. It
 * reads the first visible position from a linear or staggered-grid layout manager, then also
 * requires the first child view's top edge to be at zero; any other layout manager gives false.
 */
package com.fenronia.csjt.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class ViewUtil {

    /**
     * 列表是否已滚动到顶部，可以下拉刷新
     */
    public static boolean booleanRefresh(RecyclerView mRecyclerView){
        boolean isCanRefresh=false;
        RecyclerView.LayoutManager layoutManager=mRecyclerView.getLayoutManager();
        if(layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager= (LinearLayoutManager) layoutManager;
            int i=manager.findFirstVisibleItemPosition();
            // Position 0 alone is not enough, because the first item may be partly scrolled off:
            // with its top at -40 this still returns false.
            if(i==0 && mRecyclerView.getChildAt(0).getTop()==0){
                isCanRefresh=true;
            }else{
                isCanRefresh=false;
            }
        }else if(layoutManager instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager manager= (StaggeredGridLayoutManager) layoutManager;
            // One slot per span, so this is sized from the span count; only the first span's position
            // is checked.
            int[] mPosition=new int[manager.getSpanCount()];
            mPosition=manager.findFirstVisibleItemPositions(mPosition);
            if(mPosition[0]==0 && mRecyclerView.getChildAt(0).getTop()==0){
                isCanRefresh=true;
            }else{
                isCanRefresh=false;
            }
        }
        // Stays false when the layout manager is neither of the two checked types.
        return isCanRefresh;
    }

}
