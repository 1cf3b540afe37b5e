package com.fenronia.csjt.utils;

/**
 * 图片加载的显示方式
 */
public class ImageLoadUtils {

    /**
     * 圆形显示。Universal-Image-Loader 自带圆形显示，这里直接用它
     */
    public static class CircleBitmapDisplayer extends com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer {
    }
}
