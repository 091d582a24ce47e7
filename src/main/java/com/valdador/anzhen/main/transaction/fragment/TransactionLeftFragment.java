/*
 * Shows a paged list of transaction records for the user passed in as loginMode, and opens a
 * detail screen when a row is tapped. Each onResume fetches page 1 on a worker thread, and the
 * result comes back through the handler as code 819, which builds a fresh list and adapter in
 * InitList and attaches the load-more and item-click listeners. Load-more then calls initDatas,
 * whose worker posts code 273 for page 1 or 546 for later pages, while any failure posts 2457.
 * After a response, the shared transactionCommList and adapter are changed only inside the
 * handler, and every response saves its token first.
 */
package com.valdador.anzhen.main.transaction.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpTransactionService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.transaction.TransactionDetailActivity;
import com.valdador.anzhen.main.transaction.adapt.TransactionLeftListAdapt;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.main.transaction.comm.TransactionMode;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransactionLeftFragment extends Fragment {

    private View view;
    protected final Activity context = getActivity();
    /**
     * Set by ButterKnife.inject in onCreateView and looked up again in initView; it is null until
     * onCreateView has run, and every list call below relies on it.
     */
    @InjectView(R.id.xPubListView)XListView xPubListView;// 上啦下拉列表
    // 变量
    private LoginMode loginMode;//用户信息
    private DefaultMode defaultMode;
    private TransactionMode transactionMode;//传值
    private List<TransactionComm> transactionCommList;//列表 --多条
    private TransactionComm transactionComm;
    private TransactionLeftListAdapt transactionLeftListAdapt;//列表数据adapt
    /**
     * Page length, used both to work out the next page number and as the threshold below which
     * load-more is switched off.
     */
    private  int pageSize=20; // 分页条数
    private int seleItem=-1;
    //用于页面跳转
    private Intent intent;
    private Bundle bundle;
    /**
     * Handler code that only redraws the current list; the network result codes 273, 546, 819 and
     * 2457 are written as literals.
     */
    private static final int FLASH_TAV_LEFT_REF = 1;
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_reflect_left, null);
        
        // 解决不能上网的问题
        try {
            // Permits every operation on this thread, network access included. Requests in this
            // fragment run on worker threads.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            // view注入
            ButterKnife.inject(this, view);
        }catch(Exception e){
            e.printStackTrace();
        }
        
        // getSerializable returns null for a missing key, and a null getArguments() throws here,
        // where the exception is only printed; loginMode is read later by every request thread
        // through getUserInfoId().
        try{
           // 接受传递过来的Bundle
            loginMode=(LoginMode)getArguments().getSerializable("loginMode");
        }catch(Exception e){
            e.printStackTrace();
        }
        // 初始化页面
        initView();
        return view;
    }
    
    
    @Override
    public void onResume() {
        // Runs on every resume, so returning from the detail screen reloads page 1 and rebuilds
        // the list and adapter.
        super.onResume();
        httpGetReflectList();
    }

    
    //初始化页面
    private void initView() {
        // Assigns the same field ButterKnife set above, so the list is still found if injection
        // threw.
        try {
            // 上啦下拉列表 初始化赋值  listView
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     *
     * @Function: 初始化List
     *
     * @return: void
     */
    private void InitList() {
        //判定是否有数据
        if (!MyUtils.List_empty(transactionCommList)) {
            // The toast shows when MyUtils.List_empty returns false, while the handler adds rows
            // only when it returns true, so this fires for a page with nothing to show.
            Util.toastMsg("没有更多信息了");
        }
        // The adapter wraps transactionCommList itself; the 273 and 546 paths later change this
        // same list object and only call notifyDataSetChanged.
        transactionLeftListAdapt = new TransactionLeftListAdapt(this.getActivity(),
                transactionCommList);
        // 配置Adapt
        xPubListView.setAdapter(transactionLeftListAdapt);// 配置listView
        xPubListView.setPullLoadEnable(true);// 允许加载更多
        xPubListView.setPullRefreshEnable(false);//  禁止刷新

        // 上啦listView 监听器
        xPubListView.setXListViewListener(new XListView.IXListViewListener() {
            // 下拉数据
            public void onRefresh() {
                // Reloads page 1 through initDatas(false), which posts code 273 and replaces the
                // list contents.
                Log.e("初始化1","初始化1");
                // 刷新数据
                initDatas(false);
            }

            // 添加数据
            public void onLoadMore() {
                String s="初始化2";
                Log.e(s,s);
                // 加载更多数据
                initDatas(true);
            }
        });

        // listView的item点击事件
        xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position,
                    long id) {
                LogUtil.LogError("item", String.valueOf(position));
                // 定义局部变量
                transactionComm=new TransactionComm();
                // Positions are shifted by two before indexing, so a tap reported at position 2
                // opens entry 0.
                transactionComm = transactionCommList.get(position - 2);
                //跳转页面
                intent=new Intent(getActivity(),TransactionDetailActivity.class);
                bundle=new Bundle();
                // The detail screen receives both the user and the tapped record as Serializable
                // extras under these keys.
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("transactionComm", transactionComm);
                // 将Bundle放到Intent中
                intent.putExtras(bundle);
                // 跳转
                startActivity(intent);
            }
        });
        // Same threshold as pageSize: a first page of 12 rows turns load-more off, while exactly
        // 20 rows leaves it on.
        if (transactionCommList.size() < 20) {
            // 不足20条的时候关闭加载更多
            xPubListView.setPullLoadEnable(false);// 关闭加载更多
        }
    }
    
    /**
     * 
    * @Function:  初始化加载数据
    *
    * @param:@param isMore 是否为更多
    * @return:void
    */
    private void initDatas(final boolean isMore) {
        // The next page follows from the rows already held. For example, 40 rows gives 40/20+1 =
        // 3, while 15 rows gives 0+1 = 1, which takes the page-1 branch and replaces the list
        // instead of appending. transactionCommList already exists here, because the listeners
        // that call this method are attached only in InitList, after code 819 has built the list.
        int pageNo = (transactionCommList.size() / pageSize) + 1;
        if (!isMore)
        {
            pageNo = 1;
        }
        final int pagerNo = pageNo;
        new Thread(new Runnable() {
            @Override
            public void run() {
        // The two branches differ only in the code they post: 273 replaces the list, and 546
        // appends through doSuccess.
        if(pagerNo==1){
            // 得到反馈数据
            transactionMode = new TransactionMode();
            transactionMode=HttpTransactionService.getTransactionLeft(getActivity(), loginMode.getUserInfoId(), pagerNo, new IApiCallback<TransactionMode>() {
                    @Override
                    public void onSuccessBack(TransactionMode model) {
                        // Runs off the main thread, so the model is passed on in a message and the
                        // list is touched only by the handler.
                        Message message= handler.obtainMessage();
                        Bundle bundle=new Bundle();
                        message.what = 273;
                        bundle.putSerializable("model", model);
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
            
                    @Override
                    public void onFailureBack() {
                        // A failure on either branch shows the same network-error toast through
                        // code 2457.
                        handler.sendEmptyMessage(2457);
                    }
                });
        }else{
            // 得到反馈数据
            transactionMode = new TransactionMode();
            transactionMode=HttpTransactionService.getTransactionLeft(getActivity(), loginMode.getUserInfoId(), pagerNo, new IApiCallback<TransactionMode>() {
                    @Override
                    public void onSuccessBack(TransactionMode model) {
                        Message message= handler.obtainMessage();
                        Bundle bundle=new Bundle();
                        message.what = 546;
                        bundle.putSerializable("model", model);
                        bundle.putBoolean("isMore", isMore);
                        message.setData(bundle);
                        handler.sendMessage(message);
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
    
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; messages from the request threads are handled there.
     */
    private Handler handler = new Handler() {
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            // 加载更多
            case 546:
                @SuppressWarnings("unchecked")
                Serializable ss = (TransactionMode) msg.getData().get("model");
                transactionMode  = (TransactionMode)ss;
                boolean isMore= msg.getData().getBoolean("isMore");
                // 更新token
                StringUtil.saveToken(transactionMode.getToken());
                xPubListView.stopRefresh();// 上啦下拉列表的响应操作
                // Only code "1000" changes the list; any other code still stops the refresh
                // indicator and leaves the rows as they were.
                if("1000".equals(transactionMode.getCode())){
                    // 刷新listView
                    doSuccess(isMore, transactionMode.getList());
                }
                break;
            case 273:
                @SuppressWarnings("unchecked")
                Serializable s = (TransactionMode) msg.getData().get("model");
                transactionMode  = (TransactionMode)s;
                // 更新token
                StringUtil.saveToken(transactionMode.getToken());
                xPubListView.stopRefresh();// 上啦下拉列表的响应操作
                // 判定返回逻辑
                if("1000".equals(transactionMode.getCode())){
                    // 赋值
                    transactionCommList.clear(); //列表
                    // 非空判定
                    if(MyUtils.List_empty(transactionMode.getList())){
                        transactionCommList.addAll(transactionMode.getList());
                    }
                    // 刷新listView
                    transactionLeftListAdapt.notifyDataSetChanged();//重绘
                    // Same rule as in InitList: fewer than pageSize rows means no further page is
                    // offered.
                    if (transactionCommList.size() < pageSize) {
                        // 不足一页的时候关闭加载更多
                        xPubListView.setPullLoadEnable(false);// 关闭加载更多
                    } else{
                        xPubListView.setPullLoadEnable(true);// 允许加载更多
                    }
                }
                break;
            case FLASH_TAV_LEFT_REF:
                try {
                    // The adapter stays null until the first 819 response has run InitList, which
                    // this catch covers.
                    transactionLeftListAdapt.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 首次加载
            case 819:
                @SuppressWarnings("unchecked")
                Serializable sss = (TransactionMode) msg.getData().get("model");
                transactionMode  = (TransactionMode)sss;
                // 更新token
                StringUtil.saveToken(transactionMode.getToken());
                if("1000".equals(transactionMode.getCode())){
                    // 赋值
                    transactionCommList = new ArrayList<TransactionComm>(); //列表
                    // 非空判定
                    if(MyUtils.List_empty(transactionMode.getList())){
                        transactionCommList.addAll(transactionMode.getList());
                    }
                    // 刷新listView
                    InitList();
                }
                break;
            // 网络连接失败
            case 2457:
                // Stops the pull indicator so the list does not stay in its loading state after a
                // failed request.
                xPubListView.stopRefresh();
                Util.toastMsg("网络连接失败");
                break;
            default:
                break;
            }
        }
    };
    // 刷新list
    private void doSuccess(boolean isMore,List result) {
        // A non-append call starts from an empty list; with isMore true the page is added after
        // the existing rows.
        if (!isMore) {
            transactionCommList.clear();
        }
        // With a null result nothing is added and the adapter is not notified.
        if (result != null) {
            // 判定数据
            if (result.size() < pageSize) {
                // 不足一页的时候关闭加载更多
                xPubListView.setPullLoadEnable(false);// 关闭加载更多
            }else{
                xPubListView.setPullLoadEnable(true);// 允许加载更多
            }
            // 添加数据
            transactionCommList.addAll(result);
            // 刷新listView
            transactionLeftListAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2"+String.valueOf(transactionCommList.size()));
        }
    }
    
    
    /**
     *
     * @Description: 加载第一页列表
     *
     * @return: void
     */
    private void httpGetReflectList() {
        // Requests page 1; its callback posts code 819, which is the path that creates
        // transactionCommList and the adapter used by all later updates.
        transactionMode=new TransactionMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                transactionMode = HttpTransactionService.getTransactionLeft(getActivity(),
                        loginMode.getUserInfoId(), 1, new IApiCallback<TransactionMode>() {

                            @Override
                            public void onSuccessBack(TransactionMode model) {
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                message.what = 819;
                                bundle.putSerializable("model", model);
                                message.setData(bundle);
                                handler.sendMessage(message);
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
