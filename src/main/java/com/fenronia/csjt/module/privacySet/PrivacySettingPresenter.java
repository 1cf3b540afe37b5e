/*
 * Carries privacy-setting reads and writes between the activity and UserRequest, turning each
 * request callback into one call on the view. getPrivacyDet parses the reply with Gson and reports
 * success only when it holds an rs record. setPricayDet passes its own arguments back to the view
 * on success and only shows a toast on failure.
 */
package com.fenronia.csjt.module.privacySet;

import android.content.Context;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class PrivacySettingPresenter implements PrivacySettingContract.Presenter{
    private PrivacySettingContract.View mContractView;
    Context mContext;

    /**
     * The activity serves as both the view and the Context for requests.
     */
    public PrivacySettingPresenter(PrivacySettingActivity view) {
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
    public void getPrivacyDet(String userId) {
        UserRequest.GetPrivacySet(mContext,userId,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                PrivacyDetBean bean = new Gson().fromJson(result,PrivacyDetBean.class);
                // A reply without rs, a flag-0 reply and an error all end in getPrivacyDetFail.
                if (bean.getRs() != null) {
                    mContractView.getPrivacyDetSuccess(bean);
                } else {
                    mContractView.getPrivacyDetFail();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getPrivacyDetFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getPrivacyDetFail();
            }
        });
    }

    @Override
    public void setPricayDet(final int setType, final boolean isOrder, final int jobState, final int telSetting) {
        UserRequest.SetPrivacy(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                setType, isOrder, jobState, telSetting, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        mContractView.setPricayDetSuccess(setType, isOrder, jobState, telSetting);
                    }

                    @Override
                    public void dataError(String result) {
                        ToastUtils.showBottomToast("设置失败");
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        ToastUtils.showBottomToast("设置失败");
                    }
                });
    }

}
