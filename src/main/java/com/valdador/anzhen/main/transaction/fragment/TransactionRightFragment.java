/*
 * Shows a paged list of transaction records for the logged-in user, where each row can be given
 * feedback, revoked, reminded or opened in detail. Each time the fragment resumes,
 * httpGetReflectList fetches page 1 on a worker thread and posts message 0x333 to handler, which
 * builds a fresh list and a fresh adapter through InitList. Load-more then goes through initDatas.
 * Its replies arrive as 0x111 for page 1 or 0x222 for later pages, and both update
 * transactionCommList and the same adapter. List requests that fail post 0x999. Row buttons reach
 * AllClick through the adapter, and revocation and feedback send SOAP requests through
 * iHttpService while dialogLoading is shown.
 */
package com.valdador.anzhen.main.transaction.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpTransactionService;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.http.LoadingDialog;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.main.transaction.TransationRightDetailActivity;
import com.valdador.anzhen.main.transaction.adapt.TransactionRightListAdapt;
import com.valdador.anzhen.main.transaction.comm.TransactionComm;
import com.valdador.anzhen.main.transaction.comm.TransactionMode;
import com.valdador.anzhen.modle.DescModel;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;
import com.valdador.anzhen.util.SharedPreferenceService;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class TransactionRightFragment extends Fragment {


    /**
     * Message code for which handler only calls notifyDataSetChanged on the current adapter,
     * logging any exception.
     */
    private static final int FLASH_TAV_LEFT_REF = 0x0001;//刷新列表

    protected final Activity context = getActivity();

    private View view;
    /**
     * Set by ButterKnife.inject in onCreateView and set again by findViewById in initView; both
     * take it from the same inflated view.
     */
    @InjectView(R.id.xPubListView)//数据列表
    XListView xPubListView;

    private TransactionRightListAdapt transactionRightListAdapt;
    /**
     * Handed to the adapter in InitList. Each 0x333 reply replaces it with a new ArrayList; 0x111
     * and 0x222 replies then clear or extend it in place and call notifyDataSetChanged.
     */
    private List<TransactionComm> transactionCommList;
    private Intent intent;
    private Bundle bundle;
    /**
     * Written by the worker threads with each request's return value and by handler with each
     * reply's model; handleMessage reads only the reply's model.
     */
    private TransactionMode transactionMode;
    private DefaultMode defaultMode;

    private LoginMode loginMode;
    private AllClick allClick;

    /**
     * Read from the SharedPreferenceService key userInfoId, defaulting to an empty string; sent as
     * loginUserId in revocation and feedback requests, while list requests use
     * loginMode.getUserInfoId().
     */
    private String loginUserId;
    LoadingDialog dialogLoading;

    IHttpService<DescModel> iHttpService;

    private TransactionComm transactionComm;

    private String snCodeStatus = "SN_CODE_PICKED";

    /**
     * Rows per page: initDatas derives the next page number from it, and a reply shorter than this
     * turns load-more off.
     */
    private int pageSize = 20;

    private int seleItem = -1;

    /**
     * 创建View
     * 1.添加view
     * 2.放开StrictMode线程策略
     * 3.InjectView
     * 4.读取loginMode并初始化view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_reflect_left, null);
        try {
            // permitAll lifts StrictMode's thread checks for the calling thread, which is the UI
            // thread here. That covers work done on that thread, such as the getTransactionSendDX
            // call in the reminder dialog, which returns its result directly.
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // ButterKnife uses TransactionRightFragment$$ViewInjector to set xPubListView; a
            // failure is only logged, and initView looks the list up again.
            ButterKnife.inject(this, view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Without arguments the exception is only logged, and without the entry
            // getSerializable yields null, so loginMode can stay null; the list requests and the
            // reminder call getUserInfoId() on it.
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
        // Reloads page 1 every time the fragment resumes, including after returning from the
        // detail activity; the 0x333 reply rebuilds the list and adapter from scratch.
        httpGetReflectList();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Creates the loading dialog and SOAP service used by revocation and feedback; the list
        // gets no adapter until the first 0x333 reply reaches InitList.
        dialogLoading = new LoadingDialog(getActivity());
        iHttpService = new IHttpService<DescModel>();

        loginUserId = SharedPreferenceService.getInstance().get("userInfoId", "");

        try {
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void InitList() {
        // An empty list also gets the toast. The adapter is always rebuilt, so no old rows stay.
        if (!MyUtils.List_empty(transactionCommList)) {
            Util.toastMsg("没有更多信息了");
        }
            allClick = new AllClick();

            transactionRightListAdapt = new TransactionRightListAdapt(getActivity(), transactionCommList);
            // A single AllClick receives every row button press from this adapter and dispatches
            // on the type string.
            transactionRightListAdapt.setOnClickListener(allClick);

            xPubListView.setAdapter(transactionRightListAdapt);


//设置ListView可以上拉加载，不可以下拉刷新
            xPubListView.setPullLoadEnable(true);
            // Pull-to-refresh is switched off here; page 1 is instead reloaded by onResume and
            // after a successful revocation.
            xPubListView.setPullRefreshEnable(false);
//获取数据的监听
            xPubListView.setXListViewListener(new XListView.IXListViewListener() {
                @Override
                public void onRefresh() {
                    Log.e("初始化1", "初始化1");
                    // Forces page 1, which comes back as 0x111 and replaces the rows.
                    initDatas(false);
                }

                @Override
                public void onLoadMore() {
                    Log.e("初始化2", "初始化2");
                    // Requests the page after the rows already held, which comes back as 0x222 and
                    // is appended.
                    initDatas(true);
                }
            });
            // The literal 20 equals pageSize: a first page with fewer rows, such as 7, leaves
            // nothing more to load, so load-more is switched off.
            if (transactionCommList.size() < 20) {
                xPubListView.setPullLoadEnable(false);
            }

    }

    private void initDatas(final boolean isMore) {
        // Integer division gives the page after the rows already held: 40 rows give 40 / 20 + 1 =
        // 3. A refresh forces page 1, and so does load-more on an empty list (0 / 20 + 1 = 1).
        int pageNo = transactionCommList.size() / pageSize + 1;
        if (!isMore) {
            pageNo = 1;
        }
        // Final copy so the Runnable can read it.
        final int pageNum = pageNo;
        // The request runs on a worker thread; results reach the UI only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
        // Page 1 replies go out as 273, which is 0x111 (the refresh case), whatever isMore was;
        // later pages go out as 546, which is 0x222.
        if (pageNum == 1) {
            transactionMode = new TransactionMode();
            // handler uses the model passed to onSuccessBack, not this return value.
            transactionMode = HttpTransactionService.getTransactionRightHistory(getActivity(), loginMode.getUserInfoId(), pageNum, new IApiCallback<TransactionMode>() {
                @Override
                public void onSuccessBack(TransactionMode transactionMode) {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    message.what = 273;
                    bundle.putSerializable("model", transactionMode);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }

                @Override
                public void onFailureBack() {
                    // In handler, 0x999 stops the refresh indicator and shows a network failure
                    // toast; rows already held are kept.
                    handler.sendEmptyMessage(0x999);
                }
            });

        } else {
            transactionMode = new TransactionMode();
            transactionMode = HttpTransactionService.getTransactionRightHistory(getActivity(), loginMode.getUserInfoId(), pageNum, new IApiCallback<TransactionMode>() {
                @Override
                public void onSuccessBack(TransactionMode transactionMode) {
                    Message message = handler.obtainMessage();
                    Bundle bundle = new Bundle();
                    message.what = 546;
                    bundle.putSerializable("model", transactionMode);
                    // isMore is always true on this branch, because a false isMore forces page 1;
                    // it is passed on to doSuccess.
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
            }
        }).start();
    }

    /**
     * Merges a later page into transactionCommList. Its only caller is the 0x222 case, where
     * isMore is true, so the clear is skipped and rows are appended. A null result leaves the rows
     * and the load-more state unchanged; a short page, such as 12 of 20, disables load-more, and a
     * full page keeps it on.
     */
    private void doSuccess(boolean isMore, List result) {
        if (!isMore) {
            transactionCommList.clear();
        }

        if (result != null) {
            if (result.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            transactionCommList.addAll(result);
            transactionRightListAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2" + String.valueOf(transactionCommList.size()));
        }
    }


    /**
     * handler
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0x111://刷新
                    transactionMode = (TransactionMode) msg.getData().get("model");

                    // The token is saved before the code check, so it is stored even when the
                    // reply is not 1000; only a 1000 reply changes rows.
                    StringUtil.saveToken(transactionMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(transactionMode.getCode())) {
                        transactionCommList.clear();
                        // Rows are copied only when MyUtils.List_empty returns true; otherwise the
                        // list stays cleared.
                        if (MyUtils.List_empty(transactionMode.getList())) {
                            transactionCommList.addAll(transactionMode.getList());
                        }
                        transactionRightListAdapt.notifyDataSetChanged();
                        // Unlike doSuccess, this compares the total with >=: exactly 20 rows keep
                        // load-more on, and 19 turn it off.
                        if (transactionCommList.size() >= pageSize) {
                            xPubListView.setPullLoadEnable(true);
                        } else {
                            xPubListView.setPullLoadEnable(false);
                        }
                    }
                    break;

                case 0x222: //更多
                    transactionMode = (TransactionMode) msg.getData().get("model");
                    boolean isMore = msg.getData().getBoolean("isMore");
                    StringUtil.saveToken(transactionMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(transactionMode.getCode())) {
                        // isMore from the bundle is true here, so doSuccess appends.
                        doSuccess(isMore, transactionMode.getList());
                    }
                    break;
                case 0x333: //初次
                    transactionMode = (TransactionMode) msg.getData().get("model");
                    StringUtil.saveToken(transactionMode.getToken());
                    if ("1000".equals(transactionMode.getCode())) {
                        // A new list object each time; InitList then builds a new adapter around
                        // it, so a reload after onResume or a revocation starts from scratch.
                        transactionCommList = new ArrayList<TransactionComm>();
                        if (MyUtils.List_empty(transactionMode.getList())) {
                            transactionCommList.addAll(transactionMode.getList());
                        }
                        InitList();
                    }
                    break;
                case 0x999:
                    // Failure from either a first load or a load-more; only the indicator and a
                    // toast change.
                    xPubListView.stopRefresh();
                    Util.toastMsg("网络连接失败");
                    break;

                case FLASH_TAV_LEFT_REF:
                    try {
                        transactionRightListAdapt.notifyDataSetChanged();    //更新列表
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };


    //列表点击事件
    private class AllClick implements TransactionRightListAdapt.OnClickListener {
        @Override
        public void onClick(int nIndex, String type) {
            switch (type) {
                case "feedback":
                    TransactionComm mtransationDetailBack = transactionCommList.get(nIndex);
                    showFeedback(mtransationDetailBack);
                    break;
                case "reject"://撤回
                    // Asks for confirmation. On OK the loading dialog runs while a doRevocation
                    // SOAP request goes to the userReflect service with the user id and the row's
                    // reflect id.
                    new AlertDialog.Builder(getActivity()).setTitle("确认撤销反映《" + transactionCommList.get(nIndex).getUserReflectTitle() + "》的最后一次操作吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    dialogLoading.startLodingDialog();
                                    SoapObject tRequest = new SoapObject(AddressManager.get("namespace"), "doRevocation");
                                    tRequest.addProperty("loginUserId", loginUserId);
                                    tRequest.addProperty("userReflectId", transactionCommList.get(nIndex).getUserReflectId());
                                    iHttpService.doHttp(tRequest, "userReflect", DescModel.class, new ICallback<DescModel>() {

                                        @Override
                                        public void onSuccess(DescModel pModel) {
                                            try {

                                                dialogLoading.stopLodingDialog();

                                                // On 1000 the list is reloaded from page 1 by
                                                // httpGetReflectList and rebuilt through 0x333;
                                                // otherwise only the server's desc is shown.
                                                if ("1000".equals(pModel.getCode())) {
                                                    Util.toastMsg(pModel.getDesc());
                                                    httpGetReflectList();
                                                } else {
                                                    Util.toastMsg(pModel.getDesc());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError() {
                                            try {
                                                // The loading dialog is stopped on error too, or it
                                                // would stay up; the user sees no message.
                                                dialogLoading.stopLodingDialog();
                                            } catch (Exception e) {
                                            }
                                        }
                                    });
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case "delete"://提醒
                    new AlertDialog.Builder(getActivity()).setTitle("是否发送提醒?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs inside the click listener and takes its DefaultMode as
                                    // the return value, not through a callback; the token is saved
                                    // and desc shown without checking the code.
                                    DefaultMode defaultMode = new DefaultMode();
                                    defaultMode = HttpTransactionService.getTransactionSendDX(getActivity(), loginMode.getUserInfoId(), transactionCommList.get(nIndex).getLastReflectProcessId(), "");
                                    StringUtil.saveToken(defaultMode.getToken());
                                    StringUtil.showDesc(defaultMode.getDesc());
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;

                case "all":    //全部

                    // The detail screen receives only the row's reflect id wrapped in a new
                    // ReflectList, plus loginMode and type "2".
                    ReflectList bReflectList = new ReflectList();
                    bReflectList.setUserReflectId(transactionCommList.get(nIndex).getUserReflectId());

                    intent = new Intent(getActivity(), TransationRightDetailActivity.class);
                    bundle = new Bundle();

                    bundle.putSerializable("loginMode", loginMode);
                    bundle.putSerializable("reflectList", bReflectList);
                    bundle.putString("type", "2");

                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);

                    break;

            }
        }
    }


    /**
     * Requests page 1 on a worker thread and posts the reply as 0x333, which InitList turns into a
     * fresh list and adapter, or posts 0x999 on failure.
     */
    private void httpGetReflectList() {
        transactionMode = new TransactionMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                transactionMode = HttpTransactionService.getTransactionRightHistory(getActivity(), loginMode.getUserInfoId(), 1, new IApiCallback<TransactionMode>() {
                    @Override
                    public void onSuccessBack(TransactionMode transactionMode) {
                        Message message = handler.obtainMessage();
                        Bundle bundle = new Bundle();
                        message.what = 0x333;
                        bundle.putSerializable("model", transactionMode);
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
     * Opens a dialog with the row's reporter name, phone and a text box. Send posts a
     * saveReflectFeedback SOAP request to the reflectFeedback service with the trimmed text, which
     * may be empty.
     */
    public void showFeedback(final TransactionComm model) {
        LinearLayout bdialogView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_feedback, null);
        final Dialog bdialog = new Dialog(getActivity(), R.style.dialog_style);
        bdialog.setCanceledOnTouchOutside(true);
        final TextView name = (TextView) bdialogView.findViewById(R.id.tv_feedback_name);
        final TextView phone = (TextView) bdialogView.findViewById(R.id.tv_feedback_phone);
        final TextView cancel = (TextView) bdialogView.findViewById(R.id.btn_cancel);
        final TextView confirm = (TextView) bdialogView.findViewById(R.id.btn_send);
        final EditText content = (EditText) bdialogView.findViewById(R.id.et_feedback_content);
        name.setText("反映人姓名:" + model.getReflectUserName());
        phone.setText("反映人电话:" + model.getUserPhoneNum());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bdialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLoading.startLodingDialog();
                SoapObject rRequest = new SoapObject(AddressManager.get("namespace"), "saveReflectFeedback");
                String mContent = content.getText().toString().trim();
                rRequest.addProperty("loginUserId", loginUserId);
                rRequest.addProperty("userReflectId", model.getUserReflectId());
                rRequest.addProperty("feedbackContent", mContent);
                iHttpService.doHttp(rRequest, "reflectFeedback", DescModel.class, new ICallback<DescModel>() {
                    @Override
                    public void onSuccess(DescModel pModel) {

                        try{
                            // The feedback dialog closes only on a reply; on error it stays open
                            // with the text, so Send can be pressed again.
                            bdialog.dismiss();
                            dialogLoading.stopLodingDialog();
                            if ("1000".equals(pModel.getCode())) {
                                Util.toastMsg(pModel.getDesc());
                            } else {
                                Util.toastMsg(pModel.getDesc());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError() {
                        try{
                            dialogLoading.stopLodingDialog();
                        }catch (Exception e){

                        }

                    }
                });
            }
        });
        bdialog.show();
        // Content and width are applied after show(). The width is the screen width minus 50dp:
        // 1080 px at density 3 gives 1080 - 150 = 930 px.
        bdialog.getWindow().setContentView(bdialogView);
        WindowManager.LayoutParams params = bdialog.getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels - 50 * dm.density);
        bdialog.getWindow().setAttributes(params);
    }
}
