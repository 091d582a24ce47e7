/*
 * Fragment that edits the house section of a resident report: area, nature, three room counts,
 * build time and condition. onCreateView inflates the themed layout and reads loginMode and
 * reportedList from the arguments. It then binds the widgets, registers the receiver, sets labels
 * and the time picker, and fills the widgets from the UserHouseSave held in AllUserSave before
 * attaching the choice lists. save() copies widget values back into AllUserSave on destroy and
 * whenever the house broadcast arrives. The receiver then submits the whole registration through
 * HttpReportedSaveService and reacts to the reply code.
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
import com.valdador.anzhen.dialog.DialogTime;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserHouseSave;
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

public class UserHouseFragment extends Fragment {
    @InjectView(R.id.viewEdtArea)
    EditTxtView viewEdtArea;
    @InjectView(R.id.viewAutoNature)
    AutoTxtView viewAutoNature;
    @InjectView(R.id.viewAutoConstitute1)
    AutoTxtView viewAutoConstitute1;
    @InjectView(R.id.viewAutoConstitute2)
    AutoTxtView viewAutoConstitute2;
    @InjectView(R.id.viewAutoConstitute3)
    AutoTxtView viewAutoConstitute3;
    @InjectView(R.id.viewAutoTime)
    AutoTxtClickView viewAutoTime;
    @InjectView(R.id.viewAutoCondition)
    AutoTxtView viewAutoCondition;

    /**
     * Action that the receiver listens for; any broadcast carrying it makes this fragment save and
     * submit.
     */
    public static final String PEPORTED_USER_HOUSE = "android.intent.UserHouse";


    private View view;
    private DefaultMode defaultMode;
    private LoginMode loginMode;
    private ReportedList reportedList;
    private UserHouseSave userHouseSave;
    private Intent intent;
    private Bundle bundle;

    protected final Activity context = getActivity();
    private List<String> autoListNature;
    private List<String> autoListConstitute1;
    private List<String> autoListConstitute2;
    private List<String> autoListConstitute3;
    private List<String> autoListTime;
    private List<String> autoListCondition;
    private DialogTime dialogTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wraps the activity in AppTheme so the inflated widgets take that theme whatever theme
        // the host activity uses.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        view = inflater.cloneInContext(contextThemeWrapper).inflate(R.layout.fm_user_house, container, false);
        try {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();//主线程中请求网络
            // A receiver registered this way runs onReceive on the main thread, and that handler
            // calls HttpReportedSaveService directly, so the thread policy is relaxed here first.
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
            // The arguments must carry serialized "loginMode" and "reportedList". If they are
            // absent the exception is only logged and the fields stay null, so a later broadcast
            // fails inside onReceive and shows its retry toast.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // initView must run before Init and setView, which call methods on the widgets. setView
        // runs last so stored values overwrite nothing set later.
        initView();
        registerBoradcastReceiver();
        Init();
        setView();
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
        // Writing the widget values back here keeps edits in AllUserSave after the fragment is
        // gone. Unregistering throws if the receiver was never registered, which is caught and
        // logged.
        save();
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }


    /**
     * Assigns the same fields that ButterKnife binds, by plain findViewById on the inflated view.
     */
    private void initView() {
        try {
            viewEdtArea = (EditTxtView) view.findViewById(R.id.viewEdtArea);
            viewAutoNature = (AutoTxtView) view.findViewById(R.id.viewAutoNature);
            viewAutoConstitute1 = (AutoTxtView) view.findViewById(R.id.viewAutoConstitute1);
            viewAutoConstitute2 = (AutoTxtView) view.findViewById(R.id.viewAutoConstitute2);
            viewAutoConstitute3 = (AutoTxtView) view.findViewById(R.id.viewAutoConstitute3);
            viewAutoTime = (AutoTxtClickView) view.findViewById(R.id.viewAutoTime);
            viewAutoCondition = (AutoTxtView) view.findViewById(R.id.viewAutoCondition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {
        // The picker's callback writes the chosen time string into viewAutoTime. The click handler
        // below opens the picker with the current text as its starting value.
        dialogTime = new DialogTime(getActivity(), new DialogTime.ClickBackInterface() {
            @Override
            public void callBackFunction(Date date, String mTime) {
                viewAutoTime.setAutoTxtText(mTime);
            }
        });
        viewEdtArea.setTxtTitleText("房屋面积:");
        viewEdtArea.setEdtTheme(2);

        viewAutoNature.setTxtText("房屋性质:");
        viewAutoConstitute1.setTxtText("房屋构成:");
        viewAutoConstitute2.setTxtText("房屋构成:");
        viewAutoConstitute3.setTxtText("房屋构成:");
        viewAutoTime.setTxtText("建造时间:");
        viewAutoCondition.setTxtText("房屋状态:");
        // Only the condition row shows the red dot. A reply code of 8888 from the save service
        // asks for the house condition.
        viewAutoCondition.setRedDotVisiable(true);

        // INVISIBLE keeps the title's space, so the three room-count rows stay aligned while only
        // the first shows the label.
        viewAutoConstitute2.setTitleVisible(View.INVISIBLE);
        viewAutoConstitute3.setTitleVisible(View.INVISIBLE);

        viewEdtArea.setTxtRightText("㎡");
        viewAutoTime.showAutoTxt(getActivity(), "", new AutoTxtClickView.CallBackInterface() {
            @Override
            public void callBackFunction() {
                dialogTime.showBrithDataDialog(viewAutoTime.getResultAutoTxt());
            }
        });

    }

    /**
     * Builds fresh option lists and hands each to its widget. Each room-count loop adds ten
     * entries, "0" through "9", and the rows carry the units 厅, 室 and 卫.
     */
    private void initList() {
        autoListNature = new ArrayList<String>();
        autoListNature.add("宅基地");
        autoListNature.add("安置房");
        autoListNature.add("商品房");
        viewAutoNature.showAutoTxt(getActivity(), autoListNature);

        autoListConstitute1 = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            autoListConstitute1.add(String.valueOf(i));
        }
        viewAutoConstitute1.setTxtUnit("厅");
        viewAutoConstitute1.showAutoTxt(getActivity(), autoListConstitute1);

        autoListConstitute2 = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            autoListConstitute2.add(String.valueOf(i));
        }
        viewAutoConstitute2.setTxtUnit("室");
        viewAutoConstitute2.showAutoTxt(getActivity(), autoListConstitute2);

        autoListConstitute3 = new ArrayList<String>();
        for (int i = 0; i < 10; i++) {
            autoListConstitute3.add(String.valueOf(i));
        }
        viewAutoConstitute3.setTxtUnit("卫");
        viewAutoConstitute3.showAutoTxt(getActivity(), autoListConstitute3);

        autoListCondition = new ArrayList<String>();
        autoListCondition.add("自住");
        autoListCondition.add("租赁");
        autoListCondition.add("空闲");
        autoListCondition.add("转卖");
        viewAutoCondition.showAutoTxt(getActivity(), autoListCondition);
    }

    /**
     * Registered on the activity, so it keeps receiving until onDestroy unregisters it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_HOUSE);
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the house action is handled; any other action falls through with no effect.
            switch (action) {
                case PEPORTED_USER_HOUSE:
                    try {
                        LogUtil.LogError("收到广播", "House房屋信息");
                        // Saves first so AllUserSave holds the current widget values before the
                        // full registration is sent.
                        save();
                        // A synchronous call that uses the user id from loginMode, the register id
                        // from reportedList and the registration status built in AllUserSave.
                        DefaultMode dm = HttpReportedSaveService.saveUserReported(getActivity(), loginMode.getUserInfoId(), reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());
                        // Codes 9999, 8888, 7777, 6666 and 5555 each show a prompt naming the
                        // section and field to fill in. Any other code stores the returned token
                        // and shows its description, and 1000 also closes the activity. Any
                        // exception, including a null reply, ends in the retry toast.
                        if ("9999".equals(dm.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                        } else if ("8888".equals(dm.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                        } else if ("7777".equals(dm.getCode())) {
                            Util.toastMsg("请输入家庭情况--其他情况");
                        } else if ("6666".equals(dm.getCode())) {
                            Util.toastMsg("请输入基础信息--楼栋号");
                        } else if ("5555".equals(dm.getCode())) {
                            Util.toastMsg("请输入基础信息--门牌号");
                        } else {
                            StringUtil.saveToken(dm.getToken());
                            StringUtil.showDesc(dm.getDesc());
                            if ("1000".equals(dm.getCode())) {
                                getActivity().finish();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");
                    }
                    break;
            }
        }
    };

    private void setView() {
        // The new instance is replaced at once by the stored one from AllUserSave.
        userHouseSave = new UserHouseSave();
        userHouseSave = AllUserSave.getUserHouseSave();
        viewAutoCondition.setAutoTxtText(userHouseSave.getStrCondition());
        // Room counts are copied into the widgets only when MyUtils.Str_empty accepts the stored
        // value; otherwise the widget keeps its own text.
        if (MyUtils.Str_empty(userHouseSave.getStrConstitute1())) {
            viewAutoConstitute1.setAutoTxtText(userHouseSave.getStrConstitute1());
        }
        if (MyUtils.Str_empty(userHouseSave.getStrConstitute2())) {
            viewAutoConstitute2.setAutoTxtText(userHouseSave.getStrConstitute2());
        }
        if (MyUtils.Str_empty(userHouseSave.getStrConstitute3())) {
            viewAutoConstitute3.setAutoTxtText(userHouseSave.getStrConstitute3());
        }
        try {
            // toPlainString turns a stored number such as "1.2E+2" into "120". Text that is not a
            // number, or null, throws, and the raw stored value is shown instead.
            viewEdtArea.setEdtTxt(new BigDecimal(userHouseSave.getStrArea()).toPlainString());
        } catch (Exception e) {
            viewEdtArea.setEdtTxt((userHouseSave.getStrArea()));
        }
        viewAutoNature.setAutoTxtText(userHouseSave.getStrNature());
        viewAutoTime.setAutoTxtText(userHouseSave.getStrTime());
        initList();
    }


    private void save() {
        // A fresh object is built on every save, so a room count that fails the Str_empty check is
        // left at the UserHouseSave default rather than keeping its previous value.
        userHouseSave = new UserHouseSave();
        userHouseSave.setStrCondition(viewAutoCondition.getResultAutoTxt());
        if (MyUtils.Str_empty(viewAutoConstitute1.getResultAutoTxt())) {
            userHouseSave.setStrConstitute1(viewAutoConstitute1.getResultAutoTxt());
        }
        if (MyUtils.Str_empty(viewAutoConstitute2.getResultAutoTxt())) {
            userHouseSave.setStrConstitute2(viewAutoConstitute2.getResultAutoTxt());
        }
        if (MyUtils.Str_empty(viewAutoConstitute3.getResultAutoTxt())) {
            userHouseSave.setStrConstitute3(viewAutoConstitute3.getResultAutoTxt());
        }
        userHouseSave.setStrArea(viewEdtArea.getEdtContent());
        userHouseSave.setStrNature(viewAutoNature.getResultAutoTxt());
        userHouseSave.setStrTime(viewAutoTime.getResultAutoTxt());
        AllUserSave.setUserHouseSave(userHouseSave);
    }

}
