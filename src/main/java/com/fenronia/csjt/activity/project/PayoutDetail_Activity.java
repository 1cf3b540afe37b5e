/*
 * Shows a paged list of capital records for the current user, with pull-to-refresh and load-more.
 * Every load goes through getDesignerRecordList, which asks for page pageIndex with page size 15
 * and type "0". A first-page result replaces capitalRecordList, a load-more result appends to it,
 * and then the adapter is given the list and refreshed. pageIndex is shared state: initData and
 * pull-to-refresh reset it to 1, and load-more increments it before requesting. mLoadHelpView
 * draws loading, empty and error states over the pull-to-refresh layout, and each retry click
 * repeats the same request.
 */
package com.fenronia.csjt.activity.project;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.BillDetailList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BillDetail_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PayoutDetail_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;


    /**
     * Backs the adapter, but a first-page load swaps in a new list object, so the adapter is
     * always re-given the current reference.
     */
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;
    BillDetailList_Adapter billDetailList_adapter;
    int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail_;
    }

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(ptrLayout);

        MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        tvTiitleText.setText("明细");
        rlRight.setVisibility(View.GONE);
        capitalRecordList = new ArrayList<>();
        billDetailList_adapter = new BillDetailList_Adapter(context, capitalRecordList);
        lv.setAdapter(billDetailList_adapter);
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is allowed only when rows are already shown and the list sits at
                // its very top, meaning the first row is visible with its top edge at 0. With an
                // empty list the header never pulls, so the empty state is left through its retry
                // click instead.
                return capitalRecordList.size() > 0
                        && lv.getFirstVisiblePosition() == 0
                        && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts paging and passes isLoadMore false, so the result replaces the
                // rows instead of adding to them.
                pageIndex = 1;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // The page number moves forward before the request, for example from 1 to 2, and
                // isLoadMore true makes the rows append. An error retry reuses the captured pageNo
                // rather than reading pageIndex again.
                pageIndex++;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", false, true);
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Only this first load passes isShowLoading true and shows the full loading overlay;
        // refresh and load-more rely on their own indicators.
        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), "0", pageIndex + "", "15", true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The final parameters are captured by the callbacks, so a retry click sends this exact
     * request again, but with the user id read fresh from UserInfoManager.
     */
    public void getDesignerRecordList(String identityId, final String type, final String pageNo, final String pageSize, final boolean isShowLoading, final boolean isLoadMore) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, identityId, type, pageNo, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Every callback first ends the running pull-to-refresh and load-more indicators,
                // whichever of them started the request.
                stopLoadData();
                BillDetail_Bean billDetail_bean = new Gson().fromJson(result, BillDetail_Bean.class);
                // A missing rs object, a missing list and a list of zero records are all treated
                // as no data.
                if (billDetail_bean.getRs() == null || billDetail_bean.getRs().getCapitalRecordList() == null || billDetail_bean.getRs().getCapitalRecordList().size() == 0) {
                    // When a load-more runs out of records, the rows already shown stay visible
                    // instead of being covered by the empty overlay.
                    if (!isLoadMore) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                            }
                        });
                    }
                } else {
                    List<BillDetail_Bean.RsBean.CapitalRecordListBean> tempCapitalRecordList = billDetail_bean.getRs().getCapitalRecordList();
                    if (isLoadMore) {
                        capitalRecordList.addAll(tempCapitalRecordList);
                    } else {
                        // A first page replaces the list reference outright, which drops rows
                        // loaded before a refresh.
                        capitalRecordList = tempCapitalRecordList;
                    }
                    billDetailList_adapter.setData(capitalRecordList);
                    billDetailList_adapter.notifyDataSetChanged();
                    mLoadHelpView.dismiss();
                }
            }

            @Override
            public void dataError(String result) {
                // Errors show the error overlay for both first-page and load-more requests, unlike
                // the empty cases.
                stopLoadData();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                // This callback is handled like an empty page: the empty overlay appears only for
                // loads that are not load-more.
                if (!isLoadMore) {
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                        }
                    });
                }
            }
        });
    }

    /**
     * The null checks let this run even when the views are not bound, since network callbacks can
     * arrive at any later time.
     */
    public void stopLoadData() {
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }
}
