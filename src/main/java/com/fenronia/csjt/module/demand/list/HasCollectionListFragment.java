/*
 * Shows the user's collected demands as a paged list with pull-to-refresh and load-more. initView
 * sets up the list over mData, shows a loading view and asks for page 1. A pull calls
 * updateData(true) and scrolling to the footer calls updateData(false). Both go through
 * getMyDemandCareList, which moves pageIndex and requests that page. On success the page replaces
 * or extends mData; on failure it rolls the page back and shows a retry view or a loading footer.
 * Callbacks return early when ptrLayout is null, which happens after onDestroyView unbinds the
 * views.
 */
package com.fenronia.csjt.module.demand.list;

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
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CollectionDemandListBean;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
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

public class HasCollectionListFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    private CollectionListAdapter collectionListAdapter;
    /**
     * Backing list shared with the adapter and the item click handler; it is changed in place and
     * the adapter is then notified.
     */
    private List<CollectionDemandListBean.RsBean> mData = new ArrayList<>();
    /**
     * One-based number of the page last requested.
     */
    private int pageIndex = 1;
    /**
     * Not sent with the request; it only decides whether a returned page was the last one.
     */
    private int pageSize = 10;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_has_sign_up_list;
    }

    @Override
    protected void initView() {
        // mLoadHelpView is built on ptrLayout and used below for the loading, empty and retry
        // views.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        // Registering the header as a UI handler lets it react to the pull and the refresh state.
        ptrLayout.addPtrUIHandler(header);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        collectionListAdapter = new CollectionListAdapter(mData);
        mRecyclerView.setAdapter(collectionListAdapter);

        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The first load shows the full loading view and starts at page 1.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    private void updateData(boolean isRefresh) {
        // The user id is read from UserInfoManager on every call, for refresh and load-more alike.
        getMyDemandCareList(isRefresh, UserInfoManager.getInstance(context).getUserId());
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
                // Pull-to-refresh is allowed only when rows exist and ViewUtil.booleanRefresh
                // agrees. On an empty list, only the retry button of the empty view reloads.
                return mData.size() > 0 && mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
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

        //条目点击
        collectionListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData directly, the same list the adapter shows.
                CollectionDemandListBean.RsBean demandInfoListBean = mData.get(position);
                // demandId is joined with "" so the extra is sent as a String.
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", demandInfoListBean.getDemandId()+"")
                        .putExtra("status", demandInfoListBean.getTaskStatus()));
            }
        });
    }


    @OnClick({R.id.iv_scrollTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * pageIndex moves before the request. For example, with pages 1 and 2 loaded, load-more asks
     * for page 3; if that fails, the error path steps back to 2, so the next load-more asks for
     * page 3 again.
     */
    public void getMyDemandCareList(boolean isRefresh, String userId) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.MyDemandCareList(context, userId, pageIndex, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                if (ptrLayout == null) {
                    return;
                }
                stopLoadData();
                mLoadHelpView.dismiss();
                CollectionDemandListBean demandList_bean = new Gson().fromJson(result, CollectionDemandListBean.class);
                if (demandList_bean != null) {
                    List<CollectionDemandListBean.RsBean> listBean = demandList_bean.getRs();
                    if (listBean != null && listBean.size() != 0) {
                        // A refresh replaces all rows, and load-more appends. Each first resets
                        // the footer to its loading state, so a footer that showed the end can
                        // load again.
                        if (isRefresh) {
                            setItems(listBean);
                            setLoading();
                        } else {
                            setLoading();
                            addItems(listBean);
                        }
                        // Compares the rows in this page with pageSize. For example, a refresh that
                        // returns 7 rows gives 7 < 10, so the footer shows the end.
                        boolean isLastPage = listBean.size() < pageSize ? true : false;
                        if (isLastPage) {
                            setLoadMoreIsLastPage();
                        }
                    } else {//没有数据
                        // An empty page 1 shows an empty view whose button opens the demand hall.
                        // An empty later page only marks the footer as ended.
                        if (isRefresh) {
                            setSpecificEmpty();
                        } else {
                            setLoadMoreIsLastPage();
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // Only a failed load-more above page 1 rolls back; a refresh stays at 1.
                if (!isRefresh && (pageIndex > 1)) {
                    pageIndex--;
                }
                // Both failure kinds end the refresh. A failed refresh shows a retry view that
                // reloads from page 1.
                if (ptrLayout == null) {
                    return;
                }
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response is treated exactly like a request error.
                if (!isRefresh && (pageIndex > 1)) {
                    pageIndex--;
                }
                if (ptrLayout == null) {
                    return;
                }
                stopLoadData();
                if (isRefresh) {
                    setEmpty();
                } else {
                    setLoading();
                }
            }
        });
    }

    /**
     * Also dismisses the loading or empty view, so a successful refresh after a retry shows the
     * list.
     */
    private void setItems(List<CollectionDemandListBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        collectionListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<CollectionDemandListBean.RsBean> entity) {
        mData.addAll(entity);
        collectionListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    private void setSpecificEmpty() {
        mLoadHelpView.showSpecificEmpty(0, "暂无需求，去需求大厅免佣金接单赚钱", "前往需求大厅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, DemandHallActivity.class));
            }
        });
    }

    /**
     * The retry button shows the loading view again and reloads from page 1.
     */
    private void setEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    private void setLoading() {
        mRecyclerView.setLoading();
    }


    /**
     * Ends the pull-to-refresh animation; callers check ptrLayout for null first, because it is
     * null after unbind.
     */
    public void stopLoadData() {
        ptrLayout.refreshComplete();
    }

    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // The cast holds because initView installs a LinearLayoutManager.
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            // The value is the last visible item position.
            int firstVisibleItemPosition = manager.findLastVisibleItemPosition();
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Checked only when scrolling stops. The top button shows once position 20 or
                    // later is visible, for example when rows 15 to 22 are on screen, and hides
                    // otherwise.
                    if (firstVisibleItemPosition >= 20) {
                        if (ivScrollTop != null) {
                            ivScrollTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivScrollTop != null) {
                            ivScrollTop.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Unbinding nulls the bound fields, which makes the ptrLayout null checks in the request
     * callbacks drop late responses.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
