/*
 * Shows one filtered list of the user's applications, with pull-to-refresh and load-more paging.
 * initView reads the user id and the type argument, creates the presenter, the loading overlay and
 * the list, then starts a first refresh. The presenter reports back through the view methods:
 * setItems replaces the list on a refresh, addItems appends a further page, and setEmpty,
 * setLoading and setLoadMoreIsLastPage switch the overlay or the footer state. mData is shared by
 * the adapter, the refresh check and the click handler, and each change to it is followed by a
 * notify.
 */
package com.fenronia.csjt.module.apply;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.MyApplyList_Bean;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class MyApplyListFragment extends BaseFragment implements MyApplyContract.View {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    private MyApplyPresenter myApplyPresenter;
    private String userId;
    private int mType;
    List<MyApplyList_Bean.RsBean> mData = new ArrayList<>();
    private MyApplyAdapter myApplyAdapter;

    /**
     * The type goes into the arguments bundle so that initView can read it back.
     */
    public static Fragment newInstance(int type) {
        MyApplyListFragment demandFragment = new MyApplyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        demandFragment.setArguments(bundle);
        return demandFragment;

    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_apply_list;
    }

    @Override
    protected void initView() {
        userId = UserInfoManager.getInstance(context).getUserId();
        // -1 is the fallback if no type argument was set.
        mType = getArguments().getInt("type", -1);
        myApplyPresenter = new MyApplyPresenter(this);
        // The loading and empty states are shown over ptrLayout through this helper.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setEmpty();
        myApplyAdapter = new MyApplyAdapter(mData, context);
        mRecyclerView.setAdapter(myApplyAdapter);

        // The first load is a refresh, so it resets the presenter to page one and shows the
        // loading overlay.
        updateData(true);
    }

    private void updateData(boolean isRefresh) {

        // Only a refresh shows the full loading overlay; a load-more relies on the list footer
        // instead.
        if (isRefresh)
            mLoadHelpView.showLoading("");
        myApplyPresenter.getMyJobList(isRefresh, userId, mType);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerne() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is refused while the list is empty, so from the empty state the
                // user reloads by tapping the empty view set up in setEmpty.
                return (mData.size() <= 0) ? false : ViewUtil.booleanRefresh(mRecyclerView);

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

        myApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into mData, so mData must match what the
                // adapter shows.
                MyApplyList_Bean.RsBean listBean = mData.get(position);
                MyApplyDetailsActivity.newInstance(context, "" + listBean.getPid(), "" + listBean.getUpid(), false);
            }
        });
    }

    @Override
    public void setItems(List<MyApplyList_Bean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        myApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<MyApplyList_Bean.RsBean> entity) {
        mData.addAll(entity);
        myApplyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // Ends both the overlay and the pull-to-refresh animation; the presenter calls this on
        // each reply other than an error.
        mLoadHelpView.dismiss();
        if (null != ptrLayout)
            ptrLayout.refreshComplete();
    }

    @Override
    public void setLoading() {
        if (null != mRecyclerView)
            mRecyclerView.setLoading();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        if (null == mRecyclerView)
            return;
        // Switches the footer to its end state with a no-more-data message.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries as a fresh refresh of page one.
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void getItemsFail(String failMessage) {

    }
}
