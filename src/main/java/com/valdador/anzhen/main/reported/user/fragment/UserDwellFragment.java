/*
 * Shows and keeps the residence part of a user report: the owner's name and registered address,
 * the householder's name and address, and the number of residents. onCreateView inflates the
 * themed layout, reads loginMode and reportedList from the arguments, fills the widgets from the
 * UserDwellSave held by AllUserSave, and registers a receiver for PEPORTED_USER_DWELL. When that
 * broadcast arrives, the current input is written back to AllUserSave and the whole report is
 * submitted through HttpReportedSaveService. onDestroy also writes the input back, so the values
 * outlive the fragment.
 */
package com.valdador.anzhen.main.reported.user.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserDwellSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AutoTxtView;
import com.valdador.anzhen.view.EditMultTxtView;
import com.valdador.anzhen.view.EditTxtView;

import java.util.ArrayList;
import java.util.List;

public class UserDwellFragment extends Fragment {
    protected final Activity context = getActivity();
    private View view;
    /**
     * Action the receiver listens for; a broadcast carrying it triggers save-and-submit.
     */
    public final static String PEPORTED_USER_DWELL = "android.intent.UserDwell";
    @InjectView(R.id.viewEdtName)//产权人姓名
    EditTxtView viewEdtName;
    @InjectView(R.id.viewEdtAddress)//产权人户籍地址
    EditMultTxtView viewEdtAddress;
    @InjectView(R.id.viewEdtUserName)//户主姓名
    EditTxtView viewEdtUserName;
    @InjectView(R.id.viewEdtUserAddress)//户主户籍地址
    EditMultTxtView viewEdtUserAddress;
    @InjectView(R.id.viewAutoNum)//居住人数
    AutoTxtView viewAutoNum;
    /**
     * Suggestion list for the resident count, filled by initList.
     */
    private List<String> autoListNum;//居住人口
    private UserDwellSave userDwellSave;
    private LoginMode loginMode;
    private ReportedList reportedList;
    private Intent intent;
    private Bundle bundle;
    private DefaultMode defaultMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wraps the activity in AppTheme so the layout inflates with that theme whatever the host
        // activity's theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        view = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fm_user_dwell, container, false);
        try {
            // permitAll lifts every StrictMode check on the calling thread; this also covers the
            // request made in onReceive, because a receiver registered without a handler runs on
            // the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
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
            // getSerializable returns null for an absent key, so the field stays null; the
            // receiver then fails when it dereferences it and shows the save-failed toast.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must fill the widget fields before setView and Init dereference them.
        initView();
        registerBoradcastReceiver();
        setView();
        Init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.LogError("Pause", "Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.LogError("Stop", "Stop");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //保存View控件信息
        save();
        try {
            // unregisterReceiver throws when the receiver is not registered, so it is wrapped.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }

    private void initView() {
        try {
            viewEdtName = (EditTxtView) view.findViewById(R.id.viewEdtName);
            viewEdtAddress = (EditMultTxtView) view.findViewById(R.id.viewEdtAddress);
            viewEdtUserName = (EditTxtView) view.findViewById(R.id.viewEdtUserName);
            viewEdtUserAddress = (EditMultTxtView) view.findViewById(R.id.viewEdtUserAddress);
            viewAutoNum = (AutoTxtView) view.findViewById(R.id.viewAutoNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {
        viewEdtName.setTxtTitleText("        产权人姓名:");
        viewEdtAddress.setTxtTitleText("产权人户籍地址:");
        viewEdtUserName.setTxtTitleText("            户主姓名:");
        viewEdtUserAddress.setTxtTitleText("    户主户籍地址:");
        viewAutoNum.setTxtText("            居住人口:");
        initList();
    }

    private void initList() {
        autoListNum = new ArrayList<String>();

        // i runs from 0 to 9, so the list holds the ten strings "0" through "9".
        for (int i = 0; i < 10; i++) {
            autoListNum.add(String.valueOf(i));
        }
        viewAutoNum.showAutoTxt(getActivity(), autoListNum);
    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_DWELL);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_USER_DWELL:
                    try {
                        LogUtil.LogError("收到广播","Dwell居住情况");
                        // save runs first so AllUserSave holds this screen's current input when
                        // the whole registration status is submitted.
                        save();
                        DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(),loginMode.getUserInfoId(),reportedList.getResidentRegisterId(),
                                AllUserSave.getRegistrationStatus());
                        // Codes 9999, 8888, 7777, 6666 and 5555 each name a missing field in
                        // another section: community, house status, other family situation,
                        // building number and door number. These codes only show a toast.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                        } else if ("8888".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                        } else if ("7777".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入家庭情况--其他情况");
                        } else if ("6666".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--楼栋号");
                        } else if ("5555".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--门牌号");
                        } else {
                            // Any other code stores the returned token and shows the returned
                            // description; code 1000 also closes the host activity.
                            StringUtil.saveToken(defaultMode.getToken());
                            StringUtil.showDesc(defaultMode.getDesc());
                            if ("1000".equals(defaultMode.getCode())) {
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the request or in reading the response, including a
                        // null loginMode, reportedList or response, ends in the retry toast.
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");
                    }
                    break;
            }
        }
    };

    /**
     * 控件赋值
     */
    private void setView() {
        userDwellSave = new UserDwellSave();
        // Copies each stored value into its widget, so reopening the screen shows earlier input.
        userDwellSave = AllUserSave.getUserDwellSave();
        viewAutoNum.setAutoTxtText(userDwellSave.getStrNum());
        viewEdtAddress.setEdtTxt(userDwellSave.getStrAddress());
        viewEdtName.setEdtTxt(userDwellSave.getStrName());
        viewEdtUserAddress.setEdtTxt(userDwellSave.getStrUserAddress());
        viewEdtUserName.setEdtTxt(userDwellSave.getStrUserName());
    }

    /**
     * 保存数据
     */
    private void save() {
        // Each call builds a fresh UserDwellSave from the widgets' current contents and replaces
        // the stored one; the resident count comes from the auto-complete result.
        userDwellSave = new UserDwellSave();
        userDwellSave.setStrNum(viewAutoNum.getResultAutoTxt());
        userDwellSave.setStrAddress(viewEdtAddress.getEdtContent());
        userDwellSave.setStrName(viewEdtName.getEdtContent());
        userDwellSave.setStrUserAddress(viewEdtUserAddress.getEdtContent());
        userDwellSave.setStrUserName(viewEdtUserName.getEdtContent());
        AllUserSave.setUserDwellSave(userDwellSave);
    }
}
