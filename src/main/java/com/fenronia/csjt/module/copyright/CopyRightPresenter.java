package com.fenronia.csjt.module.copyright;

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

import java.util.ArrayList;
import java.util.List;

public class CopyRightPresenter implements CopyRightContract.Presenter {
    Context mContext ;
    private CopyRightContract.View mContractView;

    /**
     * The activity serves both as the view that receives results and as the Context for requests
     * and the user lookup.
     */
    public CopyRightPresenter(CopyRightActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext=mContractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void addComplain(int artId, String evidence, String name,
                            String tel, String email, List<String> list, final boolean showLoading) {
        UserRequest.AddComplain(mContext, UserInfoManager.getInstance(mContext).getUserId(),
                artId, evidence, name, tel, email, list, showLoading, new HttpTaskListener() {
                    @Override
                    public void dataSucceed(String _json) {
                        Gson gson = new Gson();
                        // Success means a parsed reply with flag 1. A null parse or any other flag
                        // reports failure, and the server's msg is shown as a toast when present.
                        CommonBean bean = gson.fromJson(_json, CommonBean.class);
                        if (bean != null && bean.getFlag() == 1) {
                            mContractView.addComplainSuccess();
                        } else {
                            mContractView.addComplainFail();
                            if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtils.showBottomToast(bean.getMsg());
                            }

                        }

                    }

                    @Override
                    public void dataError(String _eJson) {
                        mContractView.addComplainFail();
                    }

                    @Override
                    public void dataSucceedFlag0(String json) {
                        mContractView.addComplainFail();
                    }
                });
    }


    @Override
    public void uploadFile(List<String> parcelData) {
        // The cast requires the caller to pass an ArrayList, as the activity does with
        // getParcelData's result; any other List type throws ClassCastException.
        UserRequest.upLoadImag(mContext, UserInfoManager.getInstance(mContext).getUserId(), (ArrayList<String>) parcelData, false, new UpLoadListener() {
            @Override
            public void onLoading(long count, long current, boolean b) {

            }

            @Override
            public void dataSucceed(String _json) {
                Gson gson=new Gson();
                UpLoadImag_Bean upLoadImag_bean = gson.fromJson(_json, UpLoadImag_Bean.class);
                if (upLoadImag_bean!=null&&upLoadImag_bean.getFlag()==1){
                    // A flag-1 reply with a null or empty rs is handled like a failed upload, so
                    // the complaint is never sent without references.
                    List<String> rs = upLoadImag_bean.getRs();
                   if (rs!=null&&rs.size()>0){
                       mContractView.uploadFile(rs);
                   }else{
                       mContractView.uploadFileFail();
                       ToastUtils.showBottomToast("提交失败");
                   }
                }else{
                    ToastUtils.showBottomToast("提交失败");
                    mContractView.uploadFileFail();
                }
            }

            @Override
            public void dataError(String _eJson) {
                ToastUtils.showBottomToast("提交失败");
                mContractView.uploadFileFail();
            }
        });
    }

}
