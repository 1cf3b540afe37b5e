/*
 * Binds each chosen child service as a card with its title, a need-check icon, a nested list of
 * price offers, a two-column grid of pattern children, and delete and add-price buttons. The inner
 * ItemServicePriceAdapter renders each offer as a price line and opens AddServicePriceTwoActivity
 * to edit it, passing the units that the other offers already use. PatternChildAdapter reports
 * taps on a pattern child. Delete, pattern-child and add-price taps go to listeners set by the
 * host, together with the row index and the backing list.
 */
package com.fenronia.csjt.module.myService.second;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.IndustryServiceBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceAndPriceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

    private OnItemDeleteServiceListener onItemDeleteServiceListener;
    private OnAddServicePriceListener onAddServicePriceListener;

    public ServiceAndPriceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data) {
        super(R.layout.item_service_and_price, data);
    }

    @Override
    protected void convert(final CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
        helper.setText(R.id.tv_service_title, item.getTitle());

        // The check icon shows only when showStatus is set and status is 0.
        if (item.isShowStatus() && item.getStatus() == 0) {
            helper.setVisiable(R.id.imv_is_need_check, true);
        } else {
            helper.setVisiable(R.id.imv_is_need_check, false);
        }

        RecyclerView itemRecyclerView = helper.getView(R.id.item_price_recycler_view);
        // New layout managers and adapters are created on every bind, because the holder may last
        // have shown another item.
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        itemRecyclerView.setNestedScrollingEnabled(false);

        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> data = item.getServiceOfferList();
        if (data == null || data.size() == 0) {
            itemRecyclerView.setVisibility(View.GONE);
            // With no offers, the item gets an empty used-unit list so it does not keep units from
            // earlier data.
            item.setUsedUnitList(new ArrayList<String>());
        } else {
            itemRecyclerView.setVisibility(View.VISIBLE);
            ItemServicePriceAdapter serviceAdapter = new ItemServicePriceAdapter(data, item.getTitle(), item.getSmallTitle(), item.getKwid());
            // This list belongs to the new inner adapter, which fills it in its own convert as
            // offer rows bind.
            ArrayList<String> unitList = serviceAdapter.getUsedUnitList();
            item.setUsedUnitList(unitList);
            itemRecyclerView.setAdapter(serviceAdapter);
        }

        RecyclerView childRecyclerView = helper.getView(R.id.recycler_view_child_service);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        childRecyclerView.setLayoutManager(gridLayoutManager);
        childRecyclerView.setNestedScrollingEnabled(false);
        List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> child = item.getPatternChildList();
        if (child == null || child.size() == 0) {
            childRecyclerView.setVisibility(View.GONE);
        } else {
            childRecyclerView.setVisibility(View.VISIBLE);
            // The size of the outer list is passed on so that the delete callback can tell how
            // many services exist.
            PatternChildAdapter childAdapter = new PatternChildAdapter(child, getData().size(), item.getTitle());
            childRecyclerView.setAdapter(childAdapter);
        }

        // When isUnit is set, the add-price button is hidden.
        if (item.isIsUnit()) {
            helper.setVisiable(R.id.tv_add_offer_price, false);
        } else {
            helper.setVisiable(R.id.tv_add_offer_price, true);
        }

        helper.getView(R.id.imv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data = getData();
                // The position is computed at click time, so it is still correct after rows shift.
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemDeleteServiceListener != null) {
                    onItemDeleteServiceListener.onItemDeleteService(position, data);
                }
            }
        });

        helper.getView(R.id.tv_add_offer_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                if (onAddServicePriceListener != null) {
                    onAddServicePriceListener.addServicePrice(position, item);
                }
            }
        });

    }

    public void setOnItemDeleteServiceListener(OnItemDeleteServiceListener onItemDeleteServiceListener) {
        this.onItemDeleteServiceListener = onItemDeleteServiceListener;
    }

    public void setOnAddServicePriceListener(OnAddServicePriceListener onAddServicePriceListener) {
        this.onAddServicePriceListener = onAddServicePriceListener;
    }

    public class ItemServicePriceAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean, CustomerViewHold> {

        private String serviceName;
        private String smallServiceName;
        private int kwId;
        /**
         * Holds the offer count taken at construction, or 0 for a null list, and is passed to the
         * editor as serviceNum.
         */
        private int serviceNum = 0;
        private ArrayList<String> usedUnitList = new ArrayList<>();

        public ItemServicePriceAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean> data,
                                       String serviceName, String smallServiceName, int kwId) {
            super(R.layout.item_item_service_price, data);
            this.serviceName = serviceName;
            this.smallServiceName = smallServiceName;
            this.kwId = kwId;
            if (data != null) {
                serviceNum = data.size();
            }
        }

        @Override
        protected void convert(CustomerViewHold helper, final IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean.ServicePriceBean item) {
            // For example, price 100 with max 0 and unit h gives "100元/h  起", while max 200 gives
            // "100-200元/h".
            if (item.getMaxPrice() == 0 || TextUtils.isEmpty(item.getMaxPrice() + "")) {
                helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit() + "  起");
            } else {
                helper.setText(R.id.tv_price, item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
            }
            helper.setText(R.id.tv_service_remark, item.getRemark());

            // Each bind records this row's unit, and the edit click reads the list built this way.
            usedUnitList.add(item.getUnit());


            final int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            // The last row hides its dashed separator; the position is the one at bind time.
            if (position == getData().size() - 1) {
                helper.setVisiable(R.id.dashed_line_view, false);
            } else {
                helper.setVisiable(R.id.dashed_line_view, true);
            }

            helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A copy is made so that removing an entry leaves the adapter's list
                    // unchanged. remove drops one occurrence of the edited offer's unit, which
                    // leaves the units of the other offers.
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(getUsedUnitList());
                    list.remove(item.getUnit());

                    AddServicePriceTwoActivity.newInstance(mContext, kwId, false, serviceName, smallServiceName, item, serviceNum, list);
                }
            });
        }

        public ArrayList<String> getUsedUnitList() {
            return usedUnitList;
        }
    }

    public class PatternChildAdapter extends BaseQuickAdapter<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean, CustomerViewHold> {

        /**
         * Both values are passed unchanged to onDeletePatternChild.
         */
        private int allServiceSize = 0;
        private String parentTitle = "";

        public PatternChildAdapter(List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data, int allServiceSize, String parentTitle) {
            super(R.layout.item_pattern_child, data);
            this.allServiceSize = allServiceSize;
            this.parentTitle = parentTitle;
        }

        @Override
        protected void convert(final CustomerViewHold helper, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean item) {
            TextView tvChildName = helper.getView(R.id.tv_child_name);
            tvChildName.setText(item.getTitle());

            // The whole item view is clickable, and a tap reports the child's index, the outer
            // service count, the parent title and this adapter's list.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data = getData();
                    int position = helper.getLayoutPosition() - getHeaderLayoutCount();
                    if (onItemDeleteServiceListener != null) {
                        onItemDeleteServiceListener.onDeletePatternChild(position, allServiceSize, parentTitle, data);
                    }
                }
            });
        }
    }

    /**
     * Both callbacks pass the live backing list together with the index.
     */
    public interface OnItemDeleteServiceListener {

        void onItemDeleteService(int position, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data);

        void onDeletePatternChild(int position, int allServiceSize, String parentTitle, List<IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean> data);
    }

    /**
     * Receives the row index and the child service whose add-price button was tapped.
     */
    public interface OnAddServicePriceListener {

        void addServicePrice(int position, IndustryServiceBean.RsBean.ServiceBean.ChildServiceBean childService);

    }
}
