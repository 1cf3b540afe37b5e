/*
 * Shows the user's purchased courses as a paged list with pull-to-refresh and load-more, and opens
 * the player for a tapped course. initData shows a loading view and requests page 1. Refresh
 * resets pageIndex to 1 and load-more advances it, and every fetch goes through
 * GetPurchaseLessons. That method replaces or appends mData and chooses among the list, end
 * marker, empty view and error view. Tapping an item fetches course info and starts
 * CurriPlay_Activity with purchase and fee details.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.curri.CurriPlay_Activity;
import com.fenronia.csjt.adapter.MyCourseAdapter;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CurriInfo_bean;
import com.fenronia.csjt.bean.MyCourseBean;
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

public class MyCourseActivity extends BaseActivity {
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    MyCourseAdapter courseAdapter;
    /**
     * Backing list shared by the adapter and the item click handler; it is cleared only when a
     * first-page response arrives.
     */
    private List<MyCourseBean.RsBean> mData = new ArrayList<>();
    /**
     * Page number of the next request, starting at 1.
     */
    private int pageIndex = 1;
    @Override
    protected int getView() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("已购课程");
        mLoadHelpView = new LoadHelpView(ptrLayout);
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0, DimenUtil.dip2px(1)));
        mRecyclerView.setEmpty();
        courseAdapter = new MyCourseAdapter(mData);
        mRecyclerView.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mData directly, because the adapter was built over that
                // same list.
                getCourseInfo(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(), "" + mData.get(position).getLessonID(), false);
            }
        });
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is refused while the list is empty; otherwise ViewUtil.booleanRefresh
                // decides.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(),false);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advanced before the request is sent; dataError rolls it back if the page fails.
                pageIndex++;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(),true);
            }
        });
    }

    @Override
    protected void initData() {
        mLoadHelpView.showLoading("");
        GetPurchaseLessons(UserInfoManager.getInstance(this).getUserId(),false);
    }

    /**
     * Called on every outcome of GetPurchaseLessons, so the refresh header is released whatever
     * the response.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    /**
     * A tap on the empty view restarts from page 1 with the loading view shown.
     */
    public void showEmpty() {
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                pageIndex = 1;
                GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(),false);
            }
        });
    }
    private void GetPurchaseLessons(String userId,final boolean isLoadMore) {
        UserRequest.GetPurchaseLessons(this, userId,pageIndex, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                stopLoadData();
                MyCourseBean msgListBean = new Gson().fromJson(result, MyCourseBean.class);
                // A null list is treated as empty, not as an error.
                if (msgListBean.getRs() != null) {

                    // A first-page response replaces the list and returns the footer to its
                    // loading state; a load-more response appends to the list.
                    if (!isLoadMore) {
                        mRecyclerView.setLoading();
                        mData.clear();
                    }

                    mLoadHelpView.dismiss();
                    mData.addAll(msgListBean.getRs());
                    courseAdapter.notifyDataSetChanged();
                    // An empty total shows the empty view. Otherwise, fewer than 15 items in this
                    // response marks the last page: a page of 9 shows the end text, while a full
                    // page of 15 leaves load-more active.
                    if (mData.size() == 0) {
                        mRecyclerView.setEnd("");
                        showEmpty();
                    } else if (msgListBean.getRs().size() < 15) {
                        mRecyclerView.setEnd("没有更多数据");
                        mRecyclerView.setEndTextPadding();
                    }
                } else {
                    stopLoadData();
                    showEmpty();
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                // Only a failed load-more steps back. For example, if page 3 fails, pageIndex
                // returns to 2, so the next load-more asks for page 3 again; the guard keeps the
                // value at least 1.
                if(isLoadMore){
                    if(pageIndex>1) {
                        pageIndex--;
                    }
                }
                // Retrying from the error view always reloads from the first page.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageIndex = 1;
                        GetPurchaseLessons(UserInfoManager.getInstance(MyCourseActivity.this).getUserId(),false);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                showEmpty();
            }
        });
    }

    /**
     * Opens the player only when the response has a non-empty types list; otherwise, and on either
     * failure, nothing happens. dataId is passed on as the lessonId extra, and isShowLoading goes
     * to the request.
     */
    private void getCourseInfo(String userId, final String dataId, boolean isShowLoading) {
        UserRequest.getCourseInfo(this, userId, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CurriInfo_bean tempCurriInfo_bean = new Gson().fromJson(result, CurriInfo_bean.class);
                if (tempCurriInfo_bean != null && tempCurriInfo_bean.getRs() != null) {
                    CurriInfo_bean.RsBean curriInfo_beanRs = tempCurriInfo_bean.getRs();
                    if (curriInfo_beanRs.getTypes() != null && curriInfo_beanRs.getTypes().size() > 0) {
                        Intent intent = new Intent(context, CurriPlay_Activity.class);
                        intent.putExtra("isBuy", curriInfo_beanRs.isIsBuy());
                        intent.putExtra("courseFee", curriInfo_beanRs.getCourseFee());
                        intent.putExtra("lessonId", dataId);
                        intent.putExtra("courseId", "" + curriInfo_beanRs.getCourseId());
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void dataError(String result) {

            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }

}
