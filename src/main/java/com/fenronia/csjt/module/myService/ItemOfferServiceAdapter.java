/*
 * List adapter that shows each price offer of one service type as "price元/unit" with its remark,
 * and opens AddServicePriceActivity in edit mode when an item's edit icon is tapped. It collects
 * the units of the rows it binds, so an edited offer can exclude the units of the other offers
 * from its choices. The offer count at construction is passed along so the edit screen knows when
 * it is deleting the last offer.
 */
package com.fenronia.csjt.module.myService;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ServiceListBean;

import java.util.ArrayList;
import java.util.List;

public class ItemOfferServiceAdapter extends BaseQuickAdapter<ServiceListBean.RsBean.ServiceOffer, CustomerViewHold> {

    private String typeName;
    private String kwId;
    /**
     * Size of the data list given to the constructor; it is not updated if the list changes later.
     */
    private int serviceNum = 0;
    private ArrayList<String> unitList = new ArrayList<>();


    public ItemOfferServiceAdapter(List<ServiceListBean.RsBean.ServiceOffer> data, String typeName, String kwId) {
        super(R.layout.item_item_offter_service, data);
        this.typeName = typeName;
        this.kwId = kwId;
        if (data != null) {
            serviceNum = data.size();
        }
    }

    @Override
    protected void convert(CustomerViewHold helper, final ServiceListBean.RsBean.ServiceOffer item) {
        // An offer with price 100 and unit U is shown as "100元/U".
        helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit());
        helper.setText(R.id.tv_service_remark, item.getRemark());
        // Records each bound row's unit so the edit screen can tell which units the other offers
        // already use.
        unitList.add(item.getUnit());
        helper.getView(R.id.imv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on a copy, so removing this item's own unit leaves the shared list
                // unchanged. For example, with offers in A and B, editing the A offer passes [B],
                // so A stays selectable.
                ArrayList<String> list = new ArrayList<String>();
                list.addAll(getUnitList());
                list.remove(item.getUnit());
                // false opens the screen in edit mode and the final false skips switching the
                // service on after saving.
                AddServicePriceActivity.newInstance(mContext, false,
                        typeName, kwId, item, serviceNum, list, false);
            }
        });
    }

    /**
     * Returns the live list, not a copy; callers that change it change the adapter's record too.
     */
    public ArrayList<String> getUnitList() {
        return unitList;
    }
}
