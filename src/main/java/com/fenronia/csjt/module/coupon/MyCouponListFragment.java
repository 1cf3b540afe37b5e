/*
 * Shows a paged list of the user's coupons for the state given at creation, with pull-to-refresh,
 * load-more and an invite image. initView reads the state, registers with EventBus, builds the
 * list and starts the first load. initListerne then connects refresh and load-more to updateData,
 * so initView must run first because it creates the adapter used there. updateData calls
 * getCouponsList, which steps the shared mPage and requests a page. Its callback replaces or
 * appends mData, shows an empty view, or marks the last page.
 */
package com.fenronia.csjt.module.coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.CommonUtil;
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
 * 我的优惠券
 *
 */
public class MyCouponListFragment extends BaseFragment {

    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.imv_invite_friends)
    ImageView imvInviteFriends;

    /**
     * The adapter holds the mData list itself, so every change to mData must be followed by
     * notifyDataSetChanged.
     */
    private MyCouponListAdapter couponListAdapter;
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();

    /**
     * The state from the arguments is sent to the server as the request flag and also passed to
     * the adapter. State 0 gets the coupon-specific empty view.
     */
    private int mState = 0;
    /**
     * Pages start at 1. A refresh resets the page to 1, and a load-more increments it before the
     * request is sent.
     */
    private int mPage = 1;
    /**
     * A page with fewer than 20 items is treated as the last one.
     */
    private int pageSize = 20;


    /**
     * The state is stored in the arguments, and initView reads it back with a default of 0.
     */
    public static Fragment newInstance(int state) {
        MyCouponListFragment couponListFragment = new MyCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        couponListFragment.setArguments(bundle);

        return couponListFragment;
    }

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_my_coupon_list;
    }

    @Override
    protected void initView() {
        mState = getArguments().getInt("state", 0);
        // This registration is paired with unregister in onDestroyView. EventBus finds
        // onEventMainThread by name to deliver events.
        EventBus.getDefault().register(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setEmpty();
        // The adapter is given the same list instance that setItems and addItems later modify in
        // place.
        couponListAdapter = new MyCouponListAdapter(mData, mState);
        mRecyclerView.setAdapter(couponListAdapter);
        updateData(true);


    }

    private void updateData(boolean isRefresh) {
        // Only a refresh shows the full loading view and hides the invite image. A load-more
        // relies on the list footer instead.
        if (isRefresh) {
            mLoadHelpView.showLoading("");
            setViewIsVisible(false);
        }
        getCouponsList(isRefresh, UserInfoManager.getInstance(context).getUserId(), "", mState);
    }

    /**
     * EventBus delivers events here on the main thread. Code 32 triggers a full refresh, and any
     * other code is ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 32://刷新优惠券列表
                updateData(true);
                break;
        }
    }

    public void setViewIsVisible(boolean isVisible) {
        // A null check is needed because request callbacks can arrive after unbind has cleared
        // this field.
        if (imvInviteFriends != null)
            imvInviteFriends.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    /**
     * The click wiring is done by the generated ViewBinder, which calls this method for the invite
     * image.
     */
    @OnClick({R.id.imv_invite_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_invite_friends:
                CommonUtil.getServiceTime(context);
                break;
        }
    }

    @Override
    protected void initListerne() {
        ptrLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {

                // A pull is refused while the list is empty. In that case the empty view's own
                // click handler does the reload.
                return mData.size() > 0 && mRecyclerView != null && ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull refresh goes through the same path as the first load, so the loading view
                // is shown again.
                updateData(true);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        couponListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 获取优惠券列表
     *
     * @param mUserId
     */
    public void getCouponsList(final boolean isRefresh, String mUserId, String min, final int flag) {
        // The page changes before the request is sent. For example, a load-more from page 1 asks
        // for page 2, and dataError rolls that back if the request fails.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetCouponsList(context, mUserId, min, flag, mPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // The spinner and loading view are cleared first, so they stop on every success
                // path, even when the view is gone.
                hideSwipeLoading();
                // The fragment's view has been unbound, so none of the list updates below can be
                // applied.
                if (mRecyclerView == null) return;
                CouponsListBean couponsBean = new Gson().fromJson(result, CouponsListBean.class);
                // If the body or its rs is missing, nothing further changes beyond the cleared
                // spinner.
                if (couponsBean != null && couponsBean.getRs() != null) {
                    List<CouponsListBean.RsBean.CouponsList> couponsListBean = couponsBean.getRs().getCouponsList();
                    // An empty page shows the empty view on a refresh (the coupon-specific one for
                    // state 0). On a load-more it shows the end text, and mPage keeps its
                    // increment.
                    if (couponsListBean == null || couponsListBean.size() == 0) {
                        if (isRefresh) {
                            if (flag == 0) {
                                setSpecificEmpty();
                            } else {
                                setEmpty();
                            }
                        } else {
                            setLoadMoreIsLastPage();
                        }
                        return;
                    }
                    if (isRefresh) {
                        setItems(couponsListBean);
                        // The footer is reset with setLoading before the page-size check below may
                        // switch it to the end text.
                        setLoading();
                    } else {
                        setLoading();
                        addItems(couponsListBean);
                    }
                    // For example, a full page of 20 leaves load-more active. A page of 13 puts up
                    // the "没有更多数据" end text.
                    boolean isLastPage = couponsListBean.size() < pageSize;
                    if (isLastPage) setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String result) {
                hideSwipeLoading();
                // A failed load-more rolls the page back, for example from 3 to 2, so the next
                // attempt asks for page 3 again. A failed refresh shows the generic empty view
                // with its retry.
                if (!isRefresh && mPage > 1) {
                    mPage--;
                    if (mRecyclerView != null) setLoading();
                } else {
                    setEmpty();
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                hideSwipeLoading();
                if (!isRefresh && mPage > 1) {
                    mPage--;
                    if (mRecyclerView != null) setLoading();
                } else {
                    setEmpty();
                }
            }
        });

    }


    public void setItems(List<CouponsListBean.RsBean.CouponsList> entity) {
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this same instance.
        mData.clear();
        mData.addAll(entity);
        couponListAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
        setViewIsVisible(true);

    }

    public void addItems(List<CouponsListBean.RsBean.CouponsList> entity) {
        mData.addAll(entity);
        couponListAdapter.notifyDataSetChanged();

    }

    /**
     * Used only on an empty refresh in state 0. Its button runs the same action as the invite
     * image.
     */
    public void setSpecificEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        mLoadHelpView.showCouponEmpty(R.mipmap.ic_no_coupon, "您还没有人脉卡，邀请好友立即免费获取",
                "免费获取", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtil.getServiceTime(context);
                    }
                });
    }

    public void setEmpty() {
        mLoadHelpView.dismiss();
        setViewIsVisible(true);
        // Tapping the generic empty view starts a full refresh.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        // ptrLayout is null-checked because this runs from request callbacks that can arrive after
        // unbind.
        if (ptrLayout != null) ptrLayout.refreshComplete();
        setViewIsVisible(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first, then the event subscription is dropped, so event 32 can no
        // longer trigger updateData.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
