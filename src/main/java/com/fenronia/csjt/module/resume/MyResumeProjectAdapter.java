/*
 * Shows a resume's project entries as rows built from item_resume_project. For each entry, convert
 * writes the project name and time into the row's two text views.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeProjectAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.ProjectListBean, CustomerViewHold> {

    /**
     * The given list backs the rows, and each element yields one row.
     */
    public MyResumeProjectAdapter(List<ResumeBaseBean.RsBean.ProjectListBean> data) {
        super(R.layout.item_resume_project, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumeBaseBean.RsBean.ProjectListBean item) {
        helper.setText(R.id.tv_project_name, item.getProject());
        helper.setText(R.id.tv_time, item.getProTime());
    }
}
