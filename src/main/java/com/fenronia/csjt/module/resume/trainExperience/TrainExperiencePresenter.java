/*
 * Does the network work for the training-experience screen. Each method calls one UserRequest
 * operation and turns its three HttpTaskListener outcomes into a success or failure callback on
 * the view. The activity passed to the constructor is also the Context for every request, so the
 * presenter keeps a reference to it.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import android.content.Context;

import com.fenronia.csjt.bean.ResumeTrainBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class TrainExperiencePresenter implements TrainExperienceContract.Presenter {
    private TrainExperienceContract.View mContractView;
    Context mContext;

    /**
     * Takes the concrete activity rather than the contract view because it needs it as a Context
     * as well.
     */
    public TrainExperiencePresenter(TrainExperienceActivity view) {
        mContractView = view;
        mContext = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet(String ID, String Tid) {
        UserRequest.GetResumeTrain(mContext, ID, Tid, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String datas) {
                // A body that parses to null or has no rs object counts as a failure, so
                // getDetSuccess is only called with rs set.
                Gson gson = new Gson();
                ResumeTrainBean bean = gson.fromJson(datas, ResumeTrainBean.class);
                if (bean == null || bean.getRs() == null) {
                    mContractView.getDetFailure();
                } else {
                    mContractView.getDetSuccess(bean);
                }
            }

            // Both error paths go to getDetFailure, and the flag and message are dropped.
            @Override
            public void dataError(String flag) {
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String errorMsg) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void SaveResumeTrain(String urid, String id, String startTime, String endTime, String jigou, String subject, String certificate) {
        // Arguments are passed in the order the activity collected them; the response body is
        // ignored, so any reply that reaches dataSucceed counts as saved.
        UserRequest.SaveResumeTrain(mContext, urid, id, startTime, endTime, jigou, subject, certificate, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String datas) {
                mContractView.SaveResumeTrainSuccess();
            }

            @Override
            public void dataError(String flag) {
                mContractView.SaveResumeTrainFail();
            }

            @Override
            public void dataSucceedFlag0(String errorMsg) {
                mContractView.SaveResumeTrainFail();
            }
        });
    }

    @Override
    public void deleteExperience(String id) {
       // Only the entry id is passed here, not the resume id; either failure path reports
       // deleteFail.
       UserRequest.DeleteResumeExp(mContext, id, true, new HttpTaskListener() {
           @Override
           public void dataSucceed(String datas) {
               mContractView.deleteSuccess();
           }

           @Override
           public void dataError(String flag) {
               mContractView.deleteFail();
           }

           @Override
           public void dataSucceedFlag0(String errorMsg) {
                mContractView.deleteFail();
           }
       });
    }
}
