/*
 * Debounces clicks with one timestamp shared by both overloads: a call inside the window (800 ms
 * by default) returns true and leaves the timestamp unchanged; otherwise it records the time and
 * returns false.
 */
package com.fenronia.csjt.utils;

public class FastClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
    public static boolean isFastClick(long limit) {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < limit) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
