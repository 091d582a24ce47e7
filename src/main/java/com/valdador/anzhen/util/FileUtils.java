/*
 * Reads a whole file into a Base64 string for upload and checks whether a path exists.
 */
package com.valdador.anzhen.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件转字符串（上传用，Base64 编码）和文件是否存在
 */
public class FileUtils {

    /**
     * 读出文件全部内容并转成 Base64 字符串（不换行）。
     * 路径为空或文件不存在时抛出异常，调用方据此跳过空的图片格。
     */
    public static String fileToString(String path) throws IOException {
        if (path == null || path.length() == 0) {
            // An empty path fails like a missing file, so callers handle both in one catch.
            throw new FileNotFoundException("empty path");
        }
        FileInputStream in = new FileInputStream(new File(path));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at end of file.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // NO_WRAP keeps the output on one line with no inserted newlines.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } finally {
            // Closed on success and on failure.
            in.close();
        }
    }

    /**
     * 文件是否存在
     */
    public static boolean getFileExit(String path) {
        // A null path counts as not existing instead of throwing.
        return path != null && new File(path).exists();
    }
}
