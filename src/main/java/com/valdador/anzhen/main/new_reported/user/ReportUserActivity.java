/*
 * Lists the residents registered by the logged-in user, filtered by two status tabs (not reported
 * and already reported), and pages through them with pull-to-refresh. initViews wires the adapter
 * to the shared list, attaches the refresh listener, and loads page 1. getList sends a SOAP
 * request built from loginUserId, registrationStatus, currentPage and pageSize, then replaces or
 * appends to list and notifies the adapter. Switching tabs changes registrationStatus and isNot
 * and reloads from page 1, while resetTabColor repaints the tab labels and bars.
 */
package com.valdador.anzhen.main.new_reported.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.ICallback;
import com.valdador.anzhen.http.IHttpService;
import com.valdador.anzhen.main.new_reported.user.adapter.ReportUserAdapter;
import com.valdador.anzhen.main.new_reported.user.model.ReportUserItemModel;
import com.valdador.anzhen.main.new_reported.user.model.ReportUserModel;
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
 * 已登记信息
 */
public class ReportUserActivity extends MainFragmentActivity {

    /**
     * 通用的标题
     */
    @InjectView(R.id.tv_app_title)
    TextView tvAppTitle;
    /**
     * 通用的编辑对象
     */
    @InjectView(R.id.ll_app_edit)
    LinearLayout llAppEdit;
    /**
     * 通用的编辑文字
     */
    @InjectView(R.id.tv_app_edit)
    TextView tvAppEdit;
    /**
     * 登记状态未报备
     */
    @InjectView(R.id.tv_report_not)
    TextView tvReportNot;
    /**
     * 登记状态未报备下的横条
     */
    @InjectView(R.id.tv_report_not_bottom)
    TextView tvReportNotBottom;
    /**
     * 登记状态已报备
     */
    @InjectView(R.id.tv_report_already)
    TextView tvReportAlready;
    /**
     * 登记状态已报备下的横条
     */
    @InjectView(R.id.tv_report_already_bottom)
    TextView tvReportAlreadyBottom;

    /**
     * 列表显示
     */
    @InjectView(R.id.prl_report_user)
    PullableListView prlReportUser;
    /***
     * 刷新组件
     */
    @InjectView(R.id.prf_report_user)
    PullToRefreshLayout prfReportUser;

    /**
     * Built on the same list instance this activity holds, so getList changes list in place with
     * clear and addAll instead of reassigning it.
     */
    ReportUserAdapter adapter;
    /**
     * Created once in initViews and reused for every getList call.
     */
    IHttpService<ReportUserModel> iHttpService;
    /**
     * 登录者ID
     */
    private String loginUserId;
    /**
     * 被登记人登记状态 NOT_REPORTING 未报备,HAS_REPORTING 已报备
     */
    private String registrationStatus = "NOT_REPORTING";
    /**
     * 判断选择的是否为未登记,true未登记
     */
    private boolean isNot = true;

    // 当前页
    int currentPage = 1;
    // 分页的数量
    int pageSize = 10;
    // 用户列表
    List<ReportUserItemModel> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_report_user);
        ButterKnife.inject(this);

        // initViews reads the injected views, so it must follow ButterKnife.inject.
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        tvAppTitle.setText(getResources().getString(R.string.reported_title));
        tvAppEdit.setBackgroundResource(R.drawable.img_add_right);
        iHttpService = new IHttpService<>();

        // 获取登录者ID
        loginUserId = SharedPreferenceService.getInstance().get("userInfoId", "");

        // 拉动刷新
        prfReportUser.setCanPullDown(true);
        // Pull-up starts disabled and is turned on only after a response returns a full page of
        // pageSize items.
        prfReportUser.setCanPullUp(false);
        prfReportUser.setNeedFootView(true);
        // Pull-down reloads from page 1 and replaces the list; pull-up asks for the next page and
        // appends to it.
        prfReportUser.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                getList(false);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getList(true);
            }
        });

        // 设置listview的adapter
        adapter = new ReportUserAdapter(this, list, new ReportUserAdapter.OnClickCallback() {
            @Override
            public void onDelete(int position) {
            }

            @Override
            public void onUpdate(int position) {
            }

            @Override
            public void onClick(int position) {
            }
        });
        prlReportUser.setAdapter(adapter);

        // 获取列表
        getList(false);
    }

    /**
     * With isMore false this reloads page 1 and replaces list on success. With isMore true it
     * requests the page after the items already held and appends the result.
     */
    private void getList(final boolean isMore) {
        // The loading dialog is stopped in both onSuccess and onError.
        dialogLoading.startLodingDialog();
        // The page number comes from the number of items held. For example, 20 items with pageSize
        // 10 gives 20/10+1 = 3. A reload overrides this with 1 just below.
        currentPage = list.size()/pageSize + 1 ;
        // 非加载更多时从第一页开始
        if (!isMore) {
            currentPage = 1;
        }
        // Calls the residentRegisterList operation in the namespace supplied by AddressManager,
        // with the four properties below as its parameters.
        SoapObject soapObject = new SoapObject(
                AddressManager.get("namespace"),
                "residentRegisterList");
        soapObject.addProperty("loginUserId", loginUserId);
        soapObject.addProperty("registrationStatus", registrationStatus);
        soapObject.addProperty("currentPage", currentPage);
        soapObject.addProperty("pageSize", pageSize);

        iHttpService.doHttp(soapObject, "reported", ReportUserModel.class, new ICallback<ReportUserModel>() {
            @Override
            public void onSuccess(ReportUserModel reportUserModel) {
                try {
                    dialogLoading.stopLodingDialog();
                    // Ends the pull animation whatever the response contains.
                    prfReportUser.refreshFinish();
                    if (reportUserModel!= null){
                        // Only code "1000" counts as success. Any other code shows the response's
                        // desc as a toast and leaves list and paging unchanged.
                        if ("1000".equals(reportUserModel.getCode())) {
                            if (reportUserModel.getList()!= null && reportUserModel.getList().size()!= 0) {
                                if (!isMore) {
                                    list.clear();
                                }
                                // 若返回的list数量小于请求的每页数量，则不再加载更多
                                int requestSize = reportUserModel.getList().size();
                                // A short page marks the end of the data. For example, 7 items
                                // against pageSize 10 disables pull-up and hides the footer, while
                                // exactly 10 keeps both enabled.
                                if (requestSize < pageSize) {
                                    prfReportUser.setCanPullUp(false);
                                    prfReportUser.setNeedFootView(false);
                                } else {
                                    prfReportUser.setCanPullUp(true);
                                    prfReportUser.setNeedFootView(true);
                                }

                                list.addAll(reportUserModel.getList());
                            } else {
                                // An empty result clears list only on a reload. An empty load-more
                                // keeps the current items and just disables pull-up.
                                if (!isMore) {
                                    list.clear();
                                }
                                prfReportUser.setCanPullUp(false);
                            }

                            // Runs for every success code, including an empty result, so a cleared
                            // list is shown as empty.
                            adapter.notifyDataSetChanged();
                        } else{
                            Util.toastMsg(reportUserModel.getDesc());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                // On error only the dialog and the refresh animation are stopped; list and
                // registrationStatus keep their values.
                try {
                    dialogLoading.stopLodingDialog();
                    prfReportUser.refreshFinish();
                } catch (Exception e) {
                }
            }
        });
    }

    @OnClick({R.id.ll_app_cancel, R.id.ll_app_edit,
            R.id.ll_report_not, R.id.ll_report_already,})
    void onTabMethod(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // 取消(返回)
            case R.id.ll_app_cancel:
                finish();
                break;
            // 编辑(增加)
            case R.id.ll_app_edit:
                // 跳转到创建页面
                startActivity(new Intent(this, ReportUserOperatorActivity.class));
                break;
            // 登记点击(未登记)
            case R.id.ll_report_not:
                // The tab is recoloured even when it is already selected. The reload runs only
                // when the tab actually changes, which isNot tracks.
                resetTabColor(true);
                if (!isNot) {
                    // Example: while the not-reported tab is shown, isNot is false only after a
                    // switch away. Tapping here then restores NOT_REPORTING, sets isNot true,
                    // tells the adapter, and reloads page 1.
                    registrationStatus = "NOT_REPORTING";
                    isNot = !isNot;
                    adapter.setShowNot(isNot);
                    getList(false);
                }

                break;
            // 登记点击(已登记)
            case R.id.ll_report_already:
                resetTabColor(false);
                if (isNot) {
                    // Example: from the default state (isNot true), tapping this tab sets
                    // HAS_REPORTING, flips isNot to false, and reloads page 1. A second tap finds
                    // isNot false and does nothing more.
                    registrationStatus = "HAS_REPORTING";
                    isNot = !isNot;
                    adapter.setShowNot(isNot);
                    getList(false);
                }
                break;
        }
    }

    /**
     * 改变登记点击状态
     * @param isNot
     */
    private void resetTabColor(boolean isNot) {
        // Both tabs are first set to the unselected colour with hidden bars, then only the chosen
        // one is coloured and its bar shown, so exactly one tab looks selected.
        tvReportNot.setTextColor(getResources().getColor(R.color.text_color_unselecter));
        tvReportNotBottom.setVisibility(View.GONE);
        tvReportAlready.setTextColor(getResources().getColor(R.color.text_color_unselecter));
        tvReportAlreadyBottom.setVisibility(View.GONE);
        // This isNot is the parameter, which shadows the field. The caller updates the field
        // itself.
        if (isNot) {
            tvReportNot.setTextColor(getResources().getColor(R.color.blue_color));
            tvReportNotBottom.setVisibility(View.VISIBLE);
        } else {
            tvReportAlready.setTextColor(getResources().getColor(R.color.blue_color));
            tvReportAlreadyBottom.setVisibility(View.VISIBLE);
        }

    }
}
