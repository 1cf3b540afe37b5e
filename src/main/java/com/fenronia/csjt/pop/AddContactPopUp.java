/*
 * Shows one shared menu popup at the window's top-right and forwards a tap on the scanner row to a
 * registered listener. getInstance keeps a single object built on the application context.
 * showPopup toggles the popup and builds a fresh PopupWindow each time it opens, while onClick
 * closes it before acting on the tapped row.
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

public class AddContactPopUp implements View.OnClickListener {

    private Context context;

    private static AddContactPopUp addContactPopUp;

    /**
     * Stores the application context, so the shared object does not keep the calling activity
     * alive.
     */
    public static AddContactPopUp getInstance(Context context) {
        if (addContactPopUp == null) {
            addContactPopUp = new AddContactPopUp(context.getApplicationContext());
        }
        return addContactPopUp;
    }

    /**
     * 私有化PopupMenu类的构造函数，对外为单例模式
     *
     * @param context
     */
    private AddContactPopUp(Context context) {
        this.context = context;
    }

    public PopupWindow pw;

    /**
     * Acts as a toggle: a call while the popup is open only dismisses it and clears pw, so the
     * next call builds it again.
     */
    public void showPopup(View view) {
        // 显示弹框
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
            pw = null;
            return;
        }
        /** 引入窗口配置文件 **/
        View v = View.inflate(context, R.layout.pw_messge_view, null);
        RelativeLayout rl_addcontact = v.findViewById(R.id.rl_addcontact);
        rl_addcontact.setOnClickListener(this);
        RelativeLayout rl_publishPriject = v.findViewById(R.id.rl_publishPriject);
        rl_publishPriject.setOnClickListener(this);
        RelativeLayout rl_scanner = v.findViewById(R.id.rl_scanner);
        rl_scanner.setOnClickListener(this);
        int[] location = new int[2];
        int width = SizeUtil.dip2px(context, 220);
        // 创建PopupWindow对象/*width*height*/
        pw = new PopupWindow(v, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置点击popwindow外屏幕其它地方消失
        pw.setOutsideTouchable(true);
        pw.setFocusable(true);
        // 计算坐标的偏移量/** 获取视图的坐标 **/
        view.getLocationInWindow(location);
        /** 设置动画 **/
        pw.setAnimationStyle(R.style.pop_top_right_out);
        /** 在指定的位置显示图层 **/
        pw.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, SizeUtil.dip2px(context, -10), SizeUtil.dip2px(context, 73));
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

    /**
     * Clears the static reference so the next getInstance creates a new object; the old object's
     * open popup and listener are left as they are.
     */
    public void setNull() {
        addContactPopUp = null;
    }


    @Override
    public void onClick(View v) {
        // Every row tap closes the popup first; only the scanner row leads to further action.
        hidePopoup();
        switch (v.getId()) {
            case R.id.rl_scanner:

                if (scannerListner != null)
                    scannerListner.scanner();

                break;
        }
    }


    private ScannerListner scannerListner;

    public void setScannerListner(ScannerListner scannerListner) {
        this.scannerListner = scannerListner;
    }

    public interface ScannerListner {
        void scanner();
    }

}
