/*
 * Shows creative-manuscript cells, each with an image and a sale price, and routes taps by login
 * state. A logged-out user is sent to the SMS login screen. A logged-in user whose id matches the
 * item's owner opens the product detail screen, which receives the art ids of every loaded cell
 * and the tapped position.
 */
package com.fenronia.csjt.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.CaseProductTypeBean;
import com.fenronia.csjt.bean.CaseYunYongBean;
import com.fenronia.csjt.module.caseProduct.CaseProductDetActivity;
import com.fenronia.csjt.module.sms_login.SmsLoginActivity;
import com.fenronia.csjt.utils.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

public class CaseShouGaoAdapter extends BaseQuickAdapter<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean, CustomerViewHold> {

    public CaseShouGaoAdapter(List<CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean> data) {
        super(R.layout.item_case_shougao, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean item) {
        ImageView mIvPic = helper.getView(R.id.image);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getCreationImg(), mIvPic, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_price, "¥ " + item.getSalePrice());

        helper.getView(R.id.root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user who is not the owner falls through both branches, and the tap
                // does nothing.
                if (!UserInfoManager.getInstance(view.getContext()).isLogin()) {
                    SmsLoginActivity.newInstance(view.getContext(), false);
                } else {
                    // The item's user ID is turned into a string before the comparison; for
                    // example, 42 becomes "42", which must equal the stored user id exactly.
                    if (UserInfoManager.getInstance(view.getContext()).getUserId().equals(item.getUserID() + "")) {
                        CaseProductTypeBean caseProductTypeBean = new CaseProductTypeBean();
                        caseProductTypeBean.type = "creation";

                        List<Integer> list = new ArrayList<>();
                        // The id list is rebuilt from the adapter's current data at tap time. Its
                        // order matches the adapter positions, so helper.getAdapterPosition()
                        // picks the tapped item's id within it.
                        for (CaseYunYongBean.RsBean.ThemeDevelopmentListBean.ThemeDeskListBean bean : getData()) {
                            list.add(bean.getArtID());
                        }
                        CaseProductDetActivity.newInstance(mContext, 2, list, helper.getAdapterPosition(), caseProductTypeBean);
                    }
                }

            }
        });
    }

}
