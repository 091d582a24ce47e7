/*
 * Downloads a URL into a local file and derives names from a URL's last path segment. httpDownFile
 * streams the response body into the target file through getBytesFromStream and closes both
 * streams and the connection. It calls the callback only when nothing threw; otherwise it deletes
 * the partial file and logs the error.
 */
package com.valdador.anzhen.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownFile {

	public static String httpSaveName(String mHttpStr) {
		String str = mHttpStr.substring(
				mHttpStr.lastIndexOf("/") + 1, mHttpStr.length()-4);// 分割字符串
		return str;
	}

	public static String httpSaveNameWithEnds(String mHttpStr) {
		String str = mHttpStr.substring(
				mHttpStr.lastIndexOf("/") + 1, mHttpStr.length());// 分割字符串
		return str;
	}

	public static void httpDownFile(String httpurl, String dir,
			final CallBackInterface callBackInterface) {
		try {
			URL myURL = new URL(httpurl);
			HttpURLConnection conn = (HttpURLConnection) myURL
					.openConnection();
			// Identity encoding asks the server not to compress the body, so the bytes written are
			// the file itself.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			Log.d("FileDownloader", "download begining");
			Log.d("FileDownloader", "download url:" + myURL);
			// 下载文件
			InputStream is = conn.getInputStream();
			try {
				// 创建文件夹
				FileHelper.createFile(FileHelper.PATH_CACHE + httpurl);
				// 保存文件的路径
				File saveFile = new File(dir);
				FileOutputStream fout = new FileOutputStream(saveFile);
				try {
					getBytesFromStream(is, fout);
				} finally {
					fout.close();
				}
			} finally {
				is.close();
				conn.disconnect();
			}
			callBackInterface.callBackFunction();
		} catch (Exception e) {
			// dir is the full target file path; whatever a failed copy left there is removed.
			File saveFile = new File(dir);
			if (saveFile.exists()) {
				saveFile.delete();
			}
			Log.d(TAG_IMAGE_MANAGER, "Error: " + e);
		}
	}

	public static void getBytesFromStream(InputStream is, FileOutputStream fout)
			throws IOException {
		int size = 4096;
		byte[] buf = new byte[size];
		int ch = -1;
		// Copies in 4096-byte chunks until read returns -1; neither stream is closed here, because
		// the caller owns them.
		while ((ch = is.read(buf, 0, size)) != -1) {
			fout.write(buf, 0, ch);
		}
	}

	private static final String TAG_IMAGE_MANAGER = "ImageManager";

	public static interface CallBackInterface {
		public void callBackFunction();
	}
}
