/*
 * Shows the shop's private-pavilion whitelist as a paged list with pull-to-refresh, load-more and
 * long-press removal. initView builds the presenter, pull header and adapter, then starts the
 * first refresh, and initListerner hooks the pull, load-more and long-press callbacks. The
 * presenter reports back through the contract methods, which replace or extend mData, the same
 * list the adapter renders, and then notify the adapter. The EventBus registration in initView is
 * paired with the unregistration in onDestroy.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.module.whiteList.visit.VisitCompanyJoinActivity;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.prirara.cube.utils.SpUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 私馆白名单
 */
public class PavilionWhiteListActivity extends BaseActivity implements PavilionWhiteListContract.View {


    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_add)
    ImageView imvAdd;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.layout_guide)
    LinearLayout llGuide;
    private PavilionWhiteListAdapter whiteListAdapter;
    /**
     * Passed to the adapter by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<PavilionWhiteListBean.RsBean> mData = new ArrayList<>();

    private PavilionWhiteListPresenter whiteListPresenter;

    @Override
    protected int getView() {
        return R.layout.activity_pavilion_white_list;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // between the two.
        EventBus.getDefault().register(this);
        tvTiitleText.setText("私馆白名单");
        // The presenter must exist before updateData runs below.
        whiteListPresenter = new PavilionWhiteListPresenter(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(this);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(10)));
        whiteListAdapter = new PavilionWhiteListAdapter(this, mData);
        mRecyclerView.setAdapter(whiteListAdapter);
        // First load: shows the loading overlay and requests page 1.
        updateData(true);
    }


    /**
     * A refresh covers the list with the loading overlay, while a load-more does not and leaves
     * progress to the list footer. The presenter resets or advances its page according to
     * isRefresh.
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh) {
            mLoadHelpView.showLoading("");
        }
        whiteListPresenter.getPrivateShopWhitelist(isRefresh, UserInfoManager.getInstance(this).getShopId());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListerner() {
        //下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is refused while the list is empty, so an empty list is reloaded through
                // the empty view's retry click or event 27. Otherwise ViewUtil decides.
                return mData.size() <= 0 ? false : ViewUtil.booleanRefresh(mRecyclerView);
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
                //加载更多
                updateData(false);
            }
        });

        // A long press asks for confirmation. On confirm, the item is remembered in removeItem so
        // that removeSuccess knows which row to drop once the server agrees.
        whiteListAdapter.setOnLongClickListener(new PavilionWhiteListAdapter.OnLongClickListener() {
            @Override
            public void onLongClick(final PavilionWhiteListBean.RsBean item) {
                BaseDialog.showDialg(context, "移出白名单后，企业将不能查看您所有的私馆作品", "移出白名单", "取消", new BaseDialog.SubmitClickListner() {
                    @Override
                    public void click() {
                        removeItem = item;
                        whiteListPresenter.removeWhitelist(UserInfoManager.getInstance(PavilionWhiteListActivity.this).getShopId(), item.getID());
                    }
                });
            }
        });

    }


    @OnClick({R.id.imv_add, R.id.layout_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_add:
                startNewActicty(new Intent(this, VisitCompanyJoinActivity.class));
                break;
            case R.id.layout_guide:
                // Marking the guide as seen keeps setItems from showing it again on later loads.
                SpUtil.setBoolean(this, "showLongDeleteGuide", true);
                llGuide.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each posted EventObject. A what of 27 reloads
     * from page 1, and any other value is ignored.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 27:
                updateData(true);
                break;
        }
    }

    @Override
    public void setItems(List<PavilionWhiteListBean.RsBean> entity) {
        // Replaces the rows in place, keeping the list instance that the adapter holds.
        mData.clear();
        mData.addAll(entity);
        whiteListAdapter.notifyDataSetChanged();
        // The long-press guide appears after each filled first page until the user has dismissed
        // it once.
        boolean hasShowGuide = SpUtil.getBoolean(this, "showLongDeleteGuide", false);
        if (!hasShowGuide) {
            llGuide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addItems(List<PavilionWhiteListBean.RsBean> entity) {
        mData.addAll(entity);
        whiteListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getItemsFail(String failMessage) {
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // Dismisses the overlay and ends any pull animation. The presenter calls this for every
        // list result, whether it succeeds or fails.
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setLoading() {
        mRecyclerView.setLoading();
    }

    @Override
    public void setEmpty() {
        // The empty view's click retries with a full refresh.
        mLoadHelpView.showEmpty(" 您的私馆白名单还是空的", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }

    /**
     * Set just before each removal request and read in removeSuccess, so a later confirmed long
     * press overwrites it.
     */
    PavilionWhiteListBean.RsBean removeItem;

    @Override
    public void removeSuccess(CommonRsBean commonRsBean) {
        // List.remove(Object) drops the first element equal to removeItem and leaves mData
        // unchanged when none matches.
        mData.remove(removeItem);
        whiteListAdapter.notifyDataSetChanged();
        ToastUtils.showBottomToast("移出成功");
    }

    @Override
    public void removeFail() {
        ToastUtils.showBottomToast("移出失败，请重试");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
