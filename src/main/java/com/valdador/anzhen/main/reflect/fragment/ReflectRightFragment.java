/*
 * Shows a paged list of ReflectList entries fetched from HttpReflectAddService and opens an
 * evaluation or detail screen when an item is clicked. Each resume fetches page 1 on a worker
 * thread; that reply is posted as 819, refills reflectListList, and builds the adapter and
 * load-more listener in InitList. Load-more calls initDatas, whose replies arrive as 273 (page 1,
 * list replaced) or 546 (later page, appended by doSuccess); any failure arrives as 2457. Requests
 * run off the main thread and all list and view changes happen in the handler, so 819 must build
 * the list and adapter before 273 or 546 use them.
 */
package com.valdador.anzhen.main.reflect.fragment;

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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpReflectAddService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.Comm.ReflectMode;
import com.valdador.anzhen.main.reflect.ReflectEvaluateActivity;
import com.valdador.anzhen.main.reflect.ReflectEvaluateDetailActivity;
import com.valdador.anzhen.main.reflect.adapt.ReflectRightAdapt;
import com.valdador.anzhen.main.reflect.adaptComm.ReflectList;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReflectRightFragment extends Fragment {

    @InjectView(R.id.xPubListView)
    XListView xPubListView;

    protected final Activity context = getActivity();

    private View view;
    private LoginMode loginMode;
    private ReflectMode reflectMode;
    private ReflectRightAdapt reflectRightAdapt;
    private List<ReflectList> reflectListList;
    private ReflectList reflectList;
    private String snCodeStatus = "SN_CODE_PICKED";
    private Intent intent;
    private Bundle bundle;
    /**
     * Page length for both jobs: it computes the next page number in initDatas, and any reply
     * shorter than 20 items turns load-more off.
     */
    private int pageSize = 20;
    /**
     * Set to 0 by each resume load and stays 0 until initDatas runs; InitList uses 0 to pick the
     * first toast.
     */
    int currentPage;
    private int seleItem = -1;
    private AllClick allClick;
    private RightClick rightClick;
    private DefaultMode defaultMode;

    private static final int FLASH_TAV_LEFT_REF = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_reflect_right, null);

        // permitAll builds a policy that detects nothing and replaces the policy of the thread
        // running onCreateView; exceptions here are only printed.
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Injection errors are printed and ignored; initView assigns xPubListView again with
            // findViewById either way.
            ButterKnife.inject(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The arguments must hold a LoginMode under "loginMode", since every request calls
            // loginMode.getUserInfoId(); a failure here is only printed.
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
        // A new thread on each resume keeps the page-1 request off the main thread; its 819 reply
        // rebuilds the adapter, so each return to the fragment reloads page 1.
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpGetReflectList();
            }
        }).start();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        try {
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化列表
     */
    private void InitList() {
        // The adapter and load-more listener are built only when MyUtils.List_empty returns true
        // for reflectListList; otherwise only a toast appears and initDatas stays unreachable
        // until a later resume passes this check.
        if (!MyUtils.List_empty(reflectListList)) {
            if (currentPage == 0) {
                Util.toastMsg("没有信息");
            } else {
                Util.toastMsg("没有更多信息了");
            }
        } else {
            // Each call makes new listeners and a new adapter; the handler later changes
            // reflectListList in place and then calls notifyDataSetChanged.
            allClick = new AllClick();
            rightClick = new RightClick();

            reflectRightAdapt = new ReflectRightAdapt(getActivity(), reflectListList);
            reflectRightAdapt.setOnAllClickListener(allClick);
            reflectRightAdapt.setOnRightClickListener(rightClick);

            xPubListView.setAdapter(reflectRightAdapt);
            xPubListView.setPullLoadEnable(true);
            xPubListView.setPullRefreshEnable(false);

            // onRefresh passes isMore false, which forces page 1; onLoadMore passes true and asks
            // for the page after the items already held.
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

            // The literal 20 matches pageSize: with 12 items no further page is assumed, so
            // load-more stays off.
            if (reflectListList.size() < 20) {
                xPubListView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * 获取更多数据
     */
    private void initDatas(final boolean isMore) {
        // Integer division gives the page after the full pages held: 40 items give 40/20+1 = 3,
        // and 45 also give 3. With 15 items a load-more still yields page 1, so its reply goes
        // through 273 and replaces the list instead of appending.
        currentPage = reflectListList.size() / pageSize + 1;
        if (!isMore) {
            currentPage = 1;
        }
        // Every page asks for "FEEDBACK_AND_EVALUATION"; page 1 answers with 273, later pages with
        // 546 plus isMore.
        if (currentPage == 1) { //没有上拉过
            reflectMode = new ReflectMode();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The worker reads currentPage when it runs; the reply goes to the handler as
                    // 273 with the ReflectMode under "model".
                    reflectMode = HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(),
                            "FEEDBACK_AND_EVALUATION",currentPage, new IApiCallback<ReflectMode>() {
                                @Override
                                public void onSuccessBack(ReflectMode reflectMode) {
                                    Message message = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    message.what = 273;
                                    bundle.putSerializable("model", reflectMode);
                                    message.setData(bundle);
                                    handler.sendMessage(message);
                                }

                                @Override
                                public void onFailureBack() {
                                    // Every request reports failure with the same code 2457, which
                                    // stops the indicator and shows a network error toast.
                                    handler.sendEmptyMessage(2457);
                                }
                            });
                }
            }).start();
        } else {
            reflectMode = new ReflectMode();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    reflectMode = HttpReflectAddService.getReflectList(getActivity(), loginMode.getUserInfoId(),
                            "FEEDBACK_AND_EVALUATION" , currentPage, new IApiCallback<ReflectMode>() {
                                @Override
                                public void onSuccessBack(ReflectMode reflectMode) {
                                    Message message = handler.obtainMessage();
                                    Bundle bundle = new Bundle();
                                    message.what = 546;
                                    bundle.putSerializable("model", reflectMode);
                                    // isMore tells doSuccess whether to keep current items; on
                                    // this branch it is always true, because isMore false forces
                                    // page 1.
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
     * 更新
     */
    private void doSuccess(boolean isMore, List result) {
        // With isMore false the list is emptied first so the reply replaces it; a null result then
        // leaves it empty.
        if (!isMore) {
            reflectListList.clear();
        }
        if (result != null) {
            // A short page ends paging: 12 items against a pageSize of 20 turn load-more off,
            // while a full 20 keep it on.
            if (result.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            reflectListList.addAll(result);
            reflectRightAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2" + String.valueOf(reflectListList.size()));
        }

    }

    /**
     * Runs on the resume thread with page 1 fixed; unlike initDatas it ignores currentPage and
     * replies with 819, which rebuilds the list setup instead of only updating it.
     */
    private void httpGetReflectList() {
        reflectMode = new ReflectMode();
         reflectMode = HttpReflectAddService.getReflectList(getActivity(),loginMode.getUserInfoId(),
                 "FEEDBACK_AND_EVALUATION",1, new IApiCallback<ReflectMode>() {
                     @Override
                     public void onSuccessBack(ReflectMode reflectMode) {
                         Message message = handler.obtainMessage();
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

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment, so every list and view change below runs on that thread while requests run on
     * workers.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLASH_TAV_LEFT_REF:
                    try {
                        reflectRightAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 273: {
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    // The token from each reply is saved before its code is checked, so a reply
                    // with any code updates it.
                    StringUtil.saveToken(reflectMode.getToken());
                    xPubListView.stopRefresh();
                    // Only code "1000" changes the list; other codes just stop the indicator. This
                    // case relies on reflectListList and the adapter from an earlier 819.
                    if ("1000".equals(reflectMode.getCode())) {
                        reflectListList.clear();
                        // Server items are added only when MyUtils.List_empty returns true for
                        // them; otherwise the list stays empty after the clear.
                        if (MyUtils.List_empty(reflectMode.getList())) {
                            reflectListList.addAll(reflectMode.getList());
                        }
                        reflectRightAdapt.notifyDataSetChanged();
                        if (reflectListList.size() < pageSize) {
                            xPubListView.setPullLoadEnable(false);
                        } else {
                            xPubListView.setPullLoadEnable(true);
                        }
                    }
                    break;
                }
                // Refills the list object and then rebuilds the adapter in InitList.
                case 819: {
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    StringUtil.saveToken(reflectMode.getToken());
                    if ("1000".equals(reflectMode.getCode())) {
                        if (reflectListList == null) {
                            reflectListList = new ArrayList<>();
                        } else {
                            reflectListList.clear();
                        }
                        if (MyUtils.List_empty(reflectMode.getList())) {
                            reflectListList.addAll(reflectMode.getList());
                        }
                        currentPage = 0;
                        InitList();
                        // The null check covers InitList taking its toast branch on the first
                        // load, when no adapter has been built yet.
                        if (reflectRightAdapt != null) {
                            reflectRightAdapt.notifyDataSetChanged();
                        }
                    }
                    break;
                }
                case 546: {
                    ReflectMode reflectMode = (ReflectMode) msg.getData().get("model");
                    // getBoolean returns false for an absent key, which would make doSuccess clear
                    // the list; initDatas always sets the key on this path.
                    boolean isMore = msg.getData().getBoolean("isMore");
                    StringUtil.saveToken(reflectMode.getToken());
                    xPubListView.stopRefresh();
                    if ("1000".equals(reflectMode.getCode())) {
                        doSuccess(isMore, reflectMode.getList());
                    }
                    break;
                }
                case 2457:
                    xPubListView.stopRefresh();
                    Util.toastMsg("网络连接失败");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 点击查看详情
     */
    private class AllClick implements ReflectRightAdapt.OnAllClickListener {
        @Override
        public void onClick(int nIndex) {
            try {
                reflectList = new ReflectList();
                // The index comes from the adapter; a bad index or any other exception is
                // only logged.
                reflectList = reflectListList.get(nIndex);
                // Only items for which MyUtils.Str_empty(getUserReflectId()) returns true open the
                // detail screen with loginMode and the clicked item; reflectList, intent and
                // bundle are fields overwritten on each click.
                if (MyUtils.Str_empty(reflectList.getUserReflectId())) {
                    intent = new Intent(getActivity(), ReflectEvaluateDetailActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("loginMode", loginMode);
                    bundle.putSerializable("reflectList", reflectList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * An item opens ReflectEvaluateActivity only when both Str_empty checks return true and
     * getIsEvaluate() equals "FALSE" exactly; "TRUE" and any other value do nothing.
     */
    private class RightClick implements ReflectRightAdapt.OnRightClickListener {
        @Override
        public void onClick(int nIndex) {
            try {
                reflectList = new ReflectList();
                reflectList = reflectListList.get(nIndex);
                if (MyUtils.Str_empty(reflectList.getIsEvaluate()) && MyUtils.Str_empty(reflectList.getUserReflectId())) {
                    switch (reflectList.getIsEvaluate()) {
                        case "FALSE":
                            intent = new Intent(getActivity(), ReflectEvaluateActivity.class);
                            bundle = new Bundle();
                            bundle.putSerializable("loginMode", loginMode);
                            bundle.putSerializable("reflectList", reflectList);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        case "TRUE":
                            break;
                        default:
                            break;
                    }
                }

            } catch (Exception e) {
                // Any exception, such as an index outside the list, ends the click after its stack
                // trace is printed.
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                }
            }
        }
    } //点击去评价

}
