/*
 * Shows the demands the current user has signed up for as a paged list, with pull-to-refresh,
 * load-more and a scroll-to-top icon. initView registers for EventBus events, builds the adapter
 * on the shared mData list and starts the first request; initListerne wires up refresh, load-more,
 * item clicks and scrolling. Every load goes through updateData into getMySignUpDemandList, which
 * moves pageIndex, asks UserRequest for one page and then, in its callbacks, replaces or appends
 * rows and switches the footer and empty views. onDestroyView unbinds the views and unregisters
 * from EventBus.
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
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.module.demand.DemandHallActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：需求大厅我的参与
 */
public class HasSignUpListFragment extends BaseFragment {
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.iv_scrollTop)
    ImageView ivScrollTop;
    private SignUpListAdapter signUpListAdapter;
    /**
     * This is the list handed to the adapter: rows change here and the adapter is told through
     * notifyDataSetChanged, so item positions index straight into it.
     */
    private List<DemandList_Bean.RsBean.DemandInfoListBean> mData = new ArrayList<>();
    /**
     * pageIndex is the page last requested, counting from 1; pageSize is both the number of rows
     * asked for per page and the size below which a page counts as the last.
     */
    private int pageIndex = 1, pageSize = 15;

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_has_sign_up_list;
    }

    @Override
    protected void initView() {
        // Paired with unregister in onDestroyView; without this registration onEventMainThread
        // would never be called.
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        //设置下拉刷新
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), 0, DimenUtil.dip2px(10)));
        mRecyclerView.setEmpty();
        signUpListAdapter = new SignUpListAdapter(mData);
        mRecyclerView.setAdapter(signUpListAdapter);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // The loading view covers the list until the first response's callbacks dismiss it or show
        // an empty view.
        mLoadHelpView.showLoading("");
        updateData(true);
    }

    /**
     * 刷新数据
     *
     * @param isRefresh 是否刷新
     */
    private void updateData(boolean isRefresh) {
        // Each load uses the user id UserInfoManager holds at the moment of the call.
        getMySignUpDemandList(isRefresh, UserInfoManager.getInstance(context).getUserId());
    }

    @Override
    protected void initData() {

    }

    /**
     * EventBus calls this on the main thread; code 16 or 17 reloads from page 1, and other codes
     * are ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 16:
            case 17:
                pageIndex = 1;
                updateData(true);
                break;
        }

    }

    @Override
    protected void initListerne() {
        mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
        // 设置下拉监听
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when rows are already shown, the list is still bound
                // and ViewUtil's check passes; an empty list is reloaded from the empty view's
                // click instead.
                return mData.size() > 0 && mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });
        //Item点击事件
        signUpListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions index mData directly because the adapter was built on that same list.
                DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = mData.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", "" + demandInfoListBean.getId())
                        .putExtra("status", demandInfoListBean.getTaskStatus()));
            }
        });

    }

    @OnClick(R.id.iv_scrollTop)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scrollTop:
                mRecyclerView.smoothScrollToPosition(0);
                break;
        }
    }

    /**
     * 说明：我参与的需求
     */
    public void getMySignUpDemandList(final boolean isRefresh, String userId) {
        // A refresh restarts at page 1, while load-more advances before the request, so the
        // failure callbacks must step back.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        UserRequest.getDemandList(context, userId, pageIndex + "", pageSize + "", false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // ptrLayout is null once onDestroyView has unbound the views, and a response that
                // arrives then is dropped.
                if (ptrLayout == null) return;
                stopLoadData();
                mLoadHelpView.dismiss();
                DemandList_Bean demandList_bean = new Gson().fromJson(result, DemandList_Bean.class);
                // A null result or a missing rs object returns here with the list and footer
                // unchanged.
                if (demandList_bean == null || demandList_bean.getRs() == null) return;
                List<DemandList_Bean.RsBean.DemandInfoListBean> listBean = demandList_bean.getRs().getDemandInfoList();
                if (listBean == null || listBean.size() == 0) {//集合为空
                    if (isRefresh) {//刷新显示空布局
                        setSpecificEmpty();
                    } else {//加载更多显示没有更多数据
                        setLoadMoreIsLastPage();
                    }
                } else {//集合不为空
                    // A refresh replaces all rows and re-arms the footer for loading more;
                    // load-more keeps the existing rows and appends the new ones.
                    if (isRefresh) {//刷新或重新初始化
                        setItems(listBean);
                        setLoading();
                    } else {//加载更多
                        setLoading();
                        addItems(listBean);
                    }
                    // This compares the page just received. With pageSize 15, a page of 9 rows
                    // marks the list as ended.
                    if (listBean.size() < pageSize) {
                        setLoadMoreIsLastPage();
                    }
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                if (!isRefresh) {//加载更多是失败
                    // Undo the advance made for this failed load-more, never going below 1. With
                    // pages 1 and 2 shown, the request for page 3 fails, pageIndex returns to 2
                    // and the next load-more asks for page 3 again.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                // A failed refresh shows the retry empty view; a failed load-more re-arms the
                // footer so loading can be tried again.
                if (isRefresh) {
                    setEmpty();
                } else if (mRecyclerView != null) {
                    setLoading();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 response is handled exactly like dataError.
                stopLoadData();
                if (!isRefresh) {//加载更多是失败
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                if (isRefresh) {
                    setEmpty();
                } else if (mRecyclerView != null) {
                    setLoading();
                }
            }
        });
    }

    private void setItems(List<DemandList_Bean.RsBean.DemandInfoListBean> entity) {
        // The list is cleared and refilled rather than replaced because the adapter holds this
        // same list object.
        mData.clear();
        mData.addAll(entity);
        signUpListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    private void addItems(List<DemandList_Bean.RsBean.DemandInfoListBean> entity) {
        mData.addAll(entity);
        signUpListAdapter.notifyDataSetChanged();
    }

    private void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    private void setSpecificEmpty() {
        // Shown when a refresh returns no rows; its button opens the demand hall.
        mLoadHelpView.showSpecificEmpty(0, "暂无需求，去需求大厅免佣金接单赚钱", "前往需求大厅", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActicty(new Intent(context, DemandHallActivity.class));

            }
        });
    }

    private void setEmpty() {
        // Shown when a refresh fails; clicking it shows loading again and reloads page 1.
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

    // 停止刷新数据
    public void stopLoadData() {
        // This can run after the views are unbound, so ptrLayout is checked first.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * recycleview的滚动监听事件
     */
    private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView sets a LinearLayoutManager on this list.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //最后一个item的序号
            int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
            //滚动停止了
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Checked only when scrolling stops: a last visible position of 30 shows the icon,
                // and 10 hides it.
                if (lastVisibleItemPosition >= 25) {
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
        // Unbinding nulls the view fields, and the response callbacks and stopLoadData test those
        // fields before touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
