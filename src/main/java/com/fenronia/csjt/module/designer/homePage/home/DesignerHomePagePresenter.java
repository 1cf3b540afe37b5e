/*
 * Loads a designer's home-page data for the activity that owns it. getDet sends the current user's
 * id and the designer id, parses a success into DesignerInfoBean, and reports one of three
 * outcomes to the view. subscribe and unsubscribe do nothing.
 */
package com.fenronia.csjt.module.designer.homePage.home;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerInfoBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.fenronia.csjt.utils.UserInfoManager;
import com.google.gson.Gson;

public class DesignerHomePagePresenter implements DesignerHomePageContract.Presenter {
    private DesignerHomePageContract.View mContractView;
    Context mContext;

    /**
     * The activity is both the view contract and the Context used for the request and the user
     * lookup.
     */
    public DesignerHomePagePresenter(DesignerHomePageActivity mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getDet(String designerId) {
        // 设计师首页
        UserRequest.DesignerIndex(mContext, UserInfoManager.getInstance(mContext).getUserId(), designerId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerInfoBean designerInfoBean = new Gson().fromJson(result, DesignerInfoBean.class);
                mContractView.getDetSuccess(designerInfoBean);

            }

            @Override
            public void dataError(String result) {
                mContractView.getDetFail();
            }

            // Flag-0 replies go to getEmptyData rather than getDetFail, so the view can tell an
            // empty result from a failed request.
            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getEmptyData();
            }
        });
    }
}
