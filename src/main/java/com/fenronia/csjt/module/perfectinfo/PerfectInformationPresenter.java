/*
 * Sends the profile form to the server and reports the outcome to the view. submit calls
 * UserRequest.FinishInfo, and the listener callback that fires, together with the parsed flag,
 * decides whether the view's submitSuccess or submitFail runs. The success toast is controlled by
 * the activity through the show flag.
 */
package com.fenronia.csjt.module.perfectinfo;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.google.gson.Gson;

public class PerfectInformationPresenter implements PerfectInformationContract.Presenter {

    private PerfectInformationContract.View mContractView;
    Context mContext;
    /**
     * Takes the activity itself, which serves both as the contract view and as the Context for
     * requests.
     */
    public PerfectInformationPresenter(PerfectInformationActivity view) {
        mContractView = view;
        this.mContext=view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }


    @Override
    public void submit(String userId, String userName,String headImg,String recommendPsn,final boolean show) {
        // show is not sent to the server; it is only handed back through submitSuccess. The
        // activity always passes an empty recommendPsn.
        UserRequest.FinishInfo(mContext,userId,userName, headImg,recommendPsn,true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonBean base_bean = new Gson().fromJson(result, CommonBean.class);
                if(base_bean != null) {
                    // Only flag 1 is success. Any other flag, or a body that parses to null, goes
                    // to submitFail.
                    if (base_bean.getFlag()==1){
                        mContractView.submitSuccess(show);
                    }else {
                        mContractView.submitFail();
                    }
                } else{
                    mContractView.submitFail();
                }
            }

            @Override
            public void dataError(String result) {
                // submitFail is called first. The generic "save failed" toast appears only when
                // the body has no message of its own.
                mContractView.submitFail();
                CommonBean base_bean = new Gson().fromJson(result, CommonBean.class);
                if (base_bean == null || TextUtils.isEmpty(base_bean.getMsg())) {
                    ToastUtils.showBottomToast("保存失败");
                }
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Handled like dataError: report the failure, then toast only when the body has no
                // message.
                mContractView.submitFail();
                CommonBean base_bean = new Gson().fromJson(result, CommonBean.class);
                if (base_bean == null || TextUtils.isEmpty(base_bean.getMsg())) {
                    ToastUtils.showBottomToast("保存失败");
                }
            }
        });
    }

}
