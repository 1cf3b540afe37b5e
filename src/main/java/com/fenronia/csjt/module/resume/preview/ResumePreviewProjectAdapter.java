/*
 * Shows each project entry of a resume preview as a row of the item_resume_preview_project layout.
 * BaseQuickAdapter inflates that layout for every element of the list passed to the constructor.
 * It then calls convert with the row holder and the element, and convert copies the five project
 * fields into the row's text views.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

public class ResumePreviewProjectAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.ProjectListBean, CustomerViewHold> {


    public ResumePreviewProjectAdapter(List<ResumePreviewBean.RsBean.ProjectListBean> data) {
        super(R.layout.item_resume_preview_project, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.ProjectListBean item) {
        helper.setText(R.id.tv_name,item.getProject());
        helper.setText(R.id.tv_company,item.getCompany());
        helper.setText(R.id.tv_time,item.getProTime());
        helper.setText(R.id.tv_role,item.getRole());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
