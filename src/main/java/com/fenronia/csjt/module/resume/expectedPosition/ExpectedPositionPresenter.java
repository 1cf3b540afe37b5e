/*
 * Sends the expected-job fields to the server through UserRequest and maps the listener's three
 * callbacks onto the view's two results. dataSucceed becomes success, while dataError and
 * dataSucceedFlag0 both report failure. The activity serves as both the view and the context for
 * the request.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import android.content.Context;

import com.fenronia.csjt.net.HttpTaskListener;
import com.fenronia.csjt.request.UserRequest;

public class ExpectedPositionPresenter implements ExpectedPositionContract.Presenter {
    private ExpectedPositionContract.View mContractView;

    Context mContext;

    /**
     * Takes the concrete activity rather than the contract view, so the same object can also serve
     * as the Context.
     */
    public ExpectedPositionPresenter(ExpectedPositionActivity view) {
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
    public void saveExpectedWork(String urid, String wantPosition, String wantLocationCode, int wantMinSalary, int wantMaxSalary) {
        UserRequest.SaveResumeWant(mContext, urid, wantPosition, wantLocationCode, wantMinSalary, wantMaxSalary, true, new HttpTaskListener() {
            @Override
            public void dataSucceed(String result) {
                mContractView.saveExpectedWorkSuccess();
            }

            @Override
            public void dataError(String result) {
                mContractView.saveExpectedWorkFail();
            }

            // A reply arriving through this callback counts as a failure as well, so the screen
            // stays open.
            @Override
            public void dataSucceedFlag0(String result) {
                mContractView.saveExpectedWorkFail();
            }
        });
    }
}
