/*
 * Shows the signed-in user's capital records as a paged list with pull-to-refresh, load-more
 * paging and a type filter picked from a drop-down popup. The first load, a refresh, a filter
 * choice, load more and the retry taps all go through getDesignerRecordList, which requests one
 * page and sends the outcome to the load-state view. Each successful page is rebuilt by listToList
 * into copies flagged where a new year-month group starts, and setFirstBean attaches that month's
 * summary. pageIndex, type, billDetail_bean and currentCompareBean are shared across these calls.
 * initView creates the list, adapter and load view that the listeners and the first load rely on.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.PayoutList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.BillDetail_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.ItemGirdPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class PayOutDetailActivity extends BaseActivity {
    @Bind(R.id.title)
    RelativeLayout titleRl;
    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.rl_right)
    RelativeLayout rlRight;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.lv)
    EListView lv;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * pageIndex is 1-based: the first load, a refresh and a filter change reset it to 1, while
     * load more increments it before requesting. Both values are sent as strings.
     */
    int pageIndex = 1, pageSize = 15;
    PayoutList_Adapter payoutList_adapter;
    /**
     * A refresh replaces this reference instead of clearing it, so the adapter must be re-pointed
     * with setData after each successful page.
     */
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    @Override
    protected int getView() {
        return R.layout.activity_payout_detail;
    }

    @Override
    protected void initView() {
        // The load-state view wraps the refresh frame, so the loading, empty and error states
        // cover the list area.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        MaterialHeader materialHeader = new MaterialHeader(context);
        // The header is both the drawn header and a UI handler, so it follows the pull progress.
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);
        tvTiitleText.setText("收支明细");
        tvRight.setText("筛选");

        // The list starts empty, so pull-to-refresh stays disabled until the first page arrives.
        capitalRecordList = new ArrayList<BillDetail_Bean.RsBean.CapitalRecordListBean>();
        payoutList_adapter = new PayoutList_Adapter(context, capitalRecordList);
        lv.setAdapter(payoutList_adapter);

        initTypeData();
    }


    /**
     * type is sent as a string and replaced by the id the popup reports.
     */
    String type = "0";//筛选类型，0为全部
    private ItemGirdPopUp itemGirdPopUp;
    private List<BottomItemBean> typeList = new ArrayList<BottomItemBean>();

    /**
     * Filter choices given to the popup pair a numeric id with a label. Id 0 matches the default
     * type "0".
     */
    private void initTypeData() {
        typeList.add(new BottomItemBean(0, "全部"));
        typeList.add(new BottomItemBean(2, "任务赏金"));
        typeList.add(new BottomItemBean(4, "买断"));
        typeList.add(new BottomItemBean(6, "红包"));
        typeList.add(new BottomItemBean(7, "课程购买"));
        typeList.add(new BottomItemBean(8, "合伙人佣金"));
    }

    @Override
    protected void initListerner() {
        ptrLayout.setPtrHandler(new PtrHandler() {//下拉刷新
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when records exist and the first row sits flush at the
                // top. While the list is empty, the empty view's tap is the way to reload.
                return capitalRecordList.size() > 0 && lv.getFirstVisiblePosition() == 0 && lv.getChildAt(0).getTop() == 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A refresh reloads page 1 with the current filter in replace mode, without the
                // full-screen loading state.
                pageIndex = 1;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, false);
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() {//上拉加载
            @Override
            public void more() {
                // The page number advances before the request, and the result is appended.
                pageIndex++;
                getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, true);
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused afterwards, so typeList and the
                // callback are bound only once.
                if (itemGirdPopUp == null) {
                    ItemGirdPopUp mGirdPopUp = new ItemGirdPopUp(context, typeList, new ItemGirdPopUp.Callback() {


                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onDismiss() {

                        }

                        @Override
                        public void onItemResult(int id, String key) {
                            // A filter choice restarts at page 1 and replaces the list with the
                            // filtered first page.
                            pageIndex = 1;
                            type = id + "";
                            getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", false, false);
                        }
                    });
                    itemGirdPopUp = mGirdPopUp;
                }

                itemGirdPopUp.showAsDropDown(titleRl);


            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Only the first load passes isShowLoading as true, so only it shows the full-screen
        // loading state.
        getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageIndex + "", pageSize + "", true, false);
    }

    /*
    获取设计师资金明细
     */
    public void getDesignerRecordList(String userId, final String type, final String pageNo, final String pageSize, final boolean isShowLoading, final boolean isLoadMore) {
        // The type, pageNo and pageSize parameters shadow the fields. Every retry listener passes
        // back these captured values, so a retry repeats the same page and filter even if the
        // fields have changed since. Only the user id is fetched again.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDesignerRecordList(context, userId, type, pageNo, pageSize, isShowLoading, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Indicators stop first on every outcome, so neither the pull header nor the
                // load-more footer keeps spinning.
                stopLoadData();
                // The response is kept in a field because setFirstBean reads its monthly list
                // while listToList runs below.
                billDetail_bean = new Gson().fromJson(result, BillDetail_Bean.class);
                // A null level or an empty list counts as no data. During load more the existing
                // rows stay and nothing else happens. Otherwise the empty view is shown, and
                // tapping it repeats this exact request.
                if (billDetail_bean.getRs() == null || billDetail_bean.getRs().getCapitalRecordList() == null || billDetail_bean.getRs().getCapitalRecordList().size() == 0) {//没有数据
                    if (isLoadMore) {
                        return;
                    }
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDesignerRecordList(UserInfoManager.getInstance(context).getUserId(), type, pageNo, pageSize, isShowLoading, isLoadMore);
                        }
                    });
                    return;
                }
                List<BillDetail_Bean.RsBean.CapitalRecordListBean> tempCapitalRecordList = billDetail_bean.getRs().getCapitalRecordList();
                // Load more continues grouping from the previous page's last record. A replace
                // starts a fresh first group.
                if (isLoadMore) {
                    capitalRecordList.addAll(listToList(tempCapitalRecordList, true));
                } else {
                    capitalRecordList = listToList(tempCapitalRecordList, false);
                }
                // setData is needed because the replace branch assigned a new list object.
                payoutList_adapter.setData(capitalRecordList);
                payoutList_adapter.notifyDataSetChanged();
                mLoadHelpView.dismiss();
                if (lv != null) {
                    lv.haveMoreData();
                }
            }

            @Override
            public void dataError(String result) {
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
                // This outcome is handled like an empty page: it is ignored during load more and
                // shows the retryable empty view otherwise.
                stopLoadData();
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

    BillDetail_Bean billDetail_bean;
    /**
     * Holds the last record processed, carried across pages so that month grouping continues over
     * page boundaries.
     */
    BillDetail_Bean.RsBean.CapitalRecordListBean currentCompareBean;

    /**
     * Returns new beans, never the response's own objects. Example with one year and records in
     * months 5, 5, 4: the first record is flagged first, the second matches month 5 and is not,
     * and the third differs and is flagged with month 4's summary attached.
     */
    private List<BillDetail_Bean.RsBean.CapitalRecordListBean> listToList(List<BillDetail_Bean.RsBean.CapitalRecordListBean> dataList, boolean isLoadMore) {
        List<BillDetail_Bean.RsBean.CapitalRecordListBean> newList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            BillDetail_Bean.RsBean.CapitalRecordListBean freezeBean = new BillDetail_Bean.RsBean.CapitalRecordListBean();
            BillDetail_Bean.RsBean.CapitalRecordListBean bean = dataList.get(i);//当前数据
            if (i == 0 && !isLoadMore) {//第一条数据
                freezeBean.setFirst(true);
                currentCompareBean = bean;
                setFirstBean(freezeBean, bean);
            } else {
                // Both year and month must match the previous record for the row to stay in its
                // group.
                if ((bean.getYear() == currentCompareBean.getYear() && bean.getMonth() == currentCompareBean.getMonth())) {
                    freezeBean.setFirst(false);
                } else {
                    freezeBean.setFirst(true);
                    setFirstBean(freezeBean, bean);
                }
                currentCompareBean = bean;
            }
            // Every row gets the label, built as year + "年" + month + "月", whether or not it
            // starts a group.
            freezeBean.setDate(bean.getYear() + "年" + bean.getMonth() + "月");
            newList.add(beanToBean(freezeBean, bean));
        }
        return newList;
    }

    private void setFirstBean(BillDetail_Bean.RsBean.CapitalRecordListBean freezeBean, BillDetail_Bean.RsBean.CapitalRecordListBean bean) {
        // Only the latest response's monthly list is searched, so a group that starts on a later
        // page is matched against that page's summaries.
        List<BillDetail_Bean.RsBean.CapitalByMonthListBean> capitalByMonthList = billDetail_bean.getRs().getCapitalByMonthList();
        if (capitalByMonthList != null) {
            //重新设置该月的资金列表类目
            for (int j = 0; j < capitalByMonthList.size(); j++) {
                BillDetail_Bean.RsBean.CapitalByMonthListBean capitalByMonthListBean = capitalByMonthList.get(j);
                // The key is the year and month concatenated without padding, so month 3 yields
                // the year followed by "3". If several entries match, the last one wins. If none
                // match, no summary is set.
                if (capitalByMonthListBean.getDate().equals(String.valueOf(bean.getYear()) + String.valueOf(bean.getMonth()))) {
                    freezeBean.setCapitalByMonthListBean(capitalByMonthListBean);
                }
            }
        }
    }

    /**
     * Copies only the listed fields onto the new bean, which already carries its group flag, label
     * and any summary.
     */
    private BillDetail_Bean.RsBean.CapitalRecordListBean beanToBean(BillDetail_Bean.RsBean.CapitalRecordListBean freezeBean, BillDetail_Bean.RsBean.CapitalRecordListBean bean) {
        freezeBean.setType(bean.getType());
        freezeBean.setRemark(bean.getRemark());
        freezeBean.setAmount(bean.getAmount());
        freezeBean.setCreateDt(bean.getCreateDt());
        freezeBean.setPayUserName(bean.getPayUserName());
        freezeBean.setTypeName(bean.getTypeName());

        freezeBean.setYear(bean.getYear());
        freezeBean.setMonth(bean.getMonth());
        return freezeBean;
    }


    /**
     * Ends both the pull-to-refresh header and the load-more footer, whichever started the
     * request. Each view is checked for null first.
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
