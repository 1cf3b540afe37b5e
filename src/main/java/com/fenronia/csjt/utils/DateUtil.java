/*
 * Formats epoch milliseconds as text and parses text back, each call using a new SimpleDateFormat
 * with Locale.CHINA, and computes whole years of age from a birth date against the current time.
 * Parse failures are caught and reported as null or 0 instead of being thrown.
 */
package com.fenronia.csjt.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间与字符串互转，时间均为毫秒
 */
public class DateUtil {

    /**
     * 毫秒 → "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateToString(long milliseconds) {
        return getDateToString(milliseconds, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 毫秒 → 按 pattern 格式化
     */
    public static String getDateToString(long milliseconds, String pattern) {
        // Because a new formatter is made per call, no SimpleDateFormat instance is shared between
        // threads. The device's default time zone applies, so the same milliseconds print
        // differently in other zones.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(milliseconds));
    }

    /**
     * 毫秒 → "yyyy-MM-dd"
     */
    public static String getDateTo3String(long milliseconds) {
        return getDateToString(milliseconds, "yyyy-MM-dd");
    }

    /**
     * 毫秒 → "yyyy-MM-dd HH:mm"
     */
    public static String getDateTo5String(long milliseconds) {
        return getDateToString(milliseconds, "yyyy-MM-dd HH:mm");
    }

    /**
     * 按 pattern 解析的字符串 → 毫秒，解析不了时为 0
     */
    public static long getStringToDate(String dateString, String pattern) {
        Date date = getStrToDate(dateString, pattern);
        // A failed parse and an input that parses to the epoch both return 0.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 按 pattern 解析的字符串 → Date，解析不了时为 null
     */
    public static Date getStrToDate(String dateString, String pattern) {
        // A null string returns null and an unparseable one is caught and also returns null, but a
        // null or invalid pattern still throws from the SimpleDateFormat constructor. Parsing
        // reads from the start and ignores text after the pattern is matched.
        if (dateString == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按生日算周岁，生日为空或在今天之后时为 0
     */
    public static int getAgeByBirthday(Date birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        // A birthday later than now gives 0 rather than a negative age.
        if (birth.after(now)) {
            return 0;
        }
        // Example: born on the 15th of month 6, and today is the 14th of month 6 twenty-four years
        // later. The year difference is 24, the month is the same and 14 < 15, so the result is
        // 23; one day later it stays 24.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // 今年的生日还没到，少算一岁
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
