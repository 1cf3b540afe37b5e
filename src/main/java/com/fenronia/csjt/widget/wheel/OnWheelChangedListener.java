package com.fenronia.csjt.widget.wheel;

/**
 * 滚轮选中项变化的监听
 */
public interface OnWheelChangedListener {
    /**
     * @param wheel    选中项变了的滚轮
     * @param oldValue 原来的选中项
     * @param newValue 新的选中项
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
