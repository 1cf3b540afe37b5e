/*
 * Manages folders under a fixed download directory on external storage and writes Bitmaps as JPEG,
 * either into that directory, then registered through Utils.saveImageToMedia, or into the app
 * cache. Both save paths share writeBitmap, which compresses at quality 90 and closes the stream
 * in its finally block.
 */
package com.fenronia.csjt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用的文件目录：下载目录 downPath，图片保存
 */
public class FilesUtil {

    /**
     * 下载目录，以 / 结尾
     */
    public static String downPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/csjt/download/";

    /**
     * 下载目录下名为 name 的文件夹，没有就建，返回它的路径
     */
    public static String isExist(String name) {
        // name is appended directly, so "apk" yields ".../download/apk" with no trailing slash,
        // and callers add their own separator.
        String path = downPath + name;
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates the download directory itself when it is missing; the path is
            // returned whatever mkdirs reports.
            file.mkdirs();
        }
        return path;
    }

    /**
     * 保存图片到下载目录并加入系统相册
     */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        // The millisecond timestamp keeps file names distinct unless two saves fall in the same
        // millisecond.
        String fileName = "csjt_" + System.currentTimeMillis() + ".jpg";
        File dir = new File(downPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (!writeBitmap(bitmap, file)) {
            return false;
        }
        // The image is registered with the media store only after the write succeeds; the outcome
        // of that step does not change the true result.
        Utils.saveImageToMedia(context, file.getAbsolutePath(), fileName);
        return true;
    }

    /**
     * 保存图片到应用的缓存目录，返回文件路径，失败时为 null
     */
    public static String saveBitmapToCache(Context context, Bitmap bitmap) {
        // The external cache directory is null when external storage is unavailable, so the
        // internal cache is the fallback.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        if (!writeBitmap(bitmap, file)) {
            return null;
        }
        return file.getAbsolutePath();
    }

    private static boolean writeBitmap(Bitmap bitmap, File file) {
        // A null bitmap counts as a failed write, and no file is opened.
        if (bitmap == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The boolean that compress returns is not checked, so only an IOException, including
            // FileNotFoundException from opening the stream, makes this return false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
