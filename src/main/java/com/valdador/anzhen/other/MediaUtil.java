/*
 * Reads an audio file's duration in whole seconds through MediaMetadataRetriever, always releasing
 * the retriever.
 */
package com.valdador.anzhen.other;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

/**
 * 音频文件的时长
 */
public class MediaUtil {

    /**
     * 返回音频时长（秒，四舍五入），读不出时为 0
     */
    public static int getMediaDuration(String path, String name, Activity activity) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Rounds milliseconds to seconds: 2499 ms becomes 2999/1000 = 2, and 2500 ms becomes
            // 3000/1000 = 3. Missing metadata yields 0.
            return ms == null ? 0 : (int) ((Long.parseLong(ms) + 500) / 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                // Runs on every path, including errors, and failures during release are only
                // printed.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
