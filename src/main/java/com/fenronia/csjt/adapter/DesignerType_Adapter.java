/*
 * Shows designer type names in a grid and hands taps back to a listener with the tapped TextView
 * and its position. The cell at tempPosition is drawn as pressed in green and the rest as normal.
 * The adapter never moves the highlight itself; the caller does that through setTempPosition.
 */
package com.fenronia.csjt.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenronia.csjt.R;

import java.util.ArrayList;

public class DesignerType_Adapter extends BaseAdapter {

    Context context;
    ArrayList<String> texts;
    int tempPosition = 0;
    OnMyItemClickListener onItemClickListener;

    /**
     * The raw list is stored unchecked, so its elements must be strings or binding a cell fails at
     * the cast.
     */
    public DesignerType_Adapter(Context context, ArrayList texts) {
        this.context = context;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new cell is inflated on every call, so the recycled view is never reused.
        View view1 = View.inflate(context, R.layout.item_publishdemend_designer_type_gv, null);
        final TextView tv_text = view1.findViewById(R.id.tv_text);
        tv_text.setText(texts.get(position));
        if (position == tempPosition) {
            tv_text.setBackgroundResource(R.drawable.gv_bg_pressed);
            tv_text.setTextColor(Color.parseColor("#00B062"));
        } else {
            tv_text.setBackgroundResource(R.drawable.gv_bg_normal);
            tv_text.setTextColor(Color.parseColor("#333333"));
        }
        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClickListener) {
                    onItemClickListener.onItemClick(tv_text, position);
                }
            }
        });
        return view1;
    }

    /**
     * Replaces the list reference only; the new names appear on the grid's next redraw.
     */
    public void addImags(ArrayList texts) {
        this.texts = texts;
    }

    /**
     * Only stores the index. The new highlight shows after the grid redraws, for example when the
     * adapter is notified after the listener fires.
     */
    public void setTempPosition(int tempPosition) {
        this.tempPosition = tempPosition;
    }

    public void setOnMyItemClickListener(OnMyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnMyItemClickListener {
        void onItemClick(TextView textView, int position);
    }

    private class Hold {
        TextView tv_text;

    }
}
