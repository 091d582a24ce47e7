/*
 * Real-name registration form whose content area shows one of three fragments (UserBaseFragment,
 * UserHouseFragment, UserLiveFragment), chosen from a menu grid. Menu texts come from a string
 * array and are wrapped in ReportMenuModel items whose isSelect flag marks the entry at index. The
 * adapter draws its rows from lists. A grid tap flags the tapped entry, swaps the fragment in the
 * content frame, and records the position in index. index is saved with the instance state so the
 * highlighted entry survives re-creation.
 */
package com.valdador.anzhen.main.new_reported.user;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.new_reported.user.adapter.ReportUserOperatorAdapter;
import com.valdador.anzhen.main.new_reported.user.fragment.UserBaseFragment;
import com.valdador.anzhen.main.new_reported.user.fragment.UserHouseFragment;
import com.valdador.anzhen.main.new_reported.user.fragment.UserLiveFragment;
import com.valdador.anzhen.main.new_reported.user.model.ReportMenuModel;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 实名登记
 */
public class ReportUserOperatorActivity extends MainFragmentActivity {

    /**
     * 通用的标题
     */
    @InjectView(R.id.tv_app_title)
    TextView tvAppTitle;
    /**
     * 标题的gridview
     */
    @InjectView(R.id.gv_report_user)
    GridView gvReportUser;
    /**
     * 内容界面
     */
    @InjectView(R.id.fl_report_user_content)
    FrameLayout flReportUserContent;
    /**
     * 保存
     */
    @InjectView(R.id.bt_report_user_save)
    Button btReportUserSave;
    /**
     * 提交
     */
    @InjectView(R.id.bt_report_user_commit)
    Button btReportUserCommit;

    /**
     * 数据Adapter
     */
    ReportUserOperatorAdapter adapter;
    /**
     * 菜单
     */
    List<String> menuList = new ArrayList<>();
    /**
     * 菜单选择状态列表
     */
    List<ReportMenuModel> lists = new ArrayList<>();

    /**
     * 基本信息
     */
    UserBaseFragment userBaseFragment;
    /**
     * 房屋信息
     */
    UserHouseFragment userHouseFragment;
    /**
     * 寄住信息
     */
    UserLiveFragment userLiveFragment;
    // 当前的位置信息
    int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_user_operator);
        ButterKnife.inject(this);

        // On re-creation index is restored here, before initViews, so that initList flags the
        // correct menu entry.
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt("index", 0);
        }
        initViews();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the selected menu position is restored when the activity is re-created.
        outState.putInt("index", index);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        tvAppTitle.setText(getResources().getString(R.string.reported_title));
        // Replaces the initial ArrayList with a fixed-size list over the string array. menuList is
        // only read from then on.
        menuList = Arrays.asList(getResources().getStringArray(R.array.report_menu_list));
        // Must run before the adapter is built, and after index is known, so the first drawn grid
        // already shows the right selection.
        initList();
        // 设置gridview的adapter
        adapter = new ReportUserOperatorAdapter(this, lists);
        gvReportUser.setAdapter(adapter);

        // The fragments must exist before the first add. On a fresh start the base fragment matches
        // index 0 and the first menu entry; a restored fragment keeps the restored index.
        initFragment();
        // After re-creation the frame already holds the restored fragment, so a second add would
        // stack another fragment on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_report_user_content) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_report_user_content, userBaseFragment)
                    .commit();
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Fresh instances are made on every initViews call, including after re-creation;
        // switchFragment's replace later puts one of these in the frame.
        userBaseFragment = new UserBaseFragment();
        userHouseFragment = new UserHouseFragment();
        userLiveFragment = new UserLiveFragment();
    }

    /**
     * 初始化list数据
     */
    private void initList() {
        // One model is made per menu string, in array order, so a grid position equals a menu
        // index and a switchFragment case. Only the entry at index starts selected.
        for (int i = 0; i < menuList.size(); i++) {
            ReportMenuModel model = new ReportMenuModel();
            // 当前位置默认是显示
            if (i == index) {
                model.setIsSelect(true);
            }
            model.setName(menuList.get(i));
            lists.add(model);
        }
    }

    /**
     * 重置菜单列表的状态(没有选择)
     */
    private void resetList() {
        // Clears every flag so that, after onItemClick flags the tapped entry, exactly one entry
        // is selected.
        for (int i = 0; i < lists.size(); i++) {
            ReportMenuModel homeModel = lists.get(i);
            homeModel.setIsSelect(false);
            lists.set(i, homeModel);
        }
    }

    /**
     * 菜单点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @OnItemClick(R.id.gv_report_user)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped model is read from the grid's adapter by position. It is flagged only after
        // all flags have been cleared.
        ReportMenuModel menuModel = (ReportMenuModel) parent.getAdapter().getItem(position);
        resetList();
        menuModel.setIsSelect(true);
        lists.set(position, menuModel);
        // 更新menu
        adapter.notifyDataSetChanged();
        // 改变fragment的显示
        switchFragment(position);
        // index is updated after switchFragment because switchFragment compares position with the
        // previous index. Example: with index 0, tapping 2 replaces the content with
        // userLiveFragment and then sets index to 2; tapping 2 again returns early.
        index = position;
    }

    /**
     * 改变fragment显示
     *
     * @param position
     */
    private void switchFragment(int position) {
        if (index == position) {
            return;
        }
        // A position above 2 matches no case and leaves the content unchanged, although the menu
        // highlight and index still move.
        switch (position) {
            case 0:
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.fl_report_user_content, userBaseFragment).commit();
                break;
            case 1:
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.fl_report_user_content, userHouseFragment).commit();
                break;
            case 2:
                getSupportFragmentManager().beginTransaction().replace(
                        R.id.fl_report_user_content, userLiveFragment).commit();
                break;
        }
    }

    @OnClick({R.id.ll_app_cancel, R.id.bt_report_user_save, R.id.bt_report_user_commit,})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_app_cancel:

                finish();
                break;
        }
    }
}
