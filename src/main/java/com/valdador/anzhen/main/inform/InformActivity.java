/*
 * Lists notices for the logged-in user in a pull-to-refresh list with paging. Every onResume calls
 * init, which fetches page 1 on a worker thread, picking the admin request or the per-user request
 * by role. That result returns to handler as message 819, and initData then builds the adapter and
 * listeners. Pulling the list calls initDatas, whose results return as 273 for page 1 or 546 for
 * later pages. informMode and informModelistList are shared by the worker threads and the handler.
 * Back and the back row start MainActivity first when the screen was opened from a push.
 */
package com.valdador.anzhen.main.inform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpInformService;
import com.valdador.anzhen.main.base.MainActivity;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.inform.Comm.InformMode;
import com.valdador.anzhen.main.inform.Comm.InformModelist;
import com.valdador.anzhen.main.inform.adapt.InformAdapt;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InformActivity extends MainFragmentActivity {
    private Activity context = this;
    private Resources res;
    private Bundle bundle;
    private Intent intent;
    private LoginMode loginMode;  //用户信息
    private InformMode informMode;   //通知
    private List<InformModelist> informModelistList;    //通知的列表
    private InformAdapt informAdapt;  //安镇提醒列表adapt
    /**
     * Used both to work out the next page number and to turn load-more off when a response brings
     * fewer rows than this.
     */
    private int pageSize=20; //每页条目数
    /**
     * Only the value jpush changes back navigation: the screen then starts MainActivity with
     * loginMode before finishing.
     */
    private String comeType;     //判断来源  jpush（极光推送），非极光推送


    @InjectView(R.id.xPubListView) XListView xPubListView;
    @InjectView(R.id.line_cancel) LinearLayout line_cancel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inform);
        ButterKnife.inject(this);
        try {
            // permitAll lifts the StrictMode thread checks for this activity.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        res = this.getResources();
        try {
            //传递值
            Intent intent = this.getIntent();
            bundle = intent.getExtras();
            // A missing extras bundle is caught here, leaving loginMode and comeType null; init
            // reads loginMode's role without a check.
            loginMode = (LoginMode) bundle.getSerializable("loginMode");
            //判断来源  jpush（极光）
            comeType= bundle.getString("come");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a notice's detail screen refetches page 1 and
        // rebuilds the list.
        init();           //初始化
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // When opened from a push, MainActivity is started with the same loginMode before
                // this screen closes; otherwise the screen just closes. Returning true keeps the
                // default back handling from also running.
                if("jpush".equals(comeType)){ //判断来源  jpush（极光）
                    Intent intent = new Intent(InformActivity.this, MainActivity.class);
                    Bundle bundle= new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }else{
                    finish();
                }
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
                // Same routing as the back key, but without the transition override.
                if("jpush".equals(comeType)){ //判断来源  jpush（极光）
                        Intent intent = new Intent(InformActivity.this, MainActivity.class);
                        Bundle bundle= new Bundle();
                        bundle.putSerializable("loginMode", loginMode);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                }else{
                        finish();
                }
                break;
        }
    }

    //初始化
    private void init(){
        informMode=  new InformMode();
        informModelistList=new ArrayList<InformModelist>();
        // Admins request page 1 without a user id, while other roles also pass
        // loginMode.getUserInfoId(); both post 819 on success and 2457 on failure.
        if("ADMIN".equals(loginMode.getRole())){
            new Thread(new Runnable() {
                public void run() {
                    // The returned value is overwritten when message 819 arrives, so the list is
                    // built only from the model in that message.
                    informMode = HttpInformService.getInformModelist(context,1,new IApiCallback<InformMode>() {
                        @Override
                        public void onSuccessBack(InformMode model) {
                            Message msg = handler.obtainMessage();
                            Bundle data = new Bundle();
                            msg.what = 819;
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
        }else{
            new Thread(new Runnable() {
                public void run() {
                    informMode = HttpInformService.getInformModelist(context,1,loginMode.getUserInfoId(),new IApiCallback<InformMode>() {
                        @Override
                        public void onSuccessBack(InformMode model) {
                            Message msg = handler.obtainMessage();
                            Bundle data = new Bundle();
                            msg.what = 819;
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
    }
    //加载页面
    private void initData(){
        // Replaces the list with the response's rows and builds a fresh adapter on that same list
        // object, which the later appends in handler and doSuccess then extend.
        informModelistList = informMode.getList();
        // Nothing is set up when MyUtils.List_empty returns false, so the list keeps whatever
        // adapter and listeners it already had.
        if (MyUtils.List_empty(informModelistList)) {
            informAdapt = new InformAdapt(context, informModelistList);
            xPubListView.setAdapter(informAdapt);
            xPubListView.setPullLoadEnable(true);
            xPubListView.setPullRefreshEnable(true);
            xPubListView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    Log.e("初始化1","初始化1");
                    initDatas(false);
                }

                @Override
                public void onLoadMore() {
                    Log.e("初始化2", "初始化2");
                    initDatas(true);
                }
            });
            // A first page shorter than pageSize means there is no further page; for example, 12
            // rows against pageSize 20 turn load-more off.
            if (informModelistList.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            }
            xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                    try {
                        intent = new Intent(InformActivity.this,InformDetailActivity.class);
                        bundle= new Bundle();
                        bundle.putSerializable("model", loginMode);
                        // List position p maps to row p - 2, so the first data row is taken to sit
                        // at position 2; a position below 2 or past the end throws, the exception
                        // is caught, and nothing opens. loginMode is passed under the key model.
                        bundle.putSerializable("informModelist",(Serializable)informModelistList.get(position - 2));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    //列表加载  更新
    private void initDatas(final boolean isMore) {
        // The next page is one past the number of full pages held: 40 rows give 40 / 20 + 1 = 3,
        // and 45 rows also give 3. A refresh always asks for page 1.
        int page = informModelistList.size() / pageSize + 1;
        if (!isMore) {
            page = 1;
        }
        final int currentPage = page;
        new Thread(new Runnable() {
            public void run() {
        // Page 1 starts a new empty list on this worker thread and posts 273; later pages post 546
        // with isMore. A load-more on a list shorter than pageSize also computes page 1 and takes
        // the 273 path, e.g. 12 rows give 12 / 20 + 1 = 1.
        if(currentPage==1){
            informModelistList = new ArrayList<InformModelist>();
            informMode=  new InformMode();
            if("ADMIN".equals(loginMode.getRole())) {
                informMode = HttpInformService.getInformModelist(context, currentPage, new IApiCallback<InformMode>() {
                    @Override
                    public void onSuccessBack(InformMode model) {
                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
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
            }else{
                informMode = HttpInformService.getInformModelist(context,currentPage,loginMode.getUserInfoId(), new IApiCallback<InformMode>() {
                    @Override
                    public void onSuccessBack(InformMode model) {
                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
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
        }else{
            if("ADMIN".equals(loginMode.getRole())) {
                informMode = HttpInformService.getInformModelist(context, currentPage, new IApiCallback<InformMode>() {
                    @Override
                    public void onSuccessBack(InformMode model) {
                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
                        msg.what = 546;
                        data.putSerializable("model", model);
                        data.putBoolean("isMore", isMore);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(2457);
                    }
                });
            }else{
                informMode = HttpInformService.getInformModelist(context,currentPage,loginMode.getUserInfoId(), new IApiCallback<InformMode>() {
                    @Override
                    public void onSuccessBack(InformMode model) {
                        Message msg = handler.obtainMessage();
                        Bundle data = new Bundle();
                        msg.what = 546;
                        data.putSerializable("model", model);
                        data.putBoolean("isMore", isMore);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onFailureBack() {
                        handler.sendEmptyMessage(2457);
                    }
                });
            }
        }
            }
        }).start();
    }

    /**
     * Clears the list first on a refresh, then appends result and sets load-more by its size: 20
     * rows keep it on, 7 turn it off. On the 546 path isMore is always true, because a false
     * isMore forces page 1. A null result leaves both the list and load-more unchanged.
     */
    private void doSuccess(boolean isMore, List result) {
        if (!isMore) {
            informModelistList.clear();
        }
        if (result != null) {
            if (result.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            informModelistList.addAll(result);
            informAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2" + String.valueOf(informModelistList.size()));
        }
    }

    //消息处理
    Handler handler=new Handler(){
        // Created as a field while the activity is constructed, so messages are handled on the
        // main thread, where the list view may be changed.
        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what) {
                // Refresh result: on code 1000, if the list check passes, the rows are appended to
                // the list that initDatas started, and load-more is set by their count; otherwise
                // an adapter over that list is set with load-more off. initData then runs and, if
                // its own check passes, swaps in a new list and adapter built from the same
                // response. Other codes toast the description and save the token through
                // UserManager.
                case 273:     //刷新完成
                    informMode = (InformMode) msg.getData().get("model");
                    xPubListView.stopRefresh();
                    if("1000".equals(informMode.getCode())){
                        StringUtil.saveToken(informMode.getToken());
                        if(MyUtils.List_empty(informMode.getList())) {
                            informModelistList.addAll(informMode.getList());
                            informAdapt.notifyDataSetChanged();
                            if(informMode.getList().size()<pageSize){
                                xPubListView.setPullLoadEnable(false);
                            } else {
                                xPubListView.setPullLoadEnable(true);
                            }
                        }else{
                            informAdapt = new InformAdapt(context, informModelistList);
                            xPubListView.setAdapter(informAdapt);
                            xPubListView.setPullLoadEnable(false);
                        }
                        initData();
                    }else{
                        Util.toastMsg(informMode.getDesc());
                        UserManager.getInstance().saveToken(informMode.getToken());
                    }
                    break;
                // First load from init: the token is saved in every case, and initData builds the
                // list only on code 1000.
                case 819:     //首次加载完成
                    informMode = (InformMode) msg.getData().get("model");
                    StringUtil.saveToken(informMode.getToken());
                    if("1000".equals(informMode.getCode())){
                        initData();
                    }
                    break;
                // Load-more result: code 1000 with a passing list check goes to doSuccess; when
                // the check fails, the network-failure text is shown instead.
                case 546:     //加载更多完成
                    informMode = (InformMode) msg.getData().get("model");
                    boolean isMore= msg.getData().getBoolean("isMore");
                    xPubListView.stopRefresh();
                    if("1000".equals(informMode.getCode())){
                        StringUtil.saveToken(informMode.getToken());
                        if(MyUtils.List_empty(informMode.getList())) {
                            doSuccess(isMore, informMode.getList());
                        }else{
                            Util.toastMsg("网络连接失败");
                        }
                    }else{
                        Util.toastMsg(informMode.getDesc());
                        UserManager.getInstance().saveToken(informMode.getToken());
                    }
                    break;
                // Failure from any request shows a toast and calls stopRefresh, as the success
                // paths do.
                case 2457:    //网络连接失败
                    Util.toastMsg("网络连接失败");
                    xPubListView.stopRefresh();
                    break;
                default:
                    break;
            }
        }
    };
}
