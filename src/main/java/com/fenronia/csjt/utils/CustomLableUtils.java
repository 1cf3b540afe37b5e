/*
 * Builds tag-style TextViews inside a FlowLayout, plus a small dialog for removing one. Each
 * addLable variant styles a label with padding and margins, stores a Hold on it as the view tag
 * and inserts it before the layout's last child. The first two variants flip the Hold's selected
 * flag on click unless tabId is "false"; the colour-only variant instead opens delLableDialog,
 * which removes the tapped label.
 */
package com.fenronia.csjt.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenronia.csjt.R;
import com.fenronia.csjt.widget.FlowLayout;

public class CustomLableUtils {

    /**
     * Shows a dialog whose only content is one tappable text row, 300 by 40 dp passed through
     * SizeUtil.dip2px; tapping it removes v from flowLayout and closes the dialog.
     */
    public static void delLableDialog(Context context, FlowLayout flowLayout, View v) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        TextView tv = new TextView(context);
        tv.setText("删除");
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        int with = SizeUtil.dip2px(context, 300);
        int height = SizeUtil.dip2px(context, 40);
        tv.setWidth(with);
        tv.setHeight(height);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flowLayout.removeView(v);
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        dialog.setContentView(tv);
        dialog.show();
    }

    /**
     * The initial look follows tag: true gives the pressed background and the selected colour,
     * false gives the normal background and the unselected colour. The Hold keeps the live state,
     * so callers can read each label's selection from getTag; tabId must be non-null because the
     * click handler calls equals on it.
     */
    public static void addLable(final Context context, final FlowLayout flowLayout, final String txt, final boolean tag, final String tabId) {
        final Hold hold;
        hold = new Hold();
        hold.tag = tag;
        hold.tabId = tabId;
        final ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#39AEFE"));
        tv.setText(txt);
        tv.setTag(hold);

        if (tag) {
            tv.setTextColor(Color.parseColor("#39AEFE"));
            tv.setBackgroundResource(R.drawable.lable_pressed_bg);
        } else {
            tv.setTextColor(Color.parseColor("#949494"));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        }
        int pix = SizeUtil.dip2px(context, 15);
        int topPadding = SizeUtil.dip2px(context, 3);
        tv.setPadding(pix, topPadding, pix, topPadding);
        int margins = SizeUtil.dip2px(context, 7);
        marginLayoutParams.setMargins(margins, margins, 0, 0);
        tv.setLayoutParams(marginLayoutParams);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tabId of "false" makes the label fixed: clicks leave its state and look
                // unchanged.
                if (!tabId.equals("false")) {
                    if (hold.tag) {
                        hold.tag = false;
                        tv.setTextColor(Color.parseColor("#949494"));
                        tv.setBackgroundResource(R.drawable.lable_normal_bg);
                    } else {
                        hold.tag = true;
                        tv.setTextColor(Color.parseColor("#39AEFE"));
                        tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                    }
                }
            }
        });

        // Inserting at childCount - 1 keeps the current last child at the end: with 3 children the
        // label goes to index 2 and the old last child moves to index 3. With no children the
        // index is -1, which ViewGroup treats as append.
        flowLayout.addView(tv, flowLayout.getChildCount() - 1);
    }

    /**
     * Works like the variant above, but both states use the given colour, so only the background
     * shows the selection; color must be a string Color.parseColor accepts, or it throws.
     */
    public static void addLable(final Context context, final FlowLayout flowLayout, final String txt, final boolean tag, final String tabId,final String color) {
        final Hold hold;
        hold = new Hold();
        hold.tag = tag;
        hold.tabId = tabId;
        final ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor(color));
        tv.setText(txt);
        tv.setTag(hold);

        if (tag) {
            tv.setTextColor(Color.parseColor(color));
            tv.setBackgroundResource(R.drawable.lable_pressed_bg);
        } else {
            tv.setTextColor(Color.parseColor(color));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        }
        int pix = SizeUtil.dip2px(context, 15);
        int topPadding = SizeUtil.dip2px(context, 3);
        tv.setPadding(pix, topPadding, pix, topPadding);
        int margins = SizeUtil.dip2px(context, 7);
        marginLayoutParams.setMargins(margins, margins, 0, 0);
        tv.setLayoutParams(marginLayoutParams);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tabId.equals("false")) {
                    if (hold.tag) {
                        hold.tag = false;
                        tv.setTextColor(Color.parseColor(color));
                        tv.setBackgroundResource(R.drawable.lable_normal_bg);
                    } else {
                        hold.tag = true;
                        tv.setTextColor(Color.parseColor(color));
                        tv.setBackgroundResource(R.drawable.lable_pressed_bg);
                    }
                }
            }
        });

        flowLayout.addView(tv, flowLayout.getChildCount() - 1);
    }


    /**
     * Adds a label with no selection toggle: its Hold keeps default values, the background is
     * always the normal one, and the top and bottom padding is 4 dp instead of 3.
     */
    public static void addLable(final Context context, final FlowLayout flowLayout, final String txt,final String color) {
        final Hold hold;
        hold = new Hold();
        final ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);

        final TextView tv = new TextView(context);
        tv.setTextColor(Color.parseColor("#39AEFE"));
        tv.setText(txt);
        tv.setTag(hold);

            tv.setTextColor(Color.parseColor(color));
            tv.setBackgroundResource(R.drawable.lable_normal_bg);
        int pix = SizeUtil.dip2px(context, 15);
        int topPadding = SizeUtil.dip2px(context, 4);
        tv.setPadding(pix, topPadding, pix, topPadding);
        int margins = SizeUtil.dip2px(context, 7);
        marginLayoutParams.setMargins(margins, margins, 0, 0);
        tv.setLayoutParams(marginLayoutParams);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping opens the delete dialog for this same view.
                CustomLableUtils.delLableDialog(context, flowLayout, v);
            }
        });
        flowLayout.addView(tv, flowLayout.getChildCount() - 1);
    }




    /**
     * View tag attached to each label: tag is the selected flag that the click handlers flip, and
     * tabId is the caller's identifier.
     */
    public static class Hold {
        public String tabId;
        public boolean tag;
    }
}
