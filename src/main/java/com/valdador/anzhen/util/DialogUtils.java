/*
 * Shows an update prompt built from a VersionVoModel. On confirmation it opens a progress dialog
 * and downloads the APK on a background thread into a fixed external-storage folder, then hands it
 * to the system installer. The worker thread and the UI share the static fields downLoadFileSize,
 * app_down_bool and handler. The worker reports status through sendMsg as codes: 0 start, 1
 * progress, 2 complete, 3 stopped short, 4 failed, and the handler reacts to each on the thread
 * that built it. handler is assigned before the thread starts, which sendMsg depends on.
 */
package com.valdador.anzhen.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.VersionVoModel;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.client.ClientProtocolException;

/** 自定义dialog **/
public class DialogUtils {

	/**
	 * down_file writes to this name under apk_patch, and installApk opens the same path.
	 */
	private static String apk_name = "民情安镇.apk";

	private static String apk_patch = Environment.getExternalStorageDirectory()
			+ File.separator + "anzhen" + File.separator;

	private static Thread version_thread;
	private static Handler handler;

	// 已下载大小
	private static volatile long downLoadFileSize;
	// 判断是否取消或完成下载
	private static volatile boolean app_down_bool = false;

	/** 更新版本 **/
	public static void dialog_Getversion(final Activity context,
			final VersionVoModel isVersion) {
		final Dialog upVSDialog = new Dialog(context, R.style.dialog_style);
		upVSDialog.setContentView(R.layout.dialog_version);

		Window win = upVSDialog.getWindow();
		win.setGravity(Gravity.CENTER_VERTICAL); // 设置垂直居中显示
		win.setWindowAnimations(R.style.UpdateVersionAnim);
		win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		upVSDialog.setCanceledOnTouchOutside(true); // 触摸dialog之外取消dialog

		TextView view = (TextView) upVSDialog.findViewById(R.id.txt_title);
		TextView txt_titleSmall = (TextView) upVSDialog
				.findViewById(R.id.txt_titleSmall);
		TextView txt_time = (TextView) upVSDialog.findViewById(R.id.txt_time);
		TextView txt_version = (TextView) upVSDialog
				.findViewById(R.id.txt_version);
		WebView web_content = (WebView) upVSDialog
				.findViewById(R.id.web_content);

		Button btn_cancel = (Button) upVSDialog.findViewById(R.id.btn_cancel);
		Button btn_isdown = (Button) upVSDialog.findViewById(R.id.btn_isdown);

		// 兼容  false 强制更新
		if ("false".equals(isVersion.getCompatible())) {
			txt_titleSmall.setVisibility(View.VISIBLE);
		}

		// 更新时间
		String time = isVersion.getPublishDt();
		txt_time.setText("更新时间：" + time);
		// 版本号
		if (!"".equals(isVersion.getCurrentVersion())) {
			txt_version.setText("版本号：" + isVersion.getCurrentVersion());
		}
		// 内容
		if (!"".equals(isVersion.getDescription())) {
			String mimetype = "text/html; charset=UTF-8";
			String encoding = "UTF-8";
			web_content.getSettings().setDefaultTextEncodingName(encoding);
			// 加载并显示html页
			web_content.loadData(MyUtils.escapeForLoadData(isVersion.getDescription()), mimetype, encoding);
		}

		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				upVSDialog.dismiss();
			}
		});
		btn_isdown.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The prompt is dismissed before the progress dialog is built, so the two are
				// never shown together.
				upVSDialog.dismiss();
				dialog_appdown(context, isVersion);
			}
		});
		upVSDialog.show();
	}

	/** 版本更新 弹出框 ***/
	public final static void dialog_appdown(final Activity context,
			final VersionVoModel isversion) {

		final Dialog proDialog = new Dialog(context, R.style.dialog_style);
		proDialog.setContentView(R.layout.dialog_appdown);

		Window win = proDialog.getWindow();
		win.setGravity(Gravity.CENTER_VERTICAL);
		win.setWindowAnimations(R.style.dialogWindowAnim);
		win.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		proDialog.setCanceledOnTouchOutside(true); // 触摸dialog之外取消dialog

		final String txt_percent = "当前进度为:";
		TextView txt_VS = (TextView) proDialog.findViewById(R.id.txt_version);
		final TextView txt_Prg = (TextView) proDialog.findViewById(R.id.txt_progress);
		final ProgressBar is_prg = (ProgressBar) proDialog
				.findViewById(R.id.down_progress);
		is_prg.setProgress(0);

		// Resets the shared stop flag. Otherwise a previous cancel or completion would end the new
		// download loop before its first read.
		app_down_bool = false;
		// The declared length is parsed as an int. It serves both as the progress maximum and as
		// the byte count down_file needs to report success.
		final long filesize = Integer.valueOf(isversion.getFileLength())
				.intValue();
		Log.e("文件大小", isversion.getFileLength());
		try {
			txt_VS.setText("更新版本：" + isversion.getCurrentVersion());
			txt_Prg.setText(txt_percent + "0");
		} catch (Exception e2) {
			e2.printStackTrace();
		}

		try {
			version_thread = new Thread(new Runnable() {
				public void run() {
					// 开始执行下载任务
					try {
						// The full URL is the "ImgHead" address from AddressManager with the
						// model's relative download path appended.
						down_file(AddressManager.get("ImgHead")
								+ isversion.getDownLoadUrl(), apk_patch,
								filesize, isversion);
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			});
			// new Handler() binds to the calling thread's Looper, so the messages sent by the
			// worker are handled where the dialog views live.
			handler = new Handler() {

				public void handleMessage(Message msg) {
					if (!Thread.currentThread().isInterrupted()) {
						switch (msg.what) {
						case 0:
							// 设置进度条的最大值
							is_prg.setMax((int) filesize);
						// There is no break after case 0. The start message sets the maximum and
						// then falls through to show zero progress.
						case 1:
							// 设置进度条当前进度
							is_prg.setProgress((int) downLoadFileSize);
							// 设置文件已下载百分比
							int result = (int) (downLoadFileSize * 100 / filesize);
							Log.e("文件大小", String.valueOf(downLoadFileSize));
							txt_Prg.setText(result + "%");
							if (result >= 100) {
								// Reaching 100% sets the stop flag. The worker then leaves its
								// loop after the current read.
								app_down_bool = true;
								proDialog.dismiss();
							}
							break;
						// Code 2 is sent only when the written byte count equals the declared
						// length. It enables the complete button and launches the installer.
						case 2:
							Util.toastMsg("升级包下载完成");
							proDialog.findViewById(R.id.btn_complete)
									.setEnabled(true);
							installApk(apk_patch + apk_name, context);
							break;
						case 3:
							Util.toastMsg("更新已取消");
							break;
						case 4:
							Util.toastMsg("更新包下载失败");
							break;
						case -1:
							String error = msg.getData().getString("error");
							Log.e("error", error);
							break;
						}
					}
					super.handleMessage(msg);
				}
			};
			version_thread.start();

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// 取消下载
		proDialog.findViewById(R.id.btn_canceldown).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						// The worker sees this flag only between reads, so a cancel takes effect
						// once the current read returns. The short count then yields code 3.
						app_down_bool = true;
						proDialog.dismiss();
					}
				});

		// 下载完成
		proDialog.findViewById(R.id.btn_complete).setOnClickListener(
				new OnClickListener() {
					public void onClick(View v) {
						if (!Thread.interrupted()) {
							Thread.interrupted();
							version_thread = null;
						}
						proDialog.dismiss();
					}
				});

		proDialog.show();

	}

	/**
	 * 下载更新的APK 大小
	 * 
	 * @param down_file_url
	 * @param file_path
	 * @param file_size
	 * @param isversion
	 * @throws IOException
	 */
	public static void down_file(String down_file_url, String file_path,
			long file_size, VersionVoModel isversion) throws IOException {

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			File file = new File(apk_patch);
			if (!file.exists()) {
				// mkdir creates only the final "anzhen" folder, so the storage root must already
				// exist.
				file.mkdir();
			}
			URL myURL = new URL(down_file_url);
			URLConnection conn = myURL.openConnection();
			conn.connect();
			is = conn.getInputStream();

			fos = new FileOutputStream(apk_patch + apk_name);
			// Data is read in 40 KB blocks, and each block produces one progress message.
			byte[] buf = new byte[40 * 1024];
			downLoadFileSize = 0;
			sendMsg(0);
			int numread;
			// The flag is checked both before and after each read, so either a cancel or the 100%
			// mark stops the loop without another read.
			while (true) {

		    	if (app_down_bool == false) {
					numread = is.read(buf);
					if (numread == -1) {
						break;
					}
					fos.write(buf, 0, numread);
					// 累加本次读取的长度
					downLoadFileSize += numread;
					// 更新进度
					sendMsg(1);

				}
				if (app_down_bool == true)
					break;
			}
			// The output is closed before the size check so the file is complete before the
			// installer can open it.
			fos.close();
			// Worked example: with a declared length of 2048000, cancelling after 1024000 bytes
			// sends 3, while a full read sends 2.
			if (downLoadFileSize == Integer.valueOf(isversion.getFileLength())
					.intValue()) {
				sendMsg(2);
			} else {
				sendMsg(3);
			}
			try {
				is.close();
			} catch (Exception ex) {
				Log.e("tag", "error: " + ex.getMessage(), ex);
			}

		} catch (Exception e) {
			// Any failure to connect, create the file, read or write lands here and reports code
			// 4.
			sendMsg(4);
			e.printStackTrace();
		} finally {
			// These closes repeat the ones in the try block. They cover the paths where an
			// exception skipped them.
			try {
				if (is != null) {
					is.close();
				}
			} catch (Exception ex) {
				Log.e("tag", "error: " + ex.getMessage(), ex);
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (Exception ex) {
				Log.e("tag", "error: " + ex.getMessage(), ex);
			}
		}
	}

	/**
	 * 将下载状态 用Hander 发布出去
	 * 
	 * @param flag
	 */
	private static void sendMsg(int flag) {
		// The message goes to the static handler, which must already have been created by
		// dialog_appdown.
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);

	}

	/**
	 * 安装下载的APK
	 * 
	 * @param fileSavePath
	 */
	private static void installApk(String fileSavePath, Activity context) {
		try {
			File apkfile = new File(fileSavePath);
			Intent intent = new Intent();
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_VIEW);
			String type = "application/vnd.android.package-archive";
			intent.setDataAndType(Uri.fromFile(apkfile), type);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
