/*
 * Bottom dialog that lists two paged record sets for one compUserId: demand records fetched with
 * UserRequest.GetServiceOrder and task records fetched with UserRequest.GetOrder. Two tabs in the
 * header switch between them. setUiBeforShow binds each RecyclerViewWithFooter to an adapter over
 * demandData or taskData and hooks its load-more event to the matching loader. showDialog opens
 * the dialog and refreshes both lists. Each loader keeps its own page counter and its own
 * has-records flag, and onClick reads that flag to choose between showing the list and the shared
 * empty-state label.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.RecordListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MoreDataBottomDialog extends BottomBaseDialog<MoreDataBottomDialog> implements View.OnClickListener {
    private LinearLayout llDemandRecord;
    private LinearLayout llTaskRecord;
    private ImageView imvDemand;
    private ImageView imvTask;
    private TextView tvDemandRecord;
    private TextView tvTaskRecord;
    private RecyclerViewWithFooter recyclerDemand;
    private RecyclerViewWithFooter recyclerTask;
    private RecordDialogAdapter demandAdapter;
    private RecordDialogAdapter taskAdapter;
    /**
     * Stays false until a refresh returns rows. An empty load-more page keeps it true because
     * earlier pages had data. Only onClick reads it, when the demand tab is chosen.
     */
    private boolean isHasDemandRecord;
    private boolean isHasTaskRecord;
    /**
     * A single label serves both tabs, so every path that shows it also sets its text.
     */
    private TextView tvNoRecord;

    List<RecordListBean.RsBean> demandData = new ArrayList<>();//需求记录
    List<RecordListBean.RsBean> taskData = new ArrayList<>();//任务记录

    private String compUserId = "";
    /**
     * initDemandData reads and advances this counter, initTaskData uses mTaskPage.
     */
    private int mPage = 1;
    private int mTaskPage = 1;
    /**
     * Used by both loaders. A page with fewer rows than this counts as the last page.
     */
    private int pageSize = 15;

    public MoreDataBottomDialog(Context context, String compUserId) {
        super(context);
        this.compUserId = compUserId;
    }

    /**
     * Only looks up views and sets click listeners. setUiBeforShow and both loaders use the views
     * found here.
     */
    @Override
    public View onCreateView() {
        //填充布局
        View root = View.inflate(mContext, R.layout.dialog_more_data_bottom, null);

        llDemandRecord = root.findViewById(R.id.ll_demand_record);
        imvDemand = root.findViewById(R.id.imv_demand);
        tvDemandRecord = root.findViewById(R.id.tv_demand_record);
        recyclerDemand = root.findViewById(R.id.recycler_demand);

        llTaskRecord = root.findViewById(R.id.ll_task_record);
        imvTask = root.findViewById(R.id.imv_task);
        tvTaskRecord = root.findViewById(R.id.tv_task_record);
        recyclerTask = root.findViewById(R.id.recycler_task);

        tvNoRecord = root.findViewById(R.id.tv_no_record);
        ImageView imvClose = root.findViewById(R.id.imv_close);

        llDemandRecord.setOnClickListener(this);
        llTaskRecord.setOnClickListener(this);
        imvClose.setOnClickListener(this);

        return root;
    }

    @Override
    public void setUiBeforShow() {
        // Each list gets its own LinearLayoutManager because RecyclerView rejects a layout manager
        // that is already attached to another RecyclerView.
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        recyclerDemand.setLayoutManager(linearManager);
        recyclerDemand.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        // The adapter holds demandData itself, so the loaders' clear/addAll calls followed by
        // notifyDataSetChanged are what update the list on screen.
        demandAdapter = new RecordDialogAdapter(demandData);
        recyclerDemand.setAdapter(demandAdapter);

        // Scrolling to the footer requests the next page. initDemandData(false) advances mPage
        // before the request is made.
        recyclerDemand.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initDemandData(false);
            }
        });//加载更多

        LinearLayoutManager linearManager2 = new LinearLayoutManager(mContext);
        recyclerTask.setLayoutManager(linearManager2);
        recyclerTask.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
        taskAdapter = new RecordDialogAdapter(taskData);
        recyclerTask.setAdapter(taskAdapter);

        recyclerTask.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initTaskData(false);
            }
        });//加载更多


    }

    /**
     * A non-empty first page replaces rows left over from an earlier showing. An empty first page
     * only hides the list, and demandData keeps its old rows.
     */
    public void showDialog() {
        show();
        // Both loads start at once, and each of them sets its own page counter back to 1.
        initDemandData(true);
        initTaskData(true);
    }

    //======================需求记录==================
    private void initDemandData(final boolean isRefresh) {
        // Example: after a refresh, mPage is 1. Two load-mores ask for pages 2 and 3. If page 3
        // fails, dataError steps back to 2, so the next load-more asks for 3 again.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        UserRequest.GetServiceOrder(mContext, compUserId, mPage, pageSize, isRefresh, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                RecordListBean recordListBean = new Gson().fromJson(result, RecordListBean.class);
                // If the body or its rs list is missing, nothing changes: the views, the flag and
                // the already advanced page counter all stay as they are.
                if (recordListBean != null && recordListBean.getRs() != null) {
                    List<RecordListBean.RsBean> recordList = recordListBean.getRs();
                    if (recordList == null || recordList.size() == 0) {
                        // An empty first page means no records at all, so the empty label replaces
                        // the list. An empty later page only marks the footer as the end.
                        if (isRefresh) {
                            isHasDemandRecord = false;
                            tvNoRecord.setVisibility(View.VISIBLE);
                            tvNoRecord.setText("暂无需求记录");
                            recyclerDemand.setVisibility(View.GONE);
                        } else {
                            isHasDemandRecord = true;
                            recyclerDemand.setEnd("没有更多数据");
                            recyclerDemand.setEndTextPadding();
                        }

                    } else {
                        isHasDemandRecord = true;
                        if (isRefresh) {
                            demandData.clear();
                            demandData.addAll(recordList);
                            demandAdapter.notifyDataSetChanged();
                        } else {
                            demandData.addAll(recordList);
                            demandAdapter.notifyDataSetChanged();
                        }

                        // Resets the footer to its loading state first. For a short page, the end
                        // text then replaces it. For example, 15 rows leave more to load, while 9
                        // rows show the end.
                        recyclerDemand.setLoading();
                        boolean loadmoreflag = recordList.size() >= pageSize ? false : true;
                        if (loadmoreflag) {
                            recyclerDemand.setEnd("没有更多数据");
                            recyclerDemand.setEndTextPadding();
                        }

                    }

                }

            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            // Errors step a load-more page back so the next load asks for it again.
            @Override
            public void dataError(String result) {
                // A failed refresh keeps mPage at 1 and leaves the footer untouched; only failed
                // load-mores are rolled back.
                if (!isRefresh) {
                    mPage--;
                    recyclerDemand.setLoading();
                }
            }

        });

    }

    //======================任务记录==================
    private void initTaskData(final boolean isRefresh) {
        if (isRefresh) {
            mTaskPage = 1;
        } else {
            mTaskPage++;
        }
        // The refresh argument passed to GetOrder is always false here, whatever isRefresh is,
        // whereas the demand call passes isRefresh through.
        UserRequest.GetOrder(mContext, compUserId, mTaskPage, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                RecordListBean recordListBean = new Gson().fromJson(result, RecordListBean.class);
                if (recordListBean != null && recordListBean.getRs() != null) {
                    List<RecordListBean.RsBean> recordList = recordListBean.getRs();
                    if (recordList == null || recordList.size() == 0) {
                        if (isRefresh) {
                            isHasTaskRecord = false;
                            // Unlike the demand loader, this leaves tvNoRecord alone. The task
                            // empty text appears only when the task tab is chosen.
                            recyclerTask.setVisibility(View.GONE);
                        } else {
                            isHasTaskRecord = true;
                            recyclerTask.setEnd("没有更多数据");
                            recyclerTask.setEndTextPadding();
                        }
                    } else {
                        isHasTaskRecord = true;
                        if (isRefresh) {
                            taskData.clear();
                            taskData.addAll(recordList);
                            taskAdapter.notifyDataSetChanged();
                        } else {
                            taskData.addAll(recordList);
                            taskAdapter.notifyDataSetChanged();
                        }
                        recyclerTask.setLoading();
                        boolean loadmoreflag = recordList.size() >= pageSize ? false : true;
                        if (loadmoreflag) {
                            recyclerTask.setEnd("没有更多数据");
                            recyclerTask.setEndTextPadding();
                        }
                    }
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
            }

            @Override
            public void dataError(String result) {
                // Same rollback as the demand loader: the page counter steps back so the next
                // load-more retries the failed page.
                if (!isRefresh) {
                    mTaskPage--;
                    recyclerTask.setLoading();
                }
            }

        });

    }

    /**
     * Each tab marks itself with a checked icon and #333333 text and greys out the other tab
     * (#999999). It then hides the other tab's list and uses its own has-records flag to show
     * either its list or the empty label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                dismiss();
                break;
            case R.id.ll_demand_record://点击需求记录
                imvDemand.setBackgroundResource(R.mipmap.ic_demand_checked);
                tvDemandRecord.setTextColor(Color.parseColor("#333333"));

                imvTask.setBackgroundResource(R.mipmap.ic_task_no_checked);
                tvTaskRecord.setTextColor(Color.parseColor("#999999"));

                // The other list is hidden first, so the two lists are never visible at the same
                // time.
                recyclerTask.setVisibility(View.GONE);

                if (isHasDemandRecord) {
                    recyclerDemand.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                } else {
                    recyclerDemand.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvNoRecord.setText("暂无需求记录");
                }

                break;
            case R.id.ll_task_record://点击任务记录
                imvDemand.setBackgroundResource(R.mipmap.ic_demand_no_checked);
                tvDemandRecord.setTextColor(Color.parseColor("#999999"));

                imvTask.setBackgroundResource(R.mipmap.ic_task_checked);
                tvTaskRecord.setTextColor(Color.parseColor("#333333"));

                recyclerDemand.setVisibility(View.GONE);

                if (isHasTaskRecord) {
                    recyclerTask.setVisibility(View.VISIBLE);
                    tvNoRecord.setVisibility(View.GONE);
                } else {
                    recyclerTask.setVisibility(View.GONE);
                    tvNoRecord.setVisibility(View.VISIBLE);
                    tvNoRecord.setText("暂无任务记录");
                }

                break;

        }
    }

    /**
     * Binds each record's title and time as given, and its money with a " 元" suffix. For example,
     * money 12.5 shows as "12.5 元". Both lists share this row layout.
     */
    public class RecordDialogAdapter extends BaseQuickAdapter<RecordListBean.RsBean, CustomerViewHold> {
        public RecordDialogAdapter(List<RecordListBean.RsBean> data) {
            super(R.layout.item_dialog_more_data_record, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, RecordListBean.RsBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_money, item.getMoney() + " 元");
            helper.setText(R.id.tv_time, item.getTime());
        }
    }
}
