/*
 * Runs the registration screen: it validates phone, code, name and password input, calls
 * HttpMainService to request a verification code or to register, and after a successful
 * registration logs in through LoginUtil and closes. Requesting a code starts a background
 * countdown thread that never touches views. That thread posts REF_NUM messages to handler, which
 * redraws btn_vercode from mThreadNum. The flag bThreadCode links the two: the handler, a failed
 * code request or onDestroy sets it true, and the countdown thread then interrupts itself.
 */
package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.content.Intent;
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
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;

/**
 * 用户注册界面
 */
public class RegisteActivity extends Activity {
	@InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
	@InjectView(R.id.edt_regist_phone)
    EditText edt_regist_phone;
	@InjectView(R.id.btn_vercode)
    Button btn_vercode;
	@InjectView(R.id.edt_regist_vercode)
    EditText edt_regist_vercode;
	@InjectView(R.id.edt_regist_name)
    EditText edt_regist_name;
	@InjectView(R.id.edt_regist_pw)
    EditText edt_regist_pw;
	@InjectView(R.id.btn_regist)
    Button btn_regist;

	private Activity context = RegisteActivity.this;
    private DescModel model;			//1.获取验证码
    private DescModel registModel;		//2.注册
	private int codeNum = 0;

	private static final int REF_NUM = 1;		//验证码定时线程
	private static final int CLEARN_NUM = 2;	//清空倒计时
	private static final int REGISTE_0 = 0;		//注册成功
	/**
	 * Static, so one countdown thread slot is shared by every instance of this class; the thread
	 * body itself reads and clears it.
	 */
	private static Thread t;
	private int mThreadNum = 60;
	/**
	 * True means no countdown should run; it is written on the main thread and read by the
	 * countdown thread.
	 */
	private boolean bThreadCode = true;			// 验证码倒计时
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regist);
		ButterKnife.inject(this);
        try {
            // Sets a StrictMode policy that permits everything on this thread, so the synchronous
            // service calls made from click handlers are not restricted.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
		init();
	}
	/**
	 * Built with the no-argument constructor during activity creation, so handleMessage runs on
	 * the main thread, where views may be changed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REF_NUM:
				// Once the count drops below zero, the button is re-enabled and bThreadCode is
				// set, which stops the countdown thread on its next loop; otherwise the button
				// stays disabled and shows the seconds left.
				if (mThreadNum < 0) {
					bThreadCode = true;
					btn_vercode.setEnabled(true);
					btn_vercode.setClickable(true);
					btn_vercode.setText("重新获取");
					btn_vercode.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_edtxtbg));
					btn_vercode.setPadding(9, 0, 9, 0);
				} else {
					btn_vercode.setEnabled(false);		//禁用发送验证码按钮
			        btn_vercode.setClickable(false);	//禁止点击发送验证码按钮
			        btn_vercode.setText(mThreadNum + "秒后可重发");
			        btn_vercode.setBackgroundDrawable(getResources().getDrawable(R.drawable.regist_120_btn));
			        btn_vercode.setPadding(9, 0, 9, 0);
				}
				break;
			// Posted when a code request fails; it restores the button at once and stops the
			// countdown the same way.
			case CLEARN_NUM:
				bThreadCode = true;
				btn_vercode.setEnabled(true);
				btn_vercode.setClickable(true);
				btn_vercode.setText("重新获取");
				btn_vercode.setBackgroundDrawable(getResources().getDrawable(R.drawable.orange_edtxtbg));
				btn_vercode.setPadding(9, 0, 9, 0);
				break;
			}
		}
	};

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
		// Setting the flag makes the countdown thread stop itself as well, and the interrupt wakes
		// it from its one-second sleep.
		bThreadCode = true;
		if (bThreadCode && t != null) {
			try {
				t.interrupt();
				t = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 返回
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and returns to LoginActivity with no transition animation; exceptions
		// are ignored.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				startActivity(new Intent(context, LoginActivity.class));
				finish();
				overridePendingTransition(0, 0);
			} catch (Exception e) {
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 业务逻辑
	 * OnClickListener Method
	 * @param view
	 */
	@OnClick({R.id.line_cancel, R.id.btn_vercode, R.id.btn_regist})
	public void clickMethod(View view){
		switch (view.getId()) {
		case R.id.line_cancel:		//返回
			startActivity(new Intent(context, LoginActivity.class));
			finish();
			break;
		case R.id.btn_vercode:		//发送验证码
			getCode();
			break;
		case R.id.btn_regist:		//注册
			registe();
			break;
		}
	}

	/*
	 * 初始化
	 */
	private void init() {
		bThreadCode = true;
	}

	/*
	 * 注册
	 */
	private void registe() {
		// Checks stop at the first failure and show its message; for example, a 10-character phone
		// fails the length-11 check, and a 5-character password fails the last check.
		if(!MyUtils.Str_empty(edt_regist_phone.getText().toString().trim().toString())){
			MyUtils.toMsg(context, "请输入您的手机号");
		}else if(edt_regist_phone.getText().toString().trim().length() != 11){
			Util.toastMsg("请输入完整的手机号码");
		}else if(!MyUtils.Str_empty(edt_regist_vercode.getText().toString().trim().toString())){
			MyUtils.toMsg(context, "请输入验证码");
		}else if(!MyUtils.Str_empty(edt_regist_name.getText().toString().trim().toString())){
			MyUtils.toMsg(context, "请输入真实姓名");
		}else if(!MyUtils.Str_empty(edt_regist_pw.getText().toString().trim().toString())){
			MyUtils.toMsg(context, "请输入密码");
		}else if(edt_regist_pw.getText().toString().trim().toString().length() < 6){
			MyUtils.toMsg(context, "您的密码最少需要6位");
		}else{
			registModel = new DescModel();
			registModel = HttpMainService.registe(context, edt_regist_phone.getText().toString().trim().toString(), edt_regist_pw.getText().toString().trim().toString(), edt_regist_name.getText().toString().trim().toString(), edt_regist_vercode.getText().toString().trim().toString());
			StringUtil.showDesc(registModel.getDesc());
			// Only a response code equal to "1000" logs in with the entered phone and password and
			// closes this screen; any other code leaves just the shown description.
			if("1000".equals(registModel.getCode())){
				try {
					LoginUtil.loginLoading(context, edt_regist_phone.getText().toString().trim().toString(), edt_regist_pw.getText().toString().trim().toString(), 2);
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
		}
	}

	/**
	 * 获取验证码
	 */
	private void getCode() {
		if(!MyUtils.Str_empty(edt_regist_phone.getText().toString().trim().toString())){
			MyUtils.toMsg(context, "请输入您的手机号");
		}else if(edt_regist_phone.getText().toString().trim().length() != 11){
			Util.toastMsg("请输入完整的手机号码");
		}else{
			//1.倒计时
			threadTestCode();
			//2.调用接口
			model = new DescModel();
			model = HttpMainService.getCode(context, edt_regist_phone.getText().toString().trim().toString(), "REGISTER");
			StringUtil.showDesc(model.getDesc());
			//3.判断是否成功并处理
			if(!"1000".equals(model.getCode())){
                Message msg = new Message();
                msg.what = CLEARN_NUM;
                handler.sendMessage(msg);
			}
		}
	}
	/**
	 * 验证码倒计时60秒
	 */
	private void threadTestCode() {
		// The flag must be cleared before the thread starts, or its first loop would see
		// bThreadCode true and stop at once; an earlier countdown is interrupted so only one runs.
		bThreadCode = false;
		mThreadNum = 60;
		if (t != null) {
			t.interrupt();
		}
		t = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					// Once the stop flag is set, the thread interrupts t, which is itself (a new
					// countdown interrupts the old thread first), and the loop then ends.
					if (bThreadCode && t != null) {
						try {
							t.interrupt();
							t = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
                        // Each tick posts one REF_NUM message, decrements, then sleeps a second,
                        // so starting from 60 the handler first sees a negative count after about
                        // 61 seconds.
                        Message msg = new Message();
                        msg.what = REF_NUM;
                        handler.sendMessage(msg);
						mThreadNum--;
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
							// keep the interrupt so the loop stops
							Thread.currentThread().interrupt();
						}
					}
				}
			}
		});
		t.start();
	}
	
}
