/*
 * Shows the capital record entries of a bill detail response as list rows, each with a type name,
 * an amount and a creation time. getView inflates item_payout once per recycled row and caches its
 * three TextViews in a Hold stored as the view's tag, so later binds only look the Hold up and
 * overwrite the text.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BillDetail_Bean;

import java.util.List;

public class BillDetailList_Adapter extends BaseAdapter {

    Context context;
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    public BillDetailList_Adapter(Context context, List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList) {
        this.context = context;
        this.capitalRecordList = capitalRecordList;
    }

    @Override
    public int getCount() {
        return capitalRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record, so callers that need the record index the
        // list they passed in.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_payout, null);
            hold.tv_desc = convertView.findViewById(R.id.tv_desc);
            hold.tv_price = convertView.findViewById(R.id.tv_price);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(hold);
        } else {
            // A recycled row already carries its Hold, so no findViewById calls are repeated.
            hold = (Hold) convertView.getTag();
        }
        BillDetail_Bean.RsBean.CapitalRecordListBean capitalRecordListBean = capitalRecordList.get(position);
        hold.tv_time.setText(capitalRecordListBean.getCreateDt());
        hold.tv_price.setText(capitalRecordListBean.getAmount());
        hold.tv_desc.setText(capitalRecordListBean.getTypeName());


        return convertView;
    }

    class Hold {
        TextView tv_desc;
        TextView tv_time, tv_price;
    }

    /**
     * Replaces the list reference without refreshing; getCount reads the new list the next time
     * the list view asks.
     */
    public void setData(List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList) {
        this.capitalRecordList=capitalRecordList;
    }
}
