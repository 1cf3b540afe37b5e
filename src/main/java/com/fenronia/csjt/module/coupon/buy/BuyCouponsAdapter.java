/*
 * Renders each purchasable coupon option as a card with its title, its discounted price and, for
 * discounted items, the original price struck through. One position is highlighted. currentSelect
 * starts at 0, and notify(pos) moves it and rebinds every row. Binding the highlighted row passes
 * its item to mSelectListener, so the listener learns the selection whenever that row is drawn,
 * including position 0 on first display.
 */
package com.fenronia.csjt.module.coupon.buy;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.BuyCouponsInfoBean;

import java.util.List;

public class BuyCouponsAdapter extends BaseQuickAdapter<BuyCouponsInfoBean.RsBean, CustomerViewHold> {

    /**
     * Index of the highlighted row. The default of 0 selects the first item before any tap.
     */
    private int currentSelect = 0;

    public BuyCouponsAdapter(List<BuyCouponsInfoBean.RsBean> data) {
        super(R.layout.item_coupons_buy, data);
    }


    @Override
    protected void convert(final CustomerViewHold helper, final BuyCouponsInfoBean.RsBean item) {

        TextView mTvName = helper.getView(R.id.tv_type);
        LinearLayout mLayoutBg = helper.getView(R.id.layout_bg);
        TextView mTvPrice = helper.getView(R.id.tv_buy_price);
        TextView mTvOrginPrice = helper.getView(R.id.tv_orgin_price);


        helper.setText(R.id.tv_type, item.getCouponsTitle());

        // Only the value 1 shows the original money, struck through. Any other value hides it.
        // Both branches show the discount price.
        if (item.getIsDiscount()==1) {
            mTvOrginPrice.setVisibility(View.VISIBLE);
            mTvOrginPrice.setText("¥ " + item.getMoney());
            mTvOrginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvPrice.setText("¥ " + item.getDiscountPrice());
        }else {
            mTvPrice.setText("¥ " + item.getDiscountPrice());
            // Recycled rows must hide the original-price view explicitly, or a previous discounted
            // item's value would stay visible.
            mTvOrginPrice.setVisibility(View.GONE);
        }


        // The listener fires on every bind of the selected row, so it may receive the same item
        // more than once.
        if (currentSelect == helper.getAdapterPosition()) {
            mLayoutBg.setBackgroundResource(R.drawable.shape_green_line_white);
            mTvName.setTextColor(Color.parseColor("#00B062"));
            if (mSelectListener != null)
                mSelectListener.onItemSelect(item);
        } else {
            mLayoutBg.setBackgroundResource(R.drawable.shape_solid_corner_gray);
            mTvName.setTextColor(Color.parseColor("#333333"));
        }

    }

    /**
     * A full rebind is done so that both the previously highlighted row and the new one redraw.
     */
    public void notify(int pos) {
        currentSelect = pos;
        notifyDataSetChanged();
    }

    public onSelectListener mSelectListener;

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }


    public interface onSelectListener {
        void onItemSelect(BuyCouponsInfoBean.RsBean bean);
    }
}
