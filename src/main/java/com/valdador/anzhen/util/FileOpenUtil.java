/*
 * Picks a MIME type from a file's extension and asks the system to open the file, showing a toast
 * if no app can handle it.
 */
package com.valdador.anzhen.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用系统中能处理该类型的应用打开文件
 */
public class FileOpenUtil {

    public static void openFile(File file, Activity activity) {
        String name = file.getName();
        // The extension after the last dot, in lower case: "Report.PDF" gives "pdf", and a name
        // without a dot gives "".
        String ext = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf(".") + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (type == null) {
            // Unknown extensions fall back to any type, so the system offers every viewer.
            type = "*/*";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Caught so a missing handler shows a message instead of crashing.
            Util.toastMsg("没有可以打开此文件的应用");
        }
    }
}
