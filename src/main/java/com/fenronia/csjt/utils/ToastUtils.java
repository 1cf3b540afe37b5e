/*
 * Shows short toasts through the SampleApplicationLike instance, so callers pass no context. The
 * top and middle variants only change gravity. The bottom variants keep the default position, and
 * the string variant alone swaps in a custom view.
 */
package com.fenronia.csjt.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fenronia.csjt.R;
import com.fenronia.csjt.base.SampleApplicationLike;

public class ToastUtils {


    //-------------------------顶部------------------
    public static void showTopToast(String info) {
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }

    public static void showTopToast(int strId) {
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), strId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }


    //-------------------------中间------------------
    public static void showMidToast(String info) {
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), info, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showMidToast(int strId) {
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), strId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void showBottomToast(String info) {
        // The empty text is never shown, because setView replaces the toast's content with the
        // inflated layout. That layout's text is capped at 250 dp, converted to pixels by
        // SizeUtil.dip2px.
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), "", Toast.LENGTH_SHORT);
        View v = View.inflate(SampleApplicationLike.getInstance(), R.layout.toast, null);
        TextView tv = v.findViewById(R.id.tv_text);
        tv.setText(info);
        tv.setMaxWidth(SizeUtil.dip2px(SampleApplicationLike.getInstance(), 250));
        toast.setView(v);
        toast.show();

    }

    /**
     * Unlike the string variant, this one keeps the standard toast look with no custom layout or
     * width cap.
     */
    public static void showBottomToast(int strId) {
        Toast toast = Toast.makeText(SampleApplicationLike.getInstance(), strId, Toast.LENGTH_SHORT);
        toast.show();
    }


}
