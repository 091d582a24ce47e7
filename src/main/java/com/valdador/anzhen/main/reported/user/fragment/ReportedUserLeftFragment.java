/*
 * Shows one user's list of records with status "NOT_REPORTING", loaded page by page from
 * HttpReportedService, and lets a row be edited or deleted. Each onResume fetches page 1 on a
 * worker thread. The results come back through the handler as message codes, so all list and
 * adapter changes run on the handler's Looper. The first load (819) builds the adapter and list
 * listeners in InitList. After that, load-more (546) and page-1 reloads (273) reuse that adapter,
 * and the fields reportedListList, reportedLeftAdapt and loginMode are shared by every path.
 */
package com.valdador.anzhen.main.reported.user.fragment;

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
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReportedService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.Comm.ReportedListMode;
import com.valdador.anzhen.main.reported.user.ReportedUserActivity;
import com.valdador.anzhen.main.reported.user.adapt.ReportedUserLeftAdapt;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReportedUserLeftFragment extends Fragment{
    protected final Activity context = getActivity();
    private Bundle bundle;
    private Intent intent;
    /**
     * Rows per page. It is used to work out the next page number and to decide whether
     * pull-to-load stays enabled.
     */
    private int pageSize = 20;

    private View view;
    @InjectView(R.id.xPubListView)
    XListView xPubListView;

    /**
     *  申报的LIST
     */
    private ReportedListMode reportedListMode;
    private List<ReportedList> reportedListList;
    private ReportedList reportedList;
    private ReportedUserLeftAdapt reportedLeftAdapt;

    /**
     * 登陆成功返回的VALUE
     */
    private LoginMode loginMode;
    private DefaultMode defaultMode;

    /**
     * Message code that only asks the adapter to redraw; no data comes with it.
     */
    private static final int FLASH_TAV_LEFT_REF=1;//tav刷新
    private AllClick allClick;
    private RightClick rightClick;
    private LeftClick leftClick;
    private DialogDelete dialogDelete;
    private int seleItem=-1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_reported_left,null);

        try {
            // permitAll turns off StrictMode checks on the calling thread, so the synchronous
            // deleteReported call in the delete confirm handler is not blocked on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //加入注解
            ButterKnife.inject(view);
        }catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // loginMode supplies the user id for every request, so the fetch and click paths
            // depend on this argument being present.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
        }catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        httpGetReflectList();
    }

    /**
     * 初始化变量
     */
    private void initView(){
        try {
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *查询条的开始显示
     */
    private void InitList(){
        // The toast depends only on MyUtils.List_empty returning false for the freshly loaded
        // list.
        if (MyUtils.List_empty(reportedListList) == false) {
            Util.toastMsg("没有更多信息了");
        }
        //ANDROID 接口上面的实体类 变量的初始化
        allClick = new AllClick();
        rightClick = new RightClick();
        leftClick = new LeftClick();
        // A new adapter is built on every 819 message, so each onResume replaces the adapter the
        // list view holds.
        reportedLeftAdapt = new ReportedUserLeftAdapt(getActivity(), reportedListList);
        reportedLeftAdapt.setOnAllClickListener(allClick);
        reportedLeftAdapt.setOnRightClickListener(rightClick);
        reportedLeftAdapt.setOnLeftClickListener(leftClick);
        xPubListView.setAdapter(reportedLeftAdapt);
        xPubListView.setPullLoadEnable(true);
        // Only load-more is offered; pull-down refresh is turned off here.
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
        // A first page shorter than 20 rows means there is nothing further to fetch, so load-more
        // is switched off.
        if (reportedListList.size() < 20) {
            xPubListView.setPullLoadEnable(false);
        }
    }

    /**
     * 获取更多数据
     *
     * @param isMore
     */
    private void initDatas(final boolean isMore) {
        int page = 0;
        // The next page follows from the rows already held, for example 40 rows / 20 + 1 = page 3
        // and 45 rows / 20 + 1 = page 3.
        page = (reportedListList.size() / pageSize) + 1;
        if (isMore == false) {
            // A non-more request always restarts from page 1, which routes it to the 273 replace
            // path below.
            page = 1;
        }
        final int currentPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
        // Page 1 goes to message 273, which replaces the list. Any later page goes to 546, which
        // merges into it, so 546 only ever carries isMore true.
        if (currentPage==1){
            HttpReportedService.getReportedList(getActivity(),loginMode.getUserInfoId(),"NOT_REPORTING",currentPage, new IApiCallback<ReportedListMode>() {
                @Override
                public void onSuccessBack(ReportedListMode reportedListMode) {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    message.what = 273;
                    bundle.putSerializable("model", reportedListMode);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }

                @Override
                public void onFailureBack() {
                    // Failures from either branch share code 2457, which stops the refresh
                    // indicator and shows a network toast.
                    handler.sendEmptyMessage(2457);
                }
            });
        }else{
            HttpReportedService.getReportedList(getActivity(),loginMode.getUserInfoId(),"NOT_REPORTING",currentPage, new IApiCallback<ReportedListMode>() {
                @Override
                public void onSuccessBack(ReportedListMode reportedListMode) {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    message.what = 546;
                    bundle.putSerializable("model", reportedListMode);
                    bundle.putBoolean("isMore",isMore);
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

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void doSuccess(boolean isMore, List result) {
        //清除所有列表数据
        if (isMore == false) {
            // Without more, the result replaces the current rows instead of extending them.
            reportedListList.clear();
        }
        //刷新所有的列表
        if (result != null) {
            // A short page, for example 12 rows when pageSize is 20, marks the end of the data and
            // disables load-more.
            if (result.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            // Rows are deduplicated by residentRegisterId compared as strings, so a row already
            // shown, for example after the server shifts pages, is not added twice.
            for (Object item : result) {
                boolean known = false;
                for (ReportedList row : reportedListList) {
                    if (String.valueOf(row.getResidentRegisterId()).equals(
                            String.valueOf(((ReportedList) item).getResidentRegisterId()))) {
                        known = true;
                        break;
                    }
                }
                if (!known)
                    reportedListList.add((ReportedList) item);
            }
            reportedLeftAdapt.notifyDataSetChanged();
            Log.e("长度2","长度2"+String.valueOf(reportedListList.size()));
        }
    }

    /**
     *消息处理机制 TAV 初始化界面
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 546://当用户下落到 最后一行的时候 初始化数据

                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    // The token is saved on every response before the code is checked, so even a
                    // failed response updates it.
                    StringUtil.saveToken(reportedListMode.getToken());
                    boolean isMore = msg.getData().getBoolean("isMore");
                    xPubListView.stopRefresh();
                    // Only a response whose code equals "1000" changes the list.
                    if ("1000".equals(reportedListMode.getCode())) {
                        doSuccess(isMore, reportedListMode.getList());
                    }
                    break;

                case 273://单次申报 下拉刷新

                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    StringUtil.saveToken(reportedListMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(reportedListMode.getCode())) {
                        // A new list is created and passed to the existing adapter through
                        // setList. The list view keeps its adapter and only its data changes.
                        reportedListList = new ArrayList<ReportedList>();
                        if (MyUtils.List_empty(reportedListMode.getList())){
                            reportedListList.addAll(reportedListMode.getList());
                        }
                        // This cast holds because reportedListList was just assigned an ArrayList.
                        reportedLeftAdapt.setList((ArrayList<ReportedList>) reportedListList);
                        reportedLeftAdapt.notifyDataSetChanged();
                        if (reportedListList.size()<pageSize) {
                            xPubListView.setPullLoadEnable(false);
                        }else{
                            xPubListView.setPullLoadEnable(true);
                        }
                    }
                    break;

                case 819://第一次初始化TAV数据

                    reportedListMode = (ReportedListMode) msg.getData().get("model");
                    StringUtil.saveToken(reportedListMode.getToken());
                    if ("1000".equals(reportedListMode.getCode())) {
                        // Unlike 273, this path does not touch the old adapter. InitList builds a
                        // fresh one around the new list.
                        reportedListList = new ArrayList<ReportedList>();
                        if (MyUtils.List_empty(reportedListMode.getList())){
                            reportedListList.addAll(reportedListMode.getList());
                        }
                        InitList();
                    }

                    break;

                case FLASH_TAV_LEFT_REF:
                    try {
                        reportedLeftAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 2457://网络处理失败
                    xPubListView.stopRefresh();
                    Util.toastMsg("网络连接失败");
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * 获取list
     */
    private void httpGetReflectList() {
        // The fresh ReportedListMode is only a placeholder; the handler overwrites the field from
        // the message.
        reportedListMode = new ReportedListMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This always requests page 1 and answers with 819, the only message that runs
                // InitList. The 273 and 546 paths rely on the adapter it creates.
                HttpReportedService.getReportedList(getActivity(),loginMode.getUserInfoId(),"NOT_REPORTING",1, new IApiCallback<ReportedListMode>() {
                    @Override
                    public void onSuccessBack(ReportedListMode reportedListMode) {
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        message.what = 819;
                        bundle.putSerializable("model", reportedListMode);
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

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog(String content,final int item) {
        // Both buttons only dismiss the dialog.
        dialogDelete = new DialogDelete(getActivity(),R.style.dialog_style,
                "提示", "确认删除  "+content+"   吗?", new DialogDelete.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_isdown:
                        dialogDelete.dismiss();
                        break;
                    case R.id.btn_cancel:
                        dialogDelete.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        dialogDelete.show();
    }

    /**
     * 实体内部方法接口（每一项点击事件）
     */
    private class AllClick implements ReportedUserLeftAdapt.OnAllClickListener {
        @Override
        public void onClick(int nIndex) {

        }
    }
    /**
     * 实体内部方法接口（删除事件）
     */
    private class RightClick implements ReportedUserLeftAdapt.OnRightClickListener {
        @Override
        public void onClick(final int nIndex) {
            try {
                reportedList = new ReportedList();
                // reportedList is a field shared with LeftClick, and the confirm handler reads it
                // when the button is pressed.
                reportedList = reportedListList.get(nIndex);
                new AlertDialog.Builder(getActivity()).setTitle("是否删除本条记录?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        defaultMode = new DefaultMode();
                        // deleteReported returns its result directly, so this request runs on the
                        // thread that handles the dialog click.
                        defaultMode = HttpReportedService.deleteReported(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId());
                        StringUtil.saveToken(defaultMode.getToken());
                        // The server's description is shown whether or not the delete succeeded.
                        StringUtil.showDesc(defaultMode.getDesc());
                        if ("1000".equals(defaultMode.getCode())) {
                            // On success the row is removed locally by position instead of
                            // reloading the page.
                            reportedListList.remove(nIndex);
                            reportedLeftAdapt.notifyDataSetChanged();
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
                } catch (Exception e2) {
                }
            }
        }
    }

    /**
     * 实体内部方法接口（修改事件）
     */
    private class LeftClick implements ReportedUserLeftAdapt.OnLeftClickListener {
        @Override
        public void onClick(int nIndex) {
            try {
                reportedList = new ReportedList();
                reportedList = reportedListList.get(nIndex);
                // The selected row's id is handed to AllUserSave before the edit screen opens.
                AllUserSave.setHttpUserSave(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId());
                intent = new Intent(getActivity(), ReportedUserActivity.class);
                bundle = new Bundle();
                // The edit screen receives loginMode and the selected row as serializable extras
                // under the keys "loginMode" and "reportedList".
                bundle.putSerializable("loginMode", loginMode);
                bundle.putSerializable("reportedList", reportedList);
                intent.putExtras(bundle);
                startActivity(intent);
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                }
            }
        }
    }
}
