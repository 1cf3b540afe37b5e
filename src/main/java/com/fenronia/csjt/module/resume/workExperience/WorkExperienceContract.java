/*
 * Declares a work entry contract. getDet takes a resume id and an entry id, SaveResumeWork sends
 * urid, id, dates, company, position and content, and deleteExperience removes an entry by id,
 * each with success and failure callbacks.
 */
package com.fenronia.csjt.module.resume.workExperience;

import com.fenronia.csjt.bean.WorkExperienceBean;
import com.fenronia.csjt.module.BasePresenter;

public interface WorkExperienceContract {

    interface View {

        void getDetSuccess(WorkExperienceBean bean);

        void getDetFailure();

        void SaveResumeWorkSuccess();

        void SaveResumeWorkFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {

        void getDet(String resumeId, String id);

        void SaveResumeWork(String urid, String id, String startTime, String endTime, String company, String position, String content);

        void deleteExperience(String id);
    }
}
