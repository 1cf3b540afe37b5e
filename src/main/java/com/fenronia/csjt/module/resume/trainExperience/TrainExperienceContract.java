/*
 * Declares a training entry contract. getDet takes two ids, SaveResumeTrain sends urid, id, dates,
 * jigou, subject and certificate, and deleteExperience removes an entry by id, each with success
 * and failure callbacks.
 */
package com.fenronia.csjt.module.resume.trainExperience;

import com.fenronia.csjt.bean.ResumeTrainBean;
import com.fenronia.csjt.module.BasePresenter;

public interface TrainExperienceContract {

    interface View {

        void getDetSuccess(ResumeTrainBean bean);

        void getDetFailure();

        void SaveResumeTrainSuccess();

        void SaveResumeTrainFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {

        void getDet(String ID, String Tid);

        void SaveResumeTrain(String urid, String id, String startTime, String endTime, String jigou, String subject, String certificate);

        void deleteExperience(String id);
    }
}
