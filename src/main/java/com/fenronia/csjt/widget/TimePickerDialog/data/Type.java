package com.fenronia.csjt.widget.TimePickerDialog.data;

/**
 * 选择器显示哪几个滚轮
 */
public enum Type {
    /**
     * 年、月、日
     */
    YEAR_MONTH_DAY,
    /**
     * 年、月
     */
    YEAR_MONTH,
    /**
     * 只有年
     */
    YEAR
}
