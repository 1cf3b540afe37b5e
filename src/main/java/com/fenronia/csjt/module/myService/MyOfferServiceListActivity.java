/*
 * Shows the provider's services with a master switch for taking orders. initView registers for
 * events, sets up the list and its adapter and starts the first load; results replace the adapter
 * data through setItems, and any failure shows a retry view. The master switch updates the stored
 * order flag and icon at once, then asks the server, reverting both if the request fails. Event
 * 29, posted after a successful status change here or in the adapter, refreshes the icon and
 * reloads the list.
 */
package com.fenronia.csjt.module.myService;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldedor.loadhelplib.LoadHelpView;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyOfferServiceListActivity extends BaseActivity {


    @Bind(R.id.tv_tiitle_text)
    TextView tvTiitleText;
    @Bind(R.id.imv_is_offer_service)
    ImageView imvIsOfferService;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    MyOfferServiceAdapter myOfferServiceAdapter;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<ServiceListBean.RsBean>  mData = new ArrayList<>();

    @Override
    protected int getView() {
        return R.layout.activity_my_offer_service_list;
    }

    @Override
    protected void initView() {
        tvTiitleText.setText("我提供的服务");

        // Paired with the unregister in onDestroy; onEventMainThread receives event 29 only
        // between the two.
        EventBus.getDefault().register(this);

        mLoadHelpView = new LoadHelpView(nestedScrollView);

        myOfferServiceAdapter = new MyOfferServiceAdapter(mData);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list moves with the outer NestedScrollView rather than
        // scrolling on its own.
        mRecyclerView.setNestedScrollingEnabled(false);


        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(10)));
        mRecyclerView.setAdapter(myOfferServiceAdapter);

        mLoadHelpView.showLoading("");

        //加载服务列表数据
        getServiceListData(1);
    }

    @Override
    protected void initData() {
        // Sets the master icon from the locally stored order flag, before the list load returns.
        boolean isOrder = UserInfoManager.getInstance(this).isOrder();
        if(isOrder){
            imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
        }else {
            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
        }
    }

    @Override
    protected void initListerner() {

    }


    @OnClick({R.id.imv_is_offer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //是否提供服务
            case R.id.imv_is_offer_service:

                final boolean isOrder = UserInfoManager.getInstance(this).isOrder();

                if (isOrder) {
                    BaseDialog.showDialg(this, "确定不提供服务吗？", "关闭后，表示您在平台不提供任何服务，可能错过合作的机会及重要商机", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                            UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(false);
                            updateServiceStatus(false);

                        }
                    });
                } else {
                    // Turning order-taking on needs at least one open service as counted by the
                    // adapter during the last bind; with 0 only a toast is shown.
                    if (myOfferServiceAdapter.getOpenServiceNum() == 0) {
                        ToastUtils.showBottomToast("请至少开启一项服务内容");
                    } else {
                        imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                        UserInfoManager.getInstance(MyOfferServiceListActivity.this).setIsOrder(true);
                        updateServiceStatus(true);

                    }
                }
        }
    }

    /**
     * The int is sent as given with the request: the first load and the retry pass 1, the refresh
     * after event 29 passes 0.
     */
    private void getServiceListData( int IsOrder) {
        UserRequest.GetDesignerServiceTypeList(this, UserInfoManager.getInstance(this).getUserId(), IsOrder, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                Gson gson = new Gson();
                ServiceListBean serviceListBean = gson.fromJson(result, ServiceListBean.class);
                List<ServiceListBean.RsBean> list = serviceListBean.getRs();
                // The loading view is dismissed before the list is checked, so an empty result
                // replaces it with the retry view.
                mLoadHelpView.dismiss();
                if (list == null || list.size() == 0) {
                    setEmpty();
                    return;
                }
                setItems(list);
            }

            @Override
            public void dataError(String result) {
                setEmpty();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                setEmpty();
            }
        });
    }

    /**
     * 加载服务类型失败-加载失败重试
     */
    public void setEmpty() {
        mLoadHelpView.showEmpty(" 请求服务数据错误，请重试", "", 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadHelpView.showLoading("");
                getServiceListData(1);
            }
        });
    }

    public void setItems(List<ServiceListBean.RsBean> list){
        mData.clear();
        // Resetting the count before notifying lets the rebind of the rows count open services
        // from zero.
        myOfferServiceAdapter.setOpenServiceNum(0);
        mData.addAll(list);
        myOfferServiceAdapter.notifyDataSetChanged();

    }




    public void onEventMainThread(EventObject object) {
        switch (object.what) {
            //服务状态更新后刷新
            case 29:

                // Reads the flag again because the adapter may have changed it before posting the
                // event.
                boolean isOrder = UserInfoManager.getInstance(this).isOrder();
                if (isOrder) {
                    imvIsOfferService.setImageResource(R.mipmap.icon_cb_open);
                } else {
                    imvIsOfferService.setImageResource(R.mipmap.icon_cb_close);
                }

                getServiceListData(0);

                break;


        }
    }


    /**
     * 设计师单独提供服务更新接单状态
     * @param status 接单状态
     */
    private void updateServiceStatus(final boolean status){

        // Passes an empty kwid, unlike the adapter's call for one service.
        UserRequest.UpdateServiceStatus(MyOfferServiceListActivity.this, UserInfoManager.getInstance(this).getUserId(), "", status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if(commonBean != null && commonBean.getFlag() == 1){
                    EventBus.getDefault().post(new EventObject(29, null));
                }
            }

            @Override
            public void dataError(String result) {
                // The flag and icon were already changed before the request, so a failure or
                // flag-0 reply sets both back to the opposite of status.
                restoreServiceStatus(!status);
            }

            @Override
            public void dataSucceedFlag0(String result) {
                restoreServiceStatus(!status);
            }
        });
    }

    private void restoreServiceStatus(boolean status) {
        UserInfoManager.getInstance(this).setIsOrder(status);
        imvIsOfferService.setImageResource(status ? R.mipmap.icon_cb_open : R.mipmap.icon_cb_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the bus drop its hold on this activity so no later event 29 reaches it.
        EventBus.getDefault().unregister(this);
    }

}
