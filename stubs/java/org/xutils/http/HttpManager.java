// Stand-in for xUtils3 (not served by any registry we reach): what x.http() returns. post()
// really downloads: an empty-body POST to the URL (query string appended) over HttpURLConnection
// on a background thread, streamed into the request's save path. All callbacks run on the main
// thread: onWaiting, onStarted, onLoading (when the length is known), then onSuccess(file) or
// onError (HttpException for a status >= 400), then onFinished. A failed download deletes the
// save file so no partial file is left behind.
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.x;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int TIMEOUT_MS = 15000;
    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * Returns nothing, so a started download cannot be cancelled and onCancelled is never called,
     * unlike xUtils3, whose post returns a Callback.Cancelable. The result type is also fixed to
     * File rather than chosen by the callback.
     */
    public void post(final RequestParams params, final Callback.ProgressCallback<File> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onWaiting();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(params, callback);
            }
        }, "xutils-download").start();
    }

    private void download(RequestParams params, final Callback.ProgressCallback<File> cb) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                cb.onStarted();
            }
        });
        String path = params.getSaveFilePath();
        File file = path == null ? null : new File(path);
        HttpURLConnection conn = null;
        try {
            if (file == null) {
                throw new IllegalArgumentException("no save file path set");
            }
            String url = params.buildUrl();
            if (x.Ext.isDebug()) {
                Log.d("xUtils", "POST " + url + " -> " + path);
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(0);
            conn.getOutputStream().close();

            int code = conn.getResponseCode();
            if (code >= 400) {
                HttpException he = new HttpException(code, conn.getResponseMessage());
                he.setResult(readError(conn));
                throw he;
            }

            final long total = conn.getContentLengthLong();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                long current = 0;
                long lastReport = Long.MIN_VALUE / 2;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    current += n;
                    long now = System.nanoTime() / 1000000L;
                    if (total > 0 && (now - lastReport >= PROGRESS_INTERVAL_MS || current == total)) {
                        lastReport = now;
                        final long done = current;
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                cb.onLoading(total, done, true);
                            }
                        });
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            final File result = file;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        cb.onSuccess(result);
                    } catch (Throwable t) {
                        cb.onError(t, true);
                    }
                    cb.onFinished();
                }
            });
        } catch (final Throwable t) {
            if (file != null) {
                file.delete();
            }
            if (x.Ext.isDebug()) {
                Log.w("xUtils", "download failed: " + path, t);
            }
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    cb.onError(t, false);
                    cb.onFinished();
                }
            });
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String readError(HttpURLConnection conn) {
        InputStream err = conn.getErrorStream();
        if (err == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while (bos.size() < 65536 && (n = err.read(buf)) != -1) {
                bos.write(buf, 0, n);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            try {
                err.close();
            } catch (IOException ignored) {
            }
        }
    }
}
