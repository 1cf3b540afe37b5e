/*
 * Lists filter groups, each a title above a grid of options, and keeps at most one selection per
 * group. Selection state lives in tags, a map from group position to a map of option position to
 * "1" or "0". Each getView builds a new BuyWorksSelectGv_Adapter from that state. Its click
 * callback rewrites both the state and the visible cells, then reports changes through
 * ClickListener with the group position and whether the option became selected.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.bean.WorksSearchItem_Bean2;
import com.fenronia.csjt.widget.NoScrollGridView;

import java.util.HashMap;
import java.util.List;

public class BuyWorksSelectList_Adapter extends BaseAdapter {

    Context context;
    public ClickListener clickListener;
    List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen;
    /**
     * The outer key is the group position as a string and the inner key is the option position,
     * with value "1" for selected; setTags and getTags let a caller save and restore these
     * choices.
     */
    HashMap<String, HashMap<String, String>> tags;

    public BuyWorksSelectList_Adapter(Context context, List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen, ClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.worksSearchItemRsBeen = worksSearchItemRsBeen;
        tags = new HashMap<>();
    }

    public void setTags(HashMap<String, HashMap<String, String>> tags) {
        this.tags = tags;
    }

    public HashMap<String, HashMap<String, String>> getTags() {
        return tags;
    }

    @Override
    public int getCount() {
        return worksSearchItemRsBeen.size();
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
            view = View.inflate(context, R.layout.item_pop_select_lv, null);
            hold.tv_title = view.findViewById(R.id.tv_title);
            hold.gv_select = view.findViewById(R.id.gv_select);
            view.setTag(hold);
        } else {
            hold = (Hold) view.getTag();
        }


        HashMap<String, String> tempMap;
        // A group with no entry gets an empty map, so all its options draw unselected; this map is
        // not put into tags.
        if (tags.get("" + position) == null) {
            tempMap = new HashMap<>();
        } else {
            tempMap = tags.get("" + position);
        }

        final WorksSearchItem_Bean2.RsBean rsBean = worksSearchItemRsBeen.get(position);
        hold.tv_title.setText(rsBean.getParentTitle());
        hold.gv_select.setAdapter(new BuyWorksSelectGv_Adapter(context, tempMap, rsBean.getItem(), new BuyWorksSelectGv_Adapter.ClickListener() {
            @Override
            public void click(TextView tv, final int childPosition) {
                // Clears every other option cell currently in the grid before toggling the tapped
                // one, which keeps each group to a single selection.
                for (int i = 0; i < hold.gv_select.getChildCount(); i++) {
                    if (i != childPosition) {
                        // Assumes each grid cell's root is a LinearLayout whose first child is the
                        // option TextView, whose tag the inner adapter sets.
                        LinearLayout child = (LinearLayout) hold.gv_select.getChildAt(i);
                        TextView childTv = (TextView) child.getChildAt(0);
                        if (childTv.getTag().equals("1")) {
                            if (clickListener != null) {
                                // Clearing a previously selected option is reported as a
                                // deselection, passing the tapped TextView and the group position.
                                clickListener.click(tv, position, false);
                            }
                        }
                        HashMap<String, String> childMap;
                        if (tags.get("" + position) == null) {
                            childMap = new HashMap<>();
                        } else {
                            childMap = tags.get("" + position);
                        }
                        childMap.put("" + i, "0");
                        tags.put("" + position, childMap);
                        childTv.setBackgroundResource(R.drawable.gv_bg_normal);
                        childTv.setTextColor(Color.parseColor("#333333"));
                        childTv.setTag("0");
                    }
                }
                // Toggle: tag "0" selects and reports true, otherwise the option is deselected and
                // false is reported. Example: in group 2 with option 1 selected, tapping option 3
                // first reports false for option 1, then stores "1" under key "3" and reports
                // true; tapping option 3 again reports false.
                if (tv.getTag().equals("0")) {
                    HashMap<String, String> childMap;
                    if (tags.get("" + position) == null) {
                        childMap = new HashMap<>();
                    } else {
                        childMap = tags.get("" + position);
                    }
                    childMap.put("" + childPosition, "1");
                    tags.put("" + position, childMap);
                    tv.setBackgroundResource(R.drawable.gv_bg_pressed);
                    tv.setTextColor(Color.parseColor("#00B062"));
                    tv.setTag("1");
                    if (clickListener != null) {
                        clickListener.click(tv, position, true);
                    }
                } else {
                    HashMap<String, String> childMap;
                    if (tags.get("" + position) == null) {
                        childMap = new HashMap<>();
                    } else {
                        childMap = tags.get("" + position);
                    }
                    childMap.put("" + childPosition, "0");
                    tags.put("" + position, childMap);
                    tv.setBackgroundResource(R.drawable.gv_bg_normal);
                    tv.setTextColor(Color.parseColor("#333333"));
                    tv.setTag("0");
                    if (clickListener != null) {
                        clickListener.click(tv, position, false);
                    }
                }
            }
        }));
        return view;
    }

    public interface ClickListener {
        void click(TextView tv, int position, boolean isSelect);
    }

    class Hold {
        TextView tv_title;
        NoScrollGridView gv_select;
    }

    /**
     * Replaces the group list without refreshing, and the tags map is kept as is.
     */
    public void setData(List<WorksSearchItem_Bean2.RsBean> worksSearchItemRsBeen) {
        this.worksSearchItemRsBeen=worksSearchItemRsBeen;
    }
}
