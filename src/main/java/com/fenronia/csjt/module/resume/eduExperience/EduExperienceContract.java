/*
 * Declares an education entry contract. getDet takes a resume id and an entry id, SaveResumeEdu
 * sends urid, id, dates, school, major and education, and deleteExperience removes an entry by id,
 * each with success and failure callbacks.
 */
package com.fenronia.csjt.module.resume.eduExperience;

import com.fenronia.csjt.bean.EduExperienceBean;
import com.fenronia.csjt.module.BasePresenter;

public interface EduExperienceContract {

    interface View {

        void getDetSuccess(EduExperienceBean bean);

        void getDetFailure();

        void SaveResumeEduSuccess();

        void SaveResumeEduFail();

        void deleteSuccess();

        void deleteFail();
    }

    interface Presenter extends BasePresenter {

        void getDet(String resume, String edu);

        void SaveResumeEdu(String urid, String id, String startTime, String endTime, String school, String major, String education);

        void deleteExperience(String id);
    }
}
