/*
 * Renders the option titles of one filter group as grid cells, whose selected look comes from a
 * map of position strings to "1" or "0". getView paints each cell from that map and mirrors the
 * state in the TextView's tag. Every click goes to the ClickListener with the cell's TextView and
 * position, and the caller does the actual toggling.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.WorksSearchItem_Bean2;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectGv_Adapter extends BaseAdapter {

    Context context;
    /**
     * Keys are positions as strings, e.g. "2"; a missing key or any value other than "1" means
     * unselected.
     */
    HashMap<String, String> tags;
    List<WorksSearchItem_Bean2.RsBean.ItemBean> item;
    public ClickListener clickListener;

    public BuyWorksSelectGv_Adapter(Context context, HashMap<String, String> tags, List<WorksSearchItem_Bean2.RsBean.ItemBean> item, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.item = item;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final Hold hold;
        if (view == null) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_pop_select_gv, null);
            hold.tv = view.findViewById(R.id.tv);
            view.setTag(hold);
        } else {
            hold = (Hold) view.getTag();
        }
        WorksSearchItem_Bean2.RsBean.ItemBean itemBean = item.get(position);
        hold.tv.setText(itemBean.getTitle());

        String tag = tags.get("" + position);
        if (tag != null && tag.equals("1")) {

            // The tag repeats the state so that a click handler can read the current selection
            // straight from the view.
            hold.tv.setTag("1");
            hold.tv.setBackgroundResource(R.drawable.gv_bg_pressed);
            hold.tv.setTextColor(Color.parseColor("#00B062"));
        } else {
            hold.tv.setTag("0");
            hold.tv.setBackgroundResource(R.drawable.gv_bg_normal);
            hold.tv.setTextColor(Color.parseColor("#333333"));
        }
        // The listener is replaced on every bind, so a recycled cell reports its current position
        // rather than the one it was first created for.
        hold.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.click(hold.tv, position);
                }
            }
        });

        return view;
    }

    interface ClickListener {
        void click(TextView tv, int position);
    }

    class Hold {
        TextView tv;
    }

    public void addImags(String[] imags) {

    }
}
