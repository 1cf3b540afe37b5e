/*
 * Connects the work-experience screen to three UserRequest calls: load one entry, save an entry
 * and delete an entry. Each method passes its arguments, with the activity as Context, together
 * with an HttpTaskListener. That listener maps its three outcomes onto one success and one failure
 * callback of the view. Only the load reads the response, parsing it with Gson into
 * WorkExperienceBean. Save and delete report success without looking at the body. subscribe and
 * unsubscribe do nothing.
 */
package com.fenronia.csjt.module.resume.workExperience;

import android.content.Context;

import com.fenronia.csjt.bean.WorkExperienceBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class WorkExperiencePresenter implements WorkExperienceContract.Presenter {

    private WorkExperienceContract.View mContractView;
    /**
     * The activity serves as both the view and the Context, which is why the constructor takes the
     * concrete activity type.
     */
    Context mContext;

    public WorkExperiencePresenter(WorkExperienceActivity view) {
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
    public void getDet(String resumeId, String id) {
        UserRequest.GetResumeWork(mContext, resumeId,id, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String reslut) {
                // A bean without rs counts as a failure, so getDetSuccess is only called with a
                // non-null rs.
                WorkExperienceBean bean = new Gson().fromJson(reslut, WorkExperienceBean.class);
                if (bean != null && bean.getRs() != null) {
                    mContractView.getDetSuccess(bean);
                } else {
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String reslut) {
                // dataError and dataSucceedFlag0 both end in getDetFailure, which the activity
                // leaves empty, so a failed load just leaves the form blank.
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String reslut) {
                mContractView.getDetFailure();
            }
        });

    }

    @Override
    public void SaveResumeWork(String urid, String id, String startTime, String endTime, String company, String position, String content) {
        // urid is the resume id and id the entry id, which is "0" when the activity is creating a
        // new entry; the argument order must match what the activity passes.
        UserRequest.SaveResumeWork(mContext,urid,id,startTime,endTime,company,position,content,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String reslut) {
                mContractView.SaveResumeWorkSuccess();
            }

            @Override
            public void dataError(String reslut) {
                mContractView.SaveResumeWorkFail();
            }

            @Override
            public void dataSucceedFlag0(String reslut) {
                mContractView.SaveResumeWorkFail();
            }
        });

    }

    @Override
    public void deleteExperience(String id) {
        // Sends only the entry id; the resume id is not part of this request.
        UserRequest.DeleteResumeExp(mContext,id, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String reslut) {
                mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String reslut) {
                mContractView.deleteFail();
            }

            @Override
            public void dataSucceedFlag0(String reslut) {
                mContractView.deleteFail();

            }
        });
    }
}
