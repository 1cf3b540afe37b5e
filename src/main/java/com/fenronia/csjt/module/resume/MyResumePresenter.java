/*
 * Fetches a resume and the user's privacy settings over HTTP through UserRequest, then reports
 * each outcome to the view. Successful JSON responses are parsed with Gson. Each request's
 * callback maps its dataSucceed, dataError and dataSucceedFlag0 branches onto one success method
 * or one failure method of the view. The MyResumeActivity passed in acts as the view and also as
 * the Context for the requests and the user lookup.
 */
package com.fenronia.csjt.module.resume;

import android.content.Context;

import com.fenronia.csjt.bean.PrivacyDetBean;
import com.fenronia.csjt.bean.ResumeBaseBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class MyResumePresenter implements MyResumeContract.Presenter {

    private MyResumeContract.View mContractView;
    Context mContext;

    /**
     * The activity plays two roles: it is the contract view that receives the callbacks, and the
     * Context used for requests.
     */
    public MyResumePresenter(MyResumeActivity view) {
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
    public void getDet(String resumeId) {
        // Success needs a body that Gson parses to a non-null object with a non-null rs. A body
        // that parses to null, an error response or dataSucceedFlag0 all end in getDetFailure.
        UserRequest.GetResume(mContext, resumeId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ResumeBaseBean resumeBaseBean = new Gson().fromJson(result, ResumeBaseBean.class);
                if (resumeBaseBean != null && resumeBaseBean.getRs() !=null) {
                    mContractView.getDetSuccess(resumeBaseBean);
                } else {
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void getPrivacyDet(String userId) {
        UserRequest.GetPrivacySet(mContext, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                // Success needs a non-null rs. Otherwise, and on dataError or dataSucceedFlag0,
                // getPrivacyDetFail is called.
                PrivacyDetBean privacyDetBean = new Gson().fromJson(result, PrivacyDetBean.class);
                if (privacyDetBean.getRs() != null) {
                    mContractView.getPrivacyDetSuccess(privacyDetBean);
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
    public void setPrivacyDet(final int setType, final boolean isOrder, final int jobState, final int telSetting) {
        // The user id comes from UserInfoManager, not from a parameter. The response body is not
        // read, so on success the view gets back the same four values that were sent. Failures
        // only show a bottom toast, and the view is not told.
        UserRequest.SetPrivacy(mContext, UserInfoManager.getInstance(mContext).getUserId(), setType, isOrder,
                jobState, telSetting, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        mContractView.setPrivacyDetSuccess(setType, isOrder, jobState, telSetting);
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
