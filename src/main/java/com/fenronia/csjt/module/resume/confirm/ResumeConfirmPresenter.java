/*
 * Loads a resume preview and submits a resume claim for the confirm screen, parsing each JSON
 * reply with Gson and reporting success or failure to the view. The constructor stores the
 * activity as both the Context for requests and the contract View for results, so every callback
 * lands on that same screen. The two request methods are independent and have no required call
 * order. Neither keeps state between calls.
 */
package com.fenronia.csjt.module.resume.confirm;

import android.content.Context;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class ResumeConfirmPresenter implements ResumeConfirmContract.Presenter {

    /**
     * The same activity object as mContext, seen through the contract so results reach it as
     * getDetSuccess/getDetFail or claimResumeSuccess/claimResumeFail.
     */
    private ResumeConfirmContract.View mContractView;
    private Context mContext;


    public ResumeConfirmPresenter(ResumeConfirmActivity view) {
        this.mContext = view;
        this.mContractView = view;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * 获取简历
     */
    @Override
    public void getDet(String urid, String userId, int isDoClaim) {
        // The reply outcome picks the view call. A normal reply succeeds only when it carries an
        // rs payload; an error or flag-0 reply goes to getDetFail with the server message.
        UserRequest.ResumePreview(mContext, urid, userId, isDoClaim, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {

                ResumePreviewBean bean = new Gson().fromJson(result, ResumePreviewBean.class);
                // If parsing yields null, no view method runs, so the screen gets neither result.
                if (bean != null) {
                    if (bean.getRs() != null) {
                        mContractView.getDetSuccess(bean);
                    } else {
                        mContractView.getDetFail(bean.getMsg());
                    }
                }
            }

            @Override
            public void dataError(String result) {

                ResumePreviewBean bean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (bean != null) {
                    mContractView.getDetFail(bean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ResumePreviewBean bean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (bean != null) {
                    mContractView.getDetFail(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void claimResume(int claimType, String urId, String userId) {
        // Unlike getDet, this passes true as the boolean argument to UserRequest.
        UserRequest.ClaimResume(mContext, claimType, urId, userId, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null){
                    // Success is decided by the flag inside the body, not by which callback fired:
                    // flag 1 succeeds, any other value fails with the server message.
                    if (commonBean.getFlag()== 1){
                        mContractView.claimResumeSuccess(commonBean);
                    }else {
                        mContractView.claimResumeFail(commonBean.getMsg());
                    }
                }

            }

            @Override
            public void dataError(String result) {
                // The error body is not parsed; the user always sees this fixed retry message.
                mContractView.claimResumeFail("操作失败，请重试");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Parsed the same way as dataSucceed, so a body whose flag is 1 still reports
                // success here.
                CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                if (commonBean != null){
                    if (commonBean.getFlag()== 1){
                        mContractView.claimResumeSuccess(commonBean);
                    }else {
                        mContractView.claimResumeFail(commonBean.getMsg());
                    }
                }
            }
        });
    }
}
