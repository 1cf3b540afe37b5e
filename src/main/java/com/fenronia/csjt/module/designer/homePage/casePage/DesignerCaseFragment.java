/*
 * Shows a designer's case works in a two-column staggered grid and loads more pages as the user
 * scrolls. initView reads the designer id from the arguments and creates the presenter and the
 * adapter over the shared mData list. initListerne wires item clicks and the bottom-of-scroll
 * trigger, and initData requests the first page. The presenter reports back through setItems,
 * addItems, setEmpty, setLoading, getItemsFail and setLoadMoreIsLastPage. hasMore decides whether
 * a later scroll may ask for another page.
 */
package com.fenronia.csjt.module.designer.homePage.casePage;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.WorksList_Bean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.designer.homePage.home.DesignerHomePageActivity;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import java.util.ArrayList;
import java.util.List;

public class DesignerCaseFragment extends BaseFragment implements DesignerCaseContract.View, OnLoadMoreListener {

    /**
     * Argument key written by newInstance and read by initView, so the two must use the same key
     * for the id to arrive.
     */
    private static String DESIGNERID = "designer_id";


    /**
     * Stores the designer id in the fragment's arguments, where initView reads it back with
     * getArguments, so the fragment expects to be created here.
     */
    public static Fragment newInstance(String designerId) {
        DesignerCaseFragment designerCaseFragment = new DesignerCaseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DESIGNERID, designerId);
        designerCaseFragment.setArguments(bundle);
        return designerCaseFragment;
    }

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    @Bind(R.id.net_speedScrollView)
    NestedScrollView netScrollView;
    DesignerCaseContract.Presenter mPresenter;
    /**
     * Backing list shared with caseAdapter. setItems and addItems change it in place, and item
     * clicks read art ids from it.
     */
    List<WorksList_Bean.RsBean> mData = new ArrayList<>();
    DesignerCaseAdapter caseAdapter;
    /**
     * The "0" default is overwritten in initView with the argument value.
     */
    private String mDesignerId = "0";//设计师ID

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_designer_case;
    }

    @Override
    protected void initView() {
        mDesignerId = getArguments().getString(DESIGNERID);
        mPresenter = new DesignerCasePresenter(this);
        // Wraps the list so that setEmpty can show an empty state over it.
        mLoadHelpView = new LoadHelpView(mRecyclerView);
        // Two vertical columns. Auto-measure and disabled nested scrolling let the grid take its
        // full height inside the NestedScrollView, which then does the scrolling and drives paging
        // through its scroll listener.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOnLoadMoreListener(this);
        caseAdapter = new DesignerCaseAdapter(mData);
        mRecyclerView.setAdapter(caseAdapter);

    }

    @Override
    protected void initListerne() {
        // Relies on initView having already created caseAdapter and mPresenter.
        caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the ids of all rows loaded so far together with the clicked position, so
                // the position indexes into that id list. The page size of 15 and the type "case"
                // match what the presenter requests.
                CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                caseProductTypeBean.duserId = mDesignerId;
                caseProductTypeBean.type = "case";
                caseProductTypeBean.pageSize = 15;
                List<Integer> list = new ArrayList<>();
                for (WorksList_Bean.RsBean bean :
                        mData) {
                    list.add(bean.getArtId());
                }
                CaseProductDetActivity.newInstance(context, 1, list, position, caseProductTypeBean);
            }
        });
        netScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires when the scroll view reaches its bottom, since the largest scrollY is the
                // content height minus the viewport height. For example, 2000 px of content in an
                // 800 px viewport fires at scrollY 1200. Only an exact match counts.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // While hasMore is true, this asks for the next page. After the last page has
                    // been reported, it only shows the end text again.
                    if (hasMore) {
                        mPresenter.getItems(false, mDesignerId);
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

        mPresenter.getItems(true, mDesignerId);
    }

    @Override
    public void setItems(List<WorksList_Bean.RsBean> entity) {
        // Refresh replaces the whole list. Clearing first stops rows from an earlier load from
        // staying in front of the new first page.
        mData.clear();
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    @Override
    public void addItems(List<WorksList_Bean.RsBean> entity) {
        // Load-more appends after the rows already shown, in the order the responses arrive.
        mData.addAll(entity);
        caseAdapter.notifyDataSetChanged();
    }

    /**
     * A failed request resets the footer with the same setLoading call used after a successful
     * page. The presenter has already stepped its page number back, so the next load-more asks for
     * the same page again.
     */
    @Override
    public void getItemsFail() {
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
        // Dismisses whatever LoadHelpView is showing before placing the empty view at the top.
        mLoadHelpView.dismiss();
        mLoadHelpView.showTopEmpty("", 0, null);
    }

    /**
     * Starts true and is only changed, to false, by setLoadMoreIsLastPage. The scroll listener
     * checks it before asking for another page.
     */
    private boolean hasMore = true;

    @Override
    public void setLoadMoreIsLastPage() {
        hasMore = false;
        if (mRecyclerView != null) {
            mRecyclerView.setEnd("没有更多数据");
            mRecyclerView.setEndTextPadding();
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.getItems(false, mDesignerId);
    }

    DesignerHomePageActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to a DesignerHomePageActivity. Any other
        // host throws ClassCastException here.
        activity = (DesignerHomePageActivity) context;
    }
}
