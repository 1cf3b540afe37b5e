package com.prirara.cube.utils;

import java.io.File;

/**
 * @ClassName FileUtils
 * @Description 文件工具
 */
public class FileUtils {

    /**
     * 文件（或目录）是否存在
     */
    public static boolean isExist(String path) {
        if (path == null || path.length() == 0) {
            return false;
        }
        return new File(path).exists();
    }
}
