/*
 * Declares only a Presenter for a job detail screen. It loads position info and similar jobs by
 * pid, delivers a resume, and reads apply info by upid.
 */
package com.fenronia.csjt.module.jop.details;

import com.fenronia.csjt.module.BasePresenter;

public interface JobDetailsContract {

    interface Presenter extends BasePresenter {

        void getPositionInfo(String pid, String userId);

        void getSimilarJobs(String pid);

        void deliveryResume(String pid, String userId);

        void getApplyInfo(String upid, String userId);
    }
}
