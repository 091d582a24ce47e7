/*
 * Shows reported user information split into eight tabs. onCreate inflates the layout, binds views
 * through ButterKnife, reads loginMode and reportedList from the launching Intent's extras, then
 * calls initTab to fill the tab grid and init to show the first tab. A grid click highlights that
 * tab and calls startFm with its title, which swaps a newly created fragment, carrying loginMode
 * in its arguments, into the content frame. Tab titles double as the switch keys in startFm and
 * sendBroadcast, so all three places must use identical strings.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.SingleTxtGridAdapt;
import com.valdador.anzhen.main.reported.user.fragment.UserBaseLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserDwellLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserFamilyLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserHouseLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserInformationLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserMemberLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserTrafficLookFragment;
import com.valdador.anzhen.main.reported.user.fragment.UserVolunteerLookFragment;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *  上报信息查看
 */
public class ReportedUserLookActivity extends MainFragmentActivity {
    /**
     * Passed to SingleTxtGridAdapt as its Context.
     */
    protected final Activity context = this;
    private Resources res;
    /**
     * Title of the currently highlighted tab; starts as the first title in initTab, changes on
     * each grid click, and is the key sendBroadcast switches on.
     */
    private String strSelect="";

    /**
     * Read from the "loginMode" extra in onCreate and put into every fragment's arguments under
     * the same key; if the extras are missing it stays null and the fragments receive null.
     */
    private LoginMode loginMode;
    private ReportedList reportedList;

    /**
     * Assigned only in init, so startFm must not run before init.
     */
    private FragmentManager fm;
    private Intent intent;
    /**
     * Replaced with a new Bundle on every startFm call, so no two fragments share one arguments
     * object.
     */
    private Bundle bundle;

    @InjectView(R.id.line_cancel)
    LinearLayout line_cancel;
    @InjectView(R.id.line_top_right)
    LinearLayout line_top_right;

    //上报
    @InjectView(R.id.gridView)
    MyGridView gridView;
    @InjectView(R.id.content)
    FrameLayout content;

    private TabItemGrid tabItemGrid;
    private List<TabItemGrid> tabItemGridList;
    private SingleTxtGridAdapt singleTxtGridAdapt;

    //基础信息
    private UserBaseLookFragment userBaseFrgment;
    //房屋信息
    private UserHouseLookFragment userHouseFrgment;
    //居住情况
    private UserDwellLookFragment userDwellFrgment;
    //成员情况
    private UserMemberLookFragment userMemberFrgment;
    //交通工具
    private UserTrafficLookFragment userTrafficFrgmen;
    //志愿服务
    private UserVolunteerLookFragment userVolunteerFrgment;
    //资料照片
    private UserInformationLookFragment userInformationFrgment;
    //家庭情况
    private UserFamilyLookFragment userFamilyFrgment;

    /**
     * Order matters here: setContentView must come before ButterKnife.inject so the required views
     * exist, and initTab must come before init because init reads the first entry of
     * tabItemGridList.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reported_user_look);
        ButterKnife.inject(this);
        //放开主线程的StrictMode限制
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the Intent has no extras, getExtras returns null and the resulting exception is
        // caught, leaving loginMode and reportedList null rather than stopping the activity.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            loginMode=  (LoginMode) bundle.getSerializable("loginMode");
            reportedList=  (ReportedList) bundle.getSerializable("reportedList");
        }catch (Exception e){
            e.printStackTrace();
        }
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

    /**
     * A tap on the cancel bar closes this screen.
     */
    @OnClick({R.id.line_cancel, R.id.line_top_right})
    void onTabMethod(View view) {
        switch (view.getId()) {
            case R.id.line_cancel:
                this.finish();
                break;
            case R.id.line_top_right:

                break;
        }
    }

    //页面关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) and the activity finishes with transition 0, 0,
        // so no exit animation plays; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                this.finish();
                this.overridePendingTransition(0, 0);
            }catch (Exception e){

            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Builds eight tabs in a fixed order, all in blue_color. Each title is also a case label in
     * startFm, so a title with no matching case leaves the content frame unchanged when that tab
     * is tapped.
     */
    private void initTab() {
        tabItemGridList=new ArrayList<>();
        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("基础信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("房屋信息");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("居住情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("成员情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("交通工具");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("志愿服务");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("资料照片");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        tabItemGrid=new TabItemGrid();
        tabItemGrid.setTitle("家庭情况");
        tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
        tabItemGridList.add(tabItemGrid);

        singleTxtGridAdapt=new SingleTxtGridAdapt(context,tabItemGridList);
        // Highlights the first tab on screen to match the fragment init shows, and sets strSelect
        // to the same title.
        singleTxtGridAdapt.setSelectItem(0);
        strSelect=tabItemGridList.get(0).getTitle();
        gridView.setAdapter(singleTxtGridAdapt);
        // On a tap the highlight moves to the tapped position, the grid redraws, and the tab title
        // read back from the adapter selects the fragment; tapping the tab already shown still
        // builds and swaps in a fresh fragment.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("tab",String.valueOf(position));
                singleTxtGridAdapt.setSelectItem(position);
                singleTxtGridAdapt.notifyDataSetChanged();
                tabItemGrid=(TabItemGrid)parent.getAdapter().getItem(position);
                strSelect=tabItemGrid.getTitle();

                // Any exception from the fragment swap is printed and ignored, so the highlight
                // can move even when the content did not change.
                try {
                    startFm(tabItemGrid.getTitle());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
    /**
     * Takes the support FragmentManager and shows the first tab's fragment, 基础信息, as the initial
     * content.
     */
    private void init(){
        fm = getSupportFragmentManager();
        startFm(tabItemGridList.get(0).getTitle());

    }
    /**
     * Maps a tab title to a new instance of the matching fragment, gives it a Bundle holding
     * loginMode, and replaces whatever occupies R.id.content. commit is asynchronous, so the swap
     * happens after this method returns. A title that matches no case does nothing.
     */
    private void startFm(String strTitle){
        switch (strTitle) {
            case "基础信息":
                userBaseFrgment=new UserBaseLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userBaseFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userBaseFrgment).commit();
                break;
            case "房屋信息":
                userHouseFrgment=new UserHouseLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userHouseFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userHouseFrgment).commit();
                break;
            case "居住情况":
                userDwellFrgment=new UserDwellLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userDwellFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userDwellFrgment).commit();
                break;
            case "成员情况":
                userMemberFrgment=new UserMemberLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userMemberFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userMemberFrgment).commit();
                break;
            case "交通工具":
                userTrafficFrgmen=new UserTrafficLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userTrafficFrgmen.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userTrafficFrgmen).commit();
                break;
            case "志愿服务":
                userVolunteerFrgment=new UserVolunteerLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userVolunteerFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userVolunteerFrgment).commit();
                break;
            case "资料照片":
                userInformationFrgment=new UserInformationLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userInformationFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userInformationFrgment).commit();
                break;
            case "家庭情况":
                userFamilyFrgment=new UserFamilyLookFragment();
                bundle=new Bundle();
                bundle.putSerializable("loginMode",loginMode);
                userFamilyFrgment.setArguments(bundle);
                fm.beginTransaction().replace(R.id.content, userFamilyFrgment).commit();
                break;
        }
    }

    /**
     * 根据当前选中的tab发送广播
     */
    private void sendBroadcast() {
        // For example, strSelect of 成员情况 sends action android.intent.UserMenber, spelled exactly
        // as a receiver must match it; an unmatched title sends nothing.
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
