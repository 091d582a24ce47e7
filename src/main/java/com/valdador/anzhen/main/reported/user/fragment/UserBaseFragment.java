/*
 * Shows and edits the basic housing record of one reported resident: estate, building number, door
 * number, bungalow and building room counts, site area and build time. onCreateView inflates the
 * themed layout, reads its arguments, finds and labels the widgets, and registers a receiver. It
 * then fills the widgets from the UserBaseSave shared through AllUserSave and requests the estate
 * list. save() copies the widgets back into AllUserSave, both when the PEPORTED_USER_BASE
 * broadcast arrives and in onDestroy. On that broadcast the record is also submitted, and the
 * activity closes on code 1000.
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
import com.valdador.anzhen.callback.IApiCallback;
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.http.HttpReportedService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.Comm.ReportedPlot;
import com.valdador.anzhen.main.reported.user.Comm.ReportedPlotMode;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserBaseSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AutoTxtClickView;
import com.valdador.anzhen.view.AutoTxtView;
import com.valdador.anzhen.view.EditTxtView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserBaseFragment extends Fragment{

    /**
     *  广播
     */
    public static final String PEPORTED_USER_BASE = "android.intent.UserBase";
    protected final Activity context = this.getActivity();
    private View view;

    /**
     *  输入框
     */
    @InjectView(R.id.viewAutoPlot)
    AutoTxtView viewAutoPlot;
    @InjectView(R.id.viewEdtFloor)
    EditTxtView viewEdtFloor;
    @InjectView(R.id.viewEdtDoorplate)
    EditTxtView viewEdtDoorplate;
    @InjectView(R.id.viewEdtBungalow)
    EditTxtView viewEdtBungalow;
    @InjectView(R.id.viewEdtBuilding)
    EditTxtView viewEdtBuilding;
    @InjectView(R.id.viewEdtPlace)
    EditTxtView viewEdtPlace;
    @InjectView(R.id.viewAutoTime)
    AutoTxtClickView viewAutoTime;

    /**
     *  数据类
     */
    private DialogTime dialogTime;
    /**
     * Replaced by the server response in httpPlot; save() reads its list to turn the chosen estate
     * name into an estate id.
     */
    private ReportedPlotMode reportedPlotMode;
    private ReportedPlot reportedPlot;
    private List<ReportedPlot>reportedPlotList;
    private UserBaseSave userBaseSave;
    private DefaultMode defaultMode;
    /**
     * Created in initList and handed to viewAutoPlot; httpPlot appends estate names to this same
     * list.
     */
    private List<String> autoListPlot;
    private List<String> autoListTime;
    private Bundle bundle;
    private Intent intent;
    private LoginMode loginMode;
    private ReportedList reportedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through a copy of the inflater wrapped in AppTheme, so the
        // fragment's widgets take that theme.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        view = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fm_user_base, container, false);
        try {
            // permitAll lifts this thread's StrictMode checks, including network access on the
            // main thread; the receiver below waits for the result that saveUserReported returns,
            // on the thread that delivers the broadcast.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // The widget fields are assigned again by initView through findViewById, so they do
            // not depend on this call.
            ButterKnife.inject(view);
        }catch (Exception e){
            e.printStackTrace();
        }

        /**
         *  获取传参
         */
        try {
            // Both values come from the argument Bundle under these keys. A failure is only logged
            // and leaves the fields null, yet httpPlot and the receiver later call methods on
            // loginMode and reportedList.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        }catch (Exception e){
            e.printStackTrace();
        }

        /**
         *  初始化view
         */
        initView();

        /**
         *  控件初始化
         */
        Init();

        /**
         *  注册广播
         */
        registerBoradcastReceiver();

        /**
         *  设值
         */
        setView();

        /**
         * 网络请求--获取楼盘信息
         */
        httpPlot();
        // By now the fields are filled from saved data, but the estate request may still be
        // pending.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.LogError("Pause","Pause");
    }
    @Override
    public void onStop() {
        super.onStop();
        LogUtil.LogError("Stop","Stop");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Copies the widgets into AllUserSave before the fragment goes away, so a later setView
        // can restore them. Unregistering afterwards is wrapped because unregisterReceiver throws
        // if the receiver is not registered.
        save();
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy","Destroy");
    }

    /**
     *  Http 网络请求-获取小区信息
     */
    private void httpPlot() {

        // Starts as an empty mode, so save() finds no estate ids while the request is pending or
        // after it fails.
        reportedPlotMode = new ReportedPlotMode();
        HttpReportedService.getReportedPlot(getActivity(),loginMode.getUserInfoId(), new IApiCallback<ReportedPlotMode>() {
            @Override
            public void onSuccessBack(ReportedPlotMode reportedPlotModel) {
                // The token is stored from every successful reply, before the result code is
                // checked.
                StringUtil.saveToken(reportedPlotModel.getToken());

                reportedPlotMode = reportedPlotModel;

                // On code 1000 each estate name is appended to autoListPlot and the list is shown
                // again. For example, two estates give two suggestions. Entries are appended, not
                // replaced, so a second call would add them again.
                if ("1000".equals(reportedPlotMode.getCode())) {

                    if (MyUtils.List_empty(reportedPlotMode.getList())) {
                        for (int i = 0; i < reportedPlotMode.getList().size(); i++) {
                            autoListPlot.add(reportedPlotMode.getList().get(i).getHousingEstateName());
                        }
                        viewAutoPlot.showAutoTxt(getActivity(), autoListPlot);
                    }
                } else {
                    Util.toastMsg(reportedPlotMode.getDesc());
                }

            }

            @Override
            public void onFailureBack() {
                // On failure reportedPlotMode stays the empty mode set above.
                Util.toastMsg("网络连接失败");
            }
        });
    }


    /**
     *  初始化view
     */

    private void initView() {
        // Looks each widget up in the inflated view by id; a wrong widget type throws
        // ClassCastException, which is only logged.
        try {

            viewAutoPlot = (AutoTxtView) view.findViewById(R.id.viewAutoPlot);
            viewAutoTime = (AutoTxtClickView) view.findViewById(R.id.viewAutoTime);
            viewEdtFloor = (EditTxtView) view.findViewById(R.id.viewEdtFloor);
            viewEdtDoorplate = (EditTxtView) view.findViewById(R.id.viewEdtDoorplate);
            viewEdtBungalow = (EditTxtView) view.findViewById(R.id.viewEdtBungalow);
            viewEdtBuilding = (EditTxtView) view.findViewById(R.id.viewEdtBuilding);
            viewEdtPlace = (EditTxtView) view.findViewById(R.id.viewEdtPlace);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     *  初始化
     */
    private void Init(){
        // A time picked in the dialog is written as text into viewAutoTime.
        dialogTime=new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date date, String mTime) {
                viewAutoTime.setAutoTxtText(mTime);
            }
        });

        viewEdtFloor.setTxtTitleText("          楼栋号:");
        viewEdtDoorplate.setTxtTitleText("          门牌号:");
        viewEdtBungalow.setTxtTitleText("              平房:");
        viewEdtBuilding.setTxtTitleText("              楼房:");
        viewEdtPlace.setTxtTitleText("              场地:");
        viewAutoTime.setTxtText("       建造时间:");


        // Adds unit text to the right of the fields: rooms (间) for the two counts, square metres
        // for the site area.
        viewEdtBungalow.setTxtRightText("间");
        viewEdtBungalow.setEdtTheme(2);
        viewEdtBuilding.setTxtRightText("间");
        viewEdtBuilding.setEdtTheme(2);
        viewEdtPlace.setTxtRightText("㎡");
        viewEdtPlace.setEdtTheme(2);


        // Tapping the time field opens the date dialog, seeded with the field's current text.
        viewAutoTime.showAutoTxt(getActivity(), "", new AutoTxtClickView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                dialogTime.showBrithDataDialog(viewAutoTime.getResultAutoTxt());
            }
        });

        // The red dots mark estate, building number and door number, the fields the receiver's
        // 9999, 6666 and 5555 messages ask for.
        viewAutoPlot.setRedDotVisiable(true);
        viewEdtFloor.setDotVisiable(true);
        viewEdtDoorplate.setDotVisiable(true);
        // Must run before httpPlot, which appends to the list that initList creates.
        initList();
    }


    /**
     *  初始化数组
     */
    private void initList(){
        // viewAutoPlot gets this same list object, so httpPlot only needs to add to it and show it
        // again.
        autoListPlot = new ArrayList<>();
        viewAutoPlot.setTxtText("小区(自然村):");
        viewAutoPlot.showAutoTxt(getActivity(), autoListPlot);
    }

    /**
     *  注册广播
     */
    public void registerBoradcastReceiver() {

        // Registered on the activity rather than the fragment, so it receives broadcasts until
        // onDestroy unregisters it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_BASE);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 自定义广播的使用
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only PEPORTED_USER_BASE is handled; any other action falls through the switch and
            // does nothing.
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_USER_BASE:
                    try {

                        LogUtil.LogError("收到广播", "Base基础信息");

                        // The current widget values are stored in AllUserSave before the submit
                        // call below.
                        save();
                        String plot = viewAutoPlot.getResultAutoTxt();

                        // The call returns its result directly, so the result codes below are
                        // checked on the broadcast thread.
                        DefaultMode fsvModel = HttpReportedSaveService.saveUserReported(getActivity(),loginMode.getUserInfoId(),reportedList.getResidentRegisterId(),AllUserSave.getRegistrationStatus());
                        // 9999, 8888, 6666 and 5555 each mean a required field is missing and only
                        // show a prompt; any other code stores the token and shows the server's
                        // description.
                        if ("9999".equals(fsvModel.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                        } else if ("8888".equals(fsvModel.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                        } else if ("6666".equals(fsvModel.getCode())) {
                            Util.toastMsg("请输入基础信息--楼栋号");
                        } else if ("5555".equals(fsvModel.getCode())) {
                            Util.toastMsg("请输入基础信息--门牌号");
                        } else {
                            StringUtil.saveToken(fsvModel.getToken());
                            StringUtil.showDesc(fsvModel.getDesc());

                            // Only code 1000 closes the host activity; any exception, such as a
                            // null result, shows the retry toast instead.
                            if ("1000".equals(fsvModel.getCode())) {

                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");
                    }
            }
        }
    };


    /**
     *  设值
     */
    private void setView(){
        // Fills every widget from the shared UserBaseSave; the new instance is replaced at once by
        // the shared one.
        userBaseSave = new UserBaseSave();
        userBaseSave = AllUserSave.getUserBaseSave();
        viewAutoPlot.setAutoTxtText(userBaseSave.getStrPlot());
        viewEdtBuilding.setEdtTxt(userBaseSave.getStrBuilding());
        viewEdtBungalow.setEdtTxt(userBaseSave.getStrBungalow());
        viewEdtDoorplate.setEdtTxt(userBaseSave.getStrDoorplate());
        viewEdtFloor.setEdtTxt(userBaseSave.getStrFloor());
        try {
            // BigDecimal normalises the area, so "1.5E+2" is shown as "150". Text that is not a
            // number, or null, throws, and the raw value is shown instead.
            viewEdtPlace.setEdtTxt(new BigDecimal(userBaseSave.getStrPlace()).toPlainString());
        }catch (Exception e){
            viewEdtPlace.setEdtTxt(userBaseSave.getStrPlace());
        }
        viewAutoTime.setAutoTxtText(userBaseSave.getStrTime());
    }


    /**
     *  保存基础信息
     */
    private void save(){
        // Builds a fresh UserBaseSave each time, so no value from an earlier save carries over.
        userBaseSave = new UserBaseSave();
        userBaseSave.setStrPlot(viewAutoPlot.getResultAutoTxt());
        if (MyUtils.List_empty(reportedPlotMode.getList())) {
            for (int i = 0; i < reportedPlotMode.getList().size(); i++) {
                // The match is a suffix test and does not stop at the first hit, so the last
                // matching estate wins. With text "North Park" and names ["Park", "North Park"],
                // the id of "North Park" is kept. If nothing matches, no id is set.
                if (viewAutoPlot.getResultAutoTxt().endsWith(reportedPlotMode.getList().get(i).getHousingEstateName())){
                    userBaseSave.setStrPlotId(reportedPlotMode.getList().get(i).getHousingEstateId());
                }
            }
        }
        userBaseSave.setStrBuilding(viewEdtBuilding.getEdtContent());
        userBaseSave.setStrBungalow(viewEdtBungalow.getEdtContent());
        userBaseSave.setStrDoorplate(viewEdtDoorplate.getEdtContent());
        userBaseSave.setStrFloor(viewEdtFloor.getEdtContent());
        userBaseSave.setStrPlace(viewEdtPlace.getEdtContent());
        userBaseSave.setStrTime(viewAutoTime.getResultAutoTxt());
        // Replaces the shared record that setView and UserBaseLookFragment read.
        AllUserSave.setUserBaseSave(userBaseSave);

    }
}
