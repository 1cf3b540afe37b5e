package com.prirara.cube.utils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * @ClassName OpenFile
 * @Description 用系统里的应用打开本地文件的 Intent
 */
public class OpenFile {

    private static Intent getFileIntent(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(path));
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    public static Intent getPPTFileIntent(String path) {
        return getFileIntent(path, "application/vnd.ms-powerpoint");
    }

    public static Intent getWordFileIntent(String path) {
        return getFileIntent(path, "application/msword");
    }

    public static Intent getExcelFileIntent(String path) {
        return getFileIntent(path, "application/vnd.ms-excel");
    }

    public static Intent getTextFileIntent(String path) {
        return getFileIntent(path, "text/plain");
    }

    public static Intent getPdfFileIntent(String path) {
        return getFileIntent(path, "application/pdf");
    }

    public static Intent getImageFileIntent(String path) {
        return getFileIntent(path, "image/*");
    }
}
