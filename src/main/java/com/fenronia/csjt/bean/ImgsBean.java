/*
 * Pairs a reference-image string with a thumbnail-image string in one plain holder; both start
 * null and change only through their setters.
 */
package com.fenronia.csjt.bean;

public class ImgsBean {

    private String referImgs;
    private String thumbnailImg;

    public String getReferImgs() {
        return referImgs;
    }

    public void setReferImgs(String ReferImgs) {
        this.referImgs = ReferImgs;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public void setThumbnailImg(String ThumbnailImg) {
        this.thumbnailImg = ThumbnailImg;
    }
}
