/*
 * Shows a paged list of "NEWS" entries fetched through HttpDynamicService, and opens
 * GuideDetailActivity for a tapped entry. onCreate injects the views and calls init, which fetches
 * page 1 on a worker thread. The request callbacks only post messages to handler, whose cases run
 * on the main thread and update the views. initData builds the adapter and list listeners once
 * data has arrived, and initDatas fetches further pages when the user pulls the list. Each
 * successful response's token is saved, through StringUtil or UserManager depending on the branch.
 */
package com.valdador.anzhen.main.guide;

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
import com.valdador.anzhen.http.HttpDynamicService;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.dynamic.adapt.DynamicAdapt;
import com.valdador.anzhen.main.dynamic.comm.DynamicMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.UserManager;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends MainFragmentActivity{

    @InjectView(R.id.xPubListView)
    XListView xPubListView;

    private Resources res;
    private Intent intent;
    private Bundle bundle;

    private LoginMode loginMode;

    private DynamicMode dynamicMode;
    private List<DynamicModelist> dynamicModelistList;
    private DynamicAdapt dynamicAdapt;
    private Activity context=this;
    /**
     * The page length is used both to pick the next page number and to decide whether more pages
     * exist: a page shorter than 20 turns off pull-to-load.
     */
    private int pageSize=20;
    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    /**
     * Created while the activity is built, so messages run on the main thread and may touch views.
     * 819 carries the first load, 273 a refresh, 546 a later page and 2457 a failure.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Refresh result: the new entries are added to the list the worker thread just
                // swapped in. initData then rebuilds the adapter and listeners from dynamicMode's
                // list, which replaces dynamicModelistList again.
                case 273:
                    dynamicMode = (DynamicMode) msg.getData().get("model");
                    xPubListView.stopRefresh();
                    if ("1000".equals(dynamicMode.getCode())) {
                        //首先判断是否返回了NULL值，如果没返回NULL的话在执行下边的操作
                        StringUtil.saveToken(dynamicMode.getToken());
                        if (MyUtils.List_empty(dynamicMode.getList())) {
                            dynamicModelistList.addAll(dynamicMode.getList());
                            dynamicAdapt.notifyDataSetChanged();
                            if(dynamicMode.getList().size()<pageSize){
                                xPubListView.setPullLoadEnable(false);
                            }else{
                                xPubListView.setPullLoadEnable(true);
                            }
                        } else {
                            Util.toastMsg("网络连接失败");
                        }

                        initData();
                    } else {
                        // A code other than "1000" still stores the token, through UserManager
                        // instead of StringUtil, and leaves the list as it was.
                        UserManager.getInstance().saveToken(dynamicMode.getToken());
                    }
                    break;
                // Later-page result: isMore is read back from the bundle as a boolean, and the
                // entries go through doSuccess to be appended.
                case 546:
                    dynamicMode = (DynamicMode) msg.getData().get("model");
                    boolean isMore=msg.getData().getBoolean("isMore");
                    xPubListView.stopRefresh();
                    if ("1000".equals(dynamicMode.getCode())) {
                        //首先判断是否返回了NULL值，如果没返回NULL的话在执行下边的操作
                        StringUtil.saveToken(dynamicMode.getToken());
                        if (MyUtils.List_empty(dynamicMode.getList())) {
                            doSuccess(isMore, dynamicMode.getList());
                        } else {
                            Util.toastMsg("网络连接失败");
                        }
                    } else {
                        UserManager.getInstance().saveToken(dynamicMode.getToken());
                    }
                    break;

                // First load: the token is saved before the code check. Only code "1000" calls
                // initData; any other code leaves the list view without an adapter.
                case 819:
                    dynamicMode = (DynamicMode) msg.getData().get("model");
                    StringUtil.saveToken(dynamicMode.getToken());
                    if ("1000".equals(dynamicMode.getCode())) {
                        initData();
                    }
                    break;
                case 2457:    //网络连接失败
                    // A failure from any request ends a pending pull refresh, so the list does not
                    // stay in its refreshing state.
                    Util.toastMsg("网络连接失败");
                    xPubListView.stopRefresh();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_guide);
        ButterKnife.inject(GuideActivity.this);
        try {
            // Relaxes the main thread's StrictMode policy to permit every operation; any error
            // raised here is printed and ignored.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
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

    protected void onStart() {
        super.onStart();
    }

    protected void onResume() {
        super.onResume();
    }

    protected void onRestart() {
        super.onRestart();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back finishes the activity with no exit transition and returns true to consume the key;
     * other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    this.finish();
                    this.overridePendingTransition(0, 0);
                } catch (Exception ex) {
                }
                break;
            default:
                b = super.onKeyDown(keyCode, event);
                break;
        }
        return b;
    }

    @OnClick({R.id.line_cancel})
    public void clickMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
        }
    }

    private void init() {
        dynamicMode = new DynamicMode();
        // The request runs on a new thread. Its callbacks only build and send messages, so all
        // view work happens later in handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpDynamicService.getDynamicList(context, 1,"NEWS",new IApiCallback<DynamicMode>() {
                    @Override
                    public void onSuccessBack(DynamicMode result) {
                        Message msg = handler.obtainMessage();
                        Bundle b = new Bundle();
                        msg.what = 819;
                        b.putSerializable("model", result);
                        msg.setData(b);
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

    private void initData() {
        // The field now points at the model's list, and the adapter is built on this same list
        // object. The listeners and adapter are set up only when MyUtils.List_empty accepts the
        // list.
        dynamicModelistList = dynamicMode.getList();
        if (MyUtils.List_empty(dynamicModelistList)){
            dynamicAdapt = new DynamicAdapt(context, dynamicModelistList);
            xPubListView.setAdapter(dynamicAdapt);
            // Pull-down refresh is off and pull-up loading starts on. Loading is turned off again
            // below if the first page is short, for example 12 entries against a pageSize of 20.
            xPubListView.setPullLoadEnable(true);
            xPubListView.setPullRefreshEnable(false);
            xPubListView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    Log.e("初始化1","初始化1");
                    initDatas(false);
                }
                @Override
                public void onLoadMore() {
                    Log.e("初始化2","初始化2");
                    initDatas(true);
                }
            });
            if(dynamicModelistList.size()<pageSize){
                xPubListView.setPullLoadEnable(false);
            }
            xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        intent = new Intent(context, GuideDetailActivity.class);
                        bundle = new Bundle();
                        // The tapped position minus 2 indexes the list, so position 2 opens entry
                        // 0. A position below 2 or past the end throws, the exception is caught,
                        // and nothing opens.
                        bundle.putSerializable("dynamicModelist", (Serializable) dynamicModelistList.get(position-2));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initDatas(final boolean isMore) {
        // The next page number comes from the count already loaded: 40 entries give 40/20+1 = 3,
        // and 45 entries also give 3. A refresh always asks for page 1. With fewer than 20
        // entries, a load-more also computes page 1 and takes the refresh path.
        int page=dynamicModelistList.size()/pageSize+1;
        if(!isMore){
            page=1;
        }
        final int i = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
        if(i == 1){
            // On page 1 the worker thread swaps in a new empty list before the request, and case
            // 273 later fills that list.
            dynamicModelistList = new ArrayList<>();
            // This call runs on the new Thread above, like the one in init.
            HttpDynamicService.getDynamicList(context, i,"NEWS",new IApiCallback<DynamicMode>() {
                @Override
                public void onSuccessBack(final DynamicMode result) {
                    Message msg = handler.obtainMessage();
                    Bundle b = new Bundle();
                    msg.what = 273;
                    b.putSerializable("model", result);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
                @Override
                public void onFailureBack() {
                    handler.sendEmptyMessage(2457);
                }
            });
        }else{
            HttpDynamicService.getDynamicList(context, i,"NEWS", new IApiCallback<DynamicMode>() {
                @Override
                public void onSuccessBack(final DynamicMode result) {
                    Message msg = handler.obtainMessage();
                    Bundle b = new Bundle();
                    msg.what = 546;
                    b.putSerializable("model", result);
                    // isMore is boxed into the bundle and read back with getBoolean in case 546.
                    // Only pages above 1 reach here, and those arise only when isMore is true.
                    b.putSerializable("isMore", isMore);
                    msg.setData(b);
                    handler.sendMessage(msg);
                }
                @Override
                public void onFailureBack() {
                    handler.sendEmptyMessage(2457);
                }
            });
        }
            }
        }).start();
    }

    private void doSuccess(boolean isMore, final List result) {
        // A call that is not a load-more clears the list before appending, so the result replaces
        // what was shown.
        if (!isMore) {
            dynamicModelistList.clear();
        }
        if (null != result) {
            // A page shorter than pageSize marks the last page, so pull-up loading is turned off;
            // a full page keeps it on. A null result changes nothing.
            if(result.size()<pageSize){
                xPubListView.setPullLoadEnable(false);
            }else{
                xPubListView.setPullLoadEnable(true);
            }
            dynamicModelistList.addAll(result);
            dynamicAdapt.notifyDataSetChanged();
            Log.e("长度2",""+"长度2"+String.valueOf(dynamicModelistList.size()));
        }
    }

}
