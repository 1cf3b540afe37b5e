/*
 * Binds project message records to list rows, caching each row's views in a Hold kept as the view
 * tag. Each row shows the title, the message and a time text derived from addTime in seconds. A
 * tip icon marks records whose state is 0.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.ProjectMsgList_Bean;
import com.prirara.cube.utils.TimeUtil;

import java.util.List;

public class ProjectMsgList_Adapter extends BaseAdapter {

    Context context;
    List<ProjectMsgList_Bean.RsBean> rsBeanList;

    public ProjectMsgList_Adapter(Context context, List<ProjectMsgList_Bean.RsBean> rsBeanList) {
        this.context = context;
        this.rsBeanList = rsBeanList;
    }

    @Override
    public int getCount() {
        return rsBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as an Integer, not the message record.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class Hold {
        TextView tv_title;
        TextView tv_desc;
        TextView tv_time;
        ImageView iv_tip;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hold hold;
        if (convertView == null) {
            hold = new Hold();
            convertView = View.inflate(context, R.layout.item_projectmsg_lv, null);
            hold.tv_title = convertView.findViewById(R.id.tv_title);
            hold.tv_desc = convertView.findViewById(R.id.tv_desc);
            hold.tv_time = convertView.findViewById(R.id.tv_time);
            hold.iv_tip = convertView.findViewById(R.id.iv_tip);

            convertView.setTag(hold);
        } else {
            hold = (Hold) convertView.getTag();
        }


        ProjectMsgList_Bean.RsBean rsBean = rsBeanList.get(position);

        hold.tv_title.setText(rsBean.getTitle());
        hold.tv_desc.setText(rsBean.getMsg());
        // addTime is treated as seconds and scaled to milliseconds before formatting as yyyy-MM-dd
        // HH:mm:ss; a value of 60 becomes 60000 ms. The formatted string is then turned into
        // display text by TimeUtil.getTimeStr.
        String stringByFormat = TimeUtil.getStringByFormat(Long.valueOf(rsBean.getAddTime()) * 1000L, "yyyy-MM-dd HH:mm:ss");
        Log.i("devlog", "stringByFormat:" + stringByFormat);
        hold.tv_time.setText(TimeUtil.getTimeStr(stringByFormat));
        // Both branches set the visibility because a recycled row may still show the icon from an
        // earlier record.
        if (rsBean.getState() == 0) {
            hold.iv_tip.setVisibility(View.VISIBLE);
        } else {
            hold.iv_tip.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Replaces the list without refreshing; call notifyDataSetChanged afterwards.
     */
    public void setData(List<ProjectMsgList_Bean.RsBean> rsBeanList) {
        this.rsBeanList = rsBeanList;
    }
}
