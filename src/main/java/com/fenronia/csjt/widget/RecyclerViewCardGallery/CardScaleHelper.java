package com.fenronia.csjt.widget.RecyclerViewCardGallery;

/**
 * 卡片画廊的缩放辅助。MicroknowActivity 只声明了这个类型的字段（一直为 null），没有调用任何成员。
 */
public class CardScaleHelper {
}
