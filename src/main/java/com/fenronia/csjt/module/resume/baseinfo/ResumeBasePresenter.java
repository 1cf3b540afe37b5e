/*
 * Carries out the network calls behind the resume base-info screen and reports back through the
 * view contract. The save request posts the form values, and all three of its callbacks parse the
 * reply as a CommonBean. A flag of 1 tells the view the save succeeded; any other flag shows the
 * server's message or a default toast. The upload sends the cropped image paths, deletes those
 * local files as soon as any reply arrives, and hands the first returned URL to the view.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonBean;
import com.fenronia.csjt.bean.UpLoadImag_Bean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.net.UpLoadListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.ToastUtils;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;
import com.prirara.cube.utils.MyBitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class ResumeBasePresenter implements ResumeBaseContract.Presenter {
    Context mContext;
    private ResumeBaseContract.View mContractView;


    /**
     * Takes the activity in both roles: as the contract view for callbacks and as the Context for
     * requests.
     */
    public ResumeBasePresenter(ResumeBaseInfoActivity context) {
        mContractView = context;
        mContext = context;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void SaveResumeBase(String urid, String realImg, String realName, int sex, int edu, int workYear, String birthday,
                               int marry, String mobile, String email, String evaluation) {

        // All three callbacks run the same parsing, so the outcome depends only on the flag in the
        // body, not on which callback the request layer chose.
        UserRequest.SaveResumeBase(mContext, urid, realImg, realName, sex, edu, workYear, birthday,
                marry, mobile, email, evaluation, true, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        // Only flag 1 counts as saved. For any other value the server's msg is
                        // shown, or a default text when msg is empty.
                        if (commonBean.getFlag() == 1) {
                            mContractView.SaveResumeBaseSuccess();
                        } else {
                            if (!TextUtils.isEmpty(commonBean.getMsg()))
                                ToastUtils.showBottomToast(commonBean.getMsg());
                            else
                                ToastUtils.showBottomToast("保存失败,请重试");
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Error bodies are parsed as a CommonBean too, so an error body carrying
                        // flag 1 still reports success.
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean.getFlag() == 1) {
                            mContractView.SaveResumeBaseSuccess();
                        } else {
                            if (!TextUtils.isEmpty(commonBean.getMsg()))
                                ToastUtils.showBottomToast(commonBean.getMsg());
                            else
                                ToastUtils.showBottomToast("保存失败,请重试");
                        }
                    }

                    @Override
                    public void dataSucceedFlag0(String result) {
                        CommonBean commonBean = new Gson().fromJson(result, CommonBean.class);
                        if (commonBean.getFlag() == 1) {
                            mContractView.SaveResumeBaseSuccess();
                        } else {
                            if (!TextUtils.isEmpty(commonBean.getMsg()))
                                ToastUtils.showBottomToast(commonBean.getMsg());
                            else
                                ToastUtils.showBottomToast("保存失败,请重试");
                        }
                    }
                });
    }

    @Override
    public void uplaodPic(final ArrayList<String> path) {
        // The folder name ResumeRealImg and the current user id are sent along with the paths. The
        // activity passes a one-element list.
        UserRequest.upLoadImagResume(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                "ResumeRealImg", path,
                new UpLoadListener() {
                    @Override
                    public void dataSucceed(String result) {
                        // Files are deleted before the reply is parsed, so they are gone whether
                        // or not the upload worked.
                        delPathAll(path);
                        UpLoadImag_Bean upLoadImag = new Gson().fromJson(result, UpLoadImag_Bean.class);
                        // A null parse or any flag other than 1 reports failure. With flag 1, only
                        // the first URL in rs is used: an rs of [a, b] yields a, and an empty or
                        // missing rs reports failure.
                        if (upLoadImag != null && upLoadImag.getFlag() == 1) {
                            List<String> rs = upLoadImag.getRs();
                            if (rs != null && rs.size() > 0)
                                mContractView.uplaodPicSuccess(rs.get(0));
                            else
                                mContractView.uplaodPicFailure();
                        } else {
                            mContractView.uplaodPicFailure();
                        }
                    }

                    @Override
                    public void dataError(String result) {
                        // Errors also delete the local files, so another attempt needs a new pick
                        // and crop.
                        delPathAll(path);
                        mContractView.uplaodPicFailure();
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                    }
                });
    }

    /**
     * Deletes each path in the list through MyBitmapUtils. An empty list deletes nothing.
     */
    public void delPathAll(ArrayList<String> path) {
        for (String img : path) {
            MyBitmapUtils.delFile(img);
        }
    }
}
