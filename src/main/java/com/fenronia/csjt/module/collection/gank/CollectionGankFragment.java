/*
 * Shows the signed-in user's collected design articles in a paged list with pull-to-refresh and
 * load-more. initView builds the list around the shared mData list and requests page 1. Refresh,
 * load-more and the empty-view retry all go through updateData to getMyCollectionList, which moves
 * pageIndex and parses the JSON reply into mData. Tapping a row fetches the server time first and
 * then opens BaseWebActivity on an article page built from the configured H5 site URL. Views are
 * bound by ButterKnife and unbound in onDestroyView, so the network callbacks check for null
 * views.
 */
package com.fenronia.csjt.module.collection.gank;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.CollectionGankBean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class CollectionGankFragment extends BaseFragment {
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    private CollectionGankAdapter gankAdapter;
    /**
     * The adapter is built on this same list. setItems and addItems change it in place and then
     * notify the adapter.
     */
    List<CollectionGankBean.RsBean> mData = new ArrayList<>();
    /**
     * Sent as the type argument of every collection-list request.
     */
    private String type="4";
    /**
     * One-based page number. It is set to 1 on refresh, incremented before a load-more request,
     * and stepped back when that request fails.
     */
    private int pageIndex = 1;
    /**
     * Used only to detect the last page. It is not sent with the request.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_case;
    }

    @Override
    protected void initView() {
        // LoadHelpView wraps ptrLayout to overlay the loading, empty and retry states on it.
        mLoadHelpView=new LoadHelpView(ptrLayout);
        // The Material header is set as the refresh header and also registered as a UI handler, so
        // it follows the pull progress.
        MaterialHeader materialHeader= new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a 1dp divider between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        gankAdapter=new CollectionGankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);
        mLoadHelpView=new LoadHelpView(ptrLayout);
        // The loading overlay covers the list until the first reply dismisses it or replaces it
        // with an empty view.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh){
        // Always requests with isShowLoading false. Progress is shown by LoadHelpView and the
        // refresh header instead.
        getMyCollectionList(isRefresh, UserInfoManager.getInstance(context).getUserId(),type,false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // An empty list cannot be pulled to refresh. Otherwise ViewUtil.booleanRefresh
                // decides from the list.
                if (mData.size() <= 0) {
                    return false;
                } else {
                    return ViewUtil.booleanRefresh(mRecyclerView);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
               updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page. getMyCollectionList increments pageIndex.
                updateData(false);
            }
        });
        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, and NewsID is turned into a string for the
                // article URL.
                toGankDetail(mData.get(position).getNewsID()+"");
            }
        });
    }

    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        // Only the scroll-to-top id is handled. It smoothly scrolls back to the first row.
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }


    public void toGankDetail(final String id) {
        // The server time is fetched before the article opens and is passed on as
        // serviceTimeStamp. On an error or a flag-0 reply nothing opens.
        UserRequest.getServiceTime(context, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                // The H5 site URL comes from the cached basic-info JSON. If any level of it is
                // missing, a built-in base URL is used.
                BasicInfo_Bean basicInfo_bean2=new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
                String h5SiteUrl;
                if(basicInfo_bean2!=null&&basicInfo_bean2.getRs()!=null&&basicInfo_bean2.getRs().getBdConfig()!=null){
                    h5SiteUrl = basicInfo_bean2.getRs().getBdConfig().getH5SiteUrl();
                }else {
                    h5SiteUrl = "http://m.mobilesite.example/";
                }

                // For id 123, the url and suffix extras are both the site URL followed by
                // Article/123.html?type=app.
                context.startActivity(new Intent(context, BaseWebActivity.class)
                        .putExtra("title","设计干货")
                        .putExtra("url", h5SiteUrl+ "Article/" + id + ".html?type=app")
                        .putExtra("suffix",h5SiteUrl+ "Article/" +id + ".html?type=app")
                        .putExtra("serviceTimeStamp",serviceTimeStamp));
            }
            @Override
            public void dataError(String result) {
            }
            @Override
            public void dataSucceedFlag0(String result) {
            }
        });

    }


    private void getMyCollectionList(final boolean isRefresh, String userId, String type,boolean isShowLoading) {
        // Refresh resets to page 1 and load-more advances before the request, so pageIndex names
        // the page being fetched.
        if(isRefresh){
            pageIndex=1;
        }else {
            pageIndex++;
        }
        UserRequest.MyCollectionList(context, userId, pageIndex,type, isShowLoading,new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A null bound view means ButterKnife.unbind already ran for a destroyed view, so
                // the reply is dropped.
                if (ptrLayout == null) {
                    return;
                }
                stopLoadData();
                mLoadHelpView.dismiss();
                CollectionGankBean bean = new Gson().fromJson(result, CollectionGankBean.class);
                List<CollectionGankBean.RsBean> bms = bean.getRs();
                // An empty page on refresh shows the no-collections message, which has no retry
                // action. On load-more it marks the end of the list.
                if(bms ==null || bms.size()==0){
                    if(isRefresh){
                        setEmptyHasMsg();
                    }else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }
                // Refresh replaces mData and load-more appends to it. Both return the footer to
                // its loading state before the last-page check below can switch it to the end
                // text.
                if (isRefresh) {
                    setItems(bms);
                    setLoading();
                }else {
                    setLoading();
                    addItems(bms);
                }
                // This compares this page's count with pageSize. For example, a page of 10 items
                // keeps load-more on.
                boolean isLastPage=bms.size()<pageSize;
                if(isLastPage){
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String result) {
                // A failed load-more undoes the earlier increment, so the next load-more asks for
                // the same page again. For example, page 3 fails, pageIndex goes back to 2, and
                // the next scroll requests 3 again.
                if(!isRefresh&&pageIndex>1){
                    pageIndex--;
                }
                stopLoadData();
                // A failed refresh shows the empty view. Its retry reloads from page 1.
                if(isRefresh){
                    setEmpty();
                }else if(mRecyclerView != null){
                    // A failed load-more returns the footer to its loading state instead of
                    // marking the end.
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply gets the same handling as an error.
                if(!isRefresh&&pageIndex>1){
                    pageIndex--;
                }
                stopLoadData();
                if(isRefresh){
                    setEmpty();
                }else if(mRecyclerView != null){
                    setLoading();
                }
            }
        });

    }

    /**
     * Replaces the contents in place so the adapter keeps the same list instance, then hides any
     * overlay.
     */
    private void setItems(List<CollectionGankBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }
    private void addItems(List<CollectionGankBean.RsBean> entity) {
        mData.addAll(entity);
        gankAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage(){
        // Switches the footer to the end-of-data text.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
    private void setEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }
    private void setEmptyHasMsg() {
        // Empty view with no click handler. It is used when a refresh succeeds but returns no
        // items.
        mLoadHelpView.showEmpty("您还没有收藏设计干货", "",0, null);
    }
    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData(){
        // Called on success and on failure so any pull-to-refresh header stops.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager set in initView.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            // Visibility changes only once scrolling stops. With rows 0 to 15 on screen the button
            // shows, and with rows 0 to 14 it hides.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // show the scroll-to-top button once the list is scrolled far enough
                if (lastVisibleItemPosition >= 15) {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (ivScrollTop != null) {
                        ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls the bound fields. That is why the request
        // callbacks check ptrLayout and mRecyclerView for null.
        ButterKnife.unbind(this);
    }
}
