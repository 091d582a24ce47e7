/*
 * Lets a user change a password with a phone number, a verification code and a new password typed
 * twice. Clicks reach clickMethod through the injected listeners. The code button checks the
 * phone, starts a 60-second countdown thread and requests a code. The submit button validates all
 * fields before calling HttpMainService.upPassWord. The countdown worker and the main-thread
 * handler share mThreadNum and bThreadCode: the worker posts REF_NUM ticks, and once the handler
 * or onDestroy sets bThreadCode to true, the worker stops itself.
 */
package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.HttpMainService;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;

//修改密码
public class UpPwActivity extends Activity {
	private Activity context = this;
	/**
	 * Static, so a single countdown thread reference is held across every instance of this
	 * activity until it is interrupted and cleared.
	 */
	private static Thread t;
	private int codeNum = 0;
	private DescModel descModel;
	private int mThreadNum = 60;
	/**
	 * True means no countdown should run; the worker checks it on each tick and stops once it is
	 * set.
	 */
	private boolean bThreadCode = true;
	private static final int REGISTE_0 = 0;
	private static final int REF_NUM = 1;
	private static final int CLEARN_NUM = 2;
	@InjectView(R.id.line_cancel)
	LinearLayout line_cancel;
	@InjectView(R.id.edt_regist_phone)
	EditText edt_regist_phone;
	@InjectView(R.id.btn_vercode)
	Button btn_vercode;
	@InjectView(R.id.edt_regist_vercode)
	EditText edt_regist_vercode;
	@InjectView(R.id.edt_regist_pw1)
	EditText edt_regist_pw1;
	@InjectView(R.id.edt_regist_pw2)
	EditText edt_regist_pw2;
	@InjectView(R.id.btn_regist)
	Button btn_regist;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uppw);
		ButterKnife.inject(this);
		// 去掉android.os.NetworkOnMainThreadException
		try {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With bThreadCode set true, any running countdown is interrupted and the shared reference
		// cleared, so ticks stop reaching this destroyed activity's handler.
		bThreadCode = true;
		if (bThreadCode && (t != null)) {
			try {
				t.interrupt();
				t = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按下键盘上返回按钮
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				finish();
				// Passing 0 for both animations closes the screen without a transition, and
				// returning true consumes the back key.
				this.overridePendingTransition(0, 0);
			} catch (Exception e) {
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@OnClick({
			R.id.line_cancel, R.id.btn_regist, R.id.btn_vercode,
	})
	public void clickMethod(View v) {
		switch (v.getId()) {
		case R.id.line_cancel:
			finish();
			break;
		case R.id.btn_regist:
			upPassWord();
			break;
		case R.id.btn_vercode:
			getCode();
			break;
		default:
			break;

		}
	}

	private void init() {
		bThreadCode = true;
	}

	/**
	 * Checks run in order and stop at the first failure, showing one prompt: phone, phone length,
	 * code, first password, second password, then equality. A false from MyUtils.Str_empty counts
	 * as a missing field. The phone must be exactly 11 characters after trimming, so 10 or 12
	 * digits are rejected. All values are trimmed before comparison and before sending.
	 */
	private void upPassWord() {
		if (!MyUtils.Str_empty(edt_regist_phone.getText().toString().trim()
				.toString())) {
			MyUtils.toMsg(context, "请输入您的手机号");
		} else if (!(edt_regist_phone.getText().toString().trim().length() == 11)) {
			Util.toastMsg("请输入完整的手机号码");
		} else if (!MyUtils.Str_empty(edt_regist_vercode.getText().toString()
				.trim().toString())) {
			MyUtils.toMsg(context, "请输入验证码");
		} else if (!MyUtils.Str_empty(edt_regist_pw1.getText().toString()
				.trim().toString())) {
			MyUtils.toMsg(context, "请输入您的新密码");
		} else if (!MyUtils.Str_empty(edt_regist_pw2.getText().toString()
				.trim().toString())) {
			MyUtils.toMsg(context, "请重复输入您的新密码");
		} else if (!(edt_regist_pw2.getText().toString().trim().toString())
				.equals(edt_regist_pw1.getText().toString().trim().toString())) {
			MyUtils.toMsg(context, "2次密码输入不一致");
		} else {
			// 输入无误，修改密码
			HttpMainService.upPassWord(UpPwActivity.this, edt_regist_phone
					.getText().toString().trim().toString(), edt_regist_pw1
					.getText().toString().trim().toString(),
					edt_regist_vercode.getText().toString().trim().toString());
		}
	}

	/**
	 * The countdown starts before the request, so the button is also disabled while the call runs.
	 * Any response code other than "1000" sends CLEARN_NUM, which unlocks the button at once
	 * instead of after 60 seconds.
	 */
	private void getCode() {
		if (!MyUtils.Str_empty(edt_regist_phone.getText().toString().trim()
				.toString())) {
			MyUtils.toMsg(context, "请输入您的手机号");
		} else if (!(edt_regist_phone.getText().toString().trim().length() == 11)) {
			Util.toastMsg("请输入完整的手机号码");
		} else {
			// 获取验证码
			threadTestCode();
			descModel = new DescModel();
			descModel = HttpMainService.getCode(context, edt_regist_phone
					.getText().toString().trim().toString(), "FORGOT_PASSWORD");
			StringUtil.showDesc(descModel.getDesc());
			if (!"1000".equals(descModel.getCode())) {
				Message msg = new Message();
				msg.what = CLEARN_NUM;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * 验证码处理，60秒后重新获取验证码
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REGISTE_0:
				break;
			// Ticks send REF_NUM and then decrement, so starting from 60 the count drops below
			// zero around the 61st tick, about a minute later. Only then is the button re-enabled
			// and bThreadCode set, which stops the worker.
			case REF_NUM:
				// 重新获取
				if (mThreadNum < 0) {
					bThreadCode = true;
					btn_vercode.setEnabled(true);
					btn_vercode.setClickable(true);
					btn_vercode.setText("重新获取");
					btn_vercode.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.orange_edtxtbg));
					btn_vercode.setPadding(9, 0, 9, 0);
				} else {
					btn_vercode.setEnabled(false);
					btn_vercode.setClickable(false);
					btn_vercode.setText(mThreadNum + "秒后可重发");
					btn_vercode.setBackgroundDrawable(getResources()
							.getDrawable(R.drawable.regist_120_btn));
					btn_vercode.setPadding(9, 0, 9, 0);
				}
				break;
			case CLEARN_NUM:
				bThreadCode = true;
				btn_vercode.setEnabled(true);
				btn_vercode.setClickable(true);
				btn_vercode.setText("重新获取");
				btn_vercode.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.orange_edtxtbg));
				btn_vercode.setPadding(9, 0, 9, 0);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 60秒倒计时
	 */
	private void threadTestCode() {
		bThreadCode = false;
		mThreadNum = 60;
		// A restart interrupts the previous worker first, so only the newest countdown keeps
		// ticking.
		if (t != null) {
			t.interrupt();
		}
		t = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					// Once the handler or onDestroy has set bThreadCode, the worker interrupts the
					// thread held in t and clears t; when t held this worker, the loop condition
					// then sees the interrupt and ends.
					if (((bThreadCode) && (t != null))) {
						try {
							t.interrupt();
							t = null;
							continue;
						} catch (Exception e) {
							e.printStackTrace();
							continue;
						}
					}
					Message msg = new Message();
					msg.what = REF_NUM;
					handler.sendMessage(msg);
					mThreadNum = mThreadNum - 1;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// 恢复中断标记，使循环结束
						Thread.currentThread().interrupt();
					}
				}
			}
		});
		t.start();
	}

}
