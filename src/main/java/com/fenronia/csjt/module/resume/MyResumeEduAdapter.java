/*
 * Shows a resume's education entries as a list. Each entry gets a row inflated from
 * item_resume_edu, and convert fills the row's school, study time and major text views.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeEduAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.EduListBean, CustomerViewHold> {

    /**
     * The passed list becomes the adapter's backing data, and the rows mirror it.
     */
    public MyResumeEduAdapter(List<ResumeBaseBean.RsBean.EduListBean> data) {
        super(R.layout.item_resume_edu, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumeBaseBean.RsBean.EduListBean item) {
        helper.setText(R.id.tv_school, item.getSchool());
        helper.setText(R.id.tv_time, item.getStudyTime());
        helper.setText(R.id.tv_zy, item.getMajor());
    }
}
