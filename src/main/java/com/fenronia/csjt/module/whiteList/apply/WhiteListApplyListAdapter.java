/*
 * Renders each private-shop access application as a card and lets the owner accept or refuse it.
 * convert fills the company name, logo, owner name, certification and VIP badges, ID, optional
 * message, money and quantity. Depending on the status code, it then shows either the two action
 * buttons or a status label. Accepting or refusing first asks for confirmation in a dialog, then
 * auditVisitApply sends the decision. On a flag-1 reply the item's status is changed locally and
 * the list redrawn, so the card shows its label without a reload.
 */
package com.fenronia.csjt.module.whiteList.apply;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.bean.PavilionWhiteListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.MoreDataBottomDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.List;

public class WhiteListApplyListAdapter extends BaseQuickAdapter<PavilionWhiteListBean.RsBean, CustomerViewHold> {

    /**
     * Used for the confirmation and more-data dialogs and for the UserInfoManager and UserRequest
     * calls in auditVisitApply.
     */
    private Context mContext;

    public WhiteListApplyListAdapter(Context context,List<PavilionWhiteListBean.RsBean> rsBeanList) {
        super(R.layout.item_white_list_apply_list, rsBeanList);
        this.mContext = context;
    }

    @Override
    protected void convert(CustomerViewHold helper, final PavilionWhiteListBean.RsBean item) {
        // 企业名、企业Logo
        helper.setText(R.id.tv_comp_name, item.getName());
        // A missing logo still loads a fixed drawable URI, so a recycled row never keeps the
        // previous company's logo.
        if (!TextUtils.isEmpty(item.getLogo()))
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        else
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903216", (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());

        // 用户名
        helper.setText(R.id.tv_comp_user_name, item.getUserName());

        // 是否认证
        ImageView imvIsCertified = helper.getView(R.id.imv_is_verified);
        // The badge is set as the view background, and one branch always runs, so a recycled row
        // is always reset.
        if (item.isCertified()){
            imvIsCertified.setBackgroundResource(R.mipmap.ic_has_verified);
        }else{
            imvIsCertified.setBackgroundResource(R.mipmap.ic_no_verified);
        }

        // VIP类型imv_vip_type
        ImageView imvVipType = helper.getView(R.id.imv_vip_type);
//        1:基础会员;2:高级会员;3:金牌会员;4:全球会员
        switch (item.getVip()) {
            case 1:
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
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
            // Codes outside 1–4 get the same badge as basic membership (1).
            default:
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }
        // Final because the more-data click handler below captures it.
        final String compUserId = item.getID();
        helper.setText(R.id.tv_comp_user_id, "ID:" + compUserId);

        // 留言
        TextView tvWords = helper.getView(R.id.tv_words);
        // Both GONE and VISIBLE must be set explicitly because rows are recycled and would
        // otherwise keep the last row's state.
        if (TextUtils.isEmpty(item.getContent())) {
            tvWords.setVisibility(View.GONE);
        }else{
            tvWords.setVisibility(View.VISIBLE);
            tvWords.setText("留言：" + item.getContent());
        }

        // 合计费用tv_total_money
        helper.setText(R.id.tv_total_money, "" + item.getMoney());

        // 购买数量：tv_buy_num
        helper.setText(R.id.tv_buy_num, "" + item.getNum());

        // 底部按钮
        TextView tvRefuse = helper.getView(R.id.tv_refuse);
        TextView tvAccept = helper.getView(R.id.tv_accept);
        TextView tvIsRefused = helper.getView(R.id.tv_status_msg);
        int status = item.getStatus();
        // 状态：1:待回复；2:已同意；3:已拒绝
        switch(status){
            case 1:
                tvRefuse.setVisibility(View.VISIBLE);
                tvAccept.setVisibility(View.VISIBLE);
                tvIsRefused.setVisibility(View.GONE);
                break;

            case 2:
                tvRefuse.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                tvIsRefused.setVisibility(View.VISIBLE);
                tvIsRefused.setText("已通过");
                break;

            case 3:
                tvRefuse.setVisibility(View.GONE);
                tvAccept.setVisibility(View.GONE);
                tvIsRefused.setVisibility(View.VISIBLE);
                tvIsRefused.setText("已拒绝");
                break;
        }
        // 拒绝
        tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog.showDialg(mContext, "拒绝私馆白名单申请", "只有通过您同意的企业才能查看您的私馆作品", "拒绝申请", "取消"
                        , new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                auditVisitApply(item, 0);
                            }
                        });
            }
        });
        // 接受
        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseDialog.showDialg(mContext, "同意私馆白名单申请", "只有通过您同意的企业才能查看您的私馆作品", "接受申请", "取消"
                        , new BaseDialog.SubmitClickListner() {
                            @Override
                            public void click() {
                                auditVisitApply(item, 1);
                            }
                        });
            }
        });

//        更多资料
        helper.getView(R.id.tv_more_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MoreDataBottomDialog dataDialog=new MoreDataBottomDialog(mContext,compUserId);
                dataDialog.showDialog();
            }
        });
    }

    // 0：拒绝；1：通过
    private void auditVisitApply(final PavilionWhiteListBean.RsBean item, final int action) {
        String userId = UserInfoManager.getInstance(mContext).getUserId();
        String aId = item.getaID();

        UserRequest.AuditVisitApply(mContext, userId, aId, action, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonRsBean commonRsBean = new Gson().fromJson(data, CommonRsBean.class);
                if (commonRsBean != null) {
                    // Only flag 1 changes state: accept moves the item to status 2 and refuse to
                    // 3, matching the cases in convert. Because item is the object held in the
                    // list, notifyDataSetChanged rebinds the card with its label in place of the
                    // buttons. Other flags only toast the server message.
                    if (commonRsBean.getFlag() == 1) {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                        if (action==1){
                            item.setStatus(2);
                        }else if (action==0){
                            item.setStatus(3);
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                    }
                }

            }

            @Override
            public void dataError(String data) {
                // A network-level error shows a fixed toast and leaves the item unchanged, so its
                // buttons stay for another try.
                ToastUtils.showBottomToast("审批失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String data) {

                // Here a flag of 1 redraws the list without changing the item's status, so the
                // card keeps showing its buttons.
                CommonRsBean commonRsBean = new Gson().fromJson(data, CommonRsBean.class);
                if (commonRsBean != null) {
                    if (commonRsBean.getFlag() == 1) {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                        notifyDataSetChanged();
                    } else {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                    }
                }
            }
        });
    }


}
