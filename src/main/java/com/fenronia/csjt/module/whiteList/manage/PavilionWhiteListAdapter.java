/*
 * Fills one whitelist row per bean and exposes a long-press callback to the hosting screen.
 * convert sets the source text by type, the logo, the user name, the verification and VIP icons,
 * the ID and the totals. It then attaches a long-press handler and a button that opens a details
 * dialog for the row's ID.
 */
package com.fenronia.csjt.module.whiteList.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.dialog.MoreDataBottomDialog;

import java.util.List;

/**
 * 私馆白名单适配器
 */
public class PavilionWhiteListAdapter extends BaseQuickAdapter<PavilionWhiteListBean.RsBean, CustomerViewHold> {
    /**
     * Kept for building the details dialog.
     */
    private Context mContext;


    public PavilionWhiteListAdapter(Context context, List<PavilionWhiteListBean.RsBean> rsBeanList) {
        super(R.layout.item_pavilion_white_list, rsBeanList);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final PavilionWhiteListBean.RsBean item) {
        // Type "2" shows the info block with the company name. Type "1" hides the block and puts
        // placeholder text in the name field.
        if ("2".equals(item.getType())) {
            helper.setText(R.id.tv_source, "来源：企业申请");
            helper.setVisiable(R.id.ll_info,true);
            helper.setText(R.id.tv_comp_name,item.getName());
        }else if("1".equals(item.getType())){
            helper.setText(R.id.tv_source, "来源：自主邀请");
            helper.setVisiable(R.id.ll_info,false);
            helper.setText(R.id.tv_comp_name," 自主邀请不提供更多资料");
        }



        // A missing or empty logo URL falls back to a fixed drawable URI. Both branches reload the
        // image view, so a recycled row never keeps the previous row's picture.
        if (!TextUtils.isEmpty(item.getLogo())) {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        } else {
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903216", (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }

        helper.setText(R.id.tv_comp_user_name, item.getUserName());

        ImageView imvIsCertified = helper.getView(R.id.imv_is_verified);
        if (item.isCertified()) {
            imvIsCertified.setBackgroundResource(R.mipmap.ic_has_verified);
        } else {
            imvIsCertified.setBackgroundResource(R.mipmap.ic_no_verified);

        }

        ImageView imvVipType = helper.getView(R.id.imv_vip_type);
        // Codes 2 to 4 each pick their own badge, while 1 and any unknown code show the same
        // no-VIP badge.
        switch (item.getVip()) {
            case 1://无vip
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 2://高级vip
                imvVipType.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3://金牌vip
                imvVipType.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4://全球vip
                imvVipType.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }

        // Captured as final so the details click below opens the dialog for this row's ID.
        final String compUserId = item.getID();
        helper.setText(R.id.tv_comp_user_id, "ID:" + compUserId);
        helper.setText(R.id.tv_total_money, "" + item.getMoney());
        helper.setText(R.id.tv_buy_num, "" + item.getNum());

        helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Consumes the long press only when a listener is set; without one, the event is
                // not reported as handled.
                boolean b = false;
                // The field is read at click time, so a listener set after the rows are bound
                // still takes effect.
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(item);
                    b = true;
                }
                return b;
            }
        });

        helper.getView(R.id.tv_more_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreDataBottomDialog dataDialog = new MoreDataBottomDialog(mContext, compUserId);
                dataDialog.showDialog();
            }
        });
    }

    /**
     * Holds a single listener, and each setOnLongClickListener call replaces the previous one.
     */
    private OnLongClickListener onLongClickListener;

    interface OnLongClickListener {
        void onLongClick(PavilionWhiteListBean.RsBean item);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.onLongClickListener = listener;
    }
}
