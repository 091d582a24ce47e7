/*
 * Login screen with user and password fields and three buttons. The fields are prefilled from
 * UserManager when both stored values pass MyUtils.Str_empty. Tapping login posts MSG_LOGIN to the
 * activity's handler, whose handleMessage calls login on the main thread. login checks both
 * trimmed fields and passes them to LoginUtil.loginLoading. The register and problem buttons open
 * RegisteActivity and UpPwActivity, and back finishes the screen with no animation. putImg sends
 * an upload SOAP request synchronously and shows the server's desc as a toast.
 */
package com.valdador.anzhen.main.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.other.JsonUtils;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.FileUtils;
import com.valdador.anzhen.util.LoginUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;

import java.io.File;
import java.io.IOException;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 登录
 */
public class LoginActivity extends MainFragmentActivity {
    @InjectView(R.id.btn_login)
    Button btn_login;
    @InjectView(R.id.btn_regist)
    Button btn_regist;
    @InjectView(R.id.btn_problem)
    Button btn_problem;
    @InjectView(R.id.login_user_edt)
    EditText login_user_edt;
    @InjectView(R.id.login_pw_edt)
    EditText login_pw_edt;
    /**
     * Holds this activity for the toasts shown by putImg.
     */
    private Activity context=this;
    private LoginMode loginMode;
    private static final int MSG_LOGIN = 0;
    /**
     * Created during field initialization, so it is bound to the main thread's looper and
     * handleMessage runs there.
     */
    Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // MSG_LOGIN is the only case; any other what value is ignored.
                case MSG_LOGIN:
                    login();
                    break;
            }
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        try {
            // permitAll lifts StrictMode's thread checks, so network calls such as putImg's
            // ht.call can run on the main thread without NetworkOnMainThreadException.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Prefills only when both stored values pass Str_empty, the same test login uses to accept
        // a field.
        if (MyUtils.Str_empty(UserManager.getInstance().getUserName())&&MyUtils.Str_empty(UserManager.getInstance().getPassword())){
            login_user_edt.setText(UserManager.getInstance().getUserName());
            login_pw_edt.setText(UserManager.getInstance().getPassword());
        }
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
        switch (keyCode) {
            // Back finishes the screen, overridePendingTransition(0, 0) drops the exit animation,
            // and returning true stops super from handling the key as well.
            case KeyEvent.KEYCODE_BACK:
                try {
                    finish();
                    this.overridePendingTransition(0, 0);
                } catch (Exception e) {
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_login, R.id.btn_regist, R.id.btn_problem})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Login is not called directly; it runs when the handler processes this message on
                // a later pass of the main loop.
                Message msg = new Message();
                msg.what = MSG_LOGIN;
                handler.sendMessage(msg);
                break;

            case R.id.btn_regist:

                startActivity(new Intent(LoginActivity.this, RegisteActivity.class));
                break;
            case R.id.btn_problem:
                startActivity(new Intent(LoginActivity.this, UpPwActivity.class));
                break;
        }
    }

    private void login() {
        // A false Str_empty result counts as a missing value here, and the method returns after
        // the prompt, so the password is checked only after a user name is present.
        if(!MyUtils.Str_empty(login_user_edt.getText().toString().trim())){
            MyUtils.toMsg(this,"请输入用户名");
            return;
        }

        if(!MyUtils.Str_empty(login_pw_edt.getText().toString().trim())){
            MyUtils.toMsg(this,"请输入密码");
            return;
        }
        LoginUtil.loginLoading(LoginActivity.this,  login_user_edt.getText().toString().trim(), login_pw_edt.getText().toString().trim(), 0);
    }


    private void putImg() {
        String methodName = "uploadAppFile";
        SoapObject request = new SoapObject("http://com.valdador.gov.affairs.services/", methodName);
        request.addProperty("fileName", "myFile.png");
        request.addProperty("fileType", "IMAGE");

        String path = Environment.getExternalStorageDirectory() + File.separator + "school"
                + File.separator + "IconLogo" + File.separator + "user_photo_20150618172046_971_logo.jpg";
        try {
            // If reading the file throws, the error is only logged and the request goes out
            // without a "file" property; the log line reads the file a second time.
            request.addProperty("file",FileUtils.fileToString(path).toString());
            Log.e("参数", FileUtils.fileToString(path).toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The envelope is set up as in IHttpService, but no header is added through
        // LoginUtil.addHead.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                120);

        envelope.bodyOut = request;
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        envelope.encodingStyle = "UTF-8";

        HttpTransportSE ht = new HttpTransportSE("http://203.0.113.10:8080/gaapp/services/" + "upload" + "?wsdl");

        // Registers base64 marshalling for byte[] values on this envelope.
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope);

        try {
            // The call blocks the current thread until the server answers, and either transport
            // error shows the connection-failure toast and returns.
            ht.call(null, envelope);
        } catch (IOException e) {
            e.printStackTrace();
            MyUtils.toMsg(context,"网络连接失败");
            return;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            MyUtils.toMsg(context,"网络连接失败");
            return;
        }

        try {
            if (envelope.bodyIn != null) {
                Object object = envelope.getResponse();
                Log.e("result", object.toString());
                final DescModel descModel = JsonUtils.fromJson(object.toString(), DescModel.class);
                // Both branches show the server's desc, so code "1000" changes nothing the user
                // sees.
                if ("1000".equals(descModel.getCode())) {
                    MyUtils.toMsg(context,descModel.getDesc());
                } else {
                    MyUtils.toMsg(context,descModel.getDesc());
                }
            } else {
                MyUtils.toMsg(context,"网络连接失败");
            }
        } catch (SoapFault e) {
            e.printStackTrace();
        }
    }


}
