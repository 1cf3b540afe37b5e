/*
 * Loads one case-product detail record and toggles its follow state over the network, reporting
 * each outcome to the view. getDet parses the reply with Gson and calls getDetSuccess only when
 * both the bean and its rs payload are present. Any other reply, transport error or flag-0 reply
 * goes to getDetFail. CareCreation reads rs "0" or "1" from a flag-1 reply as the new state and
 * toasts any server message.
 */
package com.fenronia.csjt.module.caseProduct.pager;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CaseProductDetBean;
import com.fenronia.csjt.bean.CommonRsBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class CaseProductDetailsPresenter implements CaseProductDetailsContract.Presenter {
    private Context mContext;
    private CaseProductDetailsContract.View mContractView;

    /**
     * The context is read from the fragment once, here, and reused for every request and for the
     * user id lookup.
     */
    public CaseProductDetailsPresenter(CaseProductDetailsFragment view) {
        this.mContractView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getDet(String artId) {
        UserRequest.GetDetail(mContext, UserInfoManager.getInstance(mContext).getUserId(), artId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CaseProductDetBean caseProductDetBean = new Gson().fromJson(result, CaseProductDetBean.class);
                // A reply that parses but has no rs is handled as a failure, the same as a flag-0
                // reply or a transport error.
                if (caseProductDetBean != null && caseProductDetBean.getRs() != null) {
                    mContractView.getDetSuccess(caseProductDetBean);
                } else {
                    mContractView.getDetFail();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getDetFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetFail();
            }
        });
    }

    @Override
    public void CareCreation(boolean isCollection, String artId) {
        UserRequest.CareCreation(mContext, UserInfoManager.getInstance(mContext).getUserId(), artId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonRsBean commonBean = new Gson().fromJson(result, CommonRsBean.class);
                if (commonBean != null) {
                    // Only a flag of 1 with rs exactly "0" or "1" changes the view; any other rs
                    // value is ignored, though its message is still shown below.
                    if (commonBean.getFlag() == 1 && !TextUtils.isEmpty(commonBean.getRs())) {
                        if (TextUtils.equals("0", commonBean.getRs())) {
                            mContractView.CareCreationSuccess(false);
                        } else if (TextUtils.equals("1", commonBean.getRs())) {
                            mContractView.CareCreationSuccess(true);
                        }
                    }
                    // The message is toasted whatever the flag is, so a rejected request can still
                    // show feedback.
                    if (!TextUtils.isEmpty(commonBean.getMsg())) {
                        ToastUtils.showBottomToast(commonBean.getMsg());
                    }
                }
            }

            // Transport errors and flag-0 replies give the view no callback, so its state stays as
            // it was.
            @Override
            public void dataError(String result) {
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }
        });
    }
}
