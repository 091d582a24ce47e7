/*
 * Shows a paged list of reported people for the logged-in user, requested from HttpReportedService
 * with status HAS_REPORTING. onCreateView reads loginMode from the arguments, and onResume
 * requests page 1 on a worker thread. The callback posts the model to handler, which rebuilds
 * reportedListList and calls InitList to create the adapter and listeners. Load-more and refresh
 * go through initDatas, whose results arrive as other message codes and either replace or extend
 * the shared list. The list and adapter are only changed inside handler branches, and the adapter
 * must already exist from a first load before the refresh or load-more branches run.
 */
package com.valdador.anzhen.main.reported.user.fragment;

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
import com.valdador.anzhen.http.HttpReportedService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.Comm.ReportedListMode;
import com.valdador.anzhen.main.reported.user.ReportedUserLookActivity;
import com.valdador.anzhen.main.reported.user.adapt.ReportedUserRightAdapt;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已举报 为人员
 */
public class ReportedUserRightFragment extends Fragment {

    /**
     * Filled by the generated injector when injection targets this fragment; initView also assigns
     * it directly with findViewById.
     */
    @InjectView(R.id.xPubListView)
    XListView xPubListView;  //刷新控件

    protected final Activity context = getActivity();  //上下文
    private View view;
    private LoginMode loginMode;
    private DefaultMode defaultMode;
    private ReportedList reportedList;  //举报用户
    private ReportedListMode reportedListMode;  //已举报人员Model
    /**
     * Backing list shared with the adapter. Each page-1 result replaces it with a new ArrayList,
     * and load-more results are appended to it.
     */
    private List<ReportedList> reportedListList;  //已举报人员集合
    private ReportedUserRightAdapt reportedUserRightAdapt;  //已举报人员Adapt

    private Intent intent;
    private Bundle bundle;

    /**
     * Used both to work out the next page number and to decide whether more pages remain: a page
     * shorter than this turns pull-to-load off.
     */
    private int pageSize = 20; //每页条数
    /**
     * Handler code that only refreshes the adapter, distinct from the hex codes used for server
     * results.
     */
    private static final int FLASH_TAV_LEFT_REF = 1;  //刷新数据
    private int seleItem = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_reflect_left, null);  //界面加载

        try {
            // permitAll lifts StrictMode thread checks, so the page-1 request in initDatas, which
            // calls the service on the calling thread without a worker thread, is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll()
                    .build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ButterKnife.inject(view);  // view注解
        } catch (Exception e) {
            e.printStackTrace();
        }

        //获取loginMode

        try {
            // A missing argument bundle or key is caught here, leaving loginMode unset; every
            // request and item click later reads loginMode.getUserInfoId().
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
        } catch (Exception e) {
            e.printStackTrace();
        }

        initView();  //初始View

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from ReportedUserLookActivity reloads page 1 and
        // InitList builds a fresh adapter.
        httpGetReflectList();  //请求数据
    }

    /**
     * 初始View
     */
    private void initView() {
        try {
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);  //查看下拉刷新控件

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始list数据
     */
    private void InitList() {
        // The toast depends only on what MyUtils.List_empty returns for the freshly loaded list
        // and appears when that returns false.
        if (!MyUtils.List_empty(reportedListList))
            Util.toastMsg("没有更多信息了");
        reportedUserRightAdapt = new ReportedUserRightAdapt(getActivity(), reportedListList); //已举报人员Adapt
        xPubListView.setAdapter(reportedUserRightAdapt);
        xPubListView.setPullLoadEnable(true);  // 设置上拉加载
        xPubListView.setPullRefreshEnable(false);  // 设置下拉刷新
        xPubListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                Log.e("初始化1", "初始化1");
                initDatas(false);


            }

            @Override
            public void onLoadMore() {
                Log.e("初始化2", "初始化2");
                initDatas(true);
            }
        });

        /**
         * 点击事件
         */
        xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtil.LogError("item", String.valueOf(i));

                reportedList = new ReportedList();
                // The click position is two above the matching index in reportedListList, so
                // position 2 selects the first entry.
                reportedList = reportedListList.get(i - 2);

                //人员 保存
                AllUserSave.setHttpUserSave(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId());

                //跳转
                intent = new Intent(getActivity(), ReportedUserLookActivity.class);
                // The detail screen receives both the login model and the clicked entry under
                // these keys.
                bundle = new Bundle();
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("reportedList", reportedList);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        // A first page shorter than 20 entries is treated as the last one, so load-more is
        // switched off again after being enabled above.
        if (reportedListList.size() < 20)
            xPubListView.setPullLoadEnable(false);
    }

    private void initDatas(final boolean isMore) {
        // Next page follows from how many entries are held: with 45 entries, 45 / 20 + 1 = 3; with
        // exactly 40 it is also 3.
        int currentPage = reportedListList.size() / pageSize + 1;

        if (!isMore) {
            currentPage = 1;
        }

        // Page 1 is requested on the calling thread and reports back as 0x111; later pages go
        // through a worker thread and report as 0x222.
        if (currentPage == 1) {
            reportedListMode = new ReportedListMode();
            reportedListMode = HttpReportedService.getReportedList(
                    getActivity(), loginMode.getUserInfoId(), "HAS_REPORTING", currentPage, new IApiCallback<ReportedListMode>() {
                        @Override
                        public void onSuccessBack(ReportedListMode model) {
                            Message message = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            message.what = 0x111;
                            bundle.putSerializable("model", model);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onFailureBack() {
                            handler.sendEmptyMessage(0x999);
                        }
                    });
        } else {
            // The page number is copied into a final local so the anonymous Runnable can read it.
            final int page = currentPage;
            reportedListMode = new ReportedListMode();
            new Thread(new Runnable() {
                @Override
                public void run() {
            reportedListMode = HttpReportedService.getReportedList(
                    getActivity(), loginMode.getUserInfoId(), "HAS_REPORTING", page, new IApiCallback<ReportedListMode>() {
                        @Override
                        public void onSuccessBack(ReportedListMode model) {
                            Message message = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            message.what = 0x222;
                            bundle.putSerializable("model", model);
                            // In this branch isMore is always true, because a false isMore forces
                            // page 1 and takes the other branch.
                            bundle.putBoolean("isMore", isMore);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onFailureBack() {
                            handler.sendEmptyMessage(0x999);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Appends one page of results, clearing first when isMore is false. A result of 20 entries
     * keeps load-more on, while 7 entries turn it off. A null result changes nothing except the
     * optional clear.
     */
    private void doSuccess(boolean isMore, List result) {
        if (!isMore) {
            reportedListList.clear();
        }
        if (result != null) {
            // 判断是否加载完所有信息
            if (result.size() < pageSize)
                xPubListView.setPullLoadEnable(false);
            else
                xPubListView.setPullLoadEnable(true);

            reportedListList.addAll(result);
            reportedUserRightAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2" + String.valueOf(reportedListList.size()));

        }
    }

    /*
     *获取已举报人员列表
     */
    private void httpGetReflectList() {
        // First load always asks for page 1 and reports as 0x333, which is the only code that
        // calls InitList.
        reportedListMode = new ReportedListMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                reportedListMode = HttpReportedService.getReportedList(
                        getActivity(), loginMode.getUserInfoId(), "HAS_REPORTING", 1, new IApiCallback<ReportedListMode>() {
                            @Override
                            public void onSuccessBack(ReportedListMode model) {
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                message.what = 0x333;
                                bundle.putSerializable("model", model);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }

                            @Override
                            public void onFailureBack() {
                                handler.sendEmptyMessage(0x999);
                            }
                        });
            }
        }).start();
    }

    /**
     * 线程handle
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each case reads the model from the bundle key "model"; 0x999 carries no data.
            switch (msg.what) {
                case 0x111:  //刷新数据
                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    // The token is saved from every response before the result code is checked.
                    StringUtil.saveToken(reportedListMode.getToken());
                    xPubListView.stopRefresh();

                    // Only code "1000" updates the list; any other code leaves the list as it was,
                    // though the refresh indicator has already stopped.
                    if ("1000".equals(reportedListMode.getCode())) {
                        reportedListList = new ArrayList<ReportedList>();
                        // Entries are copied only when MyUtils.List_empty returns true for the
                        // returned list; otherwise the new list stays empty.
                        if (MyUtils.List_empty(reportedListMode.getList())) {
                            reportedListList.addAll(reportedListMode.getList());
                        }
                        // The cast holds because reportedListList was just assigned a new
                        // ArrayList.
                        reportedUserRightAdapt.setList((ArrayList<ReportedList>) reportedListList);
                        reportedUserRightAdapt.notifyDataSetChanged();

                        if (reportedListList.size() < pageSize)
                            xPubListView.setPullLoadEnable(false);
                        else
                            xPubListView.setPullLoadEnable(true);

                    }
                    break;

                case 0x222:  //加载更多
                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    // Read from the bundle because the worker callback passes it along with the
                    // model.
                    boolean isMore = msg.getData().getBoolean("isMore");
                    StringUtil.saveToken(reportedListMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(reportedListMode.getCode())) {
                        doSuccess(isMore, reportedListMode.getList());
                    }
                    break;

                case 0x333:  //展示数据
                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    StringUtil.saveToken(reportedListMode.getToken());
                    if ("1000".equals(reportedListMode.getCode())) {

                        // Replaces the list rather than clearing it, so the adapter built earlier
                        // keeps the old list until InitList builds a new one.
                        reportedListList = new ArrayList<ReportedList>();
                        if (MyUtils.List_empty(reportedListMode.getList())) {
                            reportedListList.addAll(reportedListMode.getList());
                        }
                        InitList();
                    }
                    break;

                case 0x999:  //网络异常
                    // A failure shows a toast and stops the refresh indicator without touching the
                    // list or the token.
                    Util.toastMsg("网络连接失败");
                    xPubListView.stopRefresh();
                    break;

                case FLASH_TAV_LEFT_REF:
                    try {
                        // Exceptions are caught here, so this message does nothing visible if the
                        // adapter has not been created yet.
                        reportedUserRightAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };


}
