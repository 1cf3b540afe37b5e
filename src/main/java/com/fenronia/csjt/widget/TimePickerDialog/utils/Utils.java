/*
 * Small helpers for the time picker. One hides a group of views. The other checks whether a
 * WheelCalendar matches a leading run of year, month, day and hour values. The number of values
 * passed decides how many fields are compared.
 */
package com.fenronia.csjt.widget.TimePickerDialog.utils;

import android.view.View;

import com.fenronia.csjt.widget.TimePickerDialog.data.WheelCalendar;

public class Utils {

    /**
     * 隐藏views
     * @param views
     */
    public static void hideViews(View... views){
        // Each view is set to GONE, so it takes up no layout space; a null entry in the array
        // would throw here.
        for (int i=0;i< views.length;i++){
            views[i].setVisibility(View.GONE);
        }
    }

    /**
     * 时间是否相等
     * @param wheelCalendar
     * @param timeList
     * @return
     */
    public static boolean isTimeEquals(WheelCalendar wheelCalendar,int... timeList){
        // The argument count picks how many fields must match. For example, (2024, 5) compares
        // only year and month, and (2024, 5, 3) also compares day. A call with no values or with
        // more than four values always falls through and returns false.
        switch (timeList.length){
            case 1:
                if (wheelCalendar.year==timeList[0]){
                    return true;
                }
                break;
            case 2:
                if (wheelCalendar.year==timeList[0]&&wheelCalendar.month==timeList[1]){
                    return true;
                }
                break;
            case 3:
                if (wheelCalendar.year==timeList[0]&&wheelCalendar.month==timeList[1]&&wheelCalendar.day==timeList[2]){
                    return true;
                }
                break;
            case 4:
                if (wheelCalendar.year==timeList[0]&&wheelCalendar.month==timeList[1]&&wheelCalendar.day==timeList[2]&&wheelCalendar.hour==timeList[3]){
                    return true;
                }
                break;
        }
        return false;
    }
}
