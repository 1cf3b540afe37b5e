/*
 * Binds coupon rows for one list whose state, 0 unused, 1 used or 2 expired, is fixed when the
 * adapter is built. convert fills the price, title and validity dates, then picks one of six style
 * methods from that state and the item's coupon type, 1 or 2. Last, it resets the row's expandable
 * description to collapsed and attaches the toggle that expands it. Each style method starts from
 * one of two shared palettes, usable or unusable, and then sets type-specific text and
 * backgrounds; the toggle's collapsed and expanded backgrounds follow the same state and type
 * split.
 */
package com.fenronia.csjt.module.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.module.designer.list.DesignerListActivity;
import com.fenronia.csjt.utils.DateUtil;

import java.util.List;

public class MyCouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {

    //卡券状态
    //默认为0,未使用--部分卡券在未使用 点击详情时展示状态切换，所以始终以一个标志位记录卡券状态
    // 1已使用
    //2已过期
    private int mState;



    /**
     * Every row inflates item_my_coupon_list, and the one stored state applies to all rows; a
     * state other than 1 or 2 is treated like 0 by the expand toggle, but convert applies no style
     * for it.
     */
    public MyCouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data, int state) {
        super(R.layout.item_my_coupon_list, data);
        mState = state;
    }

    @Override
    protected void convert(final CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {
        //通用字段添加
        helper.setText(R.id.tv_price, item.getMoney() + "");
        helper.setText(R.id.tv_name, item.getCouponsTitle());

        // Times arrive in seconds and are scaled to milliseconds; the long 1000L keeps the product
        // in long arithmetic, so 1,600,000,000 s becomes 1,600,000,000,000 ms instead of
        // overflowing int.
        String starTimeStr = DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd");
        String endTimeStr = DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd");
        helper.setText(R.id.tv_valid_date, starTimeStr + "-" + endTimeStr);
        // Type 1 picks the common-designer variant and type 2 the director variant; an item of any
        // other type, or a state outside 0 to 2, gets no style call here.
        switch (mState) {
            case 0://未使用
                if (item.getCouponsType() == 1) {//普通设计师
                    couponCommonNoUse(helper);
                } else if (item.getCouponsType() == 2) {//总监设计师
                    couponDirectorNoUse(helper);
                }
                break;
            case 1://已使用
                if (item.getCouponsType() == 1) {//普通设计师
                    couponCommonHaveUsed(helper);
                } else if (item.getCouponsType() == 2) {//总监设计师
                    couponDirectorHaveUsed(helper);
                }
                break;
            case 2://已过期
                if (item.getCouponsType() == 1) {//普通设计师
                    couponCommonOutOfDate(helper);
                } else if (item.getCouponsType() == 2) {//总监设计师
                    couponDirectorOutOfDate(helper);
                }
                break;
        }

        // Every row opens the designer list whatever the item; the button is only visible in the
        // unused state, since canUseCouponStyle shows it and unusableCouponStyle hides it.
        helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, DesignerListActivity.class));
            }
        });

        // Rows are recycled, so each bind forces the description hidden and the arrow down;
        // otherwise a row expanded for an earlier item would show this item's text already open.
        final TextView tvInfo = helper.getView(R.id.tv_info);
        tvInfo.setVisibility(View.GONE);
        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
        helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing restores the backgrounds the style methods set: one shared grey
                // background for used and expired coupons, otherwise the type's own first variant.
                if (tvInfo.getVisibility() == View.VISIBLE) {
                    tvInfo.setVisibility(View.GONE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                    if (mState == 1 || mState == 2) {
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
                    } else {
                        if (item.getCouponsType() == 1) {//普通设计师
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {//总监设计师
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }
                    }
                } else {
                    // Expanding swaps in the second variant of the same background, again shared
                    // for used and expired and split by type for unused coupons.
                    tvInfo.setVisibility(View.VISIBLE);
                    helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                    if (mState == 1 || mState == 2) {
                        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                    } else {
                        if (item.getCouponsType() == 1) {//普通设计师
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {//总监设计师
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }
                    }
                }
            }
        });
    }

    //设计师卡券-未使用
    private void couponCommonNoUse(CustomerViewHold helper) {
        // The usable palette sets no backgrounds, so both the top and bottom backgrounds are set
        // here after it.
        canUseCouponStyle(helper);

        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
    }

    //设计师卡券-未使用
    private void couponDirectorNoUse(CustomerViewHold helper) {
        canUseCouponStyle(helper);

        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
    }

    //设计师卡券-已使用
    private void couponCommonHaveUsed(CustomerViewHold helper) {
        // unusableCouponStyle already made imv_used visible and set the grey backgrounds; only the
        // used stamp image and the texts differ by type.
        unusableCouponStyle(helper);

        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
    }

    //设计师卡券-已使用
    private void couponDirectorHaveUsed(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_been_used);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
    }

    //设计师卡券-已过期
    private void couponCommonOutOfDate(CustomerViewHold helper) {
        // Same as the used case except that the stamp shows the expired image.
        unusableCouponStyle(helper);
        helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师\n" +
                "3.不适用范围：总监设计师、海外设计师");
    }

    //设计师卡券-已过期
    private void couponDirectorOutOfDate(CustomerViewHold helper) {
        unusableCouponStyle(helper);
        helper.setBackgroundRes(R.id.imv_used, R.mipmap.ic_out_of_date);
        helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
        helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                "2.适用范围：普通设计师、总监设计师\n" +
                "3.不适用范围：海外设计师");
    }

    /**
     * Red price and action colours with grey secondary text; shows the use button and hides the
     * stamp image, leaving backgrounds to the caller.
     */
    private void canUseCouponStyle(CustomerViewHold helper) {
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#F96650"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#999999"));
        helper.setTextColor(R.id.tv_use, Color.parseColor("#F96650"));
        helper.setVisiable(R.id.tv_use, true);
        helper.setVisiable(R.id.imv_used, false);
        helper.setTextColor(R.id.tv_info, Color.parseColor("#999999"));
    }

    /**
     * Greys every text, swaps the use button for the stamp image and sets the grey backgrounds
     * shared by both coupon types; callers then choose which stamp image shows.
     */
    private void unusableCouponStyle(CustomerViewHold helper) {
        helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
        helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
        helper.setVisiable(R.id.tv_use, false);
        helper.setVisiable(R.id.imv_used, true);
        helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
        helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
    }

}
