/*
 * saveExpectedWork sends urid, the wanted position, a location code and a min and max salary, and
 * the View hears success or failure.
 */
package com.fenronia.csjt.module.resume.expectedPosition;

import com.fenronia.csjt.module.BasePresenter;

public interface ExpectedPositionContract {

    interface View {

        void saveExpectedWorkSuccess();

        void saveExpectedWorkFail();
    }

    interface Presenter extends BasePresenter {

        void saveExpectedWork(String urid, String wantPosition, String wantLocationCode, int wantMinSalary, int wantMaxSalary);
    }
}
