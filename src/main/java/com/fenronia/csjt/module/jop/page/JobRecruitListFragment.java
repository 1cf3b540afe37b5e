/*
 * Shows a paged list of job postings under a three-tab filter bar (location, position
 * requirements, design type), acting as the view side of the recruitment contract. Each filter
 * popup writes its choice into the fragment's query fields and calls updateData(true), which
 * passes all of them to the presenter. The presenter answers through setItems, addItems, setEmpty
 * and the footer methods, which change the shared mData list that the adapter renders. initView
 * must run before initListerne, because the listeners use designPop and jobRecruitAdapter, which
 * initView creates.
 */
package com.fenronia.csjt.module.jop.page;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.base.BaseFragment;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.bean.MultiChooseItemBean;
import com.fenronia.csjt.module.jop.details.JobDetailsActivity;
import com.fenronia.csjt.pop.MultiChooseListPopUp;
import com.fenronia.csjt.pop.PopZpTypeView;
import com.fenronia.csjt.pop.pop_area.PopAreaView;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.utils.ViewUtil;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.fenronia.csjt.widget.view.FilterView;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 招聘列表
 */

public class JobRecruitListFragment extends BaseFragment implements JobRecruitContract.View {

    @Bind(R.id.filterView)
    FilterView mFilterView;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;
    @Bind(R.id.recycler_view)
    RecyclerViewWithFooter mRecyclerView;

    /**
     * Design types parsed from cached basic info, with a synthetic "全部" entry of ID 0 prepended by
     * initTypeData; it stays an empty list if the cache has none.
     */
    List<BasicInfo_Bean.RsBean.DesignTypeBean> designType = new ArrayList<>();
    /**
     * Backing list shared with the adapter by reference, so it is cleared and appended in place
     * rather than replaced; item clicks index into it by position.
     */
    List<JobRecruitList_Bean.RsBean> mData = new ArrayList<>();
    private MultiChooseListPopUp designPop;
    private String userId;

    private JobRecruitAdapter jobRecruitAdapter;
    private JobRecruitPresenter jobRecruitPresenter;

    /**
     * Query parameters sent with every request; the defaults go out unchanged until a popup
     * overwrites them.
     */
    private String workArea = "";
    private String workAreaCode = "100000";
    private int salaryMin = 0;
    private int salaryMax = 0;
    private int education = 0;
    private int workAge = 0;
    /**
     * Design-type selection; the default "0" matches the ID given to the prepended "全部" entry.
     */
    private String kwids = "0";

    @Override
    protected int getLayoudID() {
        return R.layout.fragment_jop_pager;
    }

    @Override
    protected void initView() {
        // The tab order here sets the indices used by onItem and setFilterText: 0 is location, 1
        // is position requirements, 2 is design type.
        mFilterView.fillData(new String[]{"工作地点", "职位要求", "设计类型"});
        // Must run before the loop below, which reads the designType list that initTypeData fills.
        initTypeData();
        List<MultiChooseItemBean> data = new ArrayList<>();
        for (BasicInfo_Bean.RsBean.DesignTypeBean bean : designType) {
            if (bean.getLvl() == 1 && bean.getIsMajor() == 1) {//只显示一级并且是专业的
                MultiChooseItemBean itemBean = new MultiChooseItemBean();
                itemBean.setId(bean.getID());
                itemBean.setTitle(bean.getTitle());
                data.add(itemBean);
            }
        }
        // If no design types were cached, the popup is built with an empty list.
        designPop = new MultiChooseListPopUp(context, data);
        initVars();
    }

    @Override
    protected void initData() {

    }


    /**
     * Creates the presenter, attaches the loading overlay to the refresh frame, wires up the list
     * and issues the first refresh, so the initial load starts from initView.
     */
    private void initVars() {
        jobRecruitPresenter = new JobRecruitPresenter(this);
        mLoadHelpView = new LoadHelpView(ptrLayout);

        // 设置下拉刷新
        final MaterialHeader materialHeader = new MaterialHeader(context);
        ptrLayout.setHeaderView(materialHeader);
        ptrLayout.addPtrUIHandler(materialHeader);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setEmpty();
        jobRecruitAdapter = new JobRecruitAdapter(mData, context);
        mRecyclerView.setAdapter(jobRecruitAdapter);
        // Read once here and reused for every later request.
        userId = UserInfoManager.getInstance(context).getUserId();
        updateData(true);
    }

    /**
     * A refresh covers the list with the loading overlay, while a load-more keeps the list visible
     * and relies on the footer; the presenter resets or advances its page from isRefresh.
     */
    private void updateData(boolean isRefresh) {
        if (isRefresh)
            mLoadHelpView.showLoading("");
        jobRecruitPresenter.getItems(isRefresh, userId, workArea, workAreaCode, salaryMin, salaryMax, education, workAge, kwids);
    }

    private void initTypeData() {
        Gson gson = new Gson();
        // Parses the cached basic-info JSON; a null at any level down to rs.designType leaves
        // designType as the empty default list.
        BasicInfo_Bean basicInfo_bean = gson.fromJson(AppUtils.getBasicInfo(context), BasicInfo_Bean.class);
        if (basicInfo_bean != null && basicInfo_bean.getRs() != null && basicInfo_bean.getRs().getDesignType() != null) {
            List<BasicInfo_Bean.RsBean.DesignTypeBean> tempDesignType = basicInfo_bean.getRs().getDesignType();
            if (tempDesignType == null || tempDesignType.size() == 0)
                return;
            // The parsed list itself is kept and changed, so the insert below puts the "全部" entry
            // into it at position 0.
            designType = tempDesignType;
            // Level 1 and major flag 1 let this entry pass the filter in initView, so it appears
            // first in the design-type popup.
            BasicInfo_Bean.RsBean.DesignTypeBean allBean = new BasicInfo_Bean.RsBean.DesignTypeBean();
            allBean.setID(0);
            allBean.setLvl(1);
            allBean.setIsMajor(1);
            allBean.setTitle("全部");
            designType.add(0, allBean);
        }
    }

    @Override
    protected void initListerne() {
        mFilterView.setOnCallBack(new FilterView.Callback() {
            @Override
            public void onItem(int id) {
                switch (id) {
                    case 0:
                        showArea();
                        break;
                    case 1:
                        showPositionRequire();
                        break;
                    case 2:
                        // Only the design-type popup is created in initView; the other two tabs
                        // build theirs on first tap.
                        if (designPop != null)
                            designPop.showAsDropDown(mFilterView);
                        break;
                }
            }
        });
        // Both the popup's own dismiss listener and its callback reset the filter bar, so the tab
        // state is restored whichever path closes it.
        designPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }
        });
        designPop.setCallback(new MultiChooseListPopUp.Callback() {
            @Override
            public void onDismiss() {
                mFilterView.onDismiss(true);
            }

            @Override
            public void onShow() {

            }

            @Override
            public void getTypeIds(String id) {
                if (mFilterView != null) {
                }
                // A new design-type choice replaces kwids and restarts from page 1, keeping all
                // other filters.
                kwids = id;
                updateData(true);
                if (mFilterView!=null)
                mFilterView.setFilterText(2, "");
            }
        });

        // 下拉刷新
        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh is blocked while the list is empty; in that state the retry path
                // is the empty view's click handler in setEmpty.
                if (mData.size() <= 0) {
                    return false;
                }
                return ViewUtil.booleanRefresh(mRecyclerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                updateData(true);
            }
        });

        // 上拉加载
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                updateData(false);
            }
        });

        jobRecruitAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JobRecruitList_Bean.RsBean recruitBean = mData.get(position);
                Intent intent = new Intent(context, JobDetailsActivity.class);
                // The posting's pid is the only value passed to the details screen.
                intent.putExtra("pid", recruitBean.getPid());
                startNewActicty(intent);
            }
        });
    }

    @Override
    public void setItems(List<JobRecruitList_Bean.RsBean> entity) {
        // Replaces the whole list in place for a refresh and dismisses the loading overlay;
        // because the adapter shares mData, notifying it is enough to redraw.
        mData.clear();
        mData.addAll(entity);
        jobRecruitAdapter.notifyDataSetChanged();
        mLoadHelpView.dismiss();
    }

    @Override
    public void addItems(List<JobRecruitList_Bean.RsBean> entity) {
        // Appends the next page below the rows already shown.
        mData.addAll(entity);
        jobRecruitAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreIsLastPage() {
        // These null checks cover presenter callbacks that arrive after unbind has cleared the
        // view fields.
        if (mRecyclerView == null)
            return;
        mRecyclerView.setEnd("没有更多数据");
        mRecyclerView.setEndTextPadding();
    }

    @Override
    public void setLoading() {
        if (mRecyclerView == null)
            return;
        mRecyclerView.setLoading();
    }

    @Override
    public void getItemsFail(String failMessage) {

    }

    @Override
    public void setEmpty() {
        // The retry click shows the overlay itself and then calls updateData(true), which shows it
        // again before requesting page 1.
        mLoadHelpView.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                updateData(true);
            }
        });
    }

    @Override
    public void showSwipeLoading() {

    }

    @Override
    public void hideSwipeLoading() {
        // The presenter calls this before inspecting each successful response, so the overlay and
        // any pull-to-refresh spinner are cleared first; setEmpty may then show the overlay again.
        mLoadHelpView.dismiss();
        if (ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
    }

    PopZpTypeView popZpTypeView;

    /**
     * Creates the requirements popup once and reuses it, so the same callback serves every
     * opening.
     */
    private void showPositionRequire() {
        // 职位要求
        if (popZpTypeView == null) {
            popZpTypeView = new PopZpTypeView(getActivity(), new PopZpTypeView.Callback() {
                @Override
                public void onDismiss() {
                    if (mFilterView != null)
                        mFilterView.onDismiss(true);
                }

                @Override
                public void onShow() {

                }

                @Override
                public void setResult(int salMin, int salMax, int edu, int workExp) {
                    // All four requirement values are replaced together, then the list reloads
                    // from page 1.
                    salaryMin = salMin;
                    salaryMax = salMax;
                    education = edu;
                    workAge = workExp;
                    updateData(true);
                    if (mFilterView != null)
                        mFilterView.setFilterText(1, "");
                }
            });
        }
        popZpTypeView.showAsDropDown(mFilterView);
    }

    PopAreaView popAreaView;

    /**
     * Location popup, built on first tap; the chosen city's name is shown in tab 0, and only its
     * code goes into the query.
     */
    private void showArea() {
        if (popAreaView == null) {
            popAreaView = new PopAreaView(getActivity(), new PopAreaView.Callback() {
                @Override
                public void onDismiss() {
                    if (mFilterView != null)
                        mFilterView.onDismiss(true);
                }

                @Override
                public void onShow() {

                }

                @Override
                public void onItem(String city, String code) {
                    if (mFilterView != null)
                        mFilterView.setFilterText(0, city);
                    workAreaCode = code;
                    updateData(true);
                }
            });
        }
        popAreaView.showAsDropDown(mFilterView);

    }

}
