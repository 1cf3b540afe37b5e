/*
 * Binds each designer search result to one row of item_designer_list: avatar, name, shortened
 * area, counts, grade label, badge visibility, and optional job, service, industry and price
 * sections. BaseQuickAdapter calls convert for every bound row. For rows that have service offers,
 * convert builds a nested ItemServicePriceAdapter on the row's inner RecyclerView. Clicks on the
 * row's add-or-send view go to the listener stored through setOnTvAddOrSendListener. While that
 * listener is unset, those clicks do nothing.
 */
package com.fenronia.csjt.module.designer.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.DesignerSearchList_Bean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * description：设计师列表adapter
 */
public class DesignerListAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean, CustomerViewHold> {

    public DesignerListAdapter(List<DesignerSearchList_Bean.RsBean> data) {
        super(R.layout.item_designer_list, data);
    }


    /**
     * Each branch below sets both the shown and the hidden state of its view. Rows are recycled,
     * so a view left untouched would keep whatever the previous item set on it.
     */
    @Override
    protected void convert(CustomerViewHold holder, final DesignerSearchList_Bean.RsBean item) {
        ImageView iv_avatar = holder.getView(R.id.iv_avatar);
        // A null or empty image URL falls back to a bundled drawable URI. Both paths use the same
        // rounded display options with radius 120.
        if (item.getUserImg() != null && !item.getUserImg().equals(""))
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getUserImg(),
                    iv_avatar, SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        else
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(
                    "drawable://2130903047", iv_avatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(120)));
        holder.setText(R.id.tv_name, item.getUserNm());
        //处理工作室地址
        if (item.getArea() != null && item.getArea().length() > 8) {
            // Areas longer than 8 characters are cut to their first 8 plus "...", so a
            // 12-character area shows 8 characters and an ellipsis. Null or shorter areas are set
            // as they are.
            holder.setText(R.id.tv_address, item.getArea().substring(0, 8) + "...");
        } else {
            holder.setText(R.id.tv_address, item.getArea());
        }

        // Concatenating with "" turns each count into its String form before it is set as text.
        holder.setText(R.id.tv_works, item.getCreation() + "");
        holder.setText(R.id.tv_cases, item.getCases() + "");
        holder.setText(R.id.tv_power, item.getStrength() + "");
        // The grade gets a "v." prefix, so grade 3 shows as "v.3".
        holder.setText(R.id.tv_lable1, "v." + item.getGrade());


        if (item.isSign()) {
            holder.getView(R.id.imv_is_sign).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.imv_is_sign).setVisibility(View.GONE);
        }
        TextView tv_lable3 = holder.getView(R.id.tv_lable3);
        // isMaster and isForeign are int flags: only exactly 1 shows the label and any other value
        // hides it. tv_lable4 is driven by getIsForeign.
        if (item.getIsMaster() == 1) {
            tv_lable3.setVisibility(View.VISIBLE);
        } else {
            tv_lable3.setVisibility(View.GONE);
        }
        TextView isHighGradeTv = holder.getView(R.id.tv_lable4);
        if (item.getIsForeign() == 1) {
            isHighGradeTv.setVisibility(View.VISIBLE);
        } else {
            isHighGradeTv.setVisibility(View.GONE);
        }

        TextView tv_lable5 = holder.getView(R.id.tv_lable5);
        if (item.isEnsure()) {
            tv_lable5.setVisibility(View.VISIBLE);
        } else {
            tv_lable5.setVisibility(View.GONE);
        }

        // A null or empty work age hides the whole job row. Otherwise the row is shown with that
        // text.
        if (TextUtils.isEmpty(item.getWorkAge())) {
            holder.getView(R.id.layout_job).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.layout_job).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_work_state, item.getWorkAge());
        }

        /***
         *   显示服务,设计
         */
        if (TextUtils.isEmpty(item.getProvideService())) {
            // The text is cleared as well as the section being hidden, so a recycled row does not
            // carry over the previous item's service text.
            holder.setVisiable(R.id.ll_offer_price, false);
            holder.setText(R.id.tv_offer_price, "");
        } else {
            holder.setVisiable(R.id.ll_offer_price, true);
            holder.setText(R.id.tv_offer_price, item.getProvideService());
        }

        /***
         *   主营行业
         *   如果没有数据,就不显示这一栏
         */
        if (TextUtils.isEmpty(item.getIndustry())) {
            // Same hide-and-clear pattern for the industry line.
            holder.setVisiable(R.id.ll_business, false);
            holder.setText(R.id.tv_business, "");
        } else {
            holder.setVisiable(R.id.ll_business, true);
            holder.setText(R.id.tv_business, item.getIndustry());
        }

        /**服务报价适配器*/
        LinearLayout llServicePrice = holder.getView(R.id.ll_service_price);
        RecyclerView priceRecyclerView = holder.getView(R.id.price_recycler_view);
        // A fresh LinearLayoutManager is assigned on every bind. Nested scrolling is turned off so
        // the inner list does not scroll on its own inside the outer list.
        priceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        priceRecyclerView.setNestedScrollingEnabled(false);

        List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> data = item.getServiceOffers();
        // A null or empty offer list only hides the price block, leaving any earlier adapter
        // attached but not visible. Otherwise a new ItemServicePriceAdapter is built for this
        // item's offers.
        if (data != null && data.size() != 0) {
            llServicePrice.setVisibility(View.VISIBLE);
            priceRecyclerView.setEnabled(false);
            priceRecyclerView.setClickable(false);
            ItemServicePriceAdapter serviceAdapter = new ItemServicePriceAdapter(data);
            priceRecyclerView.setAdapter(serviceAdapter);

        } else {
            llServicePrice.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind so it captures the current item, which is why
        // the parameter is final. The listener field is read at click time, so a listener set
        // after binding still takes effect.
        holder.getView(R.id.tv_add_or_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTvAddOrSendListener != null) {
                    onTvAddOrSendListener.onAddOrSend(item);
                }
            }
        });

    }


    /**
     * Receiver for add-or-send clicks. It is null until set, and clicks are ignored while it is
     * null.
     */
    private OnTvAddOrSendListener onTvAddOrSendListener;

    public void setOnTvAddOrSendListener(OnTvAddOrSendListener onTvAddOrSendListener) {
        this.onTvAddOrSendListener = onTvAddOrSendListener;
    }

    /**
     * Receives the designer row whose add-or-send view was tapped.
     */
    public interface OnTvAddOrSendListener {
        void onAddOrSend(DesignerSearchList_Bean.RsBean item);
    }

    /**
     * Inner, non-static adapter that shows one row per service offer inside a designer row.
     */
    public class ItemServicePriceAdapter extends BaseQuickAdapter<DesignerSearchList_Bean.RsBean.ServiceOfferBean, CustomerViewHold> {

        public ItemServicePriceAdapter(List<DesignerSearchList_Bean.RsBean.ServiceOfferBean> data) {
            super(R.layout.item_designer_service_price, data);
        }


        @Override
        protected void convert(CustomerViewHold helper, DesignerSearchList_Bean.RsBean.ServiceOfferBean item) {

            helper.setText(R.id.tv_service_name, item.getKwName());

            //价格区间
            if ((item.getMaxPrice() == 0 || TextUtils.isEmpty(item.getMaxPrice() + ""))) {
                helper.setText(R.id.tv_price, item.getPrice() + "元/" + item.getUnit() + "  起");
            } else {
                helper.setText(R.id.tv_price, item.getPrice() + "-" + item.getMaxPrice() + "元/" + item.getUnit());
            }
            helper.setText(R.id.tv_service_remark, item.getRemark());

            //最后一项不显示虚线
            int position = (helper.getLayoutPosition() - getHeaderLayoutCount());
            if (position == getData().size() - 1) {
                helper.setVisiable(R.id.dashed_line_view, false);
            } else {
                helper.setVisiable(R.id.dashed_line_view, true);
            }

        }
    }

}
