/*
 * Holds one private letters value, readable through getLetters(); this class never assigns it.
 */
package com.fenronia.csjt.widget.contactRecyclerView;

/**
 * 按拼音首字母排序的联系人条目
 */
public class SortModel {

    /**
     * 拼音首字母（"A"-"Z"，其它为 "#"，置顶为 "@"）
     */
    private String letters;

    public String getLetters() {
        return letters;
    }
}
