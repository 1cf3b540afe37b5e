/*
 * Shows the incoming applications for the current user's private shop as a paged list with
 * pull-to-refresh and load-more. initView builds the loading helper, the pull header and the
 * adapter over the shared mData list, then starts the first load. initListerner wires both
 * gestures to updateData, which calls getPrivateShopApplyFor. That method owns the page counter:
 * it resets to 1 on refresh, advances on load-more and steps back when a load-more fails, so a
 * retry asks for the same page. Results replace or extend mData in place, and a short or empty
 * page marks the list as ended.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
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

public class WhiteListApplyListActivity extends BaseActivity {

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

    private WhiteListApplyListAdapter applyListAdapter;
    /**
     * The adapter gets this same list instance, so setItems and addItems change it in place rather
     * than replace it; otherwise the adapter would not see new rows.
     */
    private List<PavilionWhiteListBean.RsBean> mData=new ArrayList<>();

    /**
     * 1-based number of the page most recently requested.
     */
    private int mPage=1;
    /**
     * Also serves as the last-page test: a response with fewer rows than this ends load-more.
     */
    private int pageSize=20;

    @Override
    protected int getView() {
        return R.layout.activity_pavilion_white_list;
    }

    @Override
    protected void initView() {

        tvTiitleText.setText("私馆白名单申请");
        // Must be created before updateData(true) below, which calls showLoading on it.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(this);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);

        //        设置RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(10)));
        applyListAdapter = new WhiteListApplyListAdapter(this,mData);
        mRecyclerView.setAdapter(applyListAdapter);
        updateData(true);
    }

    // 用来更新adapter数据
    private void updateData(boolean isRefresh) {
        if (isRefresh){
            // Only a refresh covers the list with the loading view; a load-more leaves the current
            // rows visible.
            mLoadHelpView.showLoading("");
        }
        getPrivateShopApplyFor(isRefresh, UserInfoManager.getInstance(this).getShopId());
    }

    @Override
    protected void initData() {

        rlRight.setVisibility(View.GONE);
        imvAdd.setVisibility(View.GONE);
    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty; in that state a reload comes
                // from tapping the empty view set up in setEmpty.
                if (mData.size()<=0)return false;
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
                // Passing false makes the page counter advance instead of resetting.
                updateData(false);
            }
        });

    }

    /**
     * @param isRefresh  是否是刷新,不是则加载更多数据
     * @param shopId
     */
    public void getPrivateShopApplyFor(final boolean isRefresh, String shopId) {

        // Example: with pages 1 and 2 loaded, mPage is 2; a load-more requests page 3, while a
        // refresh sets it back to 1.
        if (isRefresh){
            mPage=1;
        }else {
            mPage++;
        }

        UserRequest.GetPrivateShopApplyFor(this, shopId, mPage,pageSize , false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {

                List<PavilionWhiteListBean.RsBean> whiteListBean = new Gson().fromJson(data, PavilionWhiteListBean.class).getRs();

                // Loading indicators are dismissed before any branch, including the early return
                // for an empty page.
                hideSwipeLoading();
                // An empty first page shows the empty view; an empty later page only marks the end
                // and keeps the rows already shown.
                if (whiteListBean==null || whiteListBean.size()==0){
                    if (isRefresh){
                        setEmpty();
                    }else {
                        setLoadMoreIsLastPage();
                    }
                    return;
                }

                if (isRefresh){
                    setItems(whiteListBean);
                    // Both branches switch the footer to its loading state; the page-size check
                    // below may then switch it to the end message.
                    setLoading();
                }else {
                    setLoading();
                    addItems(whiteListBean);
                }

                // Example: with pageSize 20, a page of 13 rows is the last, so load-more stops; a
                // full page of 20 leaves it open, and the next request may come back empty and end
                // it there.
                if (whiteListBean.size()<pageSize){
                    setLoadMoreIsLastPage();
                }
            }

            @Override
            public void dataError(String data) {

                // Only a load-more past page 1 is stepped back: a failed request for page 3
                // returns mPage to 2, so the next load-more tries page 3 again. A failed refresh
                // keeps mPage at 1 and leaves the current rows as they are.
                if (!isRefresh && mPage>1){
                    mPage--;
                }
                hideSwipeLoading();
            }

            @Override
            public void dataSucceedFlag0(String data) {

                // Undoes the load-more increment so the same page is requested next time. The
                // empty view is shown unless rows from earlier pages are on screen.
                if (!isRefresh && mPage>1){
                    mPage--;
                }

                hideSwipeLoading();
                if (isRefresh || mData.isEmpty()){
                    setEmpty();
                }else {
                    setLoadMoreIsLastPage();
                }

            }
        });
    }

    public  void setItems(List<PavilionWhiteListBean.RsBean> entity) {
        mData.clear();
        mData.addAll(entity);
        applyListAdapter.notifyDataSetChanged();
    }

    public  void addItems(List<PavilionWhiteListBean.RsBean> entity) {
        mData.addAll(entity);
        applyListAdapter.notifyDataSetChanged();
    }

    public void hideSwipeLoading() {
        mLoadHelpView.dismiss();
        ptrLayout.refreshComplete();
    }

    public void setLoading() {
        mRecyclerView.setLoading();
    }

    public void setEmpty() {
        // Tapping the empty view is how the user retries while the empty-list check blocks
        // pull-to-refresh.
        mLoadHelpView.showEmpty(" 您的私馆当前暂无企业申请访问", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    public void setLoadMoreIsLastPage() {
        mRecyclerView.setEnd("没有更多数据");
    }
}
