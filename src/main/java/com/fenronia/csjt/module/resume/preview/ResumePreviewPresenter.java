/*
 * Fetches one resume preview for the activity and turns the raw response into view callbacks.
 * getDet hands the ids to UserRequest.ResumePreview. Each of the three listener methods parses the
 * response text with Gson into a ResumePreviewBean and then decides whether the view gets
 * getDetSuccess or getDetFail.
 */
package com.fenronia.csjt.module.resume.preview;

import android.content.Context;

import com.fenronia.csjt.bean.ResumePreviewBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

/**
 * Retrieves the resume preview data and updates the UI ({@link ResumePreviewActivity}) as required.
 */
public class ResumePreviewPresenter implements ResumePreviewContract.Presenter {
    Context mContext;
    private ResumePreviewContract.View mContractView;

    /**
     * The activity serves both as the view that receives callbacks and as the Context for the
     * request.
     */
    public ResumePreviewPresenter(ResumePreviewActivity view) {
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
    public void getDet(String urid, String userId, int isDoClaim) {
        UserRequest.ResumePreview(mContext,urid,userId,isDoClaim, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                ResumePreviewBean resumePreviewBean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (resumePreviewBean != null) {
                    if (resumePreviewBean.getRs() != null) {
                        mContractView.getDetSuccess(resumePreviewBean);
                    } else {
                        mContractView.getDetFail(resumePreviewBean.getMsg());
                    }
                }
            }

            @Override
            public void dataError(String result) {
                ResumePreviewBean resumePreviewBean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (resumePreviewBean != null) {
                    mContractView.getDetFail(resumePreviewBean.getMsg());
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                ResumePreviewBean resumePreviewBean = new Gson().fromJson(result, ResumePreviewBean.class);
                if (resumePreviewBean != null) {
                    mContractView.getDetFail(resumePreviewBean.getMsg());
                }
            }
        });
    }
}
