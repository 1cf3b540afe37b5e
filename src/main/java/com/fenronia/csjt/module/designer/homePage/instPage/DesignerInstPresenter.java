/*
 * Fetches a designer's introduction for DesignerInstFragment. getItems sends the designer id and
 * parses a successful reply into DesignerInstBean. It calls getInstSuccess only when the bean and
 * its rs are present, and calls getInstFail in every other case. subscribe and unsubscribe do
 * nothing.
 */
package com.fenronia.csjt.module.designer.homePage.instPage;

import android.content.Context;

import com.fenronia.csjt.bean.DesignerInstBean;
import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;
import com.google.gson.Gson;

public class DesignerInstPresenter implements DesignerInstContract.Presenter {
    private DesignerInstContract.View mContractView;
    Context mContext;

    /**
     * The context is read from the fragment when the presenter is built, which happens in the
     * fragment's initView.
     */
    public DesignerInstPresenter(DesignerInstFragment mContractView) {
        this.mContractView = mContractView;
        this.mContext = mContractView.getContext();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void getItems(String duserId) {
        UserRequest.DesignerIntro(mContext, duserId, false, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                DesignerInstBean bean = new Gson().fromJson(result, DesignerInstBean.class);
                // Checking both bean and getRs here is what lets getInstSuccess use getRs without
                // null checks. A body that Gson parses to null, such as an empty one, or a reply
                // without rs is reported as a failure.
                if (bean != null&&bean.getRs()!=null) {
                    mContractView.getInstSuccess(bean);
                }else {
                    mContractView.getInstFail();
                }

            }

            // Network errors and flag-0 replies both end in getInstFail, so the view cannot tell
            // them apart.
            @Override
            public void dataError(String result) {
                mContractView.getInstFail();

            }

            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.getInstFail();

            }
        });
    }
}
