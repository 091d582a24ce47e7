/*
 * Static helpers for closing streams, showing toasts through the application context, taking the
 * file name from a path and Base64-encoding text.
 */
package com.valdador.anzhen.util;

import android.annotation.TargetApi;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.valdador.anzhen.theApp.AddressManager;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class Util {

	public Util() {
	}

	public static void closeStream(Closeable stream) {
		if(stream == null){
			return;
		}
		try {
			stream.close();
			// The local is cleared only after a successful close, so the finally block retries
			// only when the first close threw.
			stream = null;
		} catch (IOException e) {
			Log.e("error", e.getMessage());
		} finally {
			if (stream != null)
				try {
					stream.close();
					stream = null;
				} catch (IOException _ex) {
					Log.e("error", _ex.getMessage());
				}
		}
	}

	public static void toastMsg(String str) {
		Toast.makeText(AddressManager.APP, str, Toast.LENGTH_SHORT).show();
	}

	/** 路径中的文件名 */
	public static String getPathFileName(String path) {
		// "a/b/c.mp3" gives "c.mp3"; with no '/', lastIndexOf gives -1 and the whole string is
		// returned.
		return path.substring(path.lastIndexOf("/") + 1);
	}

	public static void toastMsg(int id) {
		Toast.makeText(AddressManager.APP, id, Toast.LENGTH_LONG).show();
	}
	
	 @TargetApi(8)
	 public static String base64_encode(String input) {
	        // Null or empty input gives "". Other input is encoded from its UTF-8 bytes with
	        // Base64.DEFAULT, whose output wraps long lines and ends with a newline.
	        if (TextUtils.isEmpty(input)) {
	            return "";
	        }

	        try {
	            return Base64.encodeToString(input.getBytes("UTF-8"), Base64.DEFAULT);
	        } catch (UnsupportedEncodingException ex) {
	            ex.printStackTrace();
	            return "";
	        }
	    }

}
