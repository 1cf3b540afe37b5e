/*
 * Shows one shared dropdown of six order-state rows and reports the tapped row to a
 * caller-supplied listener. getInstance builds a single instance on first use, tied to the
 * application context, and setNull drops it so the next call builds a fresh one. showPopup acts as
 * a toggle: a call while the window is visible closes it, and any other call inflates the layout
 * and builds a new window. A row tap passes that row's index and label to the listener and then
 * closes the window.
 */
package com.fenronia.csjt.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenronia.csjt.R;
import com.fenronia.csjt.utils.SizeUtil;

public class ProjectFilterPopUp implements View.OnClickListener {
    Context context;
    /**
     * Null until the first opening showPopup, and null again after this class closes the window; a
     * window closed by an outside tap stays non-null but not showing, so the next showPopup still
     * takes the build branch.
     */
    public PopupWindow pw;
    RelativeLayout rl_state1;
    RelativeLayout rl_state0;
    RelativeLayout rl_state2;
    RelativeLayout rl_state3;
    RelativeLayout rl_state4;
    RelativeLayout rl_state5;
    /**
     * Replaced on every showPopup call, including a call that only closes the window.
     */
    StateSelectListner stateSelectListner;

    private ProjectFilterPopUp(Context context) {
        this.context = context;
    }

    static ProjectFilterPopUp projectFilterPopUp;

    /**
     * The context argument is used only on the first call, or the first after setNull; later calls
     * return the existing instance whatever context they pass, and the stored one is the
     * application context rather than the caller's.
     */
    public static ProjectFilterPopUp getInstance(Context context) {
        return projectFilterPopUp == null ?
                projectFilterPopUp = new ProjectFilterPopUp(context.getApplicationContext()) : projectFilterPopUp;
    }

    public void showPopup(View viewParent, StateSelectListner stateSelectListner) {
        this.stateSelectListner = stateSelectListner;
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
        } else {
            View v = View.inflate(context, R.layout.pw_project_view, null);
            rl_state0 = v.findViewById(R.id.rl_state0);
            rl_state0.setOnClickListener(this);
            rl_state1 = v.findViewById(R.id.rl_state1);
            rl_state1.setOnClickListener(this);
            rl_state2 = v.findViewById(R.id.rl_state2);
            rl_state2.setOnClickListener(this);
            rl_state3 = v.findViewById(R.id.rl_state3);
            rl_state3.setOnClickListener(this);
            rl_state4 = v.findViewById(R.id.rl_state4);
            rl_state4.setOnClickListener(this);
            rl_state5 = v.findViewById(R.id.rl_state5);
            rl_state5.setOnClickListener(this);

            // 计算位置
            int[] location = new int[2];
            int width = SizeUtil.dip2px(context, 180);
            // Width is fixed at 180dp converted to pixels, and the height follows the inflated
            // content.
            pw = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT);
            pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            pw.setOutsideTouchable(true);
            pw.setFocusable(true);
            viewParent.getLocationInWindow(location);
            pw.setAnimationStyle(R.style.state_anim);
            // Anchored to the top of the window, centred horizontally, then shifted 10dp right and
            // 73dp down.
            pw.showAtLocation(viewParent, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    SizeUtil.dip2px(context, 10), SizeUtil.dip2px(context, 73));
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

    public void setNull() {
        projectFilterPopUp = null;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a tap does nothing and the window stays open.
        if (stateSelectListner != null) {
            switch (v.getId()) {
                case R.id.rl_state0:
                    stateSelectListner.onStateItemClick(0, "全部");
                    break;
                case R.id.rl_state1:
                    stateSelectListner.onStateItemClick(1, "待支付");
                    break;
                case R.id.rl_state2:
                    stateSelectListner.onStateItemClick(2, "待确认");
                    break;
                case R.id.rl_state3:
                    stateSelectListner.onStateItemClick(3, "进行中");
                    break;
                case R.id.rl_state4:
                    stateSelectListner.onStateItemClick(4, "待评价");
                    break;
                case R.id.rl_state5:
                    stateSelectListner.onStateItemClick(5, "已完成");
                    break;

            }
            // Runs after the listener has been told, so the window closes only once the choice is
            // delivered.
            hidePopoup();
        }
    }

    /**
     * Position runs 0 to 5 in row order, and content is the label that onClick fixes for that row.
     */
    public interface StateSelectListner {
        void onStateItemClick(int position, String content);
    }
}
