/*
 * Downloads a remote file into a folder under FileHelper.PATH_CACHE and gives a DownLoadFileGet
 * listener the file, or null on failure. downFile and downAllFile check the cache first and report
 * a hit instead of downloading. On a miss they send an xUtils POST that saves the body to the
 * target path: downFile shows a dialog with percent progress, and downAllFile shows none. The
 * dialog lives in static fields, so every instance, the shared one included, uses whatever
 * initViews built last. DownloadRecordFile and DownloadFromUrlToData fetch over HttpURLConnection,
 * the first on a background thread that shows and hides the dialog through the handler.
 */
package com.alvitia.android.zillacore.libzilla.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvitia.android.zillacore.libzilla.R;
import com.valdador.anzhen.util.FileHelper;
import com.valdador.anzhen.util.Util;
import com.alvitia.android.zillacore.libzilla.ui.CircleProgressBar;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownFileUtils {

    /**
     * Static, so a dialog built for one context replaces the one any other instance was using; the
     * handler and downloadFile read the current one.
     */
    static Dialog bdialog;
    static CircleProgressBar progressBar;
    Runnable runnable;
    Thread thread;
    static View bdialogView;
    TextView downloadValue;

    Context context;
    static DownFileUtils downFileUtils;

    /**
     * Bytes read by DownloadFromUrlToData; doInBackground resets it, but DownloadFromUrlToData
     * does not.
     */
    int downedFileLength = 0;
    /**
     * Content length read by the last HttpURLConnection fetch.
     */
    int fileLength;
    DownLoadFileGet downLoadFileGet;
    DownloadRecordFile recordFile;

    public DownFileUtils(Context context) {
        this.context = context;
    }

    public void setDownLoadFileGet(DownLoadFileGet downLoadFileGet) {
        this.downLoadFileGet = downLoadFileGet;
    }

    /**
     * Built once with the first context passed; later calls return that instance and ignore their
     * argument.
     */
    public static DownFileUtils getInstance(Context context) {
        if (downFileUtils == null) {
            downFileUtils = new DownFileUtils(context);
        }
        return downFileUtils;
    }

    public void initViews(Context context) {
        // Inflated without a parent; the next call attaches it to the dialog at wrap-content size.
        bdialogView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_loading_value, null);
        bdialog = new Dialog(context, R.style.Dialog);
        downloadValue = (TextView) bdialogView.findViewById(R.id.tv_download_value);
        //添加底板到对话框 作为根容器view必须是相对布局，
        bdialog.addContentView(bdialogView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Touches outside the dialog do not close it; the download callbacks or the handler do.
        bdialog.setCanceledOnTouchOutside(false);
        bdialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal removes any pending posts of runnable from handler.
                handler.removeCallbacks(runnable);
            }
        });
    }

    /**
     * 下载文件，文件已存在时回调fileExist()
     *
     * @param downloadUrl 下载路径
     * @param fileName    文件名称
     */
    public void downFile(Context context, String downloadUrl, String pathName, String fileName, DownLoadFileGet downLoadFileGet) {
        // The listener is stored on the instance, so a later request replaces it for code that
        // reads the field.
        this.downLoadFileGet = downLoadFileGet;
        recordFile = new DownloadRecordFile();
        initViews(context);
        // A cached file skips the download and calls the no-argument fileExist(); getFile is not
        // called.
        if (FileHelper.fileExist(FileHelper.PATH_CACHE + pathName , fileName)) {
            if (downLoadFileGet != null) {
                downLoadFileGet.fileExist();
            }
        } else {
            downloadFile(downloadUrl, pathName, fileName);

        }
    }

    /**
     * 下载文件，文件已存在时回调fileExist(String)
     *
     * @param downloadUrl 下载路径
     * @param fileName    文件名称
     */
    public void downAllFile(Context context, String downloadUrl, String pathName, String fileName, DownLoadFileGet downLoadFileGet) {
        this.downLoadFileGet = downLoadFileGet;
        recordFile = new DownloadRecordFile();
        initViews(context);
        if (FileHelper.fileExist(FileHelper.PATH_CACHE + pathName , fileName)) {
            if (downLoadFileGet != null) {
                // Unlike downFile, this passes the cached file's full path to fileExist(String).
                downLoadFileGet.fileExist(FileHelper.PATH_CACHE + pathName  + fileName);
            }
        } else {
            downloadAllFile(downloadUrl, pathName, fileName);

        }
    }


    private void downloadFile(String url, String folderName, String fileName) {
        // This request answers its own caller and closes its own dialog, even after a later call
        // has replaced the fields.
        final DownLoadFileGet downLoadFileGet = this.downLoadFileGet;
        final Dialog bdialog = DownFileUtils.bdialog;
        final TextView downloadValue = this.downloadValue;
        RequestParams params = new RequestParams(url);
        // Every request carries the query parameter wd=xUtils.
        params.addQueryStringParameter("wd", "xUtils");
        // No separator is added, so folderName needs a trailing slash: "docs/" with "a.pdf" saves
        // to PATH_CACHE + "docs/a.pdf", while "docs" gives "docsa.pdf".
        params.setSaveFilePath(FileHelper.PATH_CACHE + folderName  + fileName);
        try {
            // A failure to pre-create the file is only printed, and the request is still sent.
            FileHelper.createFile(FileHelper.PATH_CACHE + folderName ,fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog is shown before the request starts, so the first progress update has a
        // visible place to appear.
        if (bdialog != null) {
            if (!bdialog.isShowing()) {
                bdialog.show();
            }
        }
        x.http().post(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Multiplying before dividing keeps small fractions from truncating to 0: total
                // 2,048 and current 512 give 25. An unknown total (0 or less) shows 0.
                long n = total > 0 ? (current * 100) / total : 0;
                downloadValue.setText(n + "%");
            }

            /**
             * 文件下载完成后调用
             *
             * @param file
             */
            @Override
            public void onSuccess(File file) {
                try {
                    // getFile is reached only inside this null check; downFile always builds the
                    // dialog through initViews first, so that path has one. Exceptions from the
                    // listener are caught and printed.
                    if (bdialog != null) {
                        if (bdialog.isShowing()) {
                            bdialog.dismiss();
                        }
                        if (downLoadFileGet != null) {
                            downLoadFileGet.getFile(file);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                try {
                    // Only HTTP failures show a toast; any error closes the dialog and delivers
                    // null to getFile.
                    if (throwable instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) throwable;
                        int responseCode = httpEx.getCode();
                        String responseMsg = httpEx.getMessage();
                        String errorResult = httpEx.getResult();
                        String aa = "文件下载失败";
                        Util.toastMsg(aa);
                        if (bdialog != null) {
                            if (bdialog.isShowing()) {
                                bdialog.dismiss();
                            }
                        }
                    } else { // 其他错误
                        if (bdialog != null) {
                            if (bdialog.isShowing()) {
                                bdialog.dismiss();
                            }
                        }
                    }
                    if (downLoadFileGet != null) {
                        downLoadFileGet.getFile(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * The no-argument constructor binds it to the looper of the thread that builds this instance,
     * which must have one. DownloadRecordFile sends 0x333 before its work and 0x444 after it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This toggles rather than shows, so a dialog already visible when a
                // DownloadRecordFile starts gets hidden.
                case 0x333:   //切换dialog显示状态
                    if (bdialog != null) {
                        if (bdialog.isShowing()) {
                            bdialog.dismiss();
                        } else {
                            bdialog.show();
                        }
                    }
                    break;
                case 0x444:   //销毁dialog
                    if (bdialog != null && bdialog.isShowing()) {
                        bdialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Same request as downloadFile, but with no dialog and no progress; errors other than
     * HttpException show no toast.
     */
    private void downloadAllFile(String url, String folderName, String fileName) {
        // This request answers its own caller, even after a later call has replaced the field.
        final DownLoadFileGet downLoadFileGet = this.downLoadFileGet;
        RequestParams params = new RequestParams(url);
        params.addQueryStringParameter("wd", "xUtils");
        params.setSaveFilePath(FileHelper.PATH_CACHE + folderName  + fileName);
        try {
            FileHelper.createFile(FileHelper.PATH_CACHE + folderName ,fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        x.http().post(params, new Callback.ProgressCallback<File>() {

            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            /**
             * 文件下载完成后调用
             *
             * @param file
             */
            @Override
            public void onSuccess(File file) {
                try {
                    // With no dialog, success and failure go straight to the listener captured
                    // above.
                    if (downLoadFileGet != null) {
                        downLoadFileGet.getFile(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(Throwable throwable, boolean isOnCallback) {
                try {
                    if (throwable instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) throwable;
                        int responseCode = httpEx.getCode();
                        String responseMsg = httpEx.getMessage();
                        String errorResult = httpEx.getResult();
                        String aa = "文件下载失败";
                        Util.toastMsg(aa);
                    }
                    if (downLoadFileGet != null) {
                        downLoadFileGet.getFile(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }





    /**
     * Copies in chunks of up to 4096 bytes until read returns -1; a 10,000-byte stream whose reads
     * fill the buffer writes 4096, 4096 and 1808 bytes. Neither stream is closed here; the caller
     * closes both.
     */
    public void getBytesFromStream(InputStream is, FileOutputStream fout) throws IOException {
        int baosSize = 4096;  //0X1000
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[baosSize];
        int c = 0;
        while (true) {
            c = is.read(buf, 0, baosSize);
            if (c == -1)
                break;
            fout.write(buf, 0, c);
        }
    }


    /**
     * Takes three parameters in order: the URL, a folder under PATH_CACHE ending in a separator,
     * and the file name. When done it reports to the outer instance's current listener.
     */
    public class DownloadRecordFile extends AsyncTask<String, Integer, File> {

        public DownloadRecordFile() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            handler.sendEmptyMessage(0x333);
        }


        @Override
        protected File doInBackground(String... str) {
            File file = null;
            try {
                URL url = new URL(str[0]);
                HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();
                // Asks for an uncompressed body, so the bytes saved are the raw content.
                urlCon.setRequestProperty("Accept-Encoding", "identity");
                // 设置连接网络的超时时间
                urlCon.setConnectTimeout(10000);
                urlCon.setReadTimeout(10000);
                // 表示设置从主机读取数据超时
                fileLength = 0;
                // Both counters live on the outer instance and are reset for each task.
                downedFileLength = 0;
                long startTime = System.currentTimeMillis();
                Log.d("FileDownloader", "download begining");
                Log.d("FileDownloader", "download url:" + url);
                Log.d("FileDownloader", "downloaded file name:" + str[2]);
                // 获得文件长度
                // getContentLength returns -1 when the server sends no length.
                fileLength = urlCon.getContentLength();
                InputStream is = null;
                is = urlCon.getInputStream();

                try {
                    // Only the folder path is passed; FileOutputStream below creates the file
                    // itself.
                    FileHelper.createFile(FileHelper.PATH_CACHE + str[1]);
                    file = new File(FileHelper.PATH_CACHE + str[1] + str[2]);
                    FileOutputStream fout = new FileOutputStream(file);
                    // The nested finally blocks close the output before the input, and close both
                    // even when copying throws.
                    try {
                        getBytesFromStream(is, fout);
                    } finally {
                        fout.close();
                    }
                } finally {
                    is.close();
                }

            } catch (IOException e) {
                // Any failure, network or file, leaves file null, which the listener takes as
                // failure.
                Log.d("ImageManager", "Error: " + e);
                file = null;

            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }
            return file;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(File result) {
            // Runs on the main thread after the background work; 0x444 dismisses the dialog if it
            // is showing, and then the listener gets the file or null.
            handler.sendEmptyMessage(0x444);
            if (downLoadFileGet != null) {
                downLoadFileGet.getFile(result);
            }
        }
    }


    /**
     * Blocks the calling thread for the whole download, so on Android it must run off the main
     * thread. Unlike DownloadRecordFile, it sets no Accept-Encoding and resets no counters.
     */
    public File DownloadFromUrlToData(String videoUrl, String folderName, String fileName, Context context) {
        File file = null;
        try {
            URL url = new URL(videoUrl);
            HttpURLConnection urlCon = (HttpURLConnection) url.openConnection();
            // 设置连接网络的超时时间
            urlCon.setConnectTimeout(10000);
            urlCon.setReadTimeout(10000);
            // 表示设置从主机读取数据超时
            long startTime = System.currentTimeMillis();
            Log.d("FileDownloader", "download begining");
            Log.d("FileDownloader", "download url:" + url);
            Log.d("FileDownloader", "downloaded file name:" + fileName);
            // 获得文件长度
            fileLength = urlCon.getContentLength();
            InputStream is = null;

            is = urlCon.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            // 创建字节缓冲
            ByteArrayBuffer baf = new ByteArrayBuffer(1024);


            int current = 0;
            try {
                // Reads one byte per call and holds the whole body in memory, growing from 1024
                // bytes, before any file is opened. downedFileLength keeps counting from its
                // previous value.
                while ((current = bis.read()) != -1) {
                    //将目标文件的内容全部写到字节数组中
                    baf.append((byte) current);
                    downedFileLength++;

                }
            } finally {
                bis.close();
            }


            // The folder and file are touched only after the body has been read, so a network
            // failure leaves no file behind.
            FileHelper.createFile(FileHelper.PATH_CACHE + folderName);
            file = new File(FileHelper.PATH_CACHE + folderName + fileName);
            // 将字节数组写入文件
            FileOutputStream fout = new FileOutputStream(file);
            try {
                fout.write(baf.toByteArray());
            } finally {
                fout.close();
            }
        } catch (IOException e) {
            // Only IOException is caught, and it returns null; other exceptions reach the caller.
            Log.d("ImageManager", "Error: " + e);
            file = null;

        }
        return file;
    }


    /**
     * Download outcome callbacks: getFile gets the saved file or null on failure,
     * fileExist(String) gets the cached path from downAllFile, and downFile calls fileExist()
     * instead.
     */
    public interface DownLoadFileGet {
        public void getFile(File file);

        public void fileExist(String file);

        public void fileExist();
    }

}
