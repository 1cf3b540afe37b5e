/*
 * Declares a complaint contract. The Presenter uploads files, and the View's uploadFile receives a
 * list of strings; it also submits a complaint with an artId, contact fields, a list and a
 * showLoading flag.
 */
package com.fenronia.csjt.module.copyright;

import com.fenronia.csjt.module.BasePresenter;
import java.util.List;

public interface CopyRightContract {

    interface View {

        void addComplainSuccess();

        void addComplainFail();

        void uploadFile(List<String> rs);

        void uploadFileFail();
    }

    interface Presenter extends BasePresenter {

        void addComplain(int artId, String evidence, String name, String tel, String email, List<String> list, boolean showLoading);

        void uploadFile(List<String> parcelData);
    }
}
