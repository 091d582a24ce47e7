/*
 * Screen that shows one category's article list in pages. onCreate reads modelId, connects the
 * list view to an adapter over dynamicModelistList and starts the first load on a background
 * thread. loadPage asks HttpDynamicService for a page and turns the callback into a Message, so
 * every list change happens in handleMessage. The same list object is shared with DynamicAdapt, so
 * changing it and calling notifyDataSetChanged is how the rows update.
 */
package com.valdador.anzhen.main.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.http.HttpDynamicService;
import com.valdador.anzhen.main.dynamic.adapt.DynamicAdapt;
import com.valdador.anzhen.main.dynamic.comm.DynamicMode;
import com.valdador.anzhen.main.dynamic.comm.DynamicModelist;
import com.valdador.anzhen.main.guide.GuideDetailActivity;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一分类下的文章列表（由 DynamicTypeActivity 带 "modelId" 打开），分页加载，点击进入 GuideDetailActivity
 */
public class DynamicAcitvity extends MainFragmentActivity {
    /** 分类文章的 lovVal */
    private static final String LOV_VAL = "GUIDE";
    /**
     * Used both to decide whether load-more is allowed and to compute the next page number.
     */
    private int pageSize = 20;
    private String modelId;
    private XListView xPubListView;
    private List<DynamicModelist> dynamicModelistList = new ArrayList<DynamicModelist>();
    private DynamicAdapt dynamicAdapt;

    /** 819 首页，546 下一页，2457 网络连接失败 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 819:
                case 546:
                    // The result arrives in the Message's Bundle under "model", where loadPage put
                    // it.
                    DynamicMode dynamicMode = (DynamicMode) msg.getData().getSerializable("model");
                    // The token is saved before the code is checked, and stopRefresh runs whatever
                    // the code is.
                    StringUtil.saveToken(dynamicMode.getToken());
                    xPubListView.stopRefresh();
                    // The list changes only when code is "1000"; otherwise the rows on screen stay
                    // as they were.
                    if ("1000".equals(dynamicMode.getCode())) {
                        if (msg.what == 819) {
                            // A first-page result replaces the rows; a next-page result is
                            // appended to them.
                            dynamicModelistList.clear();
                        }
                        List<DynamicModelist> result = dynamicMode.getList();
                        if (MyUtils.List_empty(result)) {
                            dynamicModelistList.addAll(result);
                        }
                        dynamicAdapt.notifyDataSetChanged();
                        // Load-more stays on only after a full page: a page of 20 enables it,
                        // while 7 rows or a null list disables it.
                        xPubListView.setPullLoadEnable(result != null && result.size() >= pageSize);
                    }
                    break;
                case 2457:
                    Util.toastMsg("网络连接失败");
                    xPubListView.stopRefresh();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        try {
            // permitAll lifts every thread-policy check for this thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        modelId = getIntent().getStringExtra("modelId");
        findViewById(R.id.line_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        xPubListView = (XListView) findViewById(R.id.xPubListView);
        dynamicAdapt = new DynamicAdapt(this, dynamicModelistList);
        xPubListView.setAdapter(dynamicAdapt);
        // Both pull gestures start off; the handler turns load-more on after a full first page.
        xPubListView.setPullRefreshEnable(false);
        xPubListView.setPullLoadEnable(false);
        xPubListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                loadPage(1, 819);
            }

            @Override
            public void onLoadMore() {
                // Next page from the row count: 40 rows with pageSize 20 gives page 3.
                loadPage(dynamicModelistList.size() / pageSize + 1, 546);
            }
        });
        xPubListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 前两行是列表头
                if (position < 2 || position - 2 >= dynamicModelistList.size()) {
                    return;
                }
                // Position 2 maps to index 0. The chosen item goes to GuideDetailActivity as a
                // Serializable extra.
                Intent intent = new Intent(DynamicAcitvity.this, GuideDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("dynamicModelist", dynamicModelistList.get(position - 2));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // 首页在子线程加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadPage(1, 819);
            }
        }).start();
    }

    /** 取第 page 页，结果以 what 发回 handler */
    private void loadPage(int page, final int what) {
        // Both callbacks only post to handler, so the views are touched in handleMessage whichever
        // thread the callback runs on.
        HttpDynamicService.getDynamicList(this, page, LOV_VAL, modelId, new IApiCallback<DynamicMode>() {
            @Override
            public void onSuccessBack(DynamicMode result) {
                // obtainMessage takes a pooled Message already targeted at this handler.
                Message msg = handler.obtainMessage();
                Bundle b = new Bundle();
                msg.what = what;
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
}
