/*
 * Builds a fresh JPEG path in the img folder of the cache, named after the current time in
 * milliseconds.
 */
package com.valdador.anzhen.util;

import java.io.File;

/**
 * 生成保存图片的新路径
 */
public class PathUtils {

    /**
     * 在缓存的 img/ 目录下按当前时间生成一个新的（未被占用的）jpg 路径（目录不存在时创建）
     */
    public static String createAndGetPath() {
        File dir = new File(FileHelper.PATH_CACHE + "img/");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long name = System.currentTimeMillis();
        // 同一毫秒内再取时顺延，避免覆盖已选的图片
        while (new File(dir, name + ".jpg").exists()) {
            name++;
        }
        return dir.getPath() + "/" + name + ".jpg";
    }
}
