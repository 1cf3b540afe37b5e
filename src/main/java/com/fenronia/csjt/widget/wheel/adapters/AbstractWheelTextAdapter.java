/*
 * Builds one text item per index for the wheel: a subclass supplies the count and text, and
 * getItem creates the view when none is passed in, then fills it. The font size depends only on
 * the index fixed at construction, so later selection changes are handled by callers through the
 * list of text views, which grows by one on every getItem call.
 */
package com.fenronia.csjt.widget.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 文字滚轮的适配器：子类给出条目数和每项文字。条目布局为 itemResource（为 0 时用一个居中的 TextView），
 * 文字放在其中 id 为 itemTextResource 的 TextView 里（为 0 时条目本身就是 TextView）。
 * 初始选中项（currentItem）的字号为 maxsize，其余为 minsize（sp）。
 */
public abstract class AbstractWheelTextAdapter {

    private final Context context;
    private final int itemResourceId;
    private int itemTextResourceId;

    private final int currentItem;
    private final int maxsize;
    private final int minsize;

    /**
     * 创建过的全部文字 View，调用方据此调整选中项的字号
     */
    private final ArrayList<View> textViews = new ArrayList<View>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentItem, int maxsize, int minsize) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * 条目总数
     */
    public abstract int getItemsCount();

    /**
     * 第 index 项的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * 第 index 项的 View（convertView 为 null 时新建）
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(parent);
        }
        TextView textView = getTextView(convertView);
        textView.setText(getItemText(index));
        // Sizes are in sp; e.g. currentItem 2 means index 2 gets maxsize and every other index
        // minsize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentItem ? maxsize : minsize);
        // A view passed back in as convertView is appended again.
        textViews.add(textView);
        return convertView;
    }

    public ArrayList<View> getTestViews() {
        return textViews;
    }

    private View createView(ViewGroup parent) {
        if (itemResourceId == 0) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            // 10 dp of vertical padding converted to pixels, so a default item is its text line
            // plus 20 dp.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(0, padding, 0, padding);
            textView.setLines(1);
            return textView;
        }
        // The parent only lends its LayoutParams type; the view is not attached to it.
        return LayoutInflater.from(context).inflate(itemResourceId, parent, false);
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0) {
            // With no text id the item root must itself be a TextView, or this cast fails.
            return (TextView) view;
        }
        return view.findViewById(itemTextResourceId);
    }
}
