/*
 * Shows a dropdown of five search-category entries near an anchor and reports the tapped one as an
 * index. Each instance owns its own window, and showPopup toggles it: a visible window is closed,
 * otherwise the layout is inflated and a fresh window is built. The listener is read only at click
 * time, so setOnItemSelectedListener may be called before or after the window opens.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

public class SearchPopUp implements View.OnClickListener {
    private Context context;
    /**
     * Rebuilt on every opening showPopup call and set to null when this class closes it.
     */
    private PopupWindow pw;
    private OnItemSelectedListener itemSelectedListener;


    public SearchPopUp(Context context) {
        this.context = context;
    }

    public void showPopup(View viewParent) {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        } else {
            View v = View.inflate(context, R.layout.pw_search_view, null);
            v.findViewById(R.id.tv_demand).setOnClickListener(this);
            v.findViewById(R.id.tv_zp).setOnClickListener(this);
            v.findViewById(R.id.tv_case).setOnClickListener(this);
            v.findViewById(R.id.tv_gank).setOnClickListener(this);
            v.findViewById(R.id.tv_designer).setOnClickListener(this);
            // 计算位置
            int[] location = new int[2];
            // 220dp wide in pixels; the height wraps the content.
            int width = SizeUtil.dip2px(context, 220);
            pw = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            viewParent.getLocationInWindow(location);
            // Pinned to the window's top-left corner and offset 15dp right and 73dp down.
            pw.showAtLocation(viewParent, Gravity.TOP | Gravity.LEFT,
                    SizeUtil.dip2px(context, 15), SizeUtil.dip2px(context, 73));
        }
    }


    public void hidePopoup() {
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        }
    }

    public boolean isShowing() {
        return pw != null && pw.isShowing();
    }

    @Override
    public void onClick(View v) {
        // The window is closed before any listener runs, so a tap closes it even when no listener
        // is set.
        hidePopoup();
        switch (v.getId()) {
            case R.id.tv_demand:
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(0);
                break;
            case R.id.tv_zp:
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(1);
                break;
            case R.id.tv_case:
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(2);
                break;
            case R.id.tv_gank:
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(3);
                break;
            case R.id.tv_designer:
                if (itemSelectedListener != null)
                    itemSelectedListener.onItemSelected(4);
                break;
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    public interface OnItemSelectedListener {
        /**
         * Receives 0 to 4, in the order the five entries are wired in showPopup.
         */
        void onItemSelected(int position);
    }
}
