/*
 * Renders a resume's work history, inflating item_resume_works for each entry. convert fills the
 * row's company name, work time and position from that entry.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeWorkAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.WorkListBean, CustomerViewHold> {

    /**
     * The given list backs the adapter, one row per element in list order.
     */
    public MyResumeWorkAdapter(List<ResumeBaseBean.RsBean.WorkListBean> data) {
        super(R.layout.item_resume_works, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumeBaseBean.RsBean.WorkListBean item) {
        helper.setText(R.id.tv_companyName, item.getCompany());
        helper.setText(R.id.tv_time, item.getWorkTime());
        helper.setText(R.id.tv_position, item.getPosition());
    }
}
