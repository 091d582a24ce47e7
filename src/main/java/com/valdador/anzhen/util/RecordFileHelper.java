/*
 * Manages recordings under a folder on external storage: it creates the folder, checks whether a
 * file is there, and downloads a URL into it. Both the check and the download build paths from the
 * same folder name, so a file that has been downloaded is found by checkFile.
 */
package com.valdador.anzhen.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 录音文件的存放目录、检查与下载
 */
public class RecordFileHelper {

    /** 录音目录，相对 SD 卡根目录 */
    public static String directoryName = "/anzhen/record/";

    private static String sdPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 取 SD 卡上的目录（不存在时创建）或已有文件
     */
    public static File createSDDir(String dirName) {
        // dirName is appended directly to the storage root, so it must start with a slash.
        File dir = new File(sdPath() + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 录音目录中是否已有该文件
     */
    public static boolean checkFile(String fileName) {
        // Looks only inside the recording folder.
        return new File(sdPath() + directoryName + fileName).exists();
    }

    /**
     * 下载到录音目录并返回该文件
     */
    public static File DownloadFromUrlToData(String url, String fileName, Context context) throws IOException {
        // Ensures the folder exists before the output file is opened.
        createSDDir(directoryName);
        File file = new File(sdPath() + directoryName + fileName);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        InputStream in = null;
        FileOutputStream out = null;
        boolean done = false;
        try {
            // Connect and read each time out after 10 seconds and throw, which removes the partial
            // file.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            in = conn.getInputStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
            // Set only after the full body is written and closed.
            done = true;
        } finally {
            try {
                if (out != null) out.close();
                // The inner finally makes the disconnect and cleanup run even if closing a stream
                // throws.
                if (in != null) in.close();
            } finally {
                conn.disconnect();
                // A failed download deletes its partial file, so checkFile does not report an
                // incomplete recording.
                if (!done && out != null) file.delete();
            }
        }
        // Returned only on success; every failure throws instead.
        return file;
    }
}
