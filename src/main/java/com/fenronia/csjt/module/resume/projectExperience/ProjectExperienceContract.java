/*
 * Declares a project entry contract. getDet takes a resume id and an entry id, SaveResumeProject
 * sends urid, id, dates, project, company, role and content, and deleteExperience removes an entry
 * by id, each with success and failure callbacks.
 */
package com.fenronia.csjt.module.resume.projectExperience;

import com.fenronia.csjt.bean.ResumeProjectBean;
import com.fenronia.csjt.module.BasePresenter;

public interface ProjectExperienceContract {

    interface View {

        void getDetSuccess(ResumeProjectBean bean);

        void getDetFailure();

        void SaveResumeProjectSuccess();

        void SaveResumeProjectFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {

        void getDet(String mResumeId, String mWorkId);

        void SaveResumeProject(String urid, String id, String startTime, String endTime, String project, String company, String role, String content);

        void deleteExperience(String id);
    }
}
