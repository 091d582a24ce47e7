/*
 * Shows one notice in detail. onCreate takes the login data and the chosen list item from the
 * intent, then picks the id to request by role. init runs the HTTP request on a worker thread, and
 * its callback posts message 273 (result) or 2457 (failure) to the handler. On the thread that
 * created the handler, a 273 message saves the returned token and calls initData, which fills the
 * title, the sender and date line and the WebView body. The failure message shows a toast.
 */
package com.valdador.anzhen.main.inform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpInformService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.inform.Comm.InformDetailMode;
import com.valdador.anzhen.main.inform.Comm.InformModelist;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;

public class InformDetailActivity extends MainFragmentActivity {
    private Intent intent;
    private Bundle bundle;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.webViewContent)
    WebView webView;
    @InjectView(R.id.txtTitleHint1)
    TextView txtTitleHint1;//标题
    @InjectView(R.id.txtTitleHint2)
    TextView txtTitleHint2;//人名+时间
    @InjectView(R.id.txtLine)
    TextView txtLine;
    /**
     * Passed to HttpInformService from the worker thread in init.
     */
    private Activity context = this;
    private InformDetailMode informDetailMode;
    private Resources res;
    LoginMode loginMode;
    private InformModelist informModelist;
    String noticeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        ButterKnife.inject(this);
        // Lifts every StrictMode thread-policy check on this thread. An exception here is only
        // printed and creation continues.
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        res = this.getResources();
        try {
            // Both extras feed the role check below; a failure while reading them is only printed,
            // leaving the fields unset.
            Intent intent = this.getIntent();
            this.bundle = intent.getExtras();
            this.loginMode = (LoginMode) this.bundle
                    .getSerializable("model");
            informModelist = (InformModelist) this.bundle.getSerializable("informModelist");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: role "ADMIN" requests by getNoticeId(); any other role, including null,
        // requests by getNoticeLogId(). The same role is sent along in init.
        if ("ADMIN".equals(loginMode.getRole())) {
            noticeId = informModelist.getNoticeId();
        }else {
            noticeId = informModelist.getNoticeLogId();
        }
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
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

    // 重写返回键的方法
    @SuppressWarnings("static-access")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with no transition animation. Returning true keeps the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                this.finish();
                this.overridePendingTransition(0, 0);
            } catch (Exception e) {
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.line_cancel})
    public void clickMethod(View view) {
        // line_cancel is the only id wired here, through the injector's debounced listener.
        switch (view.getId()) {
            case R.id.line_cancel:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void init() {
        // Only a placeholder: the worker thread later stores getInformMode's return value here,
        // and the handler then overwrites it with the callback's result.
        informDetailMode = new InformDetailMode();
        new Thread(new Runnable() {

            @Override
            public void run() {
                informDetailMode = HttpInformService.getInformMode(context, noticeId,
                        loginMode.getRole(), new IApiCallback<InformDetailMode>() {

                            @Override
                            public void onSuccessBack(InformDetailMode result) {
                                Message msg = handler.obtainMessage();
                                Bundle data = new Bundle();
                                // 273 carries the detail object under key "model"; 2457 below
                                // carries nothing and marks failure.
                                msg.what = 273;
                                data.putSerializable("model", result);
                                msg.setData(data);
                                handler.sendMessage(msg);
                            }

                            @Override
                            public void onFailureBack() {
                                handler.sendEmptyMessage(2457);
                            }
                        });
            }
        }).start();
    }

    /**
     * Built in a field initializer, so it binds to the thread that constructs the activity;
     * messages from the worker's callbacks are handled there, where views may be touched.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data;
            switch (msg.what) {
                case 273:
                    data = msg.getData();
                    informDetailMode = (InformDetailMode) data
                            .getSerializable("model");
                    // The token is stored for every success message, before the code is checked.
                    StringUtil.saveToken(informDetailMode.getToken());

                    // Both branches call initData, so the code does not change what is shown here;
                    // it only decides txtLine's visibility inside initData.
                    if ("1000".equals(informDetailMode.getCode())) {
                        initData();
                    } else {
                        initData();
                    }
                    break;
                case 2457:
                    // The toast reads "network connection failed".
                    Util.toastMsg("网络连接失败");
                    break;
            }
        }
    };

    private void initData() {
        // The title is set when Str_empty returns true; otherwise the view is removed from the
        // layout with GONE.
        if (MyUtils.Str_empty(informDetailMode.getTitle())) {
            txtTitleHint1.setText(informDetailMode.getTitle());
        } else {
            txtTitleHint1.setVisibility(View.GONE);
        }
        // With a sender, the line reads "发件人:" (sender:), the name, four spaces and the date after
        // TimeUtil.subStrTime(…, 10). Without a sender it shows only that date. Without a send
        // date the whole line is hidden.
        if (MyUtils.Str_empty(informDetailMode.getSendDt())) {
            if (MyUtils.Str_empty(informDetailMode.getSenderName())) {
                txtTitleHint2.setText("发件人:" + informDetailMode.getSenderName() + "    " + TimeUtil.subStrTime(informDetailMode.getSendDt(), 10));
            } else {
                txtTitleHint2.setText(TimeUtil.subStrTime(informDetailMode.getSendDt(), 10));
            }
        } else {
            txtTitleHint2.setVisibility(View.GONE);
        }
        // The divider line is hidden whenever Str_empty(code) is false.
        if (!MyUtils.Str_empty(informDetailMode.getCode())) {
            txtLine.setVisibility(View.GONE);
        }

        // The charset rides in the MIME type, so the encoding argument to loadData is passed as
        // null. The HTML first goes through MyUtils.escapeForLoadData.
        String mimeType = "text/html; charset=UTF-8";
        webView.loadData(MyUtils.escapeForLoadData(informDetailMode.getDetailHtml()), mimeType, null);
    }

}
