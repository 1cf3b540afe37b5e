/*
 * Carries the verification screen's network calls. Each method sends a request through UserRequest
 * with the current user ID from UserInfoManager, parses the JSON reply with Gson, and then either
 * calls back into the view or shows a toast. uploadPic sends the picture paths and reports
 * recognition results, submitInfo posts the confirmed data, and GetUserCertify loads the stored
 * verification details.
 */
package com.fenronia.csjt.module.account.auth;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.AuthBaseInfoBean;
import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UploadImagAuthBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AuthPresenter implements AuthContract.Presenter {

    private AuthContract.View mContractView;
    Context mContext;

    /**
     * The activity serves both as the view that receives callbacks and as the Context for requests
     * and toasts.
     */
    public AuthPresenter(AuthPicActivity view) {
        this.mContractView = view;
        this.mContext = view;
    }


    /**
     * Both lifecycle hooks are empty; the presenter keeps no subscriptions of its own.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
    }


    @Override
    public void uploadPic(ArrayList<String> path, int picType) {
        // picType is passed through unchanged; the activity sends 2 for ID-card pictures.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), picType, path, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                // Success needs a parsed reply, flag 1 and a non-empty rs list; only then does the
                // view receive the raw result string, which it parses again. Every other outcome
                // shows the server message if there is one, or else the recognition fallback text,
                // and calls uploadPicFail.
                UploadImagAuthBean upLoadImag_bean = new Gson().fromJson(result, UploadImagAuthBean.class);
                if (upLoadImag_bean == null) {
                    ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                    mContractView.uploadPicFail();
                } else if (upLoadImag_bean.getFlag() == 1) {
                    List<UploadImagAuthBean.RsBean> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        mContractView.uploadPicSuccess(result);
                    } else {
                        if (!TextUtils.isEmpty(upLoadImag_bean.getMsg()))
                            ToastUtils.showBottomToast(upLoadImag_bean.getMsg());
                        else
                            ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                        mContractView.uploadPicFail();
                    }
                } else {
                    if (!TextUtils.isEmpty(upLoadImag_bean.getMsg()))
                        ToastUtils.showBottomToast(upLoadImag_bean.getMsg());
                    else
                        ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                    mContractView.uploadPicFail();
                }
            }

            @Override
            public void dataError(String result) {
                // The error reply is not read; the fixed recognition message is shown instead.
                ToastUtils.showBottomToast("未能识别身份证正反面信息,请重新上传");
                mContractView.uploadPicFail();
            }

            // Upload progress is ignored.
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }
        });
    }

    @Override
    public void submitInfo(String idCardOneImg, String idCardTwoImg, String saveJson) {
        UserRequest.subUserCertify(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                idCardOneImg, idCardTwoImg, saveJson, new HttpTaskListener() {

                    @Override
                    public void dataSucceed(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        // Only flag 1 reaches the view. Other flags just toast the server message
                        // or the generic failure text, so the confirm layout stays open for
                        // another try.
                        if (commonBean.getFlag() == 1) {
                            mContractView.subUserCertifySuccess();
                        } else {
                            if (!TextUtils.isEmpty(commonBean.getMsg()))
                                ToastUtils.showBottomToast(commonBean.getMsg());
                            else
                                ToastUtils.showBottomToast("提交失败");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Error replies are still parsed in case they carry a message; a null
                        // parse falls back to the failure text.
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg()))
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        else
                            ToastUtils.showBottomToast("提交失败");
                    }

                    // Replies that the listener reports with flag 0 are shown the same way as
                    // errors.
                    @Override
                    public void dataSucceedFlag0(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg()))
                            ToastUtils.showBottomToast(commonBean.getMsg());
                        else
                            ToastUtils.showBottomToast("提交失败");
                    }
                });
    }

    @Override
    public void GetUserCertify() {
        UserRequest.GetUserCertify(mContext, UserInfoManager.getInstance(mContext).getUserId(), new HttpTaskListener() {


            @Override
            public void dataSucceed(String result) {
                AuthBaseInfoBean authBaseInfoBean = new Gson().fromJson(result, AuthBaseInfoBean.class);
                // A missing reply or a flag other than 1 counts as failure. Every failure route
                // calls getUserCertityFail, which does nothing in the activity.
                if (authBaseInfoBean != null && authBaseInfoBean.getFlag() == 1){
                    mContractView.getUserCertitySuccess(authBaseInfoBean);
                }else{
                    mContractView.getUserCertityFail();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.getUserCertityFail();
            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getUserCertityFail();
            }
        });
    }

}
