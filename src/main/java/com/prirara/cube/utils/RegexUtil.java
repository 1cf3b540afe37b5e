package com.prirara.cube.utils;

import java.util.regex.Pattern;

/**
 * @ClassName RegexUtil
 * @Description 正则校验
 */
public class RegexUtil {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final String REGEX_PHONE = "^1[3-9]\\d{9}$";

    /**
     * 邮箱
     */
    private static final String REGEX_EMAIL = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$";

    public static boolean isPhoneNumber(String phone) {
        if (phone == null) {
            return false;
        }
        return Pattern.matches(REGEX_PHONE, phone.trim());
    }

    public static boolean isEmail(String email) {
        if (email == null) {
            return false;
        }
        return Pattern.matches(REGEX_EMAIL, email.trim());
    }
}
