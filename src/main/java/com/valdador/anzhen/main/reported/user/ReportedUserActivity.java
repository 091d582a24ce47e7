/*
 * Hosts a tabbed form for reporting a user. A grid of eight titled tabs chooses which of eight
 * fragments fills the content frame, and two buttons tell the shown tab to save. onCreate reads
 * loginMode and reportedList from the launch extras, builds the tabs and then shows the first
 * tab's fragment. Each tab tap records its title in strSelect and swaps in a fresh fragment that
 * gets the same two objects. Save and Send set a registration status on AllUserSave and then send
 * a broadcast whose action is picked from strSelect. The tab titles are the keys shared by
 * initTab, startFm and sendBroadcast, so they must match character for character.
 */
package com.valdador.anzhen.main.reported.user;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.SingleTxtGridAdapt;
import com.valdador.anzhen.main.reported.user.fragment.UserBaseFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserDwellFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserFamilyFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserHouseFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserInfomationFragmentNew;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserTrafficFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserVolunteerFragment;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;
import com.valdador.anzhen.util.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportedUserActivity extends MainFragmentActivity {

    /**
     * Refers to this activity as an Activity and is passed to the grid adapter as its context.
     */
    protected final Activity context = this;

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;
    @InjectView(R.id.content)
    FrameLayout content;
    @InjectView(R.id.gridView)
    MyGridView gridView;

    private SingleTxtGridAdapt singleTxtGridAdapt;
    /**
     * Backs the grid adapter, and its order fixes each tab's grid position.
     */
    private List<TabItemGrid> tabItemGridList;
    /**
     * Reused as a scratch reference, both while building the tabs and for the item that was last
     * tapped.
     */
    private TabItemGrid tabItemGrid;

    @InjectView(R.id.btnSave)
    Button btnSave;
    @InjectView(R.id.btnSend)
    Button btnSend;

    private Resources res;

    private UserBaseFragment userBaseFrgment;
    private UserHouseFragment userHouseFrgment;
    private UserDwellFragment userDwellFrgment;
    private UserMemberFragment userMemberFrgment;
    private UserTrafficFragment userTrafficFrgmen;
    private UserVolunteerFragment userVolunteerFrgment;
    private UserInfomationFragmentNew userInformationFrgment;
    private UserFamilyFragment userFamilyFrgment;

    /**
     * Set in init, and startFm depends on it, so startFm must not run before init.
     */
    private FragmentManager fm;
    /**
     * Overwritten with a new Bundle on every startFm call.
     */
    private Bundle bundle;

    private LoginMode loginMode;
    private ReportedList reportedList;
    private Intent intent;

    /**
     * Title of the selected tab, which decides which broadcast save and send emit; it is set to
     * the first title in initTab.
     */
    private String strSelect = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, because injection looks the ids up
        // in this layout.
        setContentView(R.layout.activity_reported_user);
        ButterKnife.inject(this);
        try {
            // Lifts every StrictMode thread check for the main thread, so disk or network work
            // done on it is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // If the activity started without extras, bundle is null and the exception is caught,
            // so loginMode and reportedList stay null and are passed on that way.
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            this.loginMode = (LoginMode) bundle.getSerializable("loginMode");
            this.reportedList = (ReportedList) bundle.getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initTab must run first, because init reads the first entry of tabItemGridList.
        initTab();
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.line_cancel, R.id.line_top_right
            , R.id.btnSave, R.id.btnSend})
    void onTabMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                finish();
                break;
            case R.id.btnSave:
                AllUserSave.setRegistrationStatus("DRAFT");
                sendBroadcast();
                break;
            case R.id.btnSend:
                AllUserSave.setRegistrationStatus("WAIT_APPROVAL");
                sendBroadcast();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity with no exit animation, and returning true stops the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                overridePendingTransition(0, 0);
            } catch (Exception e) {

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Builds eight tabs in a fixed order, all in the same blue, which gives them grid positions 0
     * to 7.
     */
    private void initTab() {
        tabItemGridList = new ArrayList<>();
        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("基础信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("房屋信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("居住情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("成员情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("交通工具");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("志愿服务");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("资料照片");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid = new TabItemGrid();
        tabItemGrid.setTitle("家庭情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        singleTxtGridAdapt = new SingleTxtGridAdapt(context, tabItemGridList);
        // Preselects position 0 and copies its title into strSelect, so save and send target the
        // first tab before any tap.
        singleTxtGridAdapt.setSelectItem(0);
        strSelect = tabItemGridList.get(0).getTitle();
        gridView.setAdapter(singleTxtGridAdapt);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // For a tap on position 2, the adapter highlights item 2 and notifyDataSetChanged
                // redraws the grid. strSelect then takes the third title and startFm shows that
                // tab's fragment; any exception from startFm is printed rather than rethrown.
                Log.e("tab", String.valueOf(position));
                //更新
                singleTxtGridAdapt.setSelectItem(position);
                singleTxtGridAdapt.notifyDataSetChanged();

                tabItemGrid = (TabItemGrid) adapterView.getAdapter().getItem(position);
                strSelect = tabItemGrid.getTitle();
                try {
                    startFm(tabItemGrid.getTitle());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void init() {
        // fm must be set here before startFm runs, since every case of startFm commits through it.
        this.fm = getSupportFragmentManager();
        //初始化基础
        startFm(tabItemGridList.get(0).getTitle());
    }

    private void startFm(String title) {
        // When MyUtils.Obj_empty returns false for reportedList, a new ReportedList replaces it
        // here, and that object is what the fragment created below receives.
        if (!MyUtils.Obj_empty(reportedList)) {
            reportedList = new ReportedList();
        }

        // Each call builds a new fragment instance and a Bundle carrying loginMode and
        // reportedList, then replaces whatever occupies the content frame. The fragment fields
        // keep only the latest instance of each kind, and a title with no case changes nothing.
        switch (title) {
            case "基础信息":
                userBaseFrgment = new UserBaseFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userBaseFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userBaseFrgment).commit();
                break;
            case "房屋信息":
                userHouseFrgment = new UserHouseFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userHouseFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userHouseFrgment).commit();
                break;
            case "居住情况":
                userDwellFrgment = new UserDwellFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userDwellFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userDwellFrgment).commit();
                break;
            case "成员情况":
                userMemberFrgment = new UserMemberFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userMemberFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userMemberFrgment).commit();
                break;
            case "交通工具":
                userTrafficFrgmen = new UserTrafficFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userTrafficFrgmen.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userTrafficFrgmen).commit();
                break;
            case "志愿服务":
                userVolunteerFrgment = new UserVolunteerFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userVolunteerFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userVolunteerFrgment).commit();
                break;
            case "资料照片":
                userInformationFrgment = new UserInfomationFragmentNew();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userInformationFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userInformationFrgment).commit();
                break;
            case "家庭情况":
                userFamilyFrgment = new UserFamilyFragment();
                bundle = new Bundle();
                bundle.putSerializable("loginMode", this.loginMode);
                bundle.putSerializable("reportedList", this.reportedList);
                userFamilyFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userFamilyFrgment).commit();
                break;
        }
    }

    /**
     * Maps strSelect to one broadcast action per tab and sends it through the Context overload of
     * sendBroadcast; an strSelect that matches no case sends nothing.
     */
    private void sendBroadcast() {
        switch (strSelect) {
            case "基础信息":
                intent = new Intent("android.intent.UserBase");
                sendBroadcast(intent);
                break;
            case "房屋信息":
                intent = new Intent("android.intent.UserHouse");
                sendBroadcast(intent);
                break;
            case "居住情况":
                intent = new Intent("android.intent.UserDwell");
                sendBroadcast(intent);
                break;
            case "成员情况":
                intent = new Intent("android.intent.UserMenber");
                sendBroadcast(intent);
                break;
            case "交通工具":
                intent = new Intent("android.intent.UserTraffic");
                sendBroadcast(intent);
                break;
            case "志愿服务":
                intent = new Intent("android.intent.UserVolunteer");
                sendBroadcast(intent);
                break;
            case "资料照片":
                intent = new Intent("android.intent.UserInformation");
                sendBroadcast(intent);
                break;
            case "家庭情况":
                intent = new Intent("android.intent.UserFamily");
                sendBroadcast(intent);
                break;
        }
    }
}
