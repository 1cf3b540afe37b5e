/*
 * Binds course rows for a BaseQuickAdapter over the item_my_course layout. The cover image loads
 * through the application-wide image loader with its default options, the title is copied from the
 * item, and the study status number picks one of three status labels.
 */
package com.fenronia.csjt.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.base.SampleApplicationLike;
import com.fenronia.csjt.bean.MyCourseBean;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<MyCourseBean.RsBean, CustomerViewHold> {

    public MyCourseAdapter(List<MyCourseBean.RsBean> data) {
        super(R.layout.item_my_course, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, MyCourseBean.RsBean item) {
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        SampleApplicationLike.getApplicationLike().getImagerLoader().displayImage(item.getLessonImg(), ivPhoto, SampleApplicationLike.getApplicationLike().getOptions());
        helper.setText(R.id.tv_title,item.getLessonTitle());
        TextView mTvStatus = helper.getView(R.id.tv_status);
        // Only values 0, 1 and 2 set the label; for any other value the text is left as it was.
        switch (item.getStudyStatus()) {
            case 0:
                mTvStatus.setText("未学习");
                break;
            case 1:
                mTvStatus.setText("学习中");
                break;
            case 2:
                mTvStatus.setText("学习完");
                break;
        }

    }
}
