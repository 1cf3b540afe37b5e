/*
 * Shows the home list of design demands: a paged, pull-to-refresh RecyclerView that can be
 * filtered by a design-type grid popup and a sort-order popup. initView builds the popups,
 * adapters and footer, and initListerne attaches listeners to them, so it needs initView to have
 * run first. Filter picks, refresh, load-more, retry taps and an EventBus event all call
 * findDemandList using the shared fields cateId, orderby and pageIndex. Its callback rewrites
 * demandInfoList, the adapter data, the footer state and the loading, empty or error overlay.
 */
package com.fenronia.csjt.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.bumptech.glide.Glide;
import com.fenronia.csjt.R;
import com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity;
import com.fenronia.csjt.adapter.DesignerType_Adapter;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.BottomItemBean;
import com.fenronia.csjt.bean.FindDemandList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.pop.CommonItemPopUp;
import com.fenronia.csjt.pop.DesignerSearchPopUp;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.SizeUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;
import com.lvr.library.adapter.CommonAdapter;
import com.lvr.library.holder.BaseViewHolder;
import com.lvr.library.recyclerview.HRecyclerView;
import com.lvr.library.recyclerview.OnLoadMoreListener;
import com.lvr.library.recyclerview.OnRefreshListener;
import com.lvr.library.refresh.LoadMoreFooterView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class TabHome_Fragment extends BaseFragment implements DesignerSearchPopUp.MyOnDismissListener {
    /**
     * Assigned by the generated ViewBinder. These fields are not private so that binder can write
     * to them.
     */
    @Bind(R.id.recycler)
    HRecyclerView recycler;
    /**
     * Made visible when the design-type popup opens and hidden again in DismissListener.
     */
    @Bind(R.id.view_hood)
    View viewHood;
    @Bind(R.id.filterView)
    FilterView mFilterView;

    /**
     * Taken from the recycler in initView. onLoadMore and stop switch it between LOADING and GONE.
     */
    private LoadMoreFooterView mLoadMoreFooterView;
    private WindowManager wm;
    /**
     * Stays null when the stored basic info has no design types, which turns the design-type
     * filter tap into a no-op.
     */
    private DesignerSearchPopUp DesignPOP;
    private CommonItemPopUp sortPOP;
    GridView gv;
    DesignerType_Adapter designerType_adapter;
    /**
     * Grid cell highlighted most recently, kept so the next pick can restore its normal background
     * and text color.
     */
    TextView tempTv;
    /**
     * Design types from the stored basic info, with an added 全部 entry at index 0. Used to map a
     * picked title back to its ID.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType;
    /**
     * Grid labels. Holds only titles of level-1 major design types, in designType order.
     */
    ArrayList<String> texts;
    /**
     * pageIndex is 1-based and is reset to 1 by every refresh, filter change and event. pageSize
     * also decides whether another page is expected.
     */
    int pageIndex = 1, pageSize = 20;
    /**
     * Refresh replaces this list instead of clearing it. The adapter is handed
     * the current list through setData after every load.
     */
    List<FindDemandList_Bean.RsBean.DemandInfoListBean> demandInfoList = new ArrayList<FindDemandList_Bean.RsBean.DemandInfoListBean>();
    //设计类型
    String type;

    //分类Id:0表示全部
    String cateId = "0";

    // 排序类型:0表示综合排序,1表示最新发布，2表示 预算最高，3表示 最近开始
    String orderby = "0";

    //搜索关键字
    String keywords = "";

    //色彩风格
    String sysc = "0";

    //空间风格
    String jgfw = "0";

    // 主题风格
    String ztys = "0";

    // 功能性
    String gnx = "0";

    // 产品定位
    String cpcz = "0";

    // 设计风格
    String sjfg = "0";

    private CommonAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean> recyclerViewAdapter;


    private List<BottomItemBean> mSortData = new ArrayList<>();


    @Override
    protected int getLayoudID() {
        return R.layout.fragment_tabhome;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroyView, so onEventMainThread receives events
        // only while the view exists.
        EventBus.getDefault().register(this);
        // Tab 0 is the design type and tab 1 is the sort order. These are the indices onItem,
        // setFilterText and setTextViewType use.
        mFilterView.fillData("设计类型", "综合排序");
        // Overlay on the recycler that findDemandList switches between loading, empty and error
        // states.
        mLoadHelpView = new LoadHelpView(recycler);
        wm = (WindowManager) context.getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        // Two-column grid built in code. It becomes the content of DesignPOP.
        gv = new GridView(context);
        gv.setBackgroundColor(Color.parseColor("#ffffff"));
        gv.setNumColumns(2);
        gv.setPadding(SizeUtil.dip2px(context, 10), 0, SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 10));
        gv.setHorizontalSpacing(SizeUtil.dip2px(context, 10));
        gv.setVerticalScrollBarEnabled(false);
        texts = new ArrayList<String>();

        // Created even when no design types exist, so initListerne can always attach its click
        // listener.
        designerType_adapter = new DesignerType_Adapter(context, texts);
        // If the parsed object or any level down to a non-empty design-type list is missing, the
        // popup is not created.
        BasicInfo_Bean basicInfo_bean = new Gson().fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getDesignType() != null && basicInfo_bean.getRs().getDesignType().size() > 0) {
            List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
            if (tempDesignType != null && tempDesignType.size() != 0) {
                designType = tempDesignType;
                // Synthetic entry with ID 0, level 1 and major 1. It passes the filter below and
                // becomes texts[0], and picking it sets cateId back to "0", which means all
                // categories.
                BasicInfo_Bean.RsBean.DesignTypeBean bean1 = new BasicInfo_Bean.RsBean.DesignTypeBean();
                bean1.setID(0);
                bean1.setLvl(1);
                bean1.setIsMajor(1);
                bean1.setTitle("全部");
                designType.add(0, bean1);
                for (BasicInfo_Bean.RsBean.DesignTypeBean demandTypeBean : designType) {

                    if (demandTypeBean.getLvl() == 1 && demandTypeBean.getIsMajor() == 1) {

                        texts.add(demandTypeBean.getTitle());
                    }
                }
            }

            // Rebuilt so the grid adapter holds the filled texts list.
            designerType_adapter = new DesignerType_Adapter(context, texts);
            gv.setAdapter(designerType_adapter);
            // Full-width popup. Its height is set to half the display each time it opens.
            DesignPOP = new DesignerSearchPopUp(gv, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            DesignPOP.setPopDismissListener(this);

        }
        initSortData();
        sortPOP = new CommonItemPopUp(context, mSortData);
        recyclerViewAdapter = new CommonAdapter<FindDemandList_Bean.RsBean.DemandInfoListBean>(context, R.layout.item_demand_hall, demandInfoList) {
            /**
             * 设置数据
             *
             * @param holder   ViewHolder
             * @param position int
             */
            @Override
            public void convert(BaseViewHolder holder, int position) {
                // Reads whichever list the field currently points to, which may be a new object
                // after a refresh.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
                holder.setText(R.id.tv_demand_title, demandInfoListBean.getTaskTitle());

                holder.setText(R.id.tv_content, demandInfoListBean.getTaskDetailLong());

                holder.setText(R.id.tv_design_type, demandInfoListBean.getTaskDesignType());
                holder.setText(R.id.tv_budget_money, demandInfoListBean.getTaskBudget());
                // End time is in seconds, and 0 means no deadline. For example, 1600000000 is
                // multiplied to 1600000000000 ms before formatting.
                if (demandInfoListBean.getTaskEndTime() == 0) {
                    holder.setText(R.id.tv_end_date, "长期有效");
                } else {
                    holder.setText(R.id.tv_end_date, DateUtil.getDateTo3String(demandInfoListBean.getTaskEndTime() * 1000l) + "截止报名");
                }

                ImageView image = holder.getView(R.id.image);
                String oneImgUrl = demandInfoListBean.getOneImgUrl();
                // A null or empty URL hides the image. Both branches set visibility because
                // recycled holders keep the previous row's state.
                if (TextUtils.isEmpty(oneImgUrl)) {
                    image.setVisibility(View.GONE);
                } else {
                    image.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(oneImgUrl).dontAnimate().into(image);
                }

                TextView tvStatus = holder.getView(R.id.tv_status);
                int taskStatus = demandInfoListBean.getTaskStatus();
                // Precedence is: status 2, 4 or 5 first, then isEnrol, then isIsAppeal. A status-4
                // row with isEnrol true still shows 已结束.
                if (taskStatus == 2 || taskStatus == 4 || taskStatus == 5) {//状态 2、4、5 显示为已结束
                    tvStatus.setText("已结束");
                    tvStatus.setVisibility(View.VISIBLE);
                } else {
                    //是否已报名或者截止
                    if (demandInfoListBean.isEnrol()) {
                        tvStatus.setText("已截止");
                        tvStatus.setVisibility(View.VISIBLE);
                    } else if (demandInfoListBean.isIsAppeal()) {
                        tvStatus.setText("已报名");
                        tvStatus.setVisibility(View.VISIBLE);
                    } else {
                        // Hidden explicitly so a recycled row does not keep another row's label.
                        tvStatus.setVisibility(View.GONE);
                    }
                }
            }
        };

        recycler.setRefreshEnabled(true);
        recycler.setLoadMoreEnabled(true);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(recyclerViewAdapter);
        // Cast because stop and onLoadMore need the LoadMoreFooterView status API.
        mLoadMoreFooterView = (LoadMoreFooterView) recycler.getLoadMoreFooterView();


    }

    /**
     * The ids 0 to 3 match the orderby codes. setResult receives the picked id and stores it
     * directly as orderby.
     */
    private void initSortData() {
        BottomItemBean bean0 = new BottomItemBean(0, "综合排序");
        BottomItemBean bean1 = new BottomItemBean(1, "最新发布");
        BottomItemBean bean2 = new BottomItemBean(2, "预算最高");
        BottomItemBean bean3 = new BottomItemBean(3, "最近开始");
        mSortData.add(bean0);
        mSortData.add(bean1);
        mSortData.add(bean2);
        mSortData.add(bean3);

    }

    @Override
    protected void initListerne() {
        recyclerViewAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The detail screen gets the demand id as a string and the task status as an int.
                FindDemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class)
                        .putExtra("did", "" + demandInfoListBean.getId())
                        .putExtra("status", demandInfoListBean.getTaskStatus()));
            }
        });

        recycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so the response is appended as the next page.
                pageIndex++;
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
                // No loading overlay on load-more. isLoadmore true makes the callback append
                // instead of replace.
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", false, true);

            }
        });

        recycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page. isLoadmore false makes the callback replace the list.
                pageIndex = 1;
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", false, false);

            }
        });

        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int id) {
                switch (id) {
                    case 0:
                        //设计类型
                        if (DesignPOP != null) {
                            // For example, a display 1920 px high gives a 960 px popup.
                            DesignPOP.setPopupHeight(wm.getDefaultDisplay().getHeight() / 2);
                            DesignPOP.showPopBotton(mFilterView);
                            viewHood.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        //排序
                        if (sortPOP != null) {
                            sortPOP.showAsDropDown(mFilterView);
                        }
                        break;
                }

            }
        });


        designerType_adapter.setOnMyItemClickListener(new DesignerType_Adapter.OnMyItemClickListener() {
                                                          @Override
                                                          public void onItemClick(TextView tv_text, int position) {

                                                              // Closes the popup before updating state. Its
                                                              // dismiss listener then hides viewHood.
                                                              DesignPOP.Dismiss();
                                                              // Restores the previously picked cell, because only
                                                              // one cell stays highlighted.
                                                              if (tempTv != null) {
                                                                  tempTv.setBackgroundResource(R.drawable.gv_bg_normal);
                                                                  tempTv.setTextColor(Color.parseColor("#333333"));

                                                              }
                                                              designerType_adapter.setTempPosition(position);
                                                              tv_text.setBackgroundResource(R.drawable.gv_bg_pressed);
                                                              tv_text.setTextColor(Color.parseColor("#00B062"));
                                                              tempTv = tv_text;
                                                              String designStr = texts.get(position);
                                                              // Picking 全部 restores the default tab label and its
                                                              // unhighlighted style.
                                                              if (designStr.equals("全部")) {
                                                                  mFilterView.setFilterText(0, "设计类型");
                                                                  mFilterView.setTextViewType(0, false);
                                                              } else {
                                                                  mFilterView.setFilterText(0, designStr);
                                                                  mFilterView.setTextViewType(0, true);
                                                              }

                                                              // Matches by title across all design types, not only
                                                              // the ones shown. If several share a title, the last
                                                              // one wins.
                                                              for (BasicInfo_Bean.RsBean.DesignTypeBean bean :
                                                                      designType) {
                                                                  if (designStr.equals(bean.getTitle())) {
                                                                      cateId = "" + bean.getID();
                                                                  }
                                                              }
                                                              // A new category restarts paging and shows the
                                                              // loading overlay.
                                                              pageIndex = 1;
                                                              findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", true, false);

                                                          }
                                                      }

        );

        sortPOP.setCallback(new CommonItemPopUp.Callback() {
            @Override
            public void setResult(int id, String key) {
                mFilterView.setFilterText(1, key);
                // Id 0 is the default order, so the tab is shown unhighlighted.
                if (id == 0) {
                    mFilterView.setTextViewType(1, false);
                } else {
                    mFilterView.setTextViewType(1, true);
                }

                pageIndex = 1;
                orderby = id + "";
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", true, false);

            }

            @Override
            public void onDismiss() {

                // Lets the filter bar reset its tab indicator when the sort popup closes.
                mFilterView.onDismiss();
            }

            @Override
            public void onShow() {
            }
        });
    }

    @Override
    protected void initData() {
        // First load: page 1 with cateId "0" and orderby "0", behind the loading overlay.
        findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", true, false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void DismissListener(DesignerSearchPopUp pop) {
        // Resets the filter bar and hides the overlay shown when the design-type popup opened.
        mFilterView.onDismiss();
        viewHood.setVisibility(View.GONE);
    }

    /**
     * Ends the refresh spinner. A true argument keeps the footer LOADING, meaning more pages are
     * expected, and false hides it.
     */
    private void stop(boolean isLoadmore) {
        if (recycler != null) {
            recycler.setRefreshing(false);
        }
        if (mLoadMoreFooterView != null) {
            if (isLoadmore) {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.LOADING);
            } else {
                mLoadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
            }

        }
    }

    /***
     * 任务大厅列表
     *
     * @param userId        当前用户id
     * @param designType    分类Id:0表示全部
     * @param orderType     排序类型:0表示综合排序
     * @param pageIndex
     * @param pageSize
     * @param isShowLoading
     * @param isLoadmore
     */
    public void findDemandList(String userId, String designType, String orderType, final String pageIndex, final String pageSize, final boolean isShowLoading, final boolean isLoadmore) {

        // Only first loads and filter changes show the overlay. Refresh and load-more rely on
        // their own indicators.
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.findDemandList(context, userId, designType, orderType, "", pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A null or empty result string makes Gson return null, which falls into the else
                // branch.
                FindDemandList_Bean findDemandList_bean = new Gson().fromJson(result, FindDemandList_Bean.class);
                // An empty load-more page leaves the rows already shown untouched; an empty first
                // page empties the list.
                if (findDemandList_bean != null && findDemandList_bean.getRs() != null && findDemandList_bean.getRs().getDemandInfoList().size() > 0) {
                    List<FindDemandList_Bean.RsBean.DemandInfoListBean> tempDemandInfoList = findDemandList_bean.getRs().getDemandInfoList();
                    if (isLoadmore) {
                        demandInfoList.addAll(tempDemandInfoList);
                    } else {
                        // Replaces the list reference, so setData below is needed to point the
                        // adapter at it.
                        demandInfoList = tempDemandInfoList;
                    }
                    // The int field is reached through TabHome_Fragment.this because the pageSize
                    // parameter shadows it. With pageSize 20, a 15-row page hides the footer while
                    // a 20-row page keeps it LOADING.
                    if (tempDemandInfoList.size() < TabHome_Fragment.this.pageSize) {
                        stop(false);
                    } else {
                        stop(true);
                    }
                    recyclerViewAdapter.setData(demandInfoList);
                    recyclerViewAdapter.notifyDataSetChanged();
                } else {
                    if (!isLoadmore) {
                        demandInfoList = new ArrayList<FindDemandList_Bean.RsBean.DemandInfoListBean>();
                        recyclerViewAdapter.setData(demandInfoList);
                        recyclerViewAdapter.notifyDataSetChanged();
                    }
                    stop(false);
                }
                // The overlay depends on the whole list, not on the latest page. An empty
                // load-more page still dismisses it when earlier rows exist.
                if (demandInfoList != null && demandInfoList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    // The retry re-sends the same page strings, because pageIndex and pageSize
                    // here are the parameters. cateId and orderby are read from their current
                    // field values.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", isShowLoading, isLoadmore);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                // Stops both indicators before showing the error overlay with the same retry as
                // the empty case.
                stop(false);
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", isShowLoading, isLoadmore);
                    }
                });
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Handled like an empty result: indicators stop and the empty overlay offers a
                // retry of the same page.
                stop(false);
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", isShowLoading, isLoadmore);
                    }
                });
            }
        });


    }

    /**
     * EventBus delivery on the main thread. An event with what == 4 silently reloads page 1 with
     * the current filters.
     */
    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            case 4:
                pageIndex = 1;
                findDemandList(UserInfoManager.getInstance(context).getUserId(), cateId, orderby, pageIndex + "", pageSize + "", false, false);
                break;

        }
    }


}
