/*
 * Shows one list of news items for the type number passed through newInstance, with
 * pull-to-refresh and load-more. The fragment is the view side of GankContract: it asks
 * GankPresenter for items. The presenter calls back setItems to replace the list, addItems to
 * append, and the loading, empty and last-page methods to change state. mData is the one list
 * given to GankAdapter, so each change to it is followed by notifyDataSetChanged.
 */
package com.fenronia.csjt.module.gank;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.GankBean;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 干货
 */

public class GankFragment extends BaseFragment implements GankContract.View {
    /**
     * Bundle key under which newInstance stores the type number.
     */
    private static String TYPE = "type";

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    GankAdapter gankAdapter;

    List<GankBean.RsBean> mData = new ArrayList<>();

    GankPresenter mPresenter;
    /**
     * Type sent with every presenter request. It falls back to 1 when the arguments hold no type.
     */
    private int mType = 1;


    /**
     * Use this instead of the constructor: the type travels in the fragment arguments, which
     * Android restores when it re-creates the fragment.
     */
    public static Fragment newInstance(int type) {
        GankFragment gankFragment = new GankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        gankFragment.setArguments(bundle);
        return gankFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragmeny_gank_pager;
    }

    @Override
    protected void initView() {
        mType = getArguments().getInt(TYPE, 1);

        mPresenter = new GankPresenter(this);
        // The load helper wraps ptrLayout to show loading and empty states over it. mLoadHelpView
        // comes from BaseFragment.
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader materialHeader = new MaterialHeader(context);
        // The material header is registered both as the header view and as a UI handler, so it
        // reacts to pull and refresh events.
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL,
                DimenUtil.dip2px(1.0F)));
        mRecyclerView.setEmpty();

        gankAdapter = new GankAdapter(mData);
        mRecyclerView.setAdapter(gankAdapter);


    }

    @Override
    protected void initListerne() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list already holds data and ViewUtil
                // accepts the list's current state. With no data the pull does nothing, and
                // reloading goes through the empty view instead.
                return mData.size() > 0 && mRecyclerView != null && ViewUtil.booleanRefresh
                        (mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The first argument is true for refresh and initial loads and false for
                // load-more. Every call passes "0" and the current type.
                mPresenter.getItems(true, "0", mType);
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getItems(false, "0", mType);
            }
        });

        gankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as the index into mData.
                mPresenter.toGankDetail(mData.get(position).getNewsId() + "");
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the loading state before the first request. setItems dismisses it when results
        // arrive.
        mLoadHelpView.showLoading("");
        mPresenter.getItems(true, "0", mType);
    }

    @Override
    public void setItems(List<GankBean.RsBean> entity) {
        // Replaces the contents in place rather than assigning a new list, because GankAdapter was
        // built with this same list object.
        mData.clear();
        mData.addAll(entity);
        gankAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<GankBean.RsBean> entity) {
        // Appends a page without touching the loading overlay.
        mData.addAll(entity);
        gankAdapter.notifyDataSetChanged();
    }


    @Override
    public void getItemsFail(String failMessage) {

    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // ptrLayout is null once the binder's unbind has run, so a callback arriving after that is
        // ignored.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setEmpty() {
        // Retrying from the empty view repeats the initial load: it shows the loading state, then
        // sends a refresh request.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                mPresenter.getItems(true, "0", mType);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Shows the end message in the footer once the presenter reports the last page.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }
}
