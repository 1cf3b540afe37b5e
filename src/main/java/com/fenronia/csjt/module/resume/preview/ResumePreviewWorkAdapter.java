/*
 * Shows each work entry of a resume preview as a row of the item_resume_preview_works layout.
 * BaseQuickAdapter calls convert for every element of the constructor's list, and convert copies
 * company, position, time and content into the row.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

public class ResumePreviewWorkAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.WorkListBean, CustomerViewHold> {


    public ResumePreviewWorkAdapter(List<ResumePreviewBean.RsBean.WorkListBean> data) {
        super(R.layout.item_resume_preview_works, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.WorkListBean item) {
        helper.setText(R.id.tv_companyName,item.getCompany());
        helper.setText(R.id.tv_position,item.getPosition());
        helper.setText(R.id.tv_time,item.getWorkTime());
        helper.setText(R.id.tv_content,item.getContent());
    }
}
