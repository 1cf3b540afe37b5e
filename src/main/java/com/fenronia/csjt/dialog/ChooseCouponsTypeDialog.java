/*
 * Shows a bottom dialog that lists the user's coupons page by page and reports the one the user
 * picks. showDialog opens the dialog and loads page 1. Scrolling to the footer loads the next page
 * through the same initData, which appends to mData, the list the adapter also holds. The adapter
 * styles each row from the coupon's type and the couponType given to the constructor. Its use
 * button calls back into the dialog, which forwards the coupon ID and title to the
 * OnChooseCouponDialog listener and closes.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CouponsListBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.DateUtil;
import com.fenronia.csjt.utils.UserInfoManager;
import com.fenronia.csjt.widget.recyclerviewwithfooter.OnLoadMoreListener;
import com.fenronia.csjt.widget.recyclerviewwithfooter.RecyclerViewWithFooter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChooseCouponsTypeDialog extends BottomBaseDialog<ChooseCouponsTypeDialog> {

    private RecyclerViewWithFooter mRecyclerView;
    private CouponListAdapter couponListAdapter;
    /**
     * The same list instance is handed to the adapter, so initData fills it in place and then
     * calls notifyDataSetChanged instead of replacing the adapter's data.
     */
    private List<CouponsListBean.RsBean.CouponsList> mData = new ArrayList<>();
    /**
     * One-based number of the last requested page; a refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Rows asked for per request; a reply shorter than this is taken as the last page.
     */
    private int pageSize = 8;
    private OnChooseCouponDialog onChooseCouponDialog;
    /**
     * Passed to the adapter as mType. With value 2, common coupons (type 1) are drawn as unusable
     * and their use button is hidden.
     */
    private int couponType = 0;

    public ChooseCouponsTypeDialog(Context context, int couponType) {
        super(context);
        this.couponType = couponType;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(mContext, R.layout.dialog_choose_coupons_type, null);
        view.findViewById(R.id.imv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRecyclerView = view.findViewById(R.id.recycler);
        return view;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // initData's success callback calls notifyDataSetChanged on this adapter, so a reply
        // arriving before this line runs would find it null.
        couponListAdapter = new CouponListAdapter(mData, couponType);
        mRecyclerView.setAdapter(couponListAdapter);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes false so that initData advances mPage and appends to the list
                // instead of clearing it.
                initData(false);
            }
        });
        couponListAdapter.setOnChooseCouponListener(new CouponListAdapter.OnChooseCouponListener() {
            @Override
            public void chooseCouponType(int couponId, String couponTitle) {
                // If no listener is set, the click does nothing and the dialog stays open.
                if (onChooseCouponDialog != null) {
                    onChooseCouponDialog.resultCouponData(couponId, couponTitle);
                    dismiss();
                }
            }
        });
    }

    public void showDialog() {
        show();
        // Loading starts after show(). The callbacks rely on mRecyclerView and couponListAdapter,
        // which onCreateView and setUiBeforShow assign.
        initData(true);
    }

    /**
     * The page is advanced before the request is sent. For example, after the first page has
     * loaded, the first load-more requests page 2. dataError and dataSucceedFlag0 leave the list
     * unchanged and, after a load-more, step the page number back.
     */
    private void initData(final boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        String userId = UserInfoManager.getInstance(mContext).getUserId();
        // The request uses the stored user ID with the current mPage and pageSize. Its outcome
        // arrives through one of the three callbacks below.
        UserRequest.GetCouponsList(mContext, userId,"",0,mPage,pageSize, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CouponsListBean couponsBean = new Gson().fromJson(result, CouponsListBean.class);
                // A reply that parses to null or has no rs part changes nothing, and mPage keeps
                // its advanced value.
                if (couponsBean != null && couponsBean.getRs() != null) {
                    List<CouponsListBean.RsBean.CouponsList> couponsListBean = couponsBean.getRs().getCouponsList();
                    if (isRefresh) {
                        mData.clear();
                        mData.addAll(couponsListBean);
                        couponListAdapter.notifyDataSetChanged();
                        // An empty first page shows the empty-state message. Otherwise, a first
                        // page shorter than pageSize, for example 5 rows of 8, shows the
                        // end-of-list text.
                        if (mData.size() == 0) {
                            mRecyclerView.setEmpty("暂无人脉卡", 0);
                        } else if (couponsListBean.size() < pageSize) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        }
                    } else {
                        mData.addAll(couponsListBean);
                        couponListAdapter.notifyDataSetChanged();
                        // A load-more page shorter than pageSize marks the end, for example page 2
                        // returning 3 of 8 rows. A full page leaves the footer able to load again.
                        if (couponsListBean.size() < pageSize && mPage > 1) {
                            mRecyclerView.setEnd("没有更多数据");
                            mRecyclerView.setEndTextPadding();
                        } else if (couponsListBean.size() < pageSize) {
                            mRecyclerView.setEnd("");
                        }
                    }
                }
            }

            @Override
            public void dataError(String result) {
                if (!isRefresh) {
                    mPage--;
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                if (!isRefresh) {
                    mPage--;
                }
            }
        });
    }

    public void setOnChooseCouponDialog(OnChooseCouponDialog onChooseCouponDialog) {
        this.onChooseCouponDialog = onChooseCouponDialog;
    }

    public interface OnChooseCouponDialog {
        void resultCouponData(int couponId, String couponTitle);
    }

    /**
     * Renders one coupon per row from item_my_coupon_list. mType is the dialog's couponType, and
     * onChooseCouponListener receives use-button clicks.
     */
    public static class CouponListAdapter extends BaseQuickAdapter<CouponsListBean.RsBean.CouponsList, CustomerViewHold> {
        private int mType;
        private OnChooseCouponListener onChooseCouponListener;

        public CouponListAdapter(List<CouponsListBean.RsBean.CouponsList> data, int type) {
            super(R.layout.item_my_coupon_list, data);
            mType = type;
        }

        @Override
        protected void convert(final CustomerViewHold helper, final CouponsListBean.RsBean.CouponsList item) {

            // Appending the empty string turns the amount into text, whatever its numeric type.
            helper.setText(R.id.tv_price, item.getMoney() + "");

            helper.setText(R.id.tv_name, item.getCouponsTitle());

            // Start and end times are multiplied by 1000L, turning seconds into milliseconds as a
            // long. They are then formatted as yyyy.MM.dd and joined with a dash.
            String starTimeStr = DateUtil.getDateToString(item.getStarTime() * 1000L, "yyyy.MM.dd");
            String endTimeStr = DateUtil.getDateToString(item.getEndTime() * 1000L, "yyyy.MM.dd");
            helper.setText(R.id.tv_valid_date, starTimeStr + "-" + endTimeStr);

            // Type 2 always gets the director style, and type 1 is usable unless mType is 2. Other
            // type values set no style in this method.
            if (item.getCouponsType() == 2) {
                couponDirectorCanUse(helper);
            } else if (item.getCouponsType() == 1) {
                if (mType == 2) {
                    couponCommonNotUsed(helper);
                } else {
                    couponCommonCanUse(helper);
                }
            }

            // Sends the user-coupon ID, not the coupons type, together with the title. Unusable
            // rows hide tv_use, so only usable rows can be picked.
            helper.getView(R.id.tv_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChooseCouponListener != null) {
                        onChooseCouponListener.chooseCouponType(item.getUserCouponsID(), item.getCouponsTitle());
                    }
                }
            });
            // Tapping the bottom area toggles the details text and swaps the arrow and background
            // between their collapsed and expanded images.
            final TextView tvInfo = helper.getView(R.id.tv_info);
            helper.getView(R.id.ll_bottom_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tvInfo.getVisibility() == View.VISIBLE) {
                        tvInfo.setVisibility(View.GONE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_down);
                        // The unusable check comes first, so a type 1 coupon under mType 2 keeps
                        // the greyed background. The collapsed images match those the style
                        // methods set in convert.
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
                        }
                    } else {
                        tvInfo.setVisibility(View.VISIBLE);
                        helper.setBackgroundRes(R.id.imv_up_down, R.mipmap.icon_up);
                        if (item.getCouponsType() == 1 && mType == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down2);
                        } else if (item.getCouponsType() == 1) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down2);
                        } else if (item.getCouponsType() == 2) {
                            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down2);
                        }
                    }
                }
            });
        }

        /**
         * 普通优惠券可用
         *
         * @param helper
         */
        private void couponCommonCanUse(CustomerViewHold helper) {
            // The shared colours and visibility are applied first, then the texts and the two
            // background images for this type.
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                    "2.适用范围：普通设计师\n" +
                    "3.不适用范围：总监设计师、海外设计师");
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_common_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_common_down1);
        }

        /**
         * 高级优惠券可用
         *
         * @param helper
         */
        private void couponDirectorCanUse(CustomerViewHold helper) {
            canUseCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台普通和总监设计师");
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                    "2.适用范围：普通设计师、总监设计师\n" +
                    "3.不适用范围：海外设计师");
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_high_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_high_down);
        }

        /**
         * 普通优惠券不可用
         *
         * @param helper
         */
        private void couponCommonNotUsed(CustomerViewHold helper) {
            // unusableCouponStyle already sets both backgrounds, so only the texts and hiding
            // imv_used remain to be done here.
            unusableCouponStyle(helper);
            helper.setText(R.id.tv_contract, "联系平台国内非总监设计师");
            helper.setVisiable(R.id.imv_used, false);
            helper.setText(R.id.tv_info, "1.非会员用户可用于与平台上的设计师发起联系\n" +
                    "2.适用范围：普通设计师\n" +
                    "3.不适用范围：总监设计师、海外设计师");
        }

        /**
         * 可用时的UI相关状态
         *
         * @param helper
         */
        private void canUseCouponStyle(CustomerViewHold helper) {
            // Usable rows show price, unit and the use button in one accent colour and the other
            // texts in greys. The use button is shown and imv_used is hidden.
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
         * 不可用时的UI相关状态
         *
         * @param helper
         */
        private void unusableCouponStyle(CustomerViewHold helper) {
            // All texts turn the same light grey and the use button is hidden. The visibility of
            // imv_used is left to the caller.
            helper.setTextColor(R.id.tv_unit, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_contract, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_valid_date, Color.parseColor("#CCCCCC"));
            helper.setTextColor(R.id.tv_info, Color.parseColor("#CCCCCC"));
            helper.setVisiable(R.id.tv_use, false);
            helper.setBackgroundRes(R.id.ll_coupon_up, R.mipmap.ic_coupon_bg_not_used_up);
            helper.setBackgroundRes(R.id.ll_bottom_content, R.mipmap.ic_coupon_bg_not_used_down);
        }

        public void setOnChooseCouponListener(CouponListAdapter.OnChooseCouponListener onChooseCouponListener) {
            this.onChooseCouponListener = onChooseCouponListener;
        }

        public interface OnChooseCouponListener {
            void chooseCouponType(int couponId, String couponTitle);
        }
    }
}
