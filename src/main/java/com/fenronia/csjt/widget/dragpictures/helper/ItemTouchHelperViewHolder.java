package com.fenronia.csjt.widget.dragpictures.helper;

/**
 * 可拖动条目的 ViewHolder：拖动开始、结束时回调，用来改变条目外观
 */
public interface ItemTouchHelperViewHolder {

    /**
     * 条目被选中开始拖动
     */
    void onItemSelected();

    /**
     * 拖动结束，恢复外观
     */
    void onItemClear();
}
