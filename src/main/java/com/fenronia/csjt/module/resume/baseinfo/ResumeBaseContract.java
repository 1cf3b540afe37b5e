/*
 * Declares the resume base info contract. SaveResumeBase sends the resume id with image, name,
 * sex, education, work years, birthday, marriage, mobile, email and evaluation, and uplaodPic
 * takes local paths and reports a single url.
 */
package com.fenronia.csjt.module.resume.baseinfo;

import com.fenronia.csjt.module.BasePresenter;
import java.util.ArrayList;

public interface ResumeBaseContract {

    interface View {

        void SaveResumeBaseSuccess();

        void SaveResumeBaseFail();

        void uplaodPicSuccess(String url);

        void uplaodPicFailure();
    }

    interface Presenter extends BasePresenter {

        void SaveResumeBase(String urid, String realImg, String realName, int sex, int edu, int workYear, String birthday, int marry, String mobile, String email, String evaluation);

        void uplaodPic(ArrayList<String> path);
    }
}
