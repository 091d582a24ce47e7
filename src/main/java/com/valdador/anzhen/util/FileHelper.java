/*
 * Creates cache folders and files and saves bitmaps as JPEG under paths on external storage.
 */
package com.valdador.anzhen.util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 本地缓存文件的创建与图片保存。
 */
public class FileHelper {
    /**
     * Computed once when the class loads and always ends with a slash, so names can be appended
     * directly.
     */
    public static String PATH_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/anzhen/cache/";

    /** 创建文件夹 */
    public static File createFile(String dir) {
        File file = new File(dir);
        // mkdirs result is ignored; an existing folder is fine and the File is returned either
        // way.
        file.mkdirs();
        return file;
    }

    /** 在文件夹中创建文件 */
    public static File createFile(String dir, String name) throws IOException {
        createFile(dir);
        File file = new File(dir, name);
        // If the file already exists it is left untouched, not truncated.
        file.createNewFile();
        return file;
    }

    public static boolean fileExist(String dir, String name) {
        return new File(dir, name).exists();
    }

    /** 以 JPEG 保存图片到给定路径 */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        // Creates missing parent folders before opening the stream.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // Quality 90 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    public static void saveBitmap(Bitmap bitmap, String name, String dir) throws IOException {
        // Joined by plain concatenation, so dir needs a trailing slash: "a/" + "b.jpg" gives
        // "a/b.jpg".
        saveBitmap(bitmap, dir + name);
    }
}
