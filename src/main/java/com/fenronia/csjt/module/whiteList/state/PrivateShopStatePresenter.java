/*
 * Asks the server whether the current user has a private shop and opens a screen based on the
 * reply. getIsPrivateShop sends the stored user id through UserRequest and parses the JSON reply
 * with Gson. Code 0 opens the apply-state screen with the reply payload. Code 1 stores the shop id
 * and opens one of two whitelist screens, chosen by the state given to the constructor. Any other
 * code opens the open-shop application screen. For codes other than 0 the context must be a
 * BaseActivity, because it is cast to one for navigation.
 */
package com.fenronia.csjt.module.whiteList.state;

import android.content.Context;
import android.content.Intent;

import com.fenronia.csjt.base.BaseActivity;
import com.fenronia.csjt.bean.PrivateShopApplayStateBean;
import com.fenronia.csjt.module.whiteList.apply.WhiteListApplyListActivity;
import com.fenronia.csjt.module.whiteList.manage.PavilionWhiteListActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyOpenPavilionActivity;
import com.fenronia.csjt.module.whiteList.open.ApplyStateActivity;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class PrivateShopStatePresenter implements PrivateShopStateContract.Presenter {
    Context mContext;
    /**
     * Selects the screen for an already opened shop: 1 gives WhiteListApplyListActivity, and any
     * other value gives PavilionWhiteListActivity.
     */
    private int state = 0;
    public PrivateShopStatePresenter(Context baseActivity,int state){
        super();
        mContext=baseActivity;
        this.state = state;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getIsPrivateShop() {
        UserRequest.getIsPrivateShop(mContext, UserInfoManager.getInstance(mContext).getUserId(), true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PrivateShopApplayStateBean privateShopApplayStateBean = (new Gson()).fromJson(result, PrivateShopApplayStateBean.class);
                // A reply that parses to null is dropped without any message.
                if (privateShopApplayStateBean != null) {
                    if (privateShopApplayStateBean.getCode() == 0) {
                        // Code 0 without a payload cannot open the state screen, so the server
                        // message is shown instead.
                        if (privateShopApplayStateBean.getRs() != null)
                            ApplyStateActivity.newInstance(mContext, privateShopApplayStateBean.getRs());
                        else
                            ToastUtils.showBottomToast(privateShopApplayStateBean.getMsg());

                    } else if (privateShopApplayStateBean.getCode() == 1) {
                        // 已经有店铺了，并且已经开通了
                        if (privateShopApplayStateBean.getRs() != null) {
                            // The shop id is saved only when a payload came back, but navigation
                            // below happens either way.
                            UserInfoManager.getInstance(mContext).setShopId((privateShopApplayStateBean.getRs().getShopId()));
                        }
                        if(state == 1){
                            ((BaseActivity) mContext).startNewActicty(new Intent(mContext, WhiteListApplyListActivity.class));
                        }else {
                            ((BaseActivity) mContext).startNewActicty(new Intent(mContext, PavilionWhiteListActivity.class));
                        }
                    } else {
                        // 没有店铺，跳申请开通页面
                        ((BaseActivity) mContext).startNewActicty(new Intent(mContext, ApplyOpenPavilionActivity.class));
                    }
                }

            }

            @Override
            public void dataError(String result) {
                // Transport failures show one generic toast, and dataSucceedFlag0 replies are
                // ignored.
                ToastUtils.showBottomToast("请求错误");
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
