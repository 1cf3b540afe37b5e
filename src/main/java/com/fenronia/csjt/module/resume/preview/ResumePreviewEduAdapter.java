/*
 * Shows each education entry of a resume as one row of item_resume_preview_edu, writing school,
 * study time, education level and major into that row's four text views. The list it is built over
 * is the activity's dataEdu, which the activity refills in place.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

public class ResumePreviewEduAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.EduListBean, CustomerViewHold> {



    public ResumePreviewEduAdapter(List< ResumePreviewBean.RsBean.EduListBean> data) {
        super(R.layout.item_resume_preview_edu, data);
    }



    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.EduListBean item) {

        helper.setText(R.id.tv_school, item.getSchool());
        helper.setText(R.id.tv_time, item.getStudyTime());
        helper.setText(R.id.tv_edu, item.getEducation());
        helper.setText(R.id.tv_zy, item.getMajor());

    }
}
