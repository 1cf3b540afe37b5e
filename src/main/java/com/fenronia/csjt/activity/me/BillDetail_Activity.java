/*
 * Shows a paged list of capital records for the current user, filtered by the "type" extra of the
 * launching intent and titled by its "title" extra. initData loads page 1 behind a full loading
 * view, pull-to-refresh reloads page 1, and reaching the list's end asks for the next page. All
 * three go through getDesignerRecordList, which parses the JSON reply and either replaces or
 * extends capitalRecordList before handing it to the adapter. pageIndex is the shared page cursor,
 * and stopLoadData ends whichever refresh or load-more indicator is running when a reply arrives.
 */
package com.fenronia.csjt.activity.me;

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

public class BillDetail_Activity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    BillDetailList_Adapter billDetailList_adapter;
    /**
     * Rows shown by the adapter: replaced by a fresh page-1 result and appended to on load-more.
     */
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    /**
     * 1-based number of the last page requested; reset to 1 on refresh and advanced before each
     * load-more request.
     */
    int pageIndex = 1;

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail_;
    }

    String title = "";
    String type = "";

    @Override
    protected void initView() {
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");

        tvTiitleText.setText(title);
        rlRight.setVisibility(View.GONE);
        capitalRecordList = new ArrayList<>();
        billDetailList_adapter = new BillDetailList_Adapter(context, capitalRecordList);
        lv.setAdapter(billDetailList_adapter);


    }

    @Override
    protected void initListerner() {

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // Refresh is allowed only when there is at least one row and the list is scrolled
                // fully to the top, with its first child flush with the top edge. On an empty list
                // pulling does nothing, so retry comes from the empty view instead.
                return capitalRecordList.size() > 0 && lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                pageIndex = 1;
                // isShowLoading is false so no full loading view covers the pull header, and
                // isLoadMore false makes a non-empty reply replace the rows.
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", "15", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {
            @Override
            public void more() {
                // For example, from page 1 the first load-more asks for pageNo "2" with page size
                // "15", and a non-empty reply is appended.
                pageIndex++;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", "15", false, true);
            }
        });


    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Only this first load shows the full loading view.
        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", "15", true, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * isLoadMore decides two things: whether rows are appended or replace the list, and whether an
     * empty reply leaves the screen alone or shows the empty view. Each retry listener repeats
     * this call with the same page and flags.
     */
    public void getDesignerRecordList(String userId, final String type, final String pageNo, final String pageSize, final boolean isShowLoading, final boolean isLoadMore) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, userId, type, pageNo, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Each callback first ends the running refresh or load-more indicator so neither
                // keeps spinning after a reply.
                BillDetail_Activity.this.stopLoadData();
                BillDetail_Bean billDetail_bean = new Gson().fromJson(result, BillDetail_Bean.class);
                // An absent rs object, an absent list or zero rows all count as no data.
                if (billDetail_bean.getRs() != null && billDetail_bean.getRs().getCapitalRecordList() != null && billDetail_bean.getRs().getCapitalRecordList().size() != 0) {
                    List<BillDetail_Bean.RsBean.CapitalRecordListBean> tempCapitalRecordList = billDetail_bean.getRs().getCapitalRecordList();
                    if (isLoadMore) {
                        capitalRecordList.addAll(tempCapitalRecordList);
                    } else {
                        // setData below hands this new list to the adapter, which was built on the
                        // old one.
                        capitalRecordList = tempCapitalRecordList;
                    }
                    billDetailList_adapter.setData(capitalRecordList);
                    billDetailList_adapter.notifyDataSetChanged();
                    mLoadHelpView.dismiss();
                } else {
                    // On load-more an empty page leaves the current rows and view state as they
                    // are.
                    if (!isLoadMore) {
                        mLoadHelpView.showEmpty(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                            }
                        });
                    }

                }
            }

            @Override
            public void dataError(String result) {
                BillDetail_Activity.this.stopLoadData();
                // Unlike the empty cases, an error shows the error view even during load-more.
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                BillDetail_Activity.this.stopLoadData();
                // Same rule as an empty page: a load-more that gets this reply changes nothing.
                if (isLoadMore) {
                    return;
                }
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                    }
                });
            }
        });
    }

    public void stopLoadData() {
        // Guards against the bound views having already been cleared when a reply arrives.
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (lv != null) {
            lv.stopLoadMore();
        }
    }
}
