/*
 * Splits a millisecond time into year, month, day and hour with a default Calendar, so the result
 * follows the default time zone. Month is Calendar's 0-based MONTH plus one, so January is 1.
 */
package com.fenronia.csjt.widget.TimePickerDialog.data;

import java.util.Calendar;

/**
 * 一个时间点拆成年、月（1-12）、日、时，供滚轮比较边界用
 */
public class WheelCalendar {

    public int year, month, day, hour;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
    }
}
