/*
 * Shows each service entry as a row with its design text, an optional description, and a nested
 * vertical list of price offers. When an entry has no offers, the row shows a "no price" message
 * instead of the list. The inner adapter renders each offer's price and remark. The outer convert
 * builds a new inner adapter on every bind, so the offer rows match the entry being shown. It also
 * hides the bottom divider on the last data row, counting positions after any header views.
 */
package com.fenronia.csjt.module.designer.homePage.servicePage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ServiceListBean;

import java.util.List;

public class OfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean, CustomerViewHold> {


    public OfferServiceAdapter(List<ServiceListBean.RsBean> data) {
        super(R.layout.item_offter_service, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ServiceListBean.RsBean item) {


        helper.setText(R.id.tv_service_content,item.getDesign());
        // Text and visibility are set in both branches because rows are recycled, and a reused
        // view would otherwise keep the previous entry's description.
        if (!TextUtils.isEmpty(item.getDescribe())){
            helper.setText(R.id.tv_service_describe,item.getDescribe());
            helper.setVisiable(R.id.tv_service_describe,true);
        }else {
            helper.setText(R.id.tv_service_describe,"");
            helper.setVisiable(R.id.tv_service_describe,false);
        }
        RecyclerView itemRecyclerView = helper.getView(R.id.item_recycler_view);
        // A new layout manager is attached on every bind. Nested scrolling is turned off so the
        // inner list does not scroll separately from the outer one.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemRecyclerView.setNestedScrollingEnabled(false);
        List<ServiceListBean.RsBean.ServiceOffer> data = item.getServiceOffer();
        // A null or empty offer list hides the inner list and shows the no-price message. Any
        // inner adapter left from an earlier bind stays attached but hidden.
        if (data != null&&data.size()!=0) {
            itemRecyclerView.setVisibility(View.VISIBLE);
            helper.setVisiable(R.id.ll_no_price_msg,false);
            ItemOfferServiceAdapter serviceAdapter = new ItemOfferServiceAdapter(data);
            itemRecyclerView.setAdapter(serviceAdapter);
        } else {
            itemRecyclerView.setVisibility(View.GONE);
            helper.setVisiable(R.id.ll_no_price_msg,true);
        }


        // Layout position counts header rows, so subtracting the header count gives the index into
        // getData(). For example, with one header and three items, the last item has layout
        // position 3 and index 2, which equals size-1, so its divider is hidden.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        if (position==getData().size()-1){
            helper.setVisiable(R.id.view_line,false);
        }else {
            helper.setVisiable(R.id.view_line,true);
        }

    }

    public class ItemOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean.ServiceOffer, CustomerViewHold> {
        public ItemOfferServiceAdapter(List<ServiceListBean.RsBean.ServiceOffer> data) {
            super(R.layout.item_item_offter_service, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, ServiceListBean.RsBean.ServiceOffer item) {
            // A max price of zero means there is no upper bound. The price is shown with its unit
            // and a trailing 起; for example, price 200 and unit U give "200元/U  起". Otherwise the
            // range is shown, e.g. "200 - 500元/U".
            if (item.getMaxPrice() == 0){
                helper.setText(R.id.tv_price,item.getPrice()+"元/"+item.getUnit()+"  起");
            }else {
                helper.setText(R.id.tv_price,item.getPrice()+" - "+item.getMaxPrice()+"元/"+item.getUnit());
            }

            helper.setText(R.id.tv_service_remark,item.getRemark());

            // The edit icon is hidden on every offer row in this list.
            helper.setVisiable(R.id.imv_edit,false);
        }
    }

}
