package com.fenronia.csjt.widget.TimePickerDialog.listener;

import com.fenronia.csjt.widget.TimePickerDialog.TimePickerDialog;

/**
 * 时间选择器点“确定”后的回调
 */
public interface OnDateSetListener {
    /**
     * @param timePickerView 选择器
     * @param millseconds    选中的时间（当天零点的毫秒时间戳；只选年月时为当月 1 日，只选年时为 1 月 1 日）
     */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
