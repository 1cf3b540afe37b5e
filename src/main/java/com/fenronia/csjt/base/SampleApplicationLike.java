/*
 * Keeps the running Application in a static field and sets up xUtils and Universal Image Loader
 * when the process starts. Other code reads the image loader and display options through
 * getApplicationLike(), so those calls depend on onCreate having run first.
 */
package com.fenronia.csjt.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

import org.xutils.x;

/**
 * 应用的 Application：启动时初始化 xUtils 网络请求和图片加载(Universal-Image-Loader)
 */
public class SampleApplicationLike extends Application {

    /**
     * Null until onCreate runs; both static getters return this same object.
     */
    private static SampleApplicationLike instance;

    private ImageLoader imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        //xUtils
        x.Ext.init(this);

        initImageLoader();
    }

    /**
     * 全局 Context
     */
    public static Context getInstance() {
        return instance;
    }

    public static SampleApplicationLike getApplicationLike() {
        return instance;
    }

    /**
     * 初始化图片加载
     */
    private void initImageLoader() {
        // Loader threads run at priority 3 (NORM_PRIORITY 5 minus 2). Memory keeps one cached size
        // per image, disk files are named by MD5, and the newest queued request is served first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        imageLoader = ImageLoader.getInstance();
        // ImageLoader 是单例，新的 Application 起来时按新的 Context 重新初始化
        if (imageLoader.isInited()) {
            imageLoader.destroy();
        }
        imageLoader.init(config);
    }

    public ImageLoader getImagerLoader() {
        return imageLoader;
    }

    /**
     * 默认的图片显示配置：内存和磁盘都缓存
     */
    public DisplayImageOptions getOptions() {
        return getBuilder().build();
    }

    /**
     * 带显示方式(圆角、圆形)的图片显示配置
     */
    public DisplayImageOptions getOptions(BitmapDisplayer displayer) {
        return getBuilder().displayer(displayer).build();
    }

    private DisplayImageOptions.Builder getBuilder() {
        // Each call returns a new builder, so adding a displayer for one options object leaves the
        // defaults unchanged. RGB_565 uses 2 bytes per pixel instead of 4, and considerExifParams
        // applies the image's EXIF rotation.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
