/*
 * Holds one button's id, image resource id and title, all set in the constructor; id has no
 * getter, so only the image and title can be read.
 */
package com.fenronia.csjt.bean;

public class TabHomeBtnBean {

    private int id;
    private int imgResId;
    private String title;

    public TabHomeBtnBean(int id, int imgResId, String title) {
        this.id = id;
        this.imgResId = imgResId;
        this.title = title;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getTitle() {
        return title;
    }
}
