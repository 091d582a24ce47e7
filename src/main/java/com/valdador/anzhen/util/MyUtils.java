/*
 * Static helpers for presence checks, regex format checks, toasts and escaping HTML for WebView.
 * The presence checks return true when the value is present. listIsEmpty is the exception: it
 * returns true for a null or empty list.
 */
package com.valdador.anzhen.util;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("rawtypes")
public class MyUtils {

	public static Application APP;
	public MyUtils() {
		
	}
	
	/**
	 * 判断字符串是否为空
	 * @param txt
	 * @return
	 */
	public static boolean Str_empty(String txt){
		// True only for non-null text with at least one character, so callers read true as "has
		// content".
		if(txt ==null || txt.equals("")){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * 判断lsit传递集合是否为空
	 * @param o
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static boolean List_empty(List o) {
		// True when the list has at least one element, the opposite of listIsEmpty.
		if (o == null || o.size() == 0) {
			return false;
		} else {
			return true;
		}
	}
	
	@SuppressWarnings("unchecked")
	public static boolean listIsEmpty(List List) {
		if (List == null || List.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	
	/**
	 * 判断图片是否为空
	 * @param bitmap
	 * @return
	 */
	public static boolean Bmp_empty(Bitmap bitmap){
		if(bitmap ==null){   
			return false;
		}else{
			return true;
		}
	}
	
	
	/**
	 * 判断Object传递集合是否为空
	 * @param o
	 * @return
	 */
	public static boolean Obj_empty(Object o){
		if(o ==null){
			return false;
		}else{
			return true;
		}
	}
	

	/**
	 * 判断是否网址
	 * @param str
	 * @return
	 */
	public static boolean isWeb(String str) {
		try {
			Pattern pattern = Pattern.compile("(http|ftp|https):\\/\\/[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&amp;:/~\\+#]*[\\w\\-\\@?^=%&amp;/~\\+#])?");  
			Matcher mat = pattern.matcher(str);
			return mat.find();
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * Email验证
	 * @param email
	 * @return
	 */
	public static boolean isEmail(String email) {
		boolean flag=false;
		String pattern="^[a-zA-Z0-9._%-]+@([a-zA-Z0-9-]+\\.)+[a-z]{2,4}$";
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(email);
        if(mat.find()){
        	flag=true;
        }
        return flag;
	}
	
	
	/**
	 * 手机号
	 * @param phone
	 * @return
	 */
	public static boolean isPhone(String phone) {
		boolean flag=false;
		// matches() tests the whole string: 11 digits, a 1, then 3, 4, 5, 7 or 8, so "13800000000"
		// passes.
		String pattern="1[34578][0-9]{9}";
        Pattern pat = Pattern.compile(pattern);
        Matcher mat = pat.matcher(phone);
        if(mat.matches()){
        	flag=true;
        }
        return flag;
	}

	/**
	 * Toast信息显示
	 * @param activity
	 * @param msg
	 */
	public static void toMsg(Activity activity, String msg) {
		try {
			// An error while showing the toast is printed and not passed to the caller.
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提供一个统一Toas方法
	 * 
	 * @param activity
	 * @param msg
	 */
	public static void toMsgShort(Activity activity, String msg) {
		try {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * WebView.loadData reads its data as URL-encoded, so '%' and '#' are escaped. Null stays null.
	 */
	public static String escapeForLoadData(String html) {
		// '%' is replaced first so that the "%23" produced for '#' is not escaped again; "5% #1"
		// becomes "5%25 %231".
		return html == null ? null : html.replace("%", "%25").replace("#", "%23");
	}

}
