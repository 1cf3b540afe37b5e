/*
 * Shows the user's collected cases in a two-column staggered grid with pull-to-refresh and
 * load-more paging. initView wires the header, adapter and loading view, then requests page 1.
 * Refresh, load-more and the empty-view retry all go through updateData to getMyCollectionList,
 * which moves pageIndex and then replaces or appends mData when the response arrives. Item clicks
 * collect a window of ids around the clicked page and open the detail screen, and a scroll
 * listener toggles the scroll-to-top button.
 */
package com.fenronia.csjt.module.collection.cases;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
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

public class CollectionCaseFragment extends BaseFragment {
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;


    /**
     * Sent as the type argument of every collection-list request.
     */
    private String type="1";

    private CollectionCaseAdapter caseAdapter;
    /**
     * Holds the page currently requested. A refresh resets it to 1, a load-more increments it
     * before the request, and a failed load-more decrements it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The adapter is built around this same list, so clearing or appending here and then notifying
     * updates the rows.
     */
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_collection_case;
    }

    @Override
    protected void initView() {
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setAutoMeasureEnabled(true);
        caseAdapter = new CollectionCaseAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);
        // The loading view wraps ptrLayout and stays visible until the first response dismisses it
        // or replaces it with an empty state.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh)
    {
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
                // Pull-to-refresh is refused while the list is empty, so the first load and
                // retries after an empty state go through the loading view instead.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<Integer> list = new ArrayList<>();
                // With pageSize 10, position 25 gives page 3, and positions 0 to 9 give page 1.
                int currentPageIndex = position / pageSize + 1;
                int startPosition = 0;
                int endPosition = 0;
                if (currentPageIndex == 1) {
                    // On page 1 the window is ids 0 up to the smaller of the list size and 10.
                    if (mData.size() <= pageSize * currentPageIndex) {
                        endPosition = mData.size();
                    } else {
                        endPosition = currentPageIndex * pageSize;
                    }
                }else {
                    // Later pages start one page before the clicked page. For example, page 3
                    // starts at index 10 and ends at the smaller of the size and 30, so with 27
                    // items it covers indices 10 to 26.
                    startPosition = (currentPageIndex - 1 -1)*pageSize;
                    if (mData.size() <= pageSize * currentPageIndex) {
                        endPosition = mData.size();
                    } else {
                        endPosition = currentPageIndex * pageSize;
                    }
                }
                for (int i = startPosition; i < endPosition; i++) {
                    list.add(mData.get(i).getArtId());
                }

                // index of the clicked item within the id list
                int realPosition = 0;
                // The loop keeps the last index whose id matches and stays 0 if none does. In the
                // example above, position 25 maps to 15.
                for (int i = 0; i < list.size(); i++) {
                    if (mData.get(position).getArtId() == list.get(i)) {
                        realPosition = i;
                    }
                }
                // Carries type "case" with the clicked item's page number and page size to the
                // detail screen.
                CaseProductTypeBean bean = new CaseProductTypeBean();
                bean.type="case";
                bean.pageIndex=currentPageIndex;
                bean.pageSize=pageSize;
                CaseProductDetActivity.newInstance(context,3,list,realPosition,bean);
            }
        });
    }

    @OnClick({ R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    private void getMyCollectionList(final boolean isRefresh, String userId, String type, final boolean isShowLoading) {
        // Because a load-more advances pageIndex before the request, pageIndex always names the
        // page in flight.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex = pageIndex + 1;
        }

        UserRequest.MyCollectionList(context, userId, pageIndex, type, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The view fields are null once onDestroyView has unbound them.
                if (ptrLayout == null) {
                    return;
                }
                // Ends any pull-to-refresh animation and hides the loading view before parsing.
                stopLoadData();
                mLoadHelpView.dismiss();
                WorksList_Bean rs = new Gson().fromJson(result, WorksList_Bean.class);
                final List<WorksList_Bean.RsBean> rsBeans = rs.getRs();
                // An empty page on refresh shows the no-collections message, while on load-more it
                // marks the footer as ended.
                if (rsBeans == null || rsBeans.size() == 0) {
                    if (isRefresh) {
                        setEmptyHasMsg();
                        return;
                    } else {
                        setLoadMoreIsLastPage();
                        return;
                    }
                }
                // A refresh replaces mData and a load-more appends to it. setLoading returns the
                // footer to its loading state in both cases.
                if (isRefresh) {
                    setItems(rsBeans);
                    setLoading();
                } else {
                    setLoading();
                    addItems(rsBeans);
                }
                //是否是最后一页
                boolean hasMore = rsBeans.size() < pageSize;
                if (hasMore) {
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String result) {
                // Rolling back lets the next load-more request the same page again, while a
                // refresh stays at page 1.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                stopLoadData();
                // A failed refresh shows a retry view that reloads from page 1.
                if (isRefresh) {
                    setEmpty();
                } else if (mRecyclerView != null) {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A success response flagged 0 is handled exactly like an error.
                if (!isRefresh && pageIndex > 1) {
                    pageIndex--;
                }
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else if (mRecyclerView != null) {
                    setLoading();
                }
            }
        });
    }


    private void setItems(List<WorksList_Bean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        // notifyDataSetChanged rebinds every row, because the whole list was replaced.
        caseAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<WorksList_Bean.RsBean> entity) {
        mData.addAll(entity);
        // This also rebinds every row rather than only the appended range.
        caseAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        // Puts the end text into the footer, and after that the footer shows no loading state
        // until setLoading is called again.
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

    //添加 还没有收藏案例的页面
    private void setEmptyHasMsg() {
        // Unlike setEmpty, no click listener is passed here.
        mLoadHelpView.showEmpty("您还没有收藏案例","",0,null);
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }

    public void stopLoadData() {
        // ptrLayout is null once the fragment has been unbound, so late callbacks skip the refresh
        // call.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the network callbacks and the scroll
        // listener check before using them.
        ButterKnife.unbind(this);
    }


    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            // One slot is needed per span, and the grid has two.
            int[] into = new int[2];
            layoutManager.findFirstVisibleItemPositions(into);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Only the second span's first visible position is used, and only once scrolling
                // stops. At 15 or more the button shows, and below 15 it hides.
                int firstVisibleItemPosition = into[1];
                if (firstVisibleItemPosition >= 15) {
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
}
