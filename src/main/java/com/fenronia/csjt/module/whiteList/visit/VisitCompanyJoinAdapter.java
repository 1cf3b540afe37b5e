/*
 * Renders one row per company in a list and lets the user invite that company onto the whitelist
 * from the row. convert fills the logo, name, certification and membership icons and the ID, then
 * shows either the invite button or the already-whitelisted label, all from the row's RsBean.
 * Tapping invite checks the row's membership level against the code value set from outside through
 * setCode, then asks for confirmation, and visitCompanyJoin sends the request. On success the same
 * RsBean is flagged as whitelisted and the list is redrawn, so the next convert swaps the button
 * for the label.
 */
package com.fenronia.csjt.module.whiteList.visit;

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
import com.fenronia.csjt.bean.VisitCompanyListBean;
import com.fenronia.csjt.dialog.BaseDialog;
import com.fenronia.csjt.dialog.ShowMsgDialog;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.List;

public class VisitCompanyJoinAdapter extends BaseQuickAdapter<VisitCompanyListBean.RsBean, CustomerViewHold> {

    /**
     * Context passed in at construction, used to show the dialogs and to read the current shop ID
     * in visitCompanyJoin.
     */
    private Context mContext;

    /**
     * Checked by the invite click; it stays 0 until setCode is called, and while it is 0 no row is
     * blocked by the non-member limit.
     */
    private int code;

    public VisitCompanyJoinAdapter(Context mContext,List<VisitCompanyListBean.RsBean> data) {
        super(R.layout.item_visit_company_join, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(CustomerViewHold helper, final VisitCompanyListBean.RsBean item) {
        //设置公司Logo
        if(!TextUtils.isEmpty(item.getLogo())){
            // A non-empty logo URL goes to the shared image loader with the application's display
            // options.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLogo(), (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }else{
            // An empty or null logo still loads a fixed drawable URI, so a reused row never keeps
            // the previous company's logo.
            SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage("drawable://2130903216", (ImageView) helper.getView(R.id.imv_comp_logo), SampleApplicationLike.getApplicationLike().getOptions());
        }

        //设置公司名称
        helper.setText(R.id.tv_comp_user_name,item.getUserName());

        //设置公司认证情况
        ImageView imvIsCertified=helper.getView(R.id.imv_is_verified);
        if(item.isCertified()){
            //当前公司已经过认证
            imvIsCertified.setBackgroundResource(R.mipmap.ic_has_verified);
        }else {
            //当前公司没过认证
            imvIsCertified.setBackgroundResource(R.mipmap.ic_no_verified);
        }

        //设置会员类型
        ImageView imvVipType=helper.getView(R.id.imv_vip_type);
        // Any value outside 1 to 4, for example 0 or 5, lands in default and gets the same icon as
        // level 1.
        switch (item.getVip()){
            case 1:
                //当前用户是普通会员
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
            case 2:
                //当前用户是高级会员
                imvVipType.setBackgroundResource(R.mipmap.ic_high_vip);
                break;
            case 3:
                //当前用户是钻石会员
                imvVipType.setBackgroundResource(R.mipmap.ic_gold_vip);
                break;
            case 4:
                //当前用户是全球竞标会员
                imvVipType.setBackgroundResource(R.mipmap.ic_global_vip);
                break;
            default:
                //异常情况
                imvVipType.setBackgroundResource(R.mipmap.ic_no_vip);
                break;
        }

        //设置公司Id
        helper.setText(R.id.tv_comp_user_id,"ID:"+item.getUserID());

        //设置邀请入库按钮情况
        TextView tvJoinList=helper.getView(R.id.tv_join_list);
        TextView tvIsWhiteComp=helper.getView(R.id.tv_is_white_comp);
        // Exactly one of the invite button and the whitelisted label is visible, and both are set
        // in each branch because row views are reused.
        boolean isHasJoinList=item.isWhitelist();
        if(isHasJoinList){
            //该公司已经被当前公司加入白名单
            tvJoinList.setVisibility(View.GONE);
            tvIsWhiteComp.setVisibility(View.VISIBLE);
        }else {
            //该公司还没被当前公司加入白名单
            tvJoinList.setVisibility(View.VISIBLE);
            tvIsWhiteComp.setVisibility(View.GONE);
        }

        //设置邀请入库按钮点击事件监听
        tvJoinList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入白名单
                if(item.getVip() <= 1&&getCode()>0){
                    //如果只支持邀请5个非会员企业的话，并且user_type有有效次数，那么提示不能再邀请
                    ShowMsgDialog.showDialg(mContext,"您的白名单暂只支持5名非会员企业，当前名额已满","关闭");
                }else{
                    //没受次数限制
                    BaseDialog.showDialg(mContext, "邀请企业查看私馆作品", "邀请后，企业将有权查看您的私馆作品，请确认您对该企业有足够的了解", "确认邀请", "取消", new BaseDialog.SubmitClickListner() {
                        @Override
                        public void click() {
                            // The request is sent only after the user confirms.
                            visitCompanyJoin(item);
                        }
                    });
                }
            }
        });
    }

    public int getCode(){
        return code;
    }

    public void setCode(int code){
        this.code=code;
    }

    /**
     * 邀请企业加入白名单
     * @param item
     */
    private void visitCompanyJoin(final VisitCompanyListBean.RsBean item){

        // The inviter is the current user's shop and the invitee is this row's user ID.
        String shopId= UserInfoManager.getInstance(mContext).getShopId();
        String userId=item.getUserID();

        UserRequest.PostInvitationBusiness(mContext, shopId, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // A null parse result shows nothing at all; a flag other than 1 shows the server's
                // own message.
                CommonRsBean commonRsBean=new Gson().fromJson(result,CommonRsBean.class);
                if(commonRsBean!=null){
                    // The bean itself is changed, so the new state lives in the adapter's data
                    // list; notifyDataSetChanged then rebinds every row, and this row's convert
                    // hides the button.
                    if(commonRsBean.getFlag()==1){
                        //保存成功
                        ToastUtils.showBottomToast("邀请成功");
                        //修改item的公司对该用户响应状态
                        item.setWhitelist(true);
                        //通知更新ui
                        notifyDataSetChanged();
                        // Posts event 27 with no payload on EventBus for other subscribers; only
                        // this success path posts it.
                        EventBus.getDefault().post(new EventObject(27,null));
                    }else {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                    }
                }
            }

            @Override
            public void dataError(String result) {
                // Network or server errors only show a retry message and leave the row unchanged.
                ToastUtils.showBottomToast("邀请失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Reads the same JSON shape as dataSucceed and updates the row the same way, but
                // posts no EventBus event.
                CommonRsBean commonRsBean=new Gson().fromJson(result,CommonRsBean.class);
                if(commonRsBean!=null){
                    if(commonRsBean.getFlag()==1){
                        //保存成功
                        ToastUtils.showBottomToast("邀请成功");
                        //修改item的公司对该用户响应状态
                        item.setWhitelist(true);
                        //通知更新ui
                        notifyDataSetChanged();
                    }else {
                        ToastUtils.showBottomToast(commonRsBean.getMsg());
                    }
                }
            }
        });
    }
}
