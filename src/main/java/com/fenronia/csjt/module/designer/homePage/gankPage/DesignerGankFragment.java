/*
 * Shows a designer's articles in a single-column list with dividers and loads more pages as the
 * user scrolls. It works like the case page: the presenter fills or extends the shared mData list
 * through setItems and addItems and reports empty, failure and last-page states. hasMore decides
 * whether another page may be requested. Every request here passes category id 1, and a tap hands
 * the row's news id to the presenter, which opens the article.
 */
package com.fenronia.csjt.module.designer.homePage.gankPage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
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
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerGankFragment extends BaseFragment implements DesignerGankContract.View, OnLoadMoreListener {

    private static String DESIGNERID = "designer_id";


    /**
     * Stores the designer id under DESIGNERID, where initView reads it back, so the fragment
     * expects to be created here.
     */
    public static Fragment newInstance(String designerId) {
        DesignerGankFragment designerCaseFragment = new DesignerGankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        designerCaseFragment.setArguments(bundle);
        return designerCaseFragment;
    }

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    DesignerGankContract.Presenter mPresenter;
    List<GankBean.RsBean> mData = new ArrayList<>();
    DesignerGankAdapter caseAdapter;
    private String mDesignerId = "0";//设计师ID

    @Override
    protected int getLayoudID() {
        // Reuses the case page's layout, which provides the recycler_view and net_speedScrollView
        // ids that the binder requires.
        return R.layout.fragment_designer_case;
    }

    @Override
    protected void initView() {

        // The presenter is created before the id is read. Its constructor only stores this view
        // and its context, so the order makes no difference.
        mPresenter = new DesignerGankPresenter(this);
        mDesignerId = getArguments().getString(DESIGNERID);
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Puts a 1 dp divider between rows, converted to pixels by DimenUtil.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1f)));
        // As on the case page, the list takes its full height inside the NestedScrollView, and
        // that view's scroll listener drives paging.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerGankAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);

    }

    @Override
    protected void initListerne() {
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Turns the numeric news id into a string for toGankDetail. position indexes
                // mData, which lines up with the adapter's rows because both use that list.
                mPresenter.toGankDetail(mData.get(position).getNewsId()+"");
            }
        });
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, 1500 px of content in a 600 px viewport fires at 900.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId,1);
                    } else {
                        if (mRecyclerView != null) {
                            mRecyclerView.setEnd("没有更多数据");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getItems(true, mDesignerId,1);
    }

    @Override
    public void setItems(List<GankBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<GankBean.RsBean> entity) {
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String s) {
        // The message argument is not used. A failure only resets the footer, and the presenter
        // has already stepped its page back.
        if (mRecyclerView != null) {
            mRecyclerView.setLoading();
        }
    }

    @Override
    public void setLoading() {
        if (mRecyclerView != null) {
            mRecyclerView.setLoading();
        }
    }

    @Override
    public void setEmpty() {
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    private boolean hasMore = true;

    @Override
    public void setLoadMoreIsLastPage() {
        // Nothing in this class sets hasMore back to true, so later scrolls to the bottom only
        // show the end text again.
        hasMore = false;
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据");
            mRecyclerView.setEndTextPadding();
        }
    }

    @Override
    public void onLoadMore() {
        // The footer's load-more callback takes the same path as the scroll listener and requests
        // the next page for category 1.
        mPresenter.getItems(false, mDesignerId,1);
    }
}
