package com.prirara.cube.utils;

/**
 * @ClassName NumberFormatUtil
 * @Description 数字转中文，例如 1 → 一，10 → 十，12 → 十二，105 → 一百零五
 */
public class NumberFormatUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public static String formatInteger(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + formatInteger(-num);
        }
        StringBuilder result = new StringBuilder();
        int section = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (part != 0) {
                String partStr = formatSection(part) + SECTIONS[section];
                if (needZero) {
                    partStr = partStr + DIGITS[0];
                }
                result.insert(0, partStr);
            }
            // 本节不满千且前面还有数时，两节之间要补“零”
            needZero = part < 1000 && result.length() > 0;
            num = num / 10000;
            section++;
        }
        String s = result.toString();
        if (s.endsWith(DIGITS[0])) {
            s = s.substring(0, s.length() - 1);
        }
        // 10-19 读作“十、十一……”，不读“一十”
        if (s.startsWith("一十")) {
            s = s.substring(1);
        }
        return s;
    }

    /**
     * 0-9999 的一节
     */
    private static String formatSection(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int pow = (int) Math.pow(10, i);
            int d = part / pow % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
