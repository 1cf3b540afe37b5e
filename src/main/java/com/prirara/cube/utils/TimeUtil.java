/*
 * Formats, parses and compares times in the device's default time zone and locale. convert2long
 * and getOffectDay feed getTimeStr, which tests thresholds in a fixed order: under a minute, under
 * an hour, the same calendar day, the previous day, the same year, and otherwise the date alone.
 * Each method builds its own SimpleDateFormat, because that class cannot be shared between
 * threads.
 */
package com.prirara.cube.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @ClassName TimeUtil
 * @Description 时间格式化、换算
 */
public class TimeUtil {

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    /**
     * One day is 86,400,000 ms.
     */
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * 毫秒时间戳按格式转字符串，例如 (0, "yyyy") 在东八区得到 "1970"
     */
    public static String getStringByFormat(long milliseconds, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(new Date(milliseconds));
    }

    /**
     * Date 按格式转字符串；date 为 null 时返回 ""
     */
    public static String getTime(Date date, String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 字符串按格式转毫秒时间戳；解析不了返回 0
     */
    public static long convert2long(String date, String format) {
        if (date == null || date.length() == 0) {
            return 0;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Only ParseException is caught. A malformed pattern throws IllegalArgumentException
            // out of this method.
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 两个时间戳相差的自然天数（milliseconds1 减 milliseconds2），例如 1 月 5 日减 1 月 1 日为 4
     */
    public static int getOffectDay(long milliseconds1, long milliseconds2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(milliseconds1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(milliseconds2);
        // Both times are moved to local midnight, so only the calendar date counts. For example,
        // 23:50 on Jan 4 and 00:10 on Jan 5 are 20 minutes apart but give 1.
        clearTime(c1);
        clearTime(c2);
        // 按零点对齐后再除，夏令时的一小时误差用四舍五入消掉
        return (int) Math.round((c1.getTimeInMillis() - c2.getTimeInMillis()) / (double) ONE_DAY);
    }

    /**
     * 毫秒时长转“X小时X分X秒”，为 0 的部分不显示；不足一秒返回 ""
     */
    public static String getStringHMs(long milliseconds) {
        // Integer division truncates. For example, 3,725,999 ms is 3725 s, which is 1 h, (125 /
        // 60) = 2 min and 5 s, giving "1小时2分5秒". Exactly 3,600,000 ms gives "1小时". Negative input
        // gives "", because no part is above 0.
        long seconds = milliseconds / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        StringBuilder sb = new StringBuilder();
        if (hour > 0) {
            sb.append(hour).append("小时");
        }
        if (minute > 0) {
            sb.append(minute).append("分");
        }
        if (second > 0) {
            sb.append(second).append("秒");
        }
        return sb.toString();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转成相对现在的说法：刚刚、N分钟前、N小时前、昨天 HH:mm、今年内 MM-dd HH:mm，
     * 更早为 yyyy-MM-dd；解析不了原样返回
     */
    public static String getTimeStr(String time) {
        long then = convert2long(time, "yyyy-MM-dd HH:mm:ss");
        // Unparsable, empty or null input is returned unchanged.
        if (then == 0) {
            return time;
        }
        long now = System.currentTimeMillis();
        long diff = now - then;
        // For a future time diff is negative, so the three relative checks below are skipped and
        // days is negative, leaving only the year check or the full date.
        int days = getOffectDay(now, then);
        if (diff >= 0 && diff < ONE_MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < ONE_HOUR) {
            return diff / ONE_MINUTE + "分钟前";
        }
        // Reached only when the time is an hour or more ago on the same calendar day. For example,
        // then 09:00 and now 11:30 give diff 2.5 h, which truncates to "2小时前".
        if (diff >= 0 && days == 0) {
            return diff / ONE_HOUR + "小时前";
        }
        // days == 1 is tested only after the minute and hour checks. So 23:50 yesterday seen at
        // 00:05 still reads "15分钟前", while 22:00 yesterday seen at 00:30 reads "昨天 22:00".
        if (days == 1) {
            return "昨天 " + getStringByFormat(then, "HH:mm");
        }
        Calendar cNow = Calendar.getInstance();
        cNow.setTimeInMillis(now);
        Calendar cThen = Calendar.getInstance();
        cThen.setTimeInMillis(then);
        // Same calendar year, which includes future times later this year.
        if (cNow.get(Calendar.YEAR) == cThen.get(Calendar.YEAR)) {
            return getStringByFormat(then, "MM-dd HH:mm");
        }
        return getStringByFormat(then, "yyyy-MM-dd");
    }

    private static void clearTime(Calendar c) {
        // Calendar.getInstance uses the default zone, so midnight here is local midnight.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }
}
