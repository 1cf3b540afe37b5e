/*
 * Lists a course's video sections and shows each item's title, mm:ss duration and a study-status
 * label. The row whose adapter position equals currentPosition is highlighted in green.
 * setCurrentPosition moves the highlight and redraws the whole list.
 */
package com.fenronia.csjt.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenronia.csjt.R;
import com.fenronia.csjt.adapter.holders.CustomerViewHold;
import com.fenronia.csjt.bean.CurriPlayDeatil_Bean;

import java.util.List;

public class VideoSectionAdapter extends BaseQuickAdapter<CurriPlayDeatil_Bean.RsBean.VideoListBean, CustomerViewHold> {
    /**
     * Adapter position of the highlighted row; the first row is highlighted until
     * setCurrentPosition is called.
     */
    private int currentPosition = 0;
    public VideoSectionAdapter(List<CurriPlayDeatil_Bean.RsBean.VideoListBean> data) {
        super(R.layout.item_video_section, data);
    }

    @Override
    protected void convert(CustomerViewHold helper, CurriPlayDeatil_Bean.RsBean.VideoListBean item) {
        LinearLayout mLayoutItem = helper.getView(R.id.layout_item);
        TextView mTvTitle = helper.getView(R.id.tv_title);
        TextView mTvStatus = helper.getView(R.id.tv_status);
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // colors of the item it showed before.
        if (currentPosition == helper.getAdapterPosition()) {
            mLayoutItem.setBackgroundColor(Color.parseColor("#dcf5e8"));
            mTvTitle.setTextColor(Color.parseColor("#01b064"));
            mTvStatus.setTextColor(Color.parseColor("#01b064"));
        } else {
            mLayoutItem.setBackgroundColor(Color.parseColor("#f0f0f0"));
            mTvTitle.setTextColor(Color.parseColor("#545454"));
            mTvStatus.setTextColor(Color.parseColor("#545454"));
        }
        helper.setText(R.id.tv_title,item.getVideoTitle());
        // The duration is cast to int seconds before formatting.
        helper.setText(R.id.tv_duration,translate((int) item.getDuration()));
        int status = item.getStudyStatus();
        // A status other than 0, 1 or 2 leaves the label unchanged, so a recycled row keeps the
        // previous item's text.
        if (status == 0) {
            mTvStatus.setText("未学习");
        } else if (status == 1){
            mTvStatus.setText("学习中");
        } else if (status == 2) {
            mTvStatus.setText("已学习");
        }
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Rebinds every row, which clears the old highlight and applies the new one.
        notifyDataSetChanged();
    }

    /**
     * 秒数转为 mm:ss 格式(不含小时部分)
     */
    public String translate(int times) {
        // Hours are dropped: 3725 seconds gives 3725%3600=125, so minute 2 and second 5, which
        // returns "02:05".
        int minute   =   times%3600/60;
        int second   =   times%3600%60;
        String minstr =null;
        // Values below 10 are zero-padded to two digits.
        if (minute>=10){
            minstr =""+minute;
        }else {
            minstr ="0"+minute;
        }

        String secStr =null;
        if (second>=10){
            secStr =""+second;
        }else {
            secStr ="0"+second;
        }

        return  minstr + ":" + secStr;
    }
}
