/*
 * Draws each service row of the provider's service list: its design name and description, an
 * on/off icon, an expandable panel holding a nested list of price offers, and an add-offer button.
 * Tapping the on/off icon either confirms closing, sends the user to add an offer first, or opens
 * the service directly. Closing and opening go through updateServiceStatus, which on success may
 * flip the stored order-taking flag and posts event 29 so the hosting activity reloads.
 * openServiceNum is shared with that activity, which resets it before each refill and reads it
 * before turning order-taking on.
 */
package com.fenronia.csjt.module.myService;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.adapter.holders.RecycleViewDivider;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ServiceListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DimenUtil;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean, CustomerViewHold> {


    /**
     * Count of open services, raised as rows are bound in convert; the owner resets it to 0
     * through setOpenServiceNum before replacing the data, and both the close dialog and the
     * order-flag update compare it with 1 and 0.
     */
    private int openServiceNum = 0;

    /**
     * Kwid of the row whose add-offer button was last tapped; a closed row with this kwid is still
     * drawn expanded, so that panel stays open after the list reloads.
     */
    private String lastKwId = "";

    public MyOfferServiceAdapter(List<ServiceListBean.RsBean> data) {
        super(R.layout.item_my_offter_service, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, final ServiceListBean.RsBean item) {
        helper.setText(R.id.tv_service_content, item.getDesign());
        helper.setText(R.id.tv_service_describe, item.getDescribe());
        final ImageView imvState = helper.getView(R.id.imv_service_state);
        final ImageView imvIsExpand = helper.getView(R.id.imv_is_expand);
        final LinearLayout llContent = helper.getView(R.id.ll_expand_or_not);


        // Open rows always show expanded; closed rows show collapsed unless their kwid matches
        // lastKwId.
        if(item.isStatus()){
            openServiceNum ++;
            imvState.setImageResource(R.mipmap.icon_cb_open);
            imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
            llContent.setVisibility(View.VISIBLE);
        }else {
            imvState.setImageResource(R.mipmap.icon_cb_close);
            imvIsExpand.setBackgroundResource(R.mipmap.icon_expand);
            llContent.setVisibility(View.GONE);

            if(TextUtils.equals(lastKwId,item.getKwid())){
                imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
                llContent.setVisibility(View.VISIBLE);
            }
        }
        imvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (item.isStatus()) {
                    // When this is the only open service counted, the dialog warns that closing it
                    // leaves the user offering no service; both branches send the same close
                    // request.
                    if (openServiceNum == 1) {
                        BaseDialog.showDialg(mContext, "您当前仅提供了" + item.getDesign() + "一项服务，关闭后您将变更“不提供服务”状态", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                updateServiceStatus(item, false);
                            }
                        });
                    } else {
                        BaseDialog.showDialg(mContext, "确认不再提供" + item.getDesign() + "服务吗？", "关闭服务", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                updateServiceStatus(item, false);
                            }
                        });
                    }
                } else {
                    // A closed service with no offers cannot be opened directly; the dialog sends
                    // the user to the add-price page with isOpen true instead.
                    if (item.getServiceOffer() == null || item.getServiceOffer().size() == 0) {
                        BaseDialog.showDialg(mContext, "请先添加服务报价", "添加报价", "取消", new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                addServicePrice(item, true);
                            }
                        });
                    }else {
                        updateServiceStatus(item, true);
                    }

                }
            }
        });

        imvIsExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only this row's panel locally; the state is not stored on the item, so a
                // rebind redraws it from status and lastKwId.
                if(llContent.getVisibility() == View.VISIBLE){
                    llContent.setVisibility(View.GONE);
                    imvIsExpand.setBackgroundResource(R.mipmap.icon_expand);
                }else {
                    llContent.setVisibility(View.VISIBLE);
                    imvIsExpand.setBackgroundResource(R.mipmap.icon_shrink);
                }

            }
        });


        //报价列表
        RecyclerView itemRecyclerView = helper.getView(R.id.item_recycler_view);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The tag marks a recycled view that already has its divider, so rebinding does not stack
        // another decoration on each bind.
        if (itemRecyclerView.getTag(R.id.item_recycler_view) == null) {
            itemRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, DimenUtil.dip2px(1)));
            itemRecyclerView.setTag(R.id.item_recycler_view, Boolean.TRUE);
        }
        itemRecyclerView.setNestedScrollingEnabled(false);

        final List<ServiceListBean.RsBean.ServiceOffer> data = item.getServiceOffer();

        if(data != null && data.size() != 0){
            itemRecyclerView.setVisibility(View.VISIBLE);
            helper.setVisiable(R.id.tv_no_price_msg,false);
            helper.setVisiable(R.id.view_line1,false);
            // A new inner adapter is built on every bind; its unit list is copied onto the item so
            // addServicePrice can pass along the units already priced.
            ItemOfferServiceAdapter serviceAdapter = new ItemOfferServiceAdapter(data, item.getDesign(), item.getKwid());
            ArrayList<String> unitList = serviceAdapter.getUnitList();
            item.setUnitList(unitList);
            itemRecyclerView.setAdapter(serviceAdapter);
        }else {
            itemRecyclerView.setVisibility(View.GONE);
            helper.setVisiable(R.id.tv_no_price_msg,true);
            helper.setVisiable(R.id.view_line1,true);
            item.setUnitList(new ArrayList<String>());
        }
        if(item.IsUnit()){
            helper.setVisiable(R.id.tv_add_offer_price,false);
        }else {
            helper.setVisiable(R.id.tv_add_offer_price,true);
        }
        helper.getView(R.id.tv_add_offer_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lastKwId = item.getKwid();

                addServicePrice(item,false);
            }
        });

    }

    public int getOpenServiceNum() {
        return openServiceNum;
    }

    public void setOpenServiceNum(int openServiceNum) {
        this.openServiceNum = openServiceNum;
    }

    /**
     * 添加
     */
    private void addServicePrice(final ServiceListBean.RsBean item, boolean isOpen){
        // Passes the current offer count, 0 when the offer list is null, plus the unit list that
        // convert stored on the item.
        int num = 0;
        if(item.getServiceOffer() != null){
            num = item.getServiceOffer().size();
        }
        //调转到添加报价页面
        AddServicePriceActivity.newInstance(mContext,true,item.getDesign(),item.getKwid(),null,num,item.getUnitList(),isOpen);

    }


    /**
     * Sends the open or close request for one service by its kwid; nothing changes locally until
     * the server answers with flag 1, and error replies are ignored.
     */
    private void updateServiceStatus(final ServiceListBean.RsBean item,final boolean status){

        UserRequest.UpdateServiceStatus(mContext, UserInfoManager.getInstance(mContext).getUserId(), item.getKwid(), status, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if(commonBean != null && commonBean.getFlag() == 1){

                    // Uses the count from before the change: closing when exactly one is open (1
                    // to 0) clears the order flag, opening when none is open (0 to 1) sets it, and
                    // any other case leaves the flag alone.
                    if(openServiceNum == 1 && !status){
                        UserInfoManager.getInstance(mContext).setIsOrder(false);
                    }else if(openServiceNum == 0 && status){
                        UserInfoManager.getInstance(mContext).setIsOrder(true);
                    }

                    // Event 29 makes the activity refresh its master icon and reload the list,
                    // which rebinds rows and recounts openServiceNum.
                    EventBus.getDefault().post(new EventObject(29, null));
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
