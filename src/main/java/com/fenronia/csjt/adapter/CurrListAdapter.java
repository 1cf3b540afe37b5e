/*
 * Binds each course entry into a row showing update time, title, comment and like counts, period,
 * cover image, study status and a free-course badge.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.NewCurriList_Bean;

import java.util.List;

public class CurrListAdapter extends BaseQuickAdapter<NewCurriList_Bean.RsBean, CustomerViewHold> {

    public CurrListAdapter(List<NewCurriList_Bean.RsBean> data) {
        super(R.layout.item_newcurri_list, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, NewCurriList_Bean.RsBean item) {
        helper.setText(R.id.tv_time, item.getUpdTime());
        helper.setText(R.id.tv_desc, item.getLessonTitle());
        // Each count gets its label in front, so 12 comments shows as "评论 12".
        helper.setText(R.id.tv_comment_num, "评论 " + item.getCommentNum());
        helper.setText(R.id.tv_zan, "点赞 " + item.getLikeNum());
        helper.setText(R.id.tv_periods, item.getPeriods());
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        Glide.with(mContext).load(item.getLessonImg()).into(ivPhoto);
        TextView tvStuts = helper.getView(R.id.tv_stutas);
        // Status 0 shows as not studied in green, 1 as studying in dark grey and 2 as studied in
        // light grey. Any other value leaves the label and colour the row already had, which on a
        // recycled row belong to the previous course.
        int status = item.getStudyStatus();
        //0未学 1学习中 2已学习
        if (status == 0) {
            helper.setText(R.id.tv_stutas, "未学习");
            tvStuts.setTextColor(Color.parseColor("#00b060"));

        } else if (status == 1) {
            helper.setText(R.id.tv_stutas, "学习中");
            tvStuts.setTextColor(Color.parseColor("#333333"));
        } else if (status == 2) {
            helper.setText(R.id.tv_stutas, "已学习");
            tvStuts.setTextColor(Color.parseColor("#999999"));
        }
        //免费课程角标
        ImageView iv_mian = helper.getView(R.id.iv_curri_mian);
        // Only an isFree value of 1 shows the badge. Every other value hides it, so recycled rows
        // don't keep an old badge.
        if (item.getIsFree() == 1) {
            iv_mian.setVisibility(View.VISIBLE);
        } else {
            iv_mian.setVisibility(View.GONE);
        }
    }
}
