/*
 * Lists a user's shielded companies or areas, chosen by the type argument, with pull-to-refresh
 * and load-more paging. initView must run first: it reads the type and builds the presenter, the
 * loading helper and the adapter over the shared mData list. initListerne then wires refresh and
 * load-more to updateData, which asks the presenter for items. The presenter answers through the
 * View callbacks, which rewrite mData in place and notify the adapter, or which show the empty,
 * end or loading states.
 */
package com.fenronia.csjt.module.shield.company;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.MsgListBean;
import com.fenronia.csjt.module.shield.add.AddShieldAreaActivity;
import com.fenronia.csjt.module.shield.add.AddShieldCompanyActivity;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 屏蔽企业 / 屏蔽地区列表
 */
public class ShieldCompanyFragment extends BaseFragment implements ShieldCompanyContract.View {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.tv_add_shield_comp)
    TextView tvAddShieldComp;

    /**
     * Backing list shared with the adapter. setItems and addItems change its contents instead of
     * replacing it, so the adapter keeps seeing the current rows.
     */
    private List<MsgListBean.RsBean> mData = new ArrayList<>();

    private ShieldCompanyContract.Presenter shieldPresenter;

    private ShieldCompanyAdapter shieldCompanyAdapter;
    private static String SHIELD_TYPE = "shield_type";
    /**
     * Defaults to 1. A value other than 1 or 2 leaves the button text from the layout and makes
     * the add button do nothing.
     */
    private int mType = 1;//类型 1公司 2 地区


    /**
     * The type is stored in the argument bundle so it survives the system recreating the fragment;
     * initView reads it back.
     */
    public static Fragment newInstance(int type) {
        ShieldCompanyFragment shieldFragment = new ShieldCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SHIELD_TYPE, type);
        shieldFragment.setArguments(bundle);
        return shieldFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_shield_company;
    }

    @Override
    protected void initView() {
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance or given arguments. A missing key falls back to 1, the company list.
        mType = getArguments().getInt(SHIELD_TYPE, 1);
        if (mType == 1) {
            tvAddShieldComp.setText("新增屏蔽企业");
        } else if (mType == 2) {
            tvAddShieldComp.setText("新增屏蔽地区");
        }

        shieldPresenter = new ShieldCompanyPresenter(this);

        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        // The MaterialHeader is both the header view and a UI handler, so it animates as the pull
        // progresses.
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();

        shieldCompanyAdapter = new ShieldCompanyAdapter(mData);
        mRecyclerView.setAdapter(shieldCompanyAdapter);
    }

    /**
     * With refresh true it shows the loading overlay and asks for a fresh list. With false it is a
     * load-more request with no overlay. For example, a pull-down calls updateData(true), and
     * reaching the footer calls updateData(false).
     */
    private void updateData(boolean refresh) {
        if (refresh) mLoadHelpView.showLoading("");
        shieldPresenter.getItems(refresh, UserInfoManager.getInstance(context).getUserId(), mType);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is refused while the list is empty. Otherwise ViewUtil.booleanRefresh
                // decides from the recycler view.
                return mData.size() <= 0 ? false : ViewUtil.booleanRefresh(mRecyclerView);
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
    }

    @OnClick(R.id.tv_add_shield_comp)
    public void onViewClicked(View view) {
        // Only the add button is bound to this handler, so only its id is handled.
        switch (view.getId()) {
            case R.id.tv_add_shield_comp:
                if (mType == 1) {
                    //企业
                    Intent intent = new Intent(context, AddShieldCompanyActivity.class);
                    startNewActicty(intent);
                } else if (mType == 2) {
                    Intent intent = new Intent(context, AddShieldAreaActivity.class);
                    startNewActicty(intent);
                }

                break;
        }
    }

    @Override
    public void setItems(List<MsgListBean.RsBean> entity) {
        // A refresh result replaces every row and dismisses the loading overlay that
        // updateData(true) showed.
        mData.clear();
        mData.addAll(entity);
        shieldCompanyAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<MsgListBean.RsBean> entity) {
        // Load-more appends rows: with 15 rows shown and 15 more returned, the list holds 30.
        mData.addAll(entity);
        shieldCompanyAdapter.notifyDataSetChanged();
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
        // Ends the pull-to-refresh animation that onRefreshBegin started.
        ptrLayout.refreshComplete();
    }

    @Override
    public void setEmpty() {
        // The message follows mType: 2 gives the area text, and anything else gives the company
        // text. Tapping the empty view reloads through a full refresh.
        mLoadHelpView.showEmpty(mType == 2 ? "您当前还没有屏蔽地区" : "您当前还没有屏蔽企业", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // Called when the presenter has no further page, so the footer shows the end text.
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound by ButterKnife, so the fragment does not keep them after its
        // view is gone.
        ButterKnife.unbind(this);
    }
}
