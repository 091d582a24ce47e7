package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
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
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpMainService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;
import com.valdador.anzhen.util.Util;

public class PerCentUppwActivity extends Activity {

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;

    @InjectView(R.id.edt_regist_pw)
    EditText edt_regist_pw;
    @InjectView(R.id.edt_regist_pw1)
    EditText edt_regist_pw1;
    @InjectView(R.id.edt_regist_pw2)
    EditText edt_regist_pw2;

    @InjectView(R.id.btn_regist)
    Button btn_regist;


    private Activity context = this;

    private LoginMode loginMode;

	private Intent intent;
    private Bundle bundle;

    private Resources res;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percent_uppw);
        ButterKnife.inject(this);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

        } catch (Exception e) {
            e.printStackTrace();
        }

        res = getResources();
        try {
            Intent intent = getIntent();
            bundle = intent.getExtras();
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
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
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.line_cancel, R.id.btn_regist})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btn_regist:
                upPassWord();
                break;
        }
    }

    private void init() {
    }

    private void upPassWord(){
        if(!MyUtils.Str_empty(edt_regist_pw.getText().toString().trim().toString())){
            MyUtils.toMsg(context,"请输入您的原密码");
            return;
        }

        if(!edt_regist_pw.getText().toString().trim().toString().equals(UserManager.getInstance().getPassword())){
            MyUtils.toMsg(context,"您的原密码输入错误");
            return;
        }

        if(!MyUtils.Str_empty(edt_regist_pw1.getText().toString().trim().toString())){
            MyUtils.toMsg(context,"请输入您的新密码");
            return;
        }

        if(!MyUtils.Str_empty(edt_regist_pw2.getText().toString().trim().toString())){
            MyUtils.toMsg(context,"请重复输入您的新密码");
            return;
        }

        if(!edt_regist_pw2.getText().toString().trim().toString().equals(edt_regist_pw1.getText().toString().trim().toString())){
            MyUtils.toMsg(context,"2次密码输入不一致");
            return;
        }

        HttpMainService.upPerCentPw(this, loginMode, edt_regist_pw1.getText().toString().trim().toString(), new IApiCallback<DescModel>() {
			@Override
			public void onSuccessBack(DescModel descModel) {
				if("1000".equals(descModel.getCode())){
                    UserManager.getInstance().savePassword(descModel.getRole());
                    UserManager.getInstance().saveToken(descModel.getToken());
                    finish();
                }else{
                    Util.toastMsg(descModel.getDesc());
                }
			}

			@Override
			public void onFailureBack() {
				try {
					Util.toastMsg("网络连接失败");
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}
		});
    }

}
