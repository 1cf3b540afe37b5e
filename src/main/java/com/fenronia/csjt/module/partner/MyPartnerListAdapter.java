/*
 * Fills one partner row from a PartnerListBean.RsBean. Each row gets the register date, the signed
 * or unsigned state with join date and commission, and a VIP badge picked by members. It also gets
 * a rounded avatar, the name, designer/company flags picked by userType, and the phone. Each
 * branch sets both visibility and text of the views it toggles, so a recycled row never keeps the
 * previous item's state.
 */
package com.fenronia.csjt.module.partner;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PartnerListBean;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 我的合伙人适配器
 */

public class MyPartnerListAdapter extends BaseQuickAdapter<PartnerListBean.RsBean, CustomerViewHold> {

    /**
     * Every row inflates item_my_partner.
     */
    public MyPartnerListAdapter(List<PartnerListBean.RsBean> data, int type) {
        super(R.layout.item_my_partner, data);
    }

    @Override
    protected void convert(CustomerViewHold holder, PartnerListBean.RsBean item) {
        holder.setText(R.id.tv_register_date, "注册：" + item.getAddTime());

        int members = item.getMembers();
        // members of 1 or more counts as signed. For example, members 2 with commission 35.5 shows
        // the join date and "35.5元". Members 0 shows the unsigned labels instead.
        if (members >= 1) {
            holder.setVisiable(R.id.ll_has_signed, true);
            holder.setVisiable(R.id.tv_no_signed, false);
            holder.setText(R.id.tv_join_vip_date, item.getStartTime());

            holder.setVisiable(R.id.tv_earnings_money, true);
            holder.setText(R.id.tv_earnings_money, item.getCommission() + "元");
            holder.setVisiable(R.id.tv_no_earnings, false);
        } else {
            holder.setVisiable(R.id.ll_has_signed, false);
            holder.setVisiable(R.id.tv_no_signed, true);
            // The texts are blanked even though hidden, so a recycled row carries no stale date or
            // amount.
            holder.setText(R.id.tv_join_vip_date, "");

            holder.setVisiable(R.id.tv_earnings_money, false);
            holder.setText(R.id.tv_earnings_money, "");
            holder.setVisiable(R.id.tv_no_earnings, true);
        }

        ImageView imvVipType = holder.getView(R.id.imv_vip_type);
        // Only 1 to 4 pick a VIP badge; 0, negatives and anything above 4 fall to ic_no_vip. So
        // members 5 shows the signed section with the no-VIP badge.
        switch (members) {
            case 1:
                imvVipType.setBackgroundResource(R.mipmap.icon_common_vip);
                break;
            case 2:
                imvVipType.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3:
                imvVipType.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4:
                imvVipType.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }

        ImageView imvAvatar = holder.getView(R.id.imv_head_account);
        String headerImg = item.getHeadImg();
        // A null or empty headImg falls back to a fixed drawable URI of the image loader. Both
        // paths use a RoundedBitmapDisplayer with a 90 px corner radius.
        if (headerImg == null || headerImg.equals("")) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903262", imvAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(headerImg, imvAvatar,
                    SampleApplicationLike.getApplicationLike().getOptions(new RoundedBitmapDisplayer(90)));
        }

        holder.setText(R.id.tv_user_name, item.getUserName());


        int userType = item.getUserType();
        // userType 1 shows only the designer flag and 2 only the company flag. Case 3 shares the
        // default branch and hides both.
        switch (userType) {
            case 1:
                holder.setVisiable(R.id.tv_designer_flag, true);
                holder.setVisiable(R.id.tv_company_flag, false);
                break;
            case 2:
                holder.setVisiable(R.id.tv_designer_flag, false);
                holder.setVisiable(R.id.tv_company_flag, true);
                break;
            case 3:
            default:
                holder.setVisiable(R.id.tv_designer_flag, false);
                holder.setVisiable(R.id.tv_company_flag, false);
                break;
        }

        holder.setText(R.id.tv_user_phone, item.getMobile());
    }
}
