/*
 * Converts between a separator-joined string and a list of strings, and passes email checks on to
 * RegexUtil.
 */
package com.prirara.cube.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName StringUtil
 * @Description 字符串工具
 */
public class StringUtil {

    /**
     * 按分隔符拆成列表（可修改的 ArrayList），空段跳过；null 返回 null
     */
    public static List<String> converStringToList(String str, String separator) {
        if (str == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        // Pattern.quote treats the separator literally, so "." or "|" split on that character
        // rather than as a regex. For example, "a,,b," with "," splits to [a, "", b], and the loop
        // below drops the empty part to give [a, b].
        String[] items = str.split(java.util.regex.Pattern.quote(separator));
        for (String item : items) {
            if (item.length() > 0) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * 用分隔符把列表连成一个字符串，例如 [a, b] 和 "," 得到 "a,b"；null 返回 ""
     */
    public static String converListToString(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // The separator is added only before the second and later items, so [a] gives "a"
                // and an empty list gives "".
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * 是否邮箱
     */
    public static boolean isEmail(String email) {
        return RegexUtil.isEmail(email);
    }
}
