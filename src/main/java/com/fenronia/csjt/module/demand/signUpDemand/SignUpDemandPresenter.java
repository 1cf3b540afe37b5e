/*
 * Sends the sign-up and picture-upload requests for SignUpDemandActivity and reports the results
 * back through its contract view. signUpDemand sends the demand fields with the current user id
 * and parses the reply into a CommonCodeBean. uploadPic sends the compressed picture files,
 * deletes those local files whatever the outcome, and turns the returned URLs into ImgUrl objects
 * for the view. The sign-up success and failure toasts are shown here, not in the activity.
 */
package com.fenronia.csjt.module.demand.signUpDemand;

import android.content.Context;
import android.text.TextUtils;

import com.fenronia.csjt.bean.CommonCodeBean;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpDemandPresenter implements SignUpDemandContract.Presenter {

    private SignUpDemandContract.View mContractView;
    private Context mContext;

    /**
     * Takes the activity itself, which serves both as the view and as the Context for requests and
     * the user lookup.
     */
    public SignUpDemandPresenter(SignUpDemandActivity view) {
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
    public void signUpDemand(String id, int quoteManner, String price, String desc, JSONArray referImgs) {
        // Both success callbacks below use the same rule. A null parse result, or a flag other
        // than 1, calls SignUpFail and shows the server's msg when present or a generic failure
        // toast; flag 1 calls SignUpSuccess with the bean's code.
        UserRequest.cando(mContext, UserInfoManager.getInstance(mContext).getUserId(), id,quoteManner, price, desc, referImgs, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                CommonCodeBean commonCodeBean = new Gson().fromJson(result, CommonCodeBean.class);
                if (commonCodeBean == null) {
                    mContractView.SignUpFail();
                    ToastUtils.showBottomToast("报名失败");
                    return;
                }
                if (commonCodeBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("报名成功");
                    mContractView.SignUpSuccess(commonCodeBean.getCode());
                } else {
                    mContractView.SignUpFail();
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("报名失败");
                    }
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.SignUpFail();
                ToastUtils.showBottomToast( "报名失败");
            }

            @Override
            public void dataSucceedFlag0(String result) {
                // Handled exactly like dataSucceed, so a reply delivered here still counts as
                // success when its flag is 1.
                CommonCodeBean commonCodeBean = new Gson().fromJson(result, CommonCodeBean.class);
                if (commonCodeBean == null) {
                    mContractView.SignUpFail();
                    ToastUtils.showBottomToast("报名失败");
                    return;
                }
                if (commonCodeBean.getFlag() == 1) {
                    ToastUtils.showBottomToast("报名成功");
                    mContractView.SignUpSuccess(commonCodeBean.getCode());
                } else {
                    mContractView.SignUpFail();
                    if (!TextUtils.isEmpty(commonCodeBean.getMsg())) {
                        ToastUtils.showBottomToast(commonCodeBean.getMsg());
                    } else {
                        ToastUtils.showBottomToast("报名失败");
                    }
                }
            }
        });
    }

    @Override
    public void uploadPic(final List<String> paths) {
        // The cast requires paths to be an ArrayList; the activity passes the list built in
        // UploadImageTask.doInBackground.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), (ArrayList<String>) paths, new UpLoadListener() {
            @Override
            public void dataSucceed(String result) {
                // The files are the compressed copies saved by the activity's task. They are
                // deleted before the reply is parsed, and dataError deletes them too.
                delPathAll(paths);
                UpLoadImag_Bean upLoadImag_bean = new Gson().fromJson(
                        result, UpLoadImag_Bean.class);
                // Success needs flag 1 and a non-empty rs list; any other reply reports upload
                // failure.
                if ((upLoadImag_bean != null) && (upLoadImag_bean.getFlag() == 1)) {

                    List<String> stringList = upLoadImag_bean.getRs();
                    if (stringList != null && stringList.size() > 0) {
                        JSONArray imagsJsonArray = new JSONArray();
                        for (String img : stringList){
                            JSONObject imagsJsonObject = new JSONObject();
                            try {
                                imagsJsonObject.put("ImgUrl", img);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mContractView.uploadPicFialure();
                            }
                            imagsJsonArray.put(imagsJsonObject);
                        }
                        mContractView.uploadPicSuccess(imagsJsonArray);
                    } else {
                        mContractView.uploadPicFialure();
                    }
                } else {
                    mContractView.uploadPicFialure();
                }
            }

            @Override
            public void dataError(String result) {
                mContractView.uploadPicFialure();
                delPathAll(paths);
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }
        });
    }

    /**
     * 删除上传的所有图片
     *
     * @param path
     */
    public void delPathAll(List<String> path) {
        // Deletes each path through MyBitmapUtils.delFile; an empty list deletes nothing.
        for (String img : path) {
            MyBitmapUtils.delFile(img);
        }
    }
}
