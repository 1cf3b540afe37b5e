/*
 * Lists text rows and reports a tapped row's text and position, together with a parent position
 * the caller sets beforehand. Rows reuse their inflated view through a tag holder.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

import java.util.List;

/**
 * 选择城市列表适配器
 */

public class CityList_Adapter extends BaseAdapter {

    Context context;
    List<String> texts;
    OnTextItemClickListner onTextItemClickListner;
    private int parentPosition = 0;

    public CityList_Adapter(Context context, List<String> texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the text at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Hold hold = null;
        if (null == view) {
            hold = new Hold();
            view = View.inflate(context, R.layout.item_city_lv, null);
            hold.tv_text = view.findViewById(R.id.tv_text);
            view.setTag(hold);
        } else {
            hold = (Hold) view.getTag();
        }
        hold.tv_text.setText(texts.get(position));
        // The listener is attached again on every bind, so a reused row reports its current
        // position and not the one it was first inflated for.
        hold.tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onTextItemClickListner) {
                    // parentPosition is whatever setParentPosition last stored, 0 by default,
                    // which lets one adapter serve several outer groups.
                    onTextItemClickListner.click(texts.get(position), position,
                            parentPosition);
                }
            }
        });
        return view;
    }

    /**
     * Only swaps the list reference; rows change once the owning list redraws.
     */
    public void setData(List<String> texts) {
        this.texts = texts;
    }

    public void setParentPosition(int parPos) {
        parentPosition = parPos;
    }

    public void setOnTextItemClickListner(OnTextItemClickListner onTextItemClickListner) {
        this.onTextItemClickListner = onTextItemClickListner;
    }

    public interface OnTextItemClickListner {
        void click(String text, int position, int parentPosition);
    }

    private class Hold {
        TextView tv_text;

    }
}
