/*
 * Builds file paths under the app's folder on external storage and writes, reads and deletes JPEG
 * images there. Each path getter first calls createAnzhen, so the folder exists before a caller
 * writes to the returned path. Most names start with the current user name from UserManager
 * followed by an index. CreatSDPostImg, GetSDPostImg and DeleteSDPostImg take such a path.
 */
package com.valdador.anzhen.util;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import com.valdador.anzhen.other.LoadBitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/*
 * 文件路径处理
 * */
public class MyPath {

	/**
	 * Resolved once when the class loads: the external storage root, then anzhen/postImg.
	 */
	public static String sd_Path = Environment
			.getExternalStorageDirectory()
			+ File.separator
			+ "anzhen"
			+ File.separator
			+ "postImg";
	/**
	 * 需要上传打开过的图片路径
	 */
	public static String Str_PostImg_jpg = "PostImg.jpg";
	
	/**
	 * 需要上传拍摄过的图片路径
	 */
	public static String Str_PostPhotoImg_jpg = "PostImgPhoto.jpg";

	/**
	 * 店面页面上传图片
	 */
	public static String Str_PostSHOPImg_jpg = "PostImgShop.jpg";
	/**
	 * 录音对象路径
	 */
	public static String Str_Mp3 = ".mp3";
	
	/**
	 * 基础操作，创建文件夹
	 */
	public static final void createAnzhen() {
		// mkdirs also creates missing parent folders, and any failure is only printed.
		try {
			File fileName = new File(sd_Path);

			if (!fileName.exists()) {
				fileName.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 需要上传图片路径
	 * 
	 * @param i
	 */
	public static String getphotoImg(int i) {
		createAnzhen();
		String savePath = UserManager.getInstance().getUserName();
		// For example, user name "u" with i = 2 gives sd_Path + "/u2PostImg.jpg".
		return sd_Path + "/" + savePath + String.valueOf(i)
				+ Str_PostImg_jpg;
	}


	
	/**
	 * 需要上传图片路径
	 * 
	 * @param i
	 */
	public static String getPostphotoImg(int i) {
		createAnzhen();
		String savePath = UserManager.getInstance().getUserName();
		// Same pattern with the photo suffix, for example "/u2PostImgPhoto.jpg".
		return sd_Path + "/" + savePath + String.valueOf(i)
				+ Str_PostPhotoImg_jpg;
	}
	
	/**
	 * 店面图片上传
	 * 
	 * @param i
	 */
	public static String getPostShopImg(int i) {
		createAnzhen();
		String savePath = UserManager.getInstance().getUserName();
		// Same pattern with the shop suffix, for example "/u2PostImgShop.jpg".
		return sd_Path + "/" + savePath + String.valueOf(i)
				+ Str_PostSHOPImg_jpg;
	}
	
	
	/**
	 * 需要上传图片名称
	 * 
	 * @param i(需要删除时调用)
	 */
	public static String getphotoImgName(int i) {
		createAnzhen();
		String savePath = UserManager.getInstance().getUserName();
		// Returns only the user name and the index, without folder or suffix, for example "u2".
		return savePath + String.valueOf(i);
	}


	/**
	 * 需要上传图片路径(单次)
	 */
	public static String getphotoOnceImg() {
		createAnzhen();
		String savePath = UserManager.getInstance().getUserName();
		// The fixed text send020 stands in the index position, so each user has one reusable file.
		return sd_Path + "/" + savePath + "send020" + Str_PostImg_jpg;
	}

	/**
	 * 录音上传文件
	 */
	public static String getMp3Path(String Voicetime) {

		createAnzhen();
		// For example, Voicetime "v1" gives sd_Path + "/v1.mp3"; this name does not include the
		// user.
		String savePath = sd_Path + "/" + Voicetime + Str_Mp3;
		return savePath;
	}
	
	/**
	 * jpg文件上传
	 */
	public static String getJpgPath() {
		createAnzhen();
		String savePath = sd_Path + "/";
		return savePath;
	}


	/**
	 * 使用sd卡存储图片
	 * 
	 * @param bitmap
	 * @param Str_Path
	 */
	public static void CreatSDPostImg(Bitmap bitmap,String Str_Path) {
		Log.e("path", Str_Path);
		try {
			File tmpfile = new File(Str_Path);
			// A file that cannot be created shows a toast and returns before anything is written.
			if (!tmpfile.exists()) {
				try {
					tmpfile.createNewFile();
				} catch (IOException e) {
					Util.toastMsg("创建文件失败");
					e.printStackTrace();
					return;
				}
			}
			if(tmpfile.exists()){
				FileOutputStream fOut =null;
				try {
					fOut=new FileOutputStream(tmpfile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// Writes JPEG at quality 50 of 100, replacing any earlier content of the file.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut);
				Log.e("图片压缩成功", "压缩");
				try {
					fOut.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					fOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("保存图片失败,请检查应用权限", "保存图片失败,请检查应用权限");
		}
	}

	/**
	 * 删除sd卡中的图片
	 * 
	 * @param Str_Path
	 */
	public static void DeleteSDPostImg(String Str_Path) {
		Log.e("path", Str_Path);
		try {
			File tmpfile = new File(Str_Path);
			if (tmpfile.exists()) {
				tmpfile.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 获取sd卡中图片
	 * @param Str_Path
	 * @return
	 */
	public static Bitmap GetSDPostImg(String Str_Path){
		Bitmap bitmap = null;
		File f = new File(Str_Path);
		// Returns null when the file is missing; otherwise LoadBitmap decodes it with a 320 by 480
		// target size.
		if (f.exists()) {
			try {
				FileInputStream fis = new FileInputStream(Str_Path);
				bitmap = LoadBitmap.decodeSampledBitmapFromResource(fis, Str_Path, null, 320, 480);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

}
