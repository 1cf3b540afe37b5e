package com.fenronia.csjt.widget.hightLightView;

/**
 * 高亮方式。TEXT：改变匹配文字的颜色
 */
public enum HighlightMode {
    TEXT
}
