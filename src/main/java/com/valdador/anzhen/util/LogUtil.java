/*
 * Logs error messages under the given tag, or under a fixed tag when it is null or empty.
 */
package com.valdador.anzhen.util;

import android.util.Log;

public class LogUtil {

	public static void LogError(String Title,String Content){
		if(MyUtils.Str_empty(Title)){
			Log.e(Title, Content);
		}else{
			Log.e("TestErrorLog", Content);
		}
	}
}
