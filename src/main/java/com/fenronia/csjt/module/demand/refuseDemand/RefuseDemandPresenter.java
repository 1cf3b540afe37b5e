/*
 * Sends a designer's refusal of an invitation to the server and reacts to the reply. On a flag of
 * 1 it posts EventObject 17 on the default EventBus, shows a confirmation toast and tells the view
 * to finish. Every other outcome, including the error and flag-0 callbacks, only shows the
 * server's message when one is present.
 */
package com.fenronia.csjt.module.demand.refuseDemand;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.EventObject;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

public class RefuseDemandPresenter implements RefuseDemandContract.Presenter {
    private RefuseDemandContract.View mContractView;
    Context mContext;

    /**
     * Takes the concrete activity so the same object serves as both the contract view and the
     * Context for the request.
     */
    public RefuseDemandPresenter(RefuseDemandActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void onRefuse(String id, int option, String reason) {

        UserRequest.RefuseInvite(mContext, id, option, reason, new HttpTaskListener() {
            @Override
            public void dataSucceed(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                // A reply that parses to null or carries any flag other than 1 leaves the screen
                // open, so the user can try again.
                if (bean != null && bean.getFlag() == 1) {
                    EventBus.getDefault().post(new EventObject(17, null));
                    ToastUtils.showBottomToast("已拒绝邀请");
                    mContractView.onRefuseSuccess();

                } else {
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtils.showBottomToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void dataError(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String data) {
                CommonBean bean = new Gson().fromJson(data, CommonBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showBottomToast(bean.getMsg());
                }
            }
        });

    }
}
