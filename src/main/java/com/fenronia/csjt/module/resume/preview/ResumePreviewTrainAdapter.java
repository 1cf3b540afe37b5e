/*
 * Shows each training entry of a resume preview as a row of the item_resume_preview_train layout.
 * BaseQuickAdapter calls convert for each list element, and convert fills the row's four text
 * views from that element.
 */
package com.fenronia.csjt.module.resume.preview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumePreviewBean;

import java.util.List;

public class ResumePreviewTrainAdapter extends BaseQuickAdapter<ResumePreviewBean.RsBean.TrainListBean, CustomerViewHold> {


    public ResumePreviewTrainAdapter(List<ResumePreviewBean.RsBean.TrainListBean> data) {
        super(R.layout.item_resume_preview_train, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumePreviewBean.RsBean.TrainListBean item) {
        helper.setText(R.id.tv_name,item.getJigou());
        helper.setText(R.id.tv_time,item.getTrainTime());
        // Only the subject gets a fixed label in front of it. When getSubject returns null, string
        // concatenation shows the label followed by the text "null".
        helper.setText(R.id.tv_subject,"培训科目: "+item.getSubject());
        helper.setText(R.id.tv_cel,item.getCertificate());
    }
}
