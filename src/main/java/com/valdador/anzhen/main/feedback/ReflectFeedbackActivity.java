/*
 * Feedback list screen that loads the current user's feedback page by page from a SOAP web service
 * and lets the user expand or collapse an entry by tapping it. initViews reads the user id, builds
 * the adapter over the shared list, and configures the pull layout for pull-down refresh only. It
 * then hides the layout and requests the first page. getList works out the page, sends the request
 * through IHttpService, and its callback merges the results into the list. It also turns pull-up
 * loading on or off depending on whether a full page came back.
 */
package com.valdador.anzhen.main.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.main.feedback.adapter.FeedbackAdapter;
import com.valdador.anzhen.main.feedback.model.FeedbackItemModel;
import com.valdador.anzhen.main.feedback.model.FeedbackModel;
import com.valdador.anzhen.theApp.AddressManager;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.SharedPreferenceService;
import com.valdador.anzhen.util.Util;

import harmy.library.view.pullview.two.PullToRefreshLayout;
import harmy.library.view.pullview.two.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

/**
 * 意见反馈
 */

public class ReflectFeedbackActivity extends MainFragmentActivity {
    /*应用title*/
    @InjectView(R.id.tv_app_title)
    TextView tvAppTitle;
    /*意见反馈列表*/
    @InjectView(R.id.xlv_feedback)
    PullableListView xlvFeedback;
    /*意见反馈刷新加载控件*/
    @InjectView(R.id.prl_feedback)
    PullToRefreshLayout prlFeedback;
    //网络数据请求服务类
    IHttpService<FeedbackModel> iHttpService;
    //意见列表适配器
    FeedbackAdapter adapter;
    //当前显示页
    int currentPage=1;
    //每页显示记录条数
    int pageSize=20;
    //意见反馈list
    List<FeedbackItemModel> list=new ArrayList<FeedbackItemModel>();
    //获取当前登陆人Id
    String loginUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must exist before inject, and initViews uses the injected
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflect_feedback);
        ButterKnife.inject(this);
        initViews();
    }
    /**
     * 初始化控件
     */
    private void initViews() {
        tvAppTitle.setText(this.getResources().getString(R.string.reflect_feedback_title));
        iHttpService=new IHttpService<FeedbackModel>();

        // The user id comes from stored preferences under "userInfoId"; if it is absent, the empty
        // string is sent with every request.
        loginUserId= SharedPreferenceService.getInstance().get("userInfoId","");

        adapter=new FeedbackAdapter(this,list);
        xlvFeedback.setAdapter(adapter);

        // Pull-up loading starts disabled; onSuccess enables it only after a page comes back full.
        prlFeedback.setCanPullDown(true);
        prlFeedback.setCanPullUp(false);
        prlFeedback.setNeedFootView(false);
        prlFeedback.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getList(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getList(true);
            }
        });
        // The layout stays hidden until a successful, non-empty load makes it visible.
        prlFeedback.setVisibility(View.INVISIBLE);
        getList(false);
    }

    private void getList(final boolean isMore){
        // Page for load-more is derived from rows already held, using integer division: 40 rows
        // with pageSize 20 gives 40/20+1 = 3, and 45 rows also gives 3.
        currentPage = list.size() / pageSize + 1;
        //判断是否是加载，还是刷新
        if (!isMore) {
            // A refresh always restarts from page 1, whatever the list holds.
            currentPage = 1;
        }

        // Loading dialog opened here is stopped in both onSuccess and onError.
        dialogLoading.startLodingDialog();

        // The SOAP call reflectFeedbackList uses the namespace taken from AddressManager and sends
        // the user id, page number and page size as properties.
        SoapObject request=new SoapObject(AddressManager.get("namespace"), "reflectFeedbackList");//webservice
        request.addProperty("loginUserId",loginUserId);
        request.addProperty("currentPage",currentPage);
        request.addProperty("pageSize",pageSize);

        iHttpService.doHttp(request, "reflectFeedback", FeedbackModel.class, new ICallback<FeedbackModel>() {
            @Override
            public void onSuccess(FeedbackModel feedbackModel) {
                try {
                    dialogLoading.stopLodingDialog();
                    // Ends the pull animation whatever the response holds, so a refresh never
                    // stays spinning after a reply.
                    prlFeedback.refreshFinish();

                    // Only code "1000" changes anything; any other code leaves the list and the
                    // pull settings as they were.
                    if ("1000".equals(feedbackModel.getCode())) {
                        if (feedbackModel.getList() != null && feedbackModel.getList().size() != 0) {
                            // The list is cleared only on refresh, and only once new rows have
                            // arrived, so an empty refresh keeps the old rows.
                            if (!isMore) {
                                list.clear();
                            }
                            int size = feedbackModel.getList().size();
                            // A short page is taken as the last one: 7 rows out of 20 disables
                            // pull-up, while exactly 20 rows enables it and shows the footer.
                            if (size < pageSize) {
                                prlFeedback.setCanPullUp(false);
                                prlFeedback.setNeedFootView(false);
                            } else {
                                prlFeedback.setCanPullUp(true);
                                prlFeedback.setNeedFootView(true);
                            }
                            for (FeedbackItemModel model : feedbackModel.getList()) {
                                // Every newly loaded entry starts collapsed.
                                model.setIsShow(false);
                                list.add(model);
                            }
                            adapter.notifyDataSetChanged();
                            prlFeedback.setVisibility(View.VISIBLE);
                        } else {
                            // An empty result shows a toast and turns off further loading.
                            Util.toastMsg("没有信息");
                            prlFeedback.setCanPullUp(false);
                        }
                    }
                }catch (Exception ex) {
                    // Any exception is printed and dropped, which includes one from a null
                    // response at getCode; the dialog has already been stopped by then.
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError() {
                try {
                    // On a network error only the dialog and the pull animation are stopped; the
                    // list stays as it was and no message is shown.
                    dialogLoading.stopLodingDialog();
                    prlFeedback.refreshFinish();
                } catch (Exception ex) {
                }
            }
        });
    }
    /**
     * 添加监听事件
     * @param v
     */
    @OnClick({R.id.ll_app_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_app_cancel:
                finish();
                break;
        }
    }

    @OnItemClick(R.id.xlv_feedback)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping an entry flips its isShow flag and writes it back at the same position, and
        // notifyDataSetChanged then redraws the rows with the new flag.
        FeedbackItemModel itemModel=(FeedbackItemModel)parent.getAdapter().getItem(position);
        boolean isShow=itemModel.isShow();
        itemModel.setIsShow(!isShow);
        list.set(position,itemModel);
        adapter.notifyDataSetChanged();
    }
}
