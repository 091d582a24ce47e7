/*
 * Records microphone audio to a timestamped file, reports the live input level and converts a
 * finished recording to MP3. It also plays recordings, first downloading any that are not found
 * locally. A recording runs from startRecordCreateFile to stopRecord or stopRecordGetMp3. In
 * between, mUpdateMicStatusTimer polls the recorder every 200 ms on mHandler and passes the level
 * to soundAmplitudeListen. Playback state is held in static fields, so every instance shares one
 * MediaPlayer and no new playback starts while isplaying is set.
 */
package com.valdador.anzhen.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;

import com.pocketdigi.utils.FLameUtils;
import com.valdador.anzhen.theApp.AddressManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

/**
 * 录音管理
 */
public class RecordManger {

	private File file;// 录音文件
	private MediaRecorder mr;// 录音设备
	private Context context;
	private SoundAmplitudeListen soundAmplitudeListen;// 用于反映麦的当前音量大小接口
	private final Handler mHandler = new Handler();
	/**
	 * Set when playback starts and cleared on completion; while it is true, PlayRecord starts
	 * nothing.
	 */
	private static boolean isplaying = false;
	private static MediaPlayer mediaPlayer;
	/**
	 * When set, receives 0 with a success text after playback starts, or -1 when the file is
	 * missing or empty.
	 */
	private static OnStateListener downloadFileFileStateListener;

	public void RecordManger(Context context) {
		this.context = context;
	}

	/**
	 * 状态改变接口
	 */
	public static interface OnStateListener {
		public void onState(int which, String state);
	}

	/**
	 * Does nothing when external storage is not mounted, leaving file and mr unchanged; an
	 * IOException from file creation or prepare reaches the caller.
	 */
	public void startRecordCreateFile() throws IOException {
		// 判断是否存在sd卡
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			// 创建录音文件
			RecordFileHelper.createSDDir(RecordFileHelper.directoryName);

			// The path is directoryName plus a yyyyMMdd_HHmmss timestamp and ".amr", prefixed with
			// /sdcard, so two starts within the same second name the same file.
			String path = RecordFileHelper.directoryName;

			DateFormat dt = new DateFormat();
			path += dt.format("yyyyMMdd_HHmmss",
					Calendar.getInstance(Locale.CHINA)) + ".amr";
			path = "/sdcard" + path;
			file = new File(path);
			mr = new MediaRecorder();
			// 这一句必须放在setOutputFormat之前,否则会出异常
			mr.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			/*
			 * 设置录制的文件格式
			 * DEFAULT 默认格式
			 * RAW_AMR 源声音
			 * 
			 * MPEG_4 mp4格式
			 * THREE_GPP  GPP格式
			 */
			mr.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			/*
			 * 录制所有的音频编码格式
			 * DEFAULT 默认格式
			 * AAC AAC编码格式
			 * AMR_NB 后多式样编码
			 * AMR_WB AMR_WB编码
			 */
			mr.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
			 
			// The output file must be set before prepare and prepare must run before start;
			// polling begins only after start because getMaxAmplitude reads the running recorder.
			mr.setOutputFile(file.getAbsolutePath());
			file.createNewFile();
			mr.prepare();
			mr.start();
			mHandler.post(mUpdateMicStatusTimer);
		}
	}

	// 停止录音录音
	public File stopRecord() {
		// stop can throw, for example when called right after start with no data; the error is
		// printed and release still runs.
		try {
			if (mr != null) {
				mr.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mr != null)
			mr.release();
		mr = null;
		// Removing the timer stops the level polling, which would otherwise read mr after it was
		// set to null.
		mHandler.removeCallbacks(mUpdateMicStatusTimer);
		return file;
	}

	public File stopRecordGetMp3() {
		try {
			if (mr != null) {
				mr.stop();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mr != null)
			mr.release();
		mr = null;
		mHandler.removeCallbacks(mUpdateMicStatusTimer);

		// Swaps the extension after the last dot, so "x.amr" becomes "x.mp3".
		String new_path = file.getAbsolutePath().substring(0,
				file.getAbsolutePath().lastIndexOf(".")) + ".mp3";
		Raw2Mp3Thread raw2Mp3Thread = new Raw2Mp3Thread(file.getAbsolutePath(),
				new_path);
		// run() is called directly, so the conversion finishes on the calling thread before the
		// new File is returned.
		raw2Mp3Thread.run();

		return new File(new_path);
	}

	class Raw2Mp3Thread extends Thread {
		String old_path;
		String path;

		public Raw2Mp3Thread(String old_path, String path) {
			this.old_path = old_path;
			this.path = path;
		}

		@Override
		public void run() {
			super.run();
			String drPath = path.substring(0, path.lastIndexOf("/"));
			File file = new File(drPath);
			if (!file.exists()) {
				file.mkdirs();
			}
			// Converts only a non-empty input and then deletes it; with an empty input no MP3 is
			// written, though the returned File still names the MP3 path.
			if (new File(old_path).length() >= 1) {
				File loveFile = new File(old_path);
				FLameUtils mFLameUtils = new FLameUtils(1, 8000, 96);
				mFLameUtils.raw2mp3(old_path, path);
				loveFile.delete();
			}
		}
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public MediaRecorder getMr() {
		return mr;
	}

	public void setMr(MediaRecorder mr) {
		this.mr = mr;
	}

	public static interface SoundAmplitudeListen {
		void amplitude(int max, int db, int level);
	}

	private Runnable mUpdateMicStatusTimer = new Runnable() {
		private int BASE = 600; // 600, 1200
		private int RATIO = 5;
		private int postDelayed = 200; // 200, 400

		public void run() {
			// getMaxAmplitude gives the peak since the previous call. A peak of 6000 gives v = 10,
			// db = 20 and level = 4, and a v of 0 gives 0 dB instead of log10(0).
			int v = mr.getMaxAmplitude() / BASE;
			int db = v != 0 ? (int) (20 * Math.log10(Math.abs(v))) : 0;
			int level = db / RATIO;
			if (level < 0) {
				level = 0;
			}
			if (soundAmplitudeListen != null) {
				soundAmplitudeListen.amplitude(v, db, level);
			}
			// Reschedules itself every 200 ms until stopRecord or stopRecordGetMp3 removes it.
			mHandler.postDelayed(mUpdateMicStatusTimer, postDelayed);
		}
	};

	public SoundAmplitudeListen getSoundAmplitudeListen() {
		return soundAmplitudeListen;
	}

	public void setSoundAmplitudeListen(
			SoundAmplitudeListen soundAmplitudeListen) {
		this.soundAmplitudeListen = soundAmplitudeListen;
	}

	/**
	 * 下载播放录音文件
	 * @param downloadFileURL
	 */
	public void downloadFileAndPlay(String downloadFileURL, String filename,
			Context context) {
		this.context = context;
		// A file already present under directoryName plays at once; otherwise it is downloaded in
		// the background and played when the download ends.
		if (RecordFileHelper.checkFile(filename)) {
			Log.e("info", "已存在" + filename);
			File file = RecordFileHelper.createSDDir(RecordFileHelper.directoryName
					+ filename);
			PlayRecord(file);
		} else {
			Log.e("info", "未存在" + filename);
			new DownloadRecordFile().execute(downloadFileURL, filename);
		}
	}

	// 获得文件后播放录音的文件
	public static void PlayRecord(File result) {
		try {
			// Java groups this as (file exists and is non-empty) or (no listener is set). With no
			// listener the play branch runs even for a missing file, and its errors are only
			// printed.
			if (result != null && result.exists() && result.length() != 0
					|| downloadFileFileStateListener == null) {

				if (mediaPlayer == null)
					mediaPlayer = new MediaPlayer();

				// The shared player is released and replaced for each new playback, so a finished
				// player is not reused.
				if (!isplaying) {
					mediaPlayer.release();
					mediaPlayer = null;
					mediaPlayer = new MediaPlayer();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});

					// Clearing isplaying on completion lets the next PlayRecord call start
					// playback.
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									isplaying = false;
								}
							});
					try {
						FileInputStream fis = new FileInputStream(result);
						mediaPlayer.setDataSource(fis.getFD());
						// The player keeps its own reference to the descriptor, so the stream can
						// be closed once setDataSource returns.
						fis.close();
						mediaPlayer.prepare();
						mediaPlayer.start();
						isplaying = true;
						if (downloadFileFileStateListener != null)
							downloadFileFileStateListener.onState(0, "成功");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				downloadFileFileStateListener.onState(-1,
						"下载文件失败");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 根据url异步下载文件,返回File
	 */
	public class DownloadRecordFile extends AsyncTask<String, Integer, File> {
		@Override
		protected File doInBackground(String... params) {
			File file = null;
			try {
				// params[0] is a path appended to the host address and params[1] the local file
				// name; any error yields null, which PlayRecord then handles.
				file = RecordFileHelper.DownloadFromUrlToData(
						AddressManager.getUrl("host") + params[0], params[1],
						context);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return file;
		}

		@Override
		protected void onPostExecute(File result) {
			// onPostExecute runs on the main thread, where PlayRecord starts the player.
			PlayRecord(result);
		}
	}
}
