/*
 * Shows the logged-in user's "DRAFT" reflect records in a paged load-more list, and lets each row
 * be opened for editing or deleted after confirmation. Every resume fetches page 1 on a worker
 * thread, and the reply travels back as a Message to the handler, which rebuilds the list and a
 * new adapter through InitList. Further pages are requested by initDatas, and the handler either
 * applies them as a fresh first page or merges them through doSuccess. reflectListList,
 * currentPage and reflectLeftAdapt are shared by all these paths, and the handler and click
 * callbacks are the only places that change them.
 */
package com.valdador.anzhen.main.reflect.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectMode;
import com.valdador.anzhen.main.reflect.ReflectUpdataActivity;
import com.valdador.anzhen.main.reflect.adapt.ReflectLeftAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReflectLeftFragment extends Fragment{

    /**
     * initView fills this with findViewById, and InitList and every handler case use it, so the
     * inflated layout must contain this id.
     */
    @InjectView(R.id.xPubListView)
    XListView xPubListView;

    protected final Activity context = getActivity();
    private View view;
    private ReflectMode reflectMode;
    /**
     * Rows shown by the adapter. The handler's 819 case creates this list, so it must run before
     * initDatas, doSuccess or the 273 case read it.
     */
    private List<ReflectList> reflectListList;
    private ReflectList reflectList;
    private ReflectLeftAdapt reflectLeftAdapt;
    private LoginMode loginMode;
    private DefaultMode defaultMode;
    private Intent intent;
    private Bundle bundle;
    private String snCodeStatus = "SN_CODE_PICKED";
    /**
     * Used both for page arithmetic in initDatas and for deciding whether more pages may exist,
     * since a reply shorter than this turns load-more off.
     */
    private int pageSize = 20;
    private LeftClick leftClick;
    private AllClick allClick;
    private RightClick rightClick;
    private static final int FLASH_TAV_LEFT_REF = 0x0001;
    private int seleItem = -1;
    /**
     * 页数
     */
    int currentPage;
    /**
     * Each setup step has its own try block, so a failure in one step is only logged and the later
     * steps still run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_reflect_left,null);
        try {
            // Clears StrictMode's checks for the calling thread, so later work on this thread runs
            // without them, such as the direct delete call in RightClick.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ButterKnife.inject(this.view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The caller must put the user under "loginMode" in the arguments. Without it this
            // only logs and leaves the field null, yet every request later reads
            // loginMode.getUserInfoId().
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, so after returning from the edit screen
        // the list is fetched again.
        httpGetReflectList();
    }

    /**
     * 初始化界面
     *
     */
    private void initView() {
        try {
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化listview
     *
     */
    private void InitList() {
        //当列表每页条目为0的时候的处理
        if (!MyUtils.List_empty(reflectListList)) {
           // currentPage is set to 0 for each resume load and stays 0 until initDatas has run, so
           // an empty first load shows a different message from an empty later page.
           if (currentPage == 0){
               Util.toastMsg("没有信息");
           }else {
               Util.toastMsg("没有更多信息了");
           }
        }
        allClick = new AllClick();
        rightClick = new RightClick();
        leftClick = new LeftClick();
        // A new adapter is built over the current reflectListList on each call. Later changes must
        // go into that same list object for notifyDataSetChanged to show them.
        reflectLeftAdapt = new ReflectLeftAdapt(getActivity(),reflectListList);
        reflectLeftAdapt.setOnAllClickListener(allClick);
        reflectLeftAdapt.setOnRightClickListener(rightClick);
        reflectLeftAdapt.setOnLeftClickListener(leftClick);
        xPubListView.setAdapter(reflectLeftAdapt);
        // Only load-more is switched on, and pull-to-refresh is off, so pulling never reaches
        // onRefresh.
        xPubListView.setPullLoadEnable(true);
        xPubListView.setPullRefreshEnable(false);
        xPubListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // 刷新数据
                Log.e("初始化1","初始化1");
                initDatas(false);
            }

            @Override
            public void onLoadMore() {
                // 加载更多数据
                Log.e("初始化2","初始化2");
                initDatas(true);
            }
        });
        // A first page shorter than a full page, for example 7 rows, means no second page exists,
        // so load-more is switched off again right after being enabled.
        if (reflectListList.size() < 20) {
            xPubListView.setPullLoadEnable(false);
        }
    }

    /**
     * 打开编辑页面
     *
     */
    private class LeftClick implements ReflectLeftAdapt.OnLeftClickListener{
        /**
         * Passes the user and the tapped row to ReflectUpdataActivity as serializable extras. Any
         * failure here, such as an index past the end of the list, is only logged.
         */
        @Override
        public void onClick(int nIndex) {
            try {
                reflectList = new ReflectList();
                reflectList = reflectListList.get(nIndex);
                intent = new Intent(getActivity(),ReflectUpdataActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                bundle.putSerializable("reflectList",reflectList);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * The next page is derived from how many rows are held. With 20 rows and a pageSize of 20 it
     * asks for page 2; with 45 rows, 45 / 20 + 1 = 3; with 7 rows, page 1. A manual refresh always
     * asks for page 1.
     */
    private void initDatas(final boolean isMore) {
        currentPage = reflectListList.size() / pageSize + 1;
        if (!isMore)
            currentPage = 1; // 如果是手动刷新，当前页重置为1
        // Page 1 replies are posted as what 273, which replaces the list in place. Later pages are
        // posted as 546 together with isMore and are merged by doSuccess.
        if (currentPage == 1){
            reflectMode = new ReflectMode();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request runs on this worker thread. The callback only packs the reply
                    // into a Message, and the handler is what applies it to the list and views.
                    reflectMode = HttpReflectAddService.getReflectList(getActivity(),
                            loginMode.getUserInfoId(),
                            "DRAFT",
                            currentPage,
                            new IApiCallback<ReflectMode>() {
                                @Override
                                public void onSuccessBack(
                                        ReflectMode reflectMode) {
                                   Message message = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    message.what = 273;
                                    bundle.putSerializable("model", reflectMode);
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }
                                @Override
                                public void onFailureBack() {
                                    // Every failed request from this fragment posts the same 2457
                                    // message.
                                    handler.sendEmptyMessage(2457);
                                }
                            });
                }
            }).start();
        }else {

            reflectMode = new ReflectMode();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    reflectMode = HttpReflectAddService.getReflectList(
                            getActivity(),
                            loginMode.getUserInfoId(),
                            "DRAFT",
                            currentPage,
                            new IApiCallback<ReflectMode>() {
                                @Override
                                public void onSuccessBack(
                                        ReflectMode reflectMode) {
                                    Message message = handler
                                            .obtainMessage();
                                    Bundle bundle = new Bundle();
                                    message.what = 546;
                                    bundle.putSerializable("model", reflectMode);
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
            }).start();
        }
    }

    /**
     * Adds one page to reflectListList, clearing the list first when isMore is false. Rows whose
     * userReflectId is already held are skipped, and ids are compared as strings, so two null ids
     * count as equal. Example: if ids 1 to 20 are held and the page returns ids 19 to 38, only 21
     * to 38 are added. A null page changes nothing, not even the load-more state.
     */
    private void doSuccess(final boolean isMore,List reflectList) {
        if (!isMore)
            reflectListList.clear();
        if (reflectList != null) {
            // A page shorter than pageSize is taken as the last one, so load-more is switched off.
            // A full page leaves it on.
            if (reflectList.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            for (Object item : reflectList) {
                boolean known = false;
                for (ReflectList row : reflectListList) {
                    if (String.valueOf(row.getUserReflectId()).equals(
                            String.valueOf(((ReflectList) item).getUserReflectId()))) {
                        known = true;
                        break;
                    }
                }
                if (!known)
                    reflectListList.add((ReflectList) item);
            }
            // The adapter holds this same list object, so notifying it is enough to show the added
            // rows.
            reflectLeftAdapt.notifyDataSetChanged();
            Log.e("长度2",  "长度2"+String.valueOf(reflectListList.size()));
        }
    }

    /**
     * Always asks for page 1, however many rows are loaded. Its reply, what 819, rebuilds both the
     * list and the adapter.
     */
    private void httpGetReflectList(){
        reflectMode = new ReflectMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                reflectMode = HttpReflectAddService.getReflectList(
                        getActivity(),
                        loginMode.getUserInfoId(),
                        "DRAFT",
                        1,
                        new IApiCallback<ReflectMode>() {
                            @Override
                            public void onSuccessBack(
                                    ReflectMode reflectMode) {
                                Message message = handler
                                        .obtainMessage();
                                Bundle bundle = new Bundle();
                                message.what = 819;
                                bundle.putSerializable("model", reflectMode);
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

    private class AllClick implements ReflectLeftAdapt.OnAllClickListener{
        @Override
        public void onClick(int nIndex) {

        }
    }

    /**
     * 删除按钮
     *
     */
    private class RightClick implements ReflectLeftAdapt.OnRightClickListener{
        /**
         * Asks for confirmation first. The delete call then runs directly inside the dialog's
         * click handler, and the row is removed only when the reply code equals "1000".
         */
        @Override
        public void onClick(int nIndex) {
            try {
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否删除本条记录?")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        reflectList = new ReflectList();
                                        reflectList = reflectListList.get(nIndex);
                                        defaultMode = new DefaultMode();
                                        defaultMode = HttpReflectAddService.deleteReflectLeft(getActivity(),
                                                reflectList.getUserReflectId(),
                                                loginMode.getUserInfoId());
                                        // The token is saved and the description shown whatever
                                        // the reply code is.
                                        StringUtil.saveToken(defaultMode.getToken());
                                        StringUtil.showDesc(defaultMode.getDesc());
                                        if ("1000".equals(defaultMode.getCode())){
                                            // nIndex is the position captured when the row's
                                            // button was tapped. Removing that row and then
                                            // notifying keeps the adapter and the list aligned.
                                            reflectListList.remove(nIndex);
                                            reflectLeftAdapt.notifyDataSetChanged();
                                        }
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            } catch (Exception e) {
                try {
                    e.printStackTrace();

                } catch (Exception e1) {
                }
            }
        }
    }

    /**
     * Made with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the fragment. All worker-thread replies are applied here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLASH_TAV_LEFT_REF:
                    try {
                        reflectLeftAdapt.notifyDataSetChanged();
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    break;
                case 2457:
                    // A failure ends the refresh indicator and shows a network error toast, and
                    // leaves the current rows untouched.
                    xPubListView.stopRefresh();
                    Util.toastMsg("网络连接失败");
                    break;
                case 273: {

                    // The list is cleared and refilled in place rather than replaced, because the
                    // adapter keeps a reference to the existing list object.
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    // The token is stored before the code check, so a reply with any code still
                    // updates it.
                    StringUtil.saveToken(reflectMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(reflectMode.getCode())){
                        reflectListList.clear();
                        if (MyUtils.List_empty(reflectMode.getList())){
                            reflectListList.addAll(reflectMode.getList());
                        }
                        reflectLeftAdapt.notifyDataSetChanged();
                        if (reflectListList.size() < pageSize){
                            xPubListView.setPullLoadEnable(false);
                        } else{
                            xPubListView.setPullLoadEnable(true);
                        }
                    }
                    break;
                }
                case 546: {
                    // isMore travels inside the Bundle because the reply reaches this handler
                    // apart from the initDatas call that asked for it.
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    boolean isMore = msg.getData().getBoolean("isMore");
                    StringUtil.saveToken(reflectMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(reflectMode.getCode()))
                        doSuccess(isMore, reflectMode.getList());
                    break;
                }
                case 819: {
                    // This case gives the adapter a brand-new list instead of refilling the old
                    // one, then builds a fresh adapter over it in InitList. Setting currentPage to
                    // 0 makes InitList show the first-load empty message.
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    StringUtil.saveToken(reflectMode.getToken());
                    if ("1000".equals(reflectMode.getCode())) {
                        reflectListList = new ArrayList<>();
                        if (MyUtils.List_empty(reflectMode.getList())){
                            reflectListList.addAll(reflectMode.getList());
                        }
                        currentPage = 0;
                        InitList();
                    }
                    break;
                }
            }
        }
    };
}
