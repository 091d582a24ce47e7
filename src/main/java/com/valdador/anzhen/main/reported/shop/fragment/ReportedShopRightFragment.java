/*
 * Lists the signed-in user's shops in HAS_REPORTING status in a paged XListView and opens a detail
 * screen when a shop is tapped. Each resume requests page 1 on a background thread, and every
 * request callback posts a Message to one shared Handler. That Handler's codes 819 (first load),
 * 273 (page-1 reload), 546 (later page) and 2457 (failure) decide how shoplistList and the adapter
 * change. InitList builds the adapter and pull listeners after the first load, load-more works out
 * the next page from the rows held, and doSuccess merges that page. Every request reads loginMode,
 * which must arrive in the fragment arguments.
 */
package com.valdador.anzhen.main.reported.shop.fragment;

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
import com.valdador.anzhen.main.reported.shop.Comm.Shoplist;
import com.valdador.anzhen.main.reported.shop.Comm.ShoplistMode;
import com.valdador.anzhen.main.reported.shop.ReportedShopLookActivity;
import com.valdador.anzhen.main.reported.shop.adapt.ReportedShopRightAdapt;
import com.valdador.anzhen.main.reported.shop.save.AllShopSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class ReportedShopRightFragment extends Fragment {
    protected final Activity context = getActivity();
    /**
     * What-code that only asks the adapter to redraw its current rows; the other cases below use
     * the numeric codes sent by the request callbacks.
     */
    private static final int FLASH_TAV_LEFT_REF = 1;
    @InjectView(R.id.xPubListView)
    XListView xPubListView;
    private View view;
    private Bundle bundle;
    private ShoplistMode shoplistMode;//list
    /**
     * Rows currently backing the list; page-1 responses replace it with a new ArrayList, doSuccess
     * appends to it, and its size sets the next page number.
     */
    private List<Shoplist> shoplistList;//list
    private LoginMode loginMode;
    private DefaultMode defaultMode;
    private Intent intent;
    private String snCodeStatus = "SN_CODE_PICKED";
    /**
     * Rows per page: a response shorter than this turns off pull-to-load-more, so 12 rows means no
     * further page is requested.
     */
    private int pageSize = 20;
    private int seleItem = -1;
    private ReportedShopRightAdapt reportedShopRightAdapt;
    private Shoplist shoplist;
    /**
     * 刷新事件
     */
    private Handler handler = new Handler() {
        // Runs on the looper of the thread that built the fragment, so the background request
        // threads only hand results over and all list and view changes happen here.
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case FLASH_TAV_LEFT_REF:
                    try {
                        reportedShopRightAdapt.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Page-1 reload result: the token is saved before the code is checked, and on code
                // 1000 a fresh list goes to the adapter, so earlier rows are dropped rather than
                // merged.
                case 273:
                    shoplistMode = (ShoplistMode) msg.getData().get("model");
                    StringUtil
                            .saveToken(shoplistMode.getToken());
                    xPubListView.stopRefresh();

                    if ("1000"
                            .equals(shoplistMode.getCode())) {
                        shoplistList = new ArrayList<Shoplist>();
                        if (MyUtils.List_empty(shoplistMode.getList())) {
                            shoplistList.addAll(shoplistMode.getList());
                        }
                        reportedShopRightAdapt.setList((ArrayList<Shoplist>) shoplistList);
                        reportedShopRightAdapt.notifyDataSetChanged();
                        // A full page of 20 leaves load-more on; 19 or fewer rows turn it off.
                        if (shoplistList.size() < pageSize) {
                            xPubListView.setPullLoadEnable(false);
                        } else {
                            xPubListView.setPullLoadEnable(true);
                        }
                    }
                    break;
                // Later-page result; how the rows merge depends on the isMore flag carried in the
                // bundle.
                case 546:

                    shoplistMode = (ShoplistMode) msg.getData().get("model");
                    boolean isMore = msg.getData().getBoolean("isMore");
                    StringUtil
                            .saveToken(shoplistMode.getToken());
                    xPubListView.stopRefresh();

                    if ("1000"
                            .equals(shoplistMode.getCode())) {
                        doSuccess(isMore, shoplistMode.getList());

                    }

                    break;

                // First load from onResume: on code 1000 the list is rebuilt, and InitList chooses
                // between the no-more message and building the adapter and listeners.
                case 819:
                    shoplistMode = (ShoplistMode) msg.getData().get("model");
                    StringUtil
                            .saveToken(shoplistMode.getToken());

                    if ("1000"
                            .equals(shoplistMode.getCode())) {

                        shoplistList = new ArrayList<Shoplist>();
                        if (MyUtils.List_empty(shoplistMode.getList())) {
                            shoplistList.addAll(shoplistMode.getList());
                        }
                        InitList();
                    }

                    break;
                // Any request failure lands here; stopRefresh is still called even though no data
                // arrived.
                case 2457:// 网络连接失败
                    Util.toastMsg("网络连接失败");
                    xPubListView.stopRefresh();
                    break;

            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_reflect_left, null);
        // 取消代码检测严格模式
        try {
            // Permitting everything in this thread's policy stops StrictMode from flagging disk or
            // network work done on the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ButterKnife.inject(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The caller must put a Serializable LoginMode under key loginMode; otherwise the
            // exception is printed, loginMode stays null, and later calls to getUserInfoId throw.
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
        // Every resume refetches page 1, and through message 819 the adapter and listeners are
        // rebuilt.
        httpGetReflectList();
    }

    /**
     * 初始控件
     */
    private void initView() {

        try {
            // Looks the list up directly in the inflated view, so xPubListView is set even if the
            // ButterKnife call above threw.
            xPubListView = (XListView) view.findViewById(R.id.xPubListView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据初始化
     */
    private void InitList() {

        // The branch depends on MyUtils.List_empty: when it returns false the no-more message
        // shows, and when it returns true the adapter is built around shoplistList.
        if (!MyUtils.List_empty(shoplistList)) {
            Util.toastMsg("没有更多信息了");
            // An empty reload also clears the rows still shown from the previous load.
            if (reportedShopRightAdapt != null) {
                reportedShopRightAdapt.setList((ArrayList<Shoplist>) shoplistList);
                reportedShopRightAdapt.notifyDataSetChanged();
            }
        } else {
            // Each successful first load installs a new adapter and new listeners, replacing those
            // from the previous resume.
            reportedShopRightAdapt = new ReportedShopRightAdapt(getActivity(), shoplistList);
            xPubListView.setAdapter(reportedShopRightAdapt);
            xPubListView.setPullLoadEnable(true);
            xPubListView.setPullRefreshEnable(false);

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
            xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    LogUtil.LogError("item",String.valueOf(position));

                    shoplist = new Shoplist();
                    // Row positions are offset by two, so position 2 maps to index 0 of
                    // shoplistList.
                    shoplist = shoplistList.get(position - 2);

                    // AllShopSave.setHttpShopSave gets the user and merchant ids; a false result
                    // keeps the user on this list.
                    if (!AllShopSave.setHttpShopSave(getActivity(), loginMode.getUserInfoId(),
                            shoplist.getMerchantRegisterId())) {
                        return;
                    }

                    intent = new Intent(getActivity(),
                            ReportedShopLookActivity.class);
                    bundle = new Bundle();
                    // The detail screen receives only the login under loginMode, not the tapped
                    // shop.
                    bundle.putSerializable("loginMode", loginMode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            // Fewer than 20 first-page rows turn off load-more, matching pageSize.
            if (shoplistList.size() < 20) {
                xPubListView.setPullLoadEnable(false);
            }
        }
    }

    /**
     * 获取上拉或下拉获取的数据
     *
     * @param isMore
     */
    private void initDatas(final boolean isMore) {
        // The next page follows from the rows held: 40 rows give 40/20+1 = 3, and 45 rows also
        // give 3 through integer division; a refresh always asks for page 1.
        int page = shoplistList.size() / pageSize + 1;
        if (!isMore) {
            page = 1;
        }
        // The anonymous Runnable needs a final copy; page-1 replies are posted as 273, later pages
        // as 546 with isMore attached.
        final int currentPage = page;
        new Thread(new Runnable() {
            @Override
            public void run() {
        if (currentPage == 1) {

            HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(),
                    "HAS_REPORTING", currentPage, new IApiCallback<ShoplistMode>() {
                        @Override
                        public void onSuccessBack(ShoplistMode shoplistMode) {
                            Message message = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            message.what = 273;
                            bundle.putSerializable("model", shoplistMode);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }

                        @Override
                        public void onFailureBack() {
                            handler.sendEmptyMessage(2457);
                        }
                    });
        } else {

            HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(),
                    "HAS_REPORTING", currentPage, new IApiCallback<ShoplistMode>() {
                        @Override
                        public void onSuccessBack(ShoplistMode shoplistMode) {
                            Message message = handler.obtainMessage();
                            Bundle bundle = new Bundle();
                            message.what = 546;
                            bundle.putSerializable("model", shoplistMode);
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
     * Merges a later page: when isMore is false the held rows are cleared first. A null result
     * changes nothing; otherwise a short page, such as 12 rows, turns off load-more before the
     * rows are appended and the adapter redrawn.
     */
    private void doSuccess(boolean isMore, List result) {
        if (!isMore) {
            shoplistList.clear();
        }
        if (result != null) {
            if (result.size() < pageSize) {
                xPubListView.setPullLoadEnable(false);
            } else {
                xPubListView.setPullLoadEnable(true);
            }
            shoplistList.addAll(result);
            reportedShopRightAdapt.notifyDataSetChanged();
            Log.e("长度2", "长度2" + String.valueOf(shoplistList.size()));
        }

    }

    /**
     * 获取已上报商户列表
     */

    private void httpGetReflectList() {

        // This placeholder is replaced when the handler receives the response model.
        shoplistMode = new ShoplistMode();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Always asks for page 1 of HAS_REPORTING shops; success posts 819 and failure
                // posts 2457.
                HttpReportedService.getShopReportedList(getActivity(), loginMode.getUserInfoId(),
                        "HAS_REPORTING", 1, new IApiCallback<ShoplistMode>() {
                            @Override
                            public void onSuccessBack(ShoplistMode shoplistMode) {
                                Message message = handler.obtainMessage();
                                Bundle bundle = new Bundle();
                                message.what = 819;
                                bundle.putSerializable("model", shoplistMode);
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
