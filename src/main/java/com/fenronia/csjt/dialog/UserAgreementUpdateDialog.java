/*
 * Presents an updated user agreement that the user must accept or decline, along with a list of
 * linked agreement documents. onCreateView binds the views and the two button handlers.
 * setUiBeforShow fills the summary text and the list from the protocol bean given to the
 * constructor. Tapping a list item requests the server's current time and then opens a web page
 * for that document, with the time attached. Agree and decline only pass the event on to the
 * registered listener; the dialog does not dismiss itself.
 */
package com.fenronia.csjt.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.BaseWebActivity;
import com.fenronia.csjt.bean.BasicInfo_Bean;
import com.fenronia.csjt.bean.GetServiceTime_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.AppUtils;
import com.fenronia.csjt.utils.BounceTopRightOut;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * description:用户协议更新
 */

public class UserAgreementUpdateDialog extends com.flyco.dialog.widget.base.BaseDialog<UserAgreementUpdateDialog> implements View.OnClickListener {
    /**
     * Replaced in the constructor by the caller's bean, which supplies the summary text, the
     * document list and the change id sent on agree.
     */
    private BasicInfo_Bean.RsBean.ProtocolBean protocolBean = new BasicInfo_Bean.RsBean.ProtocolBean();

    private TextView tvContent;
    private RecyclerView rvAgreement;

    private OnAgreementUpdateListener onAgreementUpdateListener;

    public UserAgreementUpdateDialog(Context context, BasicInfo_Bean.RsBean.ProtocolBean protocolBean) {
        super(context);
        this.protocolBean = protocolBean;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        dismissAnim(new BounceTopRightOut());
        View inflate = View.inflate(mContext, R.layout.dialog_user_agreement_update, null);
        tvContent = inflate.findViewById(R.id.tv_content);
        rvAgreement = inflate.findViewById(R.id.rv_agreement);
        TextView btnAgree = inflate.findViewById(R.id.btn_agree);
        TextView btnNoAgree = inflate.findViewById(R.id.btn_no_agree);

        btnAgree.setOnClickListener(this);
        btnNoAgree.setOnClickListener(this);
        return inflate;
    }


    @Override
    public void setUiBeforShow() {
        // Neither back nor an outside tap closes the dialog, so the user must press one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        String contentStr = protocolBean.getContent();
        tvContent.setText(contentStr);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvAgreement.setLayoutManager(linearLayoutManager);
        rvAgreement.setHasFixedSize(true);
        rvAgreement.setNestedScrollingEnabled(false);
        // The same list object feeds the adapter and the item-click lookup, so a tapped position
        // maps to the title and id shown on that row.
        list = protocolBean.getProtocolNewsList();
        AgreementAdapter agreementAdapter = new AgreementAdapter(list);
        rvAgreement.setAdapter(agreementAdapter);
        agreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean newsListBean = list.get(position);
                getServiceTime(newsListBean.getTitle(), newsListBean.getId());
            }
        });
    }

    /**
     * Starts empty and is replaced by the bean's list on each setup; item clicks read it later.
     */
    private List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> list = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree:
                //协议更新-同意
                if (onAgreementUpdateListener != null)
                    onAgreementUpdateListener.agree(this, protocolBean.getProtocolChangeId());
                break;
            case R.id.btn_no_agree:
                //协议更新-不同意
                if (onAgreementUpdateListener != null)
                    onAgreementUpdateListener.close(this);
                break;
        }
    }

    public void setOnAgreementUpdateListener(OnAgreementUpdateListener onAgreementUpdateListener) {
        this.onAgreementUpdateListener = onAgreementUpdateListener;
    }

    /**
     * Each row shows only the item's title, in the tv_text view of item_agreement.
     */
    public class AgreementAdapter extends BaseQuickAdapter<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean, CustomerViewHold> {

        public AgreementAdapter(List<BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean> data) {
            super(R.layout.item_agreement, data);
        }

        @Override
        protected void convert(CustomerViewHold helper, BasicInfo_Bean.RsBean.ProtocolBean.NewsListBean item) {
            helper.setText(R.id.tv_text, item.getTitle());
        }
    }

    /**
     * Receives both button presses: agree carries the bean's protocolChangeId, and close reports a
     * refusal.
     */
    public interface OnAgreementUpdateListener {
        void agree(UserAgreementUpdateDialog userAgreementUpdateDialog, int id);

        void close(UserAgreementUpdateDialog userAgreementUpdateDialog);
    }

    public void onShowDialog() {
        show();
    }

    /**
     * 获取服务当前时间戳后打开协议页面
     */
    private void getServiceTime(final String title, final int urlId) {
        // The page opens only from dataSucceed, after the response JSON has been parsed into
        // GetServiceTime_Bean.
        UserRequest.getServiceTime(mContext, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                GetServiceTime_Bean getServiceTime_bean = new Gson().fromJson(result, GetServiceTime_Bean.class);
                String serviceTimeStamp = getServiceTime_bean.getRs().getUnixServiceTimeStamp();
                String url = "";

                // The site base comes from the stored basic-info JSON; if that JSON, its Rs or its
                // BdConfig is missing, url stays empty.
                BasicInfo_Bean basicInfo_Bean = new Gson().fromJson(AppUtils.getBasicInfo(mContext), BasicInfo_Bean.class);
                if (null != basicInfo_Bean) {
                    if (null != basicInfo_Bean.getRs()) {
                        if (null != basicInfo_Bean.getRs().getBdConfig()) {
                            url = basicInfo_Bean.getRs().getBdConfig().getH5SiteUrl();
                        }
                    }
                }
                // With site base B and urlId 7, the address is B/Account/Agreement?id=7&type=app;
                // the same string is sent as both url and suffix, together with the title and the
                // server timestamp.
                mContext.startActivity(new Intent(mContext, BaseWebActivity.class)
                        .putExtra("title", title)
                        .putExtra("url", (url + "/Account/Agreement?id=" + urlId + "&type=app"))
                        .putExtra("suffix", (url + "/Account/Agreement?id=" + urlId + "&type=app"))
                        .putExtra("serviceTimeStamp", serviceTimeStamp));
            }

            @Override
            public void dataError(String result) {
                //网络异常失败回调:result
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
