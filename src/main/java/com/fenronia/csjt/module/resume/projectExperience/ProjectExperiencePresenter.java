/*
 * Performs the project-experience screen's network requests and reports each outcome back to it.
 * Each method sends one UserRequest call and maps its HttpTaskListener callbacks onto the matching
 * success or failure method of the contract view. dataSucceed leads to success, while both
 * dataError and dataSucceedFlag0 lead to failure. The activity passed to the constructor serves as
 * both that view and the request context.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import android.content.Context;

import com.fenronia.csjt.bean.ResumeProjectBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class ProjectExperiencePresenter implements ProjectExperienceContract.Presenter {
    /**
     * Holds the activity for the presenter's whole lifetime. subscribe and unsubscribe are empty,
     * so nothing here drops that reference.
     */
    private ProjectExperienceContract.View mContractView;
    Context mContext;

    public ProjectExperiencePresenter(ProjectExperienceActivity view) {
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
    public void getDet(String mResumeId, String mWorkId) {
        UserRequest.GetResumeProject(mContext,mResumeId,mWorkId,false,new HttpTaskListener(){
            @Override
            public void dataSucceed(String result) {
                // Gson parses the raw reply into ResumeProjectBean. A reply that parses to null,
                // or one without an rs object, is reported the same way as a failed request.
                ResumeProjectBean resumeProjectBean = new Gson().fromJson(result,ResumeProjectBean.class);
                if (resumeProjectBean!=null&&resumeProjectBean.getRs()!=null){
                    mContractView.getDetSuccess(resumeProjectBean);
                }else {
                    mContractView.getDetFailure();
                }
            }

            @Override
            public void dataError(String result) {
                // dataError and dataSucceedFlag0 both end in getDetFailure, so the view cannot
                // tell the two cases apart.
                mContractView.getDetFailure();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getDetFailure();
            }
        });
    }

    @Override
    public void SaveResumeProject(String urid, String id, String startTime, String endTime, String project, String company, String role, String content) {
        // Arguments go on in the order resume ID, entry ID, start, end, project name, company,
        // role, content. On success the reply body is not read.
        UserRequest.SaveResumeProject(mContext,urid,id,startTime,endTime,project,company,role,content,true,new HttpTaskListener(){
            @Override
            public void dataSucceed(String result) {
                mContractView.SaveResumeProjectSuccess();
            }

            @Override
            public void dataError(String result) {
                mContractView.SaveResumeProjectFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.SaveResumeProjectFail();
            }
        });
    }

    @Override
    public void deleteExperience(String id) {
        // Only the entry ID is sent. Any reply that reaches dataSucceed counts as a completed
        // deletion, without its body being inspected.
        UserRequest.DeleteResumeExp(mContext,id,true,new HttpTaskListener(){
            @Override
            public void dataSucceed(String result) {
                mContractView.deleteSuccess();
            }

            @Override
            public void dataError(String result) {
                mContractView.deleteFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.deleteFail();
            }
        });
    }
}
