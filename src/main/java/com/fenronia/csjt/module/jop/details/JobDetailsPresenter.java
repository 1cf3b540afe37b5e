/*
 * Requests job details, similar jobs, résumé delivery and application info through UserRequest,
 * parses the replies with Gson and hands the results to a single PresenterListener. Every request
 * is asynchronous, and each callback checks the listener for null. Any result that arrives while
 * no listener is set is therefore dropped, so setPresenterListener has to be called before the
 * requests whose results matter. The callbacks map server outcomes differently: delivery treats
 * success and flag 0 both as success, and application info treats flag 0 and error alike as
 * failure. Details and similar jobs ignore flag 0.
 */
package com.fenronia.csjt.module.jop.details;

import android.content.Context;

import com.fenronia.csjt.bean.ApplyInfo_Bean;
import com.fenronia.csjt.bean.CommonResultMsg_Bean;
import com.fenronia.csjt.bean.JobDetails_Bean;
import com.fenronia.csjt.bean.JobRecruitList_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

import java.util.List;

/**
 * 招聘模块，职位详情界面逻辑处理
 */
public class JobDetailsPresenter implements JobDetailsContract.Presenter {

    private Context mContext;

    /**
     * Callbacks the view implements to receive the results of the four requests below.
     */
    public interface PresenterListener{
        void onSucceeded(JobDetails_Bean jobDetails_bean);
        void onFail(String msg);
        void setItems(List<JobRecruitList_Bean.RsBean> list);
        void deliverySucceedResult(CommonResultMsg_Bean bean);
        void deliveryFailResult(CommonResultMsg_Bean bean);

        void getApplyInfoSuccess(ApplyInfo_Bean bean);

        void getApplyInfoFail(String msg);

    }
    /**
     * Null until setPresenterListener is called; a later call replaces the earlier listener.
     */
    private PresenterListener presenterListener;

    public JobDetailsPresenter(Context context){
        mContext=context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getPositionInfo(String pid, String userId){
        UserRequest.GetPositionInfo(mContext,pid,userId,false,new HttpTaskListener(){
            @Override
            public void dataSucceed(String result) {
                JobDetails_Bean job_bean=new Gson().fromJson(result,JobDetails_Bean.class);
                if (presenterListener!=null){
                    presenterListener.onSucceeded(job_bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {
                // The error body is parsed as the same details bean only to pass its message to
                // onFail.
                JobDetails_Bean job_bean=new Gson().fromJson(result,JobDetails_Bean.class);
                if (presenterListener!=null){
                    presenterListener.onFail(job_bean.getMsg());
                }
            }
        });
    }

    @Override
    public void getSimilarJobs(String pid) {
        UserRequest.GetSimilarJobs(mContext,pid,false,new HttpTaskListener(){

            @Override
            public void dataSucceed(String result) {
                JobRecruitList_Bean job_bean=new Gson().fromJson(result,JobRecruitList_Bean.class);
                // The parsed list is handed on unchanged, so it may contain any number of items.
                List<JobRecruitList_Bean.RsBean> jobBean = job_bean.getRs();
                if (presenterListener!=null){
                    presenterListener.setItems(jobBean);
                }
            }



            @Override
            public void dataSucceedFlag0(String result) {

            }

            @Override
            public void dataError(String result) {
                // Reports a fixed "no similar positions" text through onFail, the same callback
                // used for a details failure, so the listener receives both kinds of failure the
                // same way.
                if (presenterListener!=null){
                    presenterListener.onFail("暂无相似职位");
                }
            }
        });
    }

    @Override
    public void deliveryResume(String pid, String userId) {
        UserRequest.DeliveryResume(mContext,pid,userId,false,new HttpTaskListener(){

            @Override
            public void dataSucceed(String result) {
                CommonResultMsg_Bean bean=new Gson().fromJson(result,CommonResultMsg_Bean.class);
                if (presenterListener!=null){
                    presenterListener.deliverySucceedResult(bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // A flag-0 reply is also delivered as success, so the listener has to inspect the
                // bean to tell the two cases apart.
                CommonResultMsg_Bean bean=new Gson().fromJson(result,CommonResultMsg_Bean.class);
                if (presenterListener!=null){
                    presenterListener.deliverySucceedResult(bean);
                }
            }

            @Override
            public void dataError(String result) {
                CommonResultMsg_Bean bean=new Gson().fromJson(result,CommonResultMsg_Bean.class);
                if (presenterListener!=null){
                    presenterListener.deliveryFailResult(bean);
                }
            }
        });
    }


    @Override
    public void getApplyInfo(String upid, String userId) {
        UserRequest.GetApplyInfo(mContext,upid,userId,false,new HttpTaskListener(){
            @Override
            public void dataSucceed(String result) {
                ApplyInfo_Bean bean=new Gson().fromJson(result,ApplyInfo_Bean.class);
                if (presenterListener!=null){
                    presenterListener.getApplyInfoSuccess(bean);
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Flag 0 and error both report failure with an empty message, so the listener
                // cannot tell them apart.
                if (presenterListener!=null){
                    presenterListener.getApplyInfoFail("");
                }
            }

            @Override
            public void dataError(String result) {
                if (presenterListener!=null){
                    presenterListener.getApplyInfoFail("");
                }
            }
        });


    }

    /**
     * Results are delivered only once this has been called.
     */
    public void setPresenterListener(PresenterListener presenterListener) {
        this.presenterListener = presenterListener;
    }
}
