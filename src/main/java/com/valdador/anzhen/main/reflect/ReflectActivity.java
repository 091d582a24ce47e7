/*
 * Hosts a three-tab screen in which header tabs choose which of three fragments fills the content
 * frame. Two header buttons either go back or open ReflectAddActivity. onCreate binds the views,
 * relaxes the thread's StrictMode policy, reads loginMode and comeType from the starting intent,
 * and then selects the first tab. Each tab click calls setShowTopItem to restyle the header and
 * startFm to build a fresh fragment that carries loginMode.
 */
package com.valdador.anzhen.main.reflect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.MainActivity;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.fragment.ReflectCenterFragement;
import com.valdador.anzhen.main.reflect.fragment.ReflectLeftFragment;
import com.valdador.anzhen.main.reflect.fragment.ReflectRightFragment;
import com.valdador.anzhen.theApp.MainFragmentActivity;

public class ReflectActivity extends MainFragmentActivity {
	@InjectView(R.id.line_cancel)
	LinearLayout line_cancel;

	@InjectView(R.id.line_top_right)
	LinearLayout line_top_right;

	@InjectView(R.id.content)
	FrameLayout content;

	@InjectView(R.id.ReyTop_left)
	RelativeLayout ReyTop_left;
	@InjectView(R.id.ReyTop_right)
	RelativeLayout ReyTop_right;
	@InjectView(R.id.ReyTop_center)
	RelativeLayout ReyTop_center;
	@InjectView(R.id.imgTop_left)
	ImageView imgTop_left;
	@InjectView(R.id.imgTop_right)
	ImageView imgTop_right;
	@InjectView(R.id.imgTop_center)
	ImageView imgTop_center;
	@InjectView(R.id.txtTop_left)
	TextView txtTop_left;
	@InjectView(R.id.txtTop_right)
	TextView txtTop_right;
	@InjectView(R.id.txtTop_center)
	TextView txtTop_center;

	protected final Activity context = this;

	/**
	 * Read from the starting intent and passed unchanged to MainActivity, ReflectAddActivity and
	 * every tab fragment. It is null if the extras were missing.
	 */
	private LoginMode loginMode;
	private Intent intent;
	private FragmentManager fm;
	private Bundle bundle;
	private ReflectCenterFragement reflectCenterFragement;
	private ReflectLeftFragment reflectLeftFragment;
	private ReflectRightFragment reflectRightFragment;

	private String comeType;// 来源

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reflect);
		ButterKnife.inject(this);

		// permitAll turns off every StrictMode check for this thread, such as disk or network
		// access, and the policy stays on the thread after this screen closes.
		try {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If the intent has no extras, getExtras returns null and the resulting exception lands in
		// this catch. loginMode and comeType then stay null, and the screen still opens.
		try {

			Intent it = getIntent();
			Bundle bundle = it.getExtras();
			loginMode = (LoginMode) bundle.getSerializable("loginMode");
			comeType = bundle.getString("come");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs last so that loginMode is already read when init builds the first fragment's
		// arguments.
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@OnClick({ R.id.line_cancel, R.id.line_top_right, R.id.ReyTop_left,
			R.id.ReyTop_right, R.id.ReyTop_center })
	void onTabMethod(View view) {
		switch (view.getId()) {
		case R.id.line_cancel:
			// 返回上一级

			if ("jpush".equals(comeType)) {
				Intent intent = new Intent(ReflectActivity.this,
						MainActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("loginMode", loginMode);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			} else {
				finish();
			}
			break;
		case R.id.line_top_right:
			// 我要上报
			intent = new Intent(context, ReflectAddActivity.class);
			bundle = new Bundle();
			bundle.putSerializable("loginMode", loginMode);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.ReyTop_left:
			// Header styling and the fragment always switch with the same index: 1 is left, 2 is
			// center and 3 is right.
			setShowTopItem(1);
			startFm(1);
			break;
		case R.id.ReyTop_center:
			setShowTopItem(2);
			startFm(2);
			break;
		case R.id.ReyTop_right:
			setShowTopItem(3);
			startFm(3);
			break;
		}
	}

	/**
	 * Back follows the same routing as the cancel button. The key is always reported as consumed,
	 * so the default back handling does not also run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {

				if ("jpush".equals(comeType)) {
					Intent intent = new Intent(ReflectActivity.this,
							MainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("loginMode", loginMode);
					intent.putExtras(bundle);
					startActivity(intent);
					finish();
				} else {
					finish();
				}
				// Passing zero for both animations turns off the closing transition. Any exception
				// in this block is ignored, and the key still counts as handled.
				ReflectActivity.this.overridePendingTransition(0, 0);
			} catch (Exception e) {
			}

			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/**
	 * 设置Top显示哪个
	 * 
	 * @param i
	 */
	private void setShowTopItem(int i) {
		// Each case sets all three tabs, so no earlier selection lingers. The chosen label turns
		// blue and its image becomes visible; the other two labels use the unselected colour and
		// their images become INVISIBLE but keep their space. Any other index changes nothing.
		switch (i) {
		case 1:
			txtTop_center.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			imgTop_center.setVisibility(View.INVISIBLE);
			txtTop_center.setTextSize(16);

			txtTop_left.setTextColor(getResources().getColor(R.color.blue_color));
			txtTop_left.setTextSize(16);
			imgTop_left.setVisibility(View.VISIBLE);

			txtTop_right.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			txtTop_right.setTextSize(16);
			imgTop_right.setVisibility(View.INVISIBLE);

			break;
		case 2:
			txtTop_center.setTextColor(getResources().getColor(
					R.color.blue_color));
			imgTop_center.setVisibility(View.VISIBLE);
			txtTop_center.setTextSize(16);

			txtTop_left.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			txtTop_left.setTextSize(16);
			imgTop_left.setVisibility(View.INVISIBLE);

			txtTop_right.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			txtTop_right.setTextSize(16);
			imgTop_right.setVisibility(View.INVISIBLE);

			break;

		case 3:

			txtTop_center.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			imgTop_center.setVisibility(View.INVISIBLE);
			txtTop_center.setTextSize(16);

			txtTop_left.setTextColor(getResources().getColor(
					R.color.text_color_unselecter));
			txtTop_left.setTextSize(16);
			imgTop_left.setVisibility(View.INVISIBLE);

			txtTop_right.setTextColor(getResources()
					.getColor(R.color.blue_color));
			txtTop_right.setTextSize(16);
			imgTop_right.setVisibility(View.VISIBLE);

			break;

		}
	}

	/**
	 * fm must be set here before startFm uses it.
	 */
	private void init() {
		fm = getSupportFragmentManager();
		setShowTopItem(1);
		startFm(1);
	}

	/**
	 * Builds a new fragment on every call, even for the tab already shown, and replace removes
	 * whatever the content frame holds, so fragment state is not kept across switches. An fmNum
	 * outside 1 to 3 does nothing.
	 */
	private void startFm(int fmNum) {

		switch (fmNum) {
		case 1:
			reflectLeftFragment = new ReflectLeftFragment();
			bundle = new Bundle();
			bundle.putSerializable("loginMode", loginMode);

			reflectLeftFragment.setArguments(bundle);
			fm.beginTransaction().replace(R.id.content, reflectLeftFragment)
					.commit();
			break;
		case 2:
			reflectCenterFragement = new ReflectCenterFragement();
			bundle = new Bundle();
			bundle.putSerializable("loginMode", loginMode);
			reflectCenterFragement.setArguments(bundle);
			fm.beginTransaction().replace(R.id.content, reflectCenterFragement)
					.commit();
			break;
		case 3:
			reflectRightFragment = new ReflectRightFragment();

			bundle = new Bundle();
			bundle.putSerializable("loginMode", loginMode);

			reflectRightFragment.setArguments(bundle);
			fm.beginTransaction().replace(R.id.content, reflectRightFragment)
					.commit();
			break;

		default:
			break;
		}

	}

}
