/*
 * Shows the signed-in user's demands as a paged list of 15 items per request, with pull-to-refresh
 * for the first page and load-more for later pages. initView builds the adapter over
 * demandInfoList, initListerner wires item clicks, load-more and refresh, and initData fetches
 * page 1 behind a loading overlay. Each request goes through getDemandList, whose callback stops
 * both spinners, then replaces or extends the list and shows content, an empty view or an error
 * view with a retry. EventBus events 16 and 17 also reload page 1, and pageIndex survives
 * recreation through the saved state.
 */
package com.fenronia.csjt.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.MyDemandList_Adapter;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.DemandList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.example.loadmorelistview.EListView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师：我的需求
 */
public class MyDemand_Activity extends BaseActivity {

    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.lv)
    EListView lv;
    List<DemandList_Bean.RsBean.DemandInfoListBean> demandInfoList;
    MyDemandList_Adapter myDemandList_adapter;
    @Bind(R.id.ptr_layout)
    PtrFrameLayout ptrLayout;

    /**
     * Last page requested; load-more adds one to it and refresh resets it to 1.
     */
    int pageIndex=1;
    @Override
    protected int getView() {
        return R.layout.activity_my_demand_;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events reach the activity only while
        // it exists.
        EventBus.getDefault().register(this);
        // The helper draws its loading, empty and error states over the pull-to-refresh layout.
        mLoadHelpView = new LoadHelpView(ptrLayout);
        // header
        final MaterialHeader header = new MaterialHeader(context);
        ptrLayout.setHeaderView(header);
        ptrLayout.addPtrUIHandler(header);
        tvTiitleText.setText("我的需求");
        demandInfoList = new ArrayList<>();
        myDemandList_adapter = new MyDemandList_Adapter(context,demandInfoList);
        lv.setAdapter(myDemandList_adapter);

    }

    @Override
    protected void initListerner() {

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes demandInfoList directly, so the adapter must stay in step with
                // this list.
                DemandList_Bean.RsBean.DemandInfoListBean demandInfoListBean = demandInfoList.get(position);
                startNewActicty(new Intent(context, DemandDetailForDesiner_Activity.class).putExtra("did",""+ demandInfoListBean.getId()).putExtra("status",demandInfoListBean.getTaskStatus()));
            }
        });
        lv.setLoadMoreListner(new EListView.LoadMoreListner() { //加载更多
            @Override
            public void more() {
                // The page is advanced before the request; from page 1, a load-more asks for page
                // "2" and its items are appended.
                pageIndex = pageIndex + 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), ""+pageIndex, "15", false,true);
            }
        });

        ptrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is offered only when the list has items and its first row sits exactly
                // at the top; with an empty list, pulling does nothing.
                return demandInfoList.size() > 0 && (lv.getFirstVisiblePosition() == 0)&& (lv.getChildAt(0).getTop() == 0);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageIndex = 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), ""+ pageIndex, "15", false,false);
            }
        });
    }

    @Override
    protected void initData() {
        // Only this first load shows the loading overlay; refresh and load-more rely on their own
        // indicators.
        getDemandList(UserInfoManager.getInstance(context).getUserId(), "1", "15", true,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageIndex = savedInstanceState.getInt("pageIndex");

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pageIndex", pageIndex);

    }

    /**
     * 获取我的需求
     */
    public void getDemandList(String userId, String pageIndex, String pageSize, boolean isShowLoading,final boolean isLoadmore) {
        if (isShowLoading) {
            mLoadHelpView.showLoading("");
        }
        UserRequest.getDemandList(context, userId, pageIndex, pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Ends the refresh header and the load-more footer whichever request finished.
                stopLoadData();
                DemandList_Bean demandList_bean = new Gson().fromJson(result, DemandList_Bean.class);
                // A missing or empty page leaves the current list untouched.
                if (demandList_bean.getRs() != null && demandList_bean.getRs().getDemandInfoList() != null && demandList_bean.getRs().getDemandInfoList().size() != 0) {
                    List<DemandList_Bean.RsBean.DemandInfoListBean> tempDemandInfoList = demandList_bean.getRs().getDemandInfoList();
                    if(isLoadmore){ //加载更多
                        demandInfoList.addAll(tempDemandInfoList);
                    }else {
                        // A new list replaces the old one, so setData below hands it to the
                        // adapter, and the field used by item clicks points at it too.
                        demandInfoList=tempDemandInfoList;
                        // The String parameter shadows the field, hence the qualified name; a
                        // refresh with "1" sets the field back to 1.
                        MyDemand_Activity.this.pageIndex = Integer.parseInt(pageIndex);
                    }
                    myDemandList_adapter.setData(demandInfoList);
                    myDemandList_adapter.notifyDataSetChanged();
                }

                if (demandInfoList != null &&demandInfoList.size() > 0) {
                    mLoadHelpView.dismiss();
                } else {
                    // The retry reuses the same arguments, so a failed load-more asks again for
                    // the same page.
                    mLoadHelpView.showEmpty(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading,isLoadmore);
                        }
                    });
                }
            }

            @Override
            public void dataError(String result) {
                stopLoadData();
                mLoadHelpView.showError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading,isLoadmore);
                    }
                });

            }

            @Override
            public void dataSucceedFlag0(String result) {
                stopLoadData();
                mLoadHelpView.showEmpty(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDemandList(UserInfoManager.getInstance(context).getUserId(), pageIndex, pageSize, isShowLoading,isLoadmore);
                    }
                });
            }
        });
    }

    /**
     * 停止数据加载
     */
    public void stopLoadData(){
        // Checks for null because the callback can arrive after the binder has cleared the views.
        if(ptrLayout != null){
            ptrLayout.refreshComplete();
        }
        if(lv != null){
            lv.stopLoadMore();
        }
    }


    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            // 收到刷新事件后重新加载第一页
            case 16:
            // Both codes reload page 1 without the loading overlay, replacing the list.
            case 17:
                pageIndex = 1;
                getDemandList(UserInfoManager.getInstance(context).getUserId(), ""+ pageIndex, "15", false,false);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
            EventBus.getDefault().unregister(this);
        }


}
