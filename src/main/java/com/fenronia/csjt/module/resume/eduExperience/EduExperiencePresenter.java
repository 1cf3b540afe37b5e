/*
 * Sends the education-entry requests for EduExperienceActivity and turns each reply into one
 * contract callback. getDet loads an entry, SaveResumeEdu creates or updates one, and
 * deleteExperience removes one by id. Each request has three outcomes, and each outcome is mapped
 * to a single success or failure method on the activity, which it holds as both Context and View.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import android.content.Context;

import com.fenronia.csjt.bean.EduExperienceBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * 教育经历
 */

public class EduExperiencePresenter implements EduExperienceContract.Presenter {

    private EduExperienceContract.View mContractView;
    Context mContext;

    public EduExperiencePresenter(EduExperienceActivity activity) {
        this.mContractView = activity;
        this.mContext = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public void getDet(String resume, String edu) {
        // A reply counts as loaded only if it parses to a bean with an rs payload; an empty
        // payload, an error or a flag-0 reply all lead to getDetFailure.
        UserRequest.GetResumeEdu(mContext, resume, edu, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                EduExperienceBean bean = new Gson().fromJson(result, EduExperienceBean.class);
                if (bean != null&&bean.getRs()!= null){
                    mContractView.getDetSuccess(bean);
                }else{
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
    /**
     * 保存
     */
    @Override
    public void SaveResumeEdu(String urid, String id, String startTime, String endTime, String school, String major, String education) {
        // Passes true as the boolean argument, unlike getDet. On a normal reply success is
        // reported without reading the body; error and flag-0 replies both count as failure.
        UserRequest.SaveResumeEdu(mContext, urid, id, startTime, endTime, school, major, education, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mContractView.SaveResumeEduSuccess();
            }

            @Override
            public void dataError(String result) {
                mContractView.SaveResumeEduFail();

            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.SaveResumeEduFail();
            }
        });
    }

    /**
     * 删除经历
     */
    @Override
    public void deleteExperience(String id) {
        // Only the entry id is sent, with no resume id. As with save, a normal reply is success
        // and the other two outcomes call deleteFail.
        UserRequest.DeleteResumeExp(mContext, id, true,new HttpTaskListener() {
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
