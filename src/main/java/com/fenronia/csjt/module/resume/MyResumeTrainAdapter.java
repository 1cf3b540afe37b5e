/*
 * Lists a resume's training entries, one item_resume_train row per element. convert puts the value
 * of getJigou into tv_train_name and the training time into tv_time.
 */
package com.fenronia.csjt.module.resume;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.ResumeBaseBean;

import java.util.List;

public class MyResumeTrainAdapter extends BaseQuickAdapter<ResumeBaseBean.RsBean.TrainListBean, CustomerViewHold> {
    /**
     * The supplied list is the row data, and the rows follow its order.
     */
    public MyResumeTrainAdapter(List<ResumeBaseBean.RsBean.TrainListBean> data) {
        super(R.layout.item_resume_train, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, ResumeBaseBean.RsBean.TrainListBean item) {
        helper.setText(R.id.tv_train_name, item.getJigou());
        helper.setText(R.id.tv_time, item.getTrainTime());
    }
}
