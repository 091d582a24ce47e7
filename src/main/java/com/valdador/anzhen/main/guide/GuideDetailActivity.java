/*
 * Shows one news item: it reads the list entry passed in the intent, fetches that entry's detail
 * on a worker thread, and fills the title, date and web view once the result is back on the main
 * thread. init starts the request, and its callbacks post message 273 with the model, or 2457 on
 * failure, to handler. handler stores the model in dynamicDetailMode, saves its token and calls
 * initData to render it.
 */
package com.valdador.anzhen.main.guide;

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
import com.valdador.anzhen.http.HttpDynamicService;
import com.valdador.anzhen.main.dynamic.comm.DynamicDetailMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.other.TimeUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;

public class GuideDetailActivity extends MainFragmentActivity {
    private Activity context = this;
    private Resources res;
    private Bundle bundle;
    private Intent intent;
    private DynamicModelist dynamicModelist;   //动态对象
    private DynamicDetailMode dynamicDetailMode;   //动态新闻内容html

    @InjectView(R.id.webViewContent) WebView webView;  //动态网页
    @InjectView(R.id.txtTitleHint1) TextView txtTitleHint1; //标题
    @InjectView(R.id.txtTitleHint2) TextView txtTitleHint2;   //时间
    @InjectView(R.id.txtLine) TextView txtLine;
    @InjectView(R.id.textView3) TextView textView3;    //标题
    @InjectView(R.id.line_cancel) LinearLayout line_cancel;    //返回标识

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        // Must follow setContentView so the injected views exist; it also hooks line_cancel up to
        // clickMethod.
        ButterKnife.inject(this);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        res = this.getResources();
        // If the intent carries no extras, the exception is caught and printed and dynamicModelist
        // stays null; init then reads its article id without a check.
        try {
            //传递值
            Intent intent = this.getIntent();
            bundle = intent.getExtras();
            dynamicModelist = (DynamicModelist) bundle.getSerializable("dynamicModelist");
        }catch (Exception e){
            e.printStackTrace();
        }
        init();               //初始化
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes the screen with no exit animation and returns true, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                    finish();
                    overridePendingTransition(0, 0);
            } catch (Exception e) {
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @OnClick({R.id.line_cancel  })
    public void clickMethod(View view) {
        switch(view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
        }
    }

    //初始化
    private void init(){
        textView3.setText("安镇动态");
        dynamicDetailMode=  new DynamicDetailMode();
        // The request runs off the main thread, and its results reach the views only through
        // handler.
        new Thread(new Runnable() {
            public void run() {
                // The value returned here is replaced when message 273 arrives, so the views only
                // render the model carried by that message.
                dynamicDetailMode = HttpDynamicService.getDynamic(context,dynamicModelist.getArticleId(), new IApiCallback<DynamicDetailMode>() {
                    @Override
                    public void onSuccessBack(DynamicDetailMode model) {
                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
                        // 273 and 2457 must match the cases in handleMessage; the model travels in
                        // the message data under the key model.
                        msg.what = 273;
                        data.putSerializable("model", model);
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

    //加载数据
    private void initData(){
        // Each header view gets its text when MyUtils.Str_empty returns true for the value, and is
        // hidden otherwise.
        if(MyUtils.Str_empty(dynamicDetailMode.getTitle())){
            txtTitleHint1.setText(dynamicDetailMode.getTitle());
        }else{
            txtTitleHint1.setVisibility(View.GONE);
        }
        if(MyUtils.Str_empty(dynamicDetailMode.getCreateDt())) {
            txtTitleHint2.setText(TimeUtil.subStrTime(dynamicDetailMode.getCreateDt(),10));
        }else{
            txtTitleHint2.setVisibility(View.GONE);
        }
        // txtLine is hidden only when Str_empty is false for the response code.
        if(!MyUtils.Str_empty(dynamicDetailMode.getCode())){
            txtLine.setVisibility(View.GONE);
        }
        String mimeType = "text/html; charset=UTF-8";
        // The content goes through MyUtils.escapeForLoadData before loadData, with UTF-8 declared
        // in the MIME type.
        webView.loadData(MyUtils.escapeForLoadData(dynamicDetailMode.getContent()), mimeType, null);
    }

    //消息处理
    Handler handler=new Handler(){
        // The handler is created as a field while the activity is constructed, so it runs on the
        // main thread and may touch views.
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {
                case 273:     //内容加载完成
                    // Both branches of the code check call initData, so the content renders
                    // whatever code the response carries; the token is saved first.
                    dynamicDetailMode = (DynamicDetailMode) msg.getData().get("model");
                    StringUtil.saveToken(dynamicDetailMode.getToken());
                    if("1000".equals(dynamicDetailMode.getCode())){
                        initData();
                    }else{
                        initData();
                    }
                    break;
                // On failure only a toast is shown; the views keep their layout defaults, and
                // nothing retries.
                case 2457:    //网络连接失败
                    Util.toastMsg("网络连接失败");
                    break;
                default:
                    break;
            }
        }
    };

}
