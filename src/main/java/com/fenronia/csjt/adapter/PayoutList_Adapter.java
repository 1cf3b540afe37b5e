/*
 * Shows capital records as list rows, each with its time, type name and signed amount. A record
 * flagged as first also shows a month header with the year, month and that month's income and
 * outgoing totals. Rows are reused through a holder kept in the row's tag, so each branch that
 * sets a view also resets it for the other case.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.BillDetail_Bean;

import java.util.List;

public class PayoutList_Adapter extends BaseAdapter {

    Context context;
    List<BillDetail_Bean.RsBean.CapitalRecordListBean> capitalRecordList;

    public PayoutList_Adapter(Context context, List<BillDetail_Bean.RsBean.CapitalRecordListBean> beanList) {
        this.context = context;
        capitalRecordList = beanList;
    }

    @Override
    public int getCount() {
        return capitalRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row: inflate it and store its child views in a Hold set
        // as the tag; otherwise reuse the stored holder.
        Hold hold = null;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_payout, null);
            hold.group_rl = convertView.findViewById(R.id.group_rl);
            hold.tv_desc = convertView.findViewById(R.id.tv_desc);
            hold.tv_price = convertView.findViewById(R.id.tv_price);
            hold.tv_time = convertView.findViewById(R.id.tv_time);

            hold.tvDate = convertView.findViewById(R.id.tv_date);
            hold.tvIncome = convertView.findViewById(R.id.tv_income);
            hold.tvPay = convertView.findViewById(R.id.tv_pay);
            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }

        BillDetail_Bean.RsBean.CapitalRecordListBean listBean = capitalRecordList.get(position);

        boolean isFirst = listBean.isFirst();
        // The else branch hides the header again, because a reused row may have shown one before.
        if (isFirst) {
            hold.group_rl.setVisibility(View.VISIBLE);
            hold.tvDate.setText(listBean.getYear() + "年" + listBean.getMonth() + "月");
            if (listBean.getCapitalByMonthListBean() != null) {
                hold.tvIncome.setText(listBean.getCapitalByMonthListBean().getMonthMoneyIn() + "元");
                hold.tvPay.setText(listBean.getCapitalByMonthListBean().getMonthMoneyOut() + "元");
            } else {
                hold.tvIncome.setText("");
                hold.tvPay.setText("");
            }
        } else {
            hold.group_rl.setVisibility(View.GONE);
        }

        hold.tv_time.setText(listBean.getCreateDt());

        String amount = listBean.getAmount();
        // A null or empty amount becomes "0.00" so it parses; other non-numeric text makes
        // parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        double aDouble = Double.parseDouble(amount);
        // Positive amounts get a plus sign and the accent color, so "12.50" shows as "+12.50";
        // zero and negative amounts keep their own text in black.
        if (aDouble > 0) {
            hold.tv_price.setTextColor(Color.parseColor("#F96650"));
            hold.tv_price.setText("+" + amount);
        } else {
            hold.tv_price.setTextColor(Color.parseColor("#000000"));
            hold.tv_price.setText(amount);
        }

        hold.tv_desc.setText(listBean.getTypeName());

        return convertView;
    }

    /**
     * Only swaps the list reference, which getCount and getView then read.
     */
    public void setData(List<BillDetail_Bean.RsBean.CapitalRecordListBean> beanList) {
        capitalRecordList = beanList;
    }

    class Hold {
        TextView tv_desc, tv_price, tv_time, tvDate, tvIncome, tvPay;
        RelativeLayout group_rl;
    }
}
