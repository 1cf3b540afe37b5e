package com.prirara.cube.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.prirara.cube.app.GlobalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @ClassName MyBitmapUtils
 * @Description 图片压缩、保存、删除（上传前把大图压小存成临时文件，上传后删掉）
 */
public class MyBitmapUtils {

    /**
     * 压缩后的目标尺寸
     */
    private static final int REQ_WIDTH = 480;
    private static final int REQ_HEIGHT = 800;

    /**
     * 按 480x800 采样读入图片；文件读不了返回 null
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 以 JPEG（质量 80）存到应用缓存目录，文件名为 name + ".jpg"，返回文件路径
     */
    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) {
            throw new IOException("bitmap is null");
        }
        File dir = getSaveDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * 删除文件，不存在时什么也不做
     */
    public static void delFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private static File getSaveDir() {
        Context context = GlobalContext.getInstance();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(dir, "compress");
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize < 1 ? 1 : inSampleSize;
    }
}
