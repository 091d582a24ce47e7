/*
 * Edits the volunteer part of a resident report: yes/no boxes for volunteering and military
 * service and, shown while the volunteer box is ticked, a list of intentions that each hold a
 * name, project and service time. onCreateView reads the loginMode and reportedList arguments,
 * finds the widgets, registers a receiver, builds the list and then restores earlier answers from
 * AllUserSave. The add, edit and delete dialogs change addInfoList and refresh its adapter. save()
 * copies the screen back to AllUserSave on destroy and when the submit broadcast arrives, after
 * which the whole report is sent.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valdador.anzhen.R;
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reflect.adapt.ReflectCenterAdapt;
import com.valdador.anzhen.main.reported.user.Comm.CarComm;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.adapt.ReportedAddInfoAdapt;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.main.reported.user.dialog.DialogVolunteer;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserVolunteerSave;
import com.valdador.anzhen.other.MyList;
import com.valdador.anzhen.other.MyListView;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.CheckBoxView;

import java.util.ArrayList;
import java.util.List;

public class UserVolunteerFragment extends Fragment {
    protected final Activity context = getActivity();

    /**
     * Root of the inflated layout; initView resolves every widget field from it with findViewById.
     */
    private View view;
    @InjectView(R.id.viewVolunteerService)
    CheckBoxView viewVolunteerService;
    @InjectView(R.id.viewMilitaryService)
    CheckBoxView viewMilitaryService;
    @InjectView(R.id.txtAdd)
    TextView txtAdd;
    @InjectView(R.id.list)
    MyListView list;
    @InjectView(R.id.lineList)
    LinearLayout lineList;

    /**
     * Taken from the fragment arguments; its user info id is sent with the report in onReceive.
     */
    private LoginMode loginMode;
    private DefaultMode defaultMode;
    private ReportedList reportedList;

    private ReportedAddInfoComm reportedAddInfoComm;
    private CarComm carComm;
    private UserVolunteerSave userVolunteerSave;
    private ReportedAddInfoAdapt reportedAddInfoAdapt;
    private ReflectCenterAdapt reflectCenterAdapt;
    /**
     * Rows shown by reportedAddInfoAdapt; each row's object is the CarComm holding one intention,
     * and its title is that CarComm's name.
     */
    private List<ReportedAddInfoComm> addInfoList;

    private DialogDelete dialogDelete;
    private DialogVolunteer dialogVolunteer;
    /**
     * Broadcast action that triggers save and submission; it is registered in
     * registerBoradcastReceiver and matched in onReceive.
     */
    public static final String PEPORTED_USER_VOLUNTEER = "android.intent.UserVolunteer";

    private Bundle bundle;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fm_user_volunteer, null);

        try {
            // Lifts StrictMode checks for the calling thread, which is the main thread here;
            // onReceive also runs on the main thread and calls
            // HttpReportedSaveService.saveUserReported directly, waiting for its result.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // initView assigns the same fields with findViewById, so the widgets are set even when
            // this call throws and is only logged.
            ButterKnife.inject(view);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If the arguments are missing, these fields stay null and the exception is logged; a
            // later submission then fails inside onReceive's try and shows the failure toast.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // initView must come first because Init and setView use the widgets, and Init must create
        // addInfoList and its adapter before setView adds stored rows to them.
        initView();//初始化控件
        registerBoradcastReceiver();//广播
        Init();//参数初始化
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
        // Writes the current answers to AllUserSave before teardown, so setView can restore them
        // when the fragment's view is built again.
        save();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; the try logs that instead of failing onDestroy.
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.LogError("Destroy", "Destroy");
    }

    private void initView() {
        try {
            viewVolunteerService = (CheckBoxView) view.findViewById(R.id.viewVolunteerService);
            viewMilitaryService = (CheckBoxView) view.findViewById(R.id.viewMilitaryService);

            lineList = (LinearLayout) view.findViewById(R.id.lineList);
            txtAdd = (TextView) view.findViewById(R.id.txtAdd);
            list = (MyListView) view.findViewById(R.id.list);

            txtAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVolunteerDialog();
                }
            });

            // The list area is shown only while the volunteer box is ticked; this first check runs
            // before setView restores the stored state, and setView repeats it.
            if (viewVolunteerService.getCheckBoxSelect() == false) {
                lineList.setVisibility(View.GONE);
            } else {
                lineList.setVisibility(View.VISIBLE);
            }
            // Re-evaluates visibility after every click on the volunteer box, so unticking it
            // hides the entries already in addInfoList but keeps them.
            viewVolunteerService.setCheckBoxClick(new CheckBoxView.CallBackInterface() {
                @Override
                public void callBackFunction() {
                    if (viewVolunteerService.getCheckBoxSelect() == false) {
                        lineList.setVisibility(View.GONE);
                    } else {
                        lineList.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void callBackDoNoting(CheckBox checkBox) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Init() {
        viewVolunteerService.setTextViewText("是否愿意参加志愿服务");
        viewMilitaryService.setTextViewText("是否服兵役");
        initList();
    }

    private adaptClick m_adaptClick;

    private void initList() {
        m_adaptClick = new adaptClick();
        // The adapter holds this same list instance, so the later add, set and remove calls on
        // addInfoList, each followed by notifyDataSetChanged, are what update the rows on screen.
        addInfoList = new ArrayList<ReportedAddInfoComm>();
        reportedAddInfoAdapt = new ReportedAddInfoAdapt(getActivity(), addInfoList);
        reportedAddInfoAdapt.setOnClickListener(m_adaptClick);
        list.setAdapter(reportedAddInfoAdapt);
        MyList.setListViewHeightBasedOnChildren(list);
    }

    /**
     * Opens the dialog pre-filled from the CarComm at position item. On confirm it replaces that
     * row in place with addInfoList.set, so order and size stay the same: editing row 1 of 3
     * leaves three rows, with the new one still second.
     */
    private void showVolunteerUpdataDialog(final int item) {
        reportedAddInfoComm = new ReportedAddInfoComm();
        reportedAddInfoComm = addInfoList.get(item);

        carComm = new CarComm();
        carComm = (CarComm) reportedAddInfoComm.getObject();

        dialogVolunteer = new DialogVolunteer(getActivity(), R.style.dialog_style, "志愿者服务意向",
                carComm.getName(), carComm.getContent(), carComm.getTimeTpye(), new DialogVolunteer.LeaveMyDialogListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_isdown:

                        // A false result from MyUtils.Str_empty triggers the please-fill toast.
                        // Each failed check breaks out of the switch before dismiss, so the dialog
                        // stays open for correction.
                        if (MyUtils.Str_empty(dialogVolunteer.getEditNameText()) == false) {
                            Util.toastMsg("请填写姓名");
                            break;
                        }
                        if (MyUtils.Str_empty(dialogVolunteer.getEditProgramText()) == false) {
                            Util.toastMsg("请填写项目名称");
                            break;
                        }
                        if (MyUtils.Str_empty(dialogVolunteer.getAutoTxt()) == false) {
                            Util.toastMsg("请选择服务时间");
                            break;
                        }

                        // A fresh CarComm and row are built rather than changing the old objects,
                        // and the row title is set to the entered name so the list shows it.
                        carComm = new CarComm();
                        carComm.setName(dialogVolunteer.getEditNameText());
                        carComm.setContent(dialogVolunteer.getEditProgramText());
                        carComm.setTimeTpye(dialogVolunteer.getAutoTxt());
                        reportedAddInfoComm = new ReportedAddInfoComm();
                        reportedAddInfoComm.setTitle(carComm.getName());
                        reportedAddInfoComm.setObject(carComm);

                        addInfoList.set(item, reportedAddInfoComm);

                        reportedAddInfoAdapt.notifyDataSetChanged();
                        dialogVolunteer.dismiss();

                        break;

                    case R.id.btn_cancel:
                        dialogVolunteer.dismiss();
                        break;
                }
            }
        });

        dialogVolunteer.show();
    }

    /**
     * 志愿者服务意向
     */
    private void showVolunteerDialog() {
        // Same dialog as the edit path but with empty fields; a confirmed entry is appended to the
        // end of addInfoList.
        dialogVolunteer = new DialogVolunteer(getActivity(), R.style.dialog_style, "志愿者服务意向",
                "", "", "", new DialogVolunteer.LeaveMyDialogListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_isdown:

                        // Same three required-field checks as in the edit dialog; confirming with
                        // an empty name, project or time keeps the dialog open.
                        if (MyUtils.Str_empty(dialogVolunteer.getEditNameText()) == false) {
                            Util.toastMsg("请填写姓名");
                            break;
                        }
                        if (MyUtils.Str_empty(dialogVolunteer.getEditProgramText()) == false) {
                            Util.toastMsg("请填写项目名称");
                            break;
                        }
                        if (MyUtils.Str_empty(dialogVolunteer.getAutoTxt()) == false) {
                            Util.toastMsg("请选择服务时间");
                            break;
                        }

                        carComm = new CarComm();
                        carComm.setName(dialogVolunteer.getEditNameText());
                        carComm.setContent(dialogVolunteer.getEditProgramText());
                        carComm.setTimeTpye(dialogVolunteer.getAutoTxt());

                        reportedAddInfoComm = new ReportedAddInfoComm();
                        reportedAddInfoComm.setTitle(carComm.getName());
                        reportedAddInfoComm.setObject(carComm);

                        addInfoList.add(reportedAddInfoComm);

                        reportedAddInfoAdapt.notifyDataSetChanged();
                        dialogVolunteer.dismiss();

                        break;

                    case R.id.btn_cancel:
                        dialogVolunteer.dismiss();
                        break;
                }
            }
        });

        dialogVolunteer.show();
    }

    /**
     * Asks for confirmation naming the row's title and removes index item on confirm. Later rows
     * shift down, so removing row 0 of 3 makes the old row 1 the new row 0.
     */
    private void showDeleteDialog(String content, final int item) {
        dialogDelete = new DialogDelete(getActivity(), R.style.dialog_style, "提示",
                "确认删除  " + content + "   吗?", new DialogDelete.LeaveMyDialogListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_isdown:

                        addInfoList.remove(item);
                        reportedAddInfoAdapt.notifyDataSetChanged();
                        dialogDelete.dismiss();
                        break;

                    case R.id.btn_cancel:

                        dialogDelete.dismiss();

                        break;
                }
            }
        });

        dialogDelete.show();
    }

    /**
     * Registers on the hosting activity, so getActivity() must be non-null here; the receiver
     * stays registered until onDestroy removes it.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_VOLUNTEER);
        // 注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    //自定义Broadcast Receiver
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Saves first so that AllUserSave holds this tab's latest answers, then submits the report
        // with the user info id, the register id and AllUserSave.getRegistrationStatus().
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_USER_VOLUNTEER:
                    try {
                        LogUtil.LogError("收到广播", "Volunteer志愿服务");
                        save();
                        DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(), loginMode.getUserInfoId()
                                , reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());

                        // Codes 9999, 8888, 7777, 6666 and 5555 each show a toast naming a missing
                        // field elsewhere in the report, and stop before the token is stored.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                            break;
                        }
                        if ("8888".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                            break;
                        }
                        if ("7777".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入家庭情况--其他情况");
                            break;
                        }
                        if ("6666".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--楼栋号");
                            break;
                        }
                        if ("5555".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--门牌号");
                            break;
                        }

                        // For any other code, the returned token and description are stored and
                        // shown, and only code 1000 closes the activity; other codes leave the
                        // form open.
                        StringUtil.saveToken(defaultMode.getToken());
                        StringUtil.showDesc(defaultMode.getDesc());
                        if ("1000".equals(defaultMode.getCode())) {//上报成功
                            getActivity().finish();
                        }

                    } catch (Exception e) {
                        // Any exception in save or submission, such as one caused by null
                        // arguments, ends in a single failure toast.
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");
                    }

                    break;
            }
        }
    };

    /**
     * Restores the screen from AllUserSave: both checkboxes are set through
     * StringUtil.getIsSelect, then one row is added per stored CarComm, titled with that CarComm's
     * name.
     */
    private void setView() {
        userVolunteerSave = new UserVolunteerSave();
        userVolunteerSave = AllUserSave.getUserVolunteerSave();
        viewMilitaryService.setIsCheck(StringUtil.getIsSelect(userVolunteerSave.getMilitary()));
        viewVolunteerService.setIsCheck(StringUtil.getIsSelect(userVolunteerSave.getVolunteer()));

        // The copy loop runs only when MyUtils.List_empty returns true; otherwise addInfoList
        // stays empty.
        if (MyUtils.List_empty(userVolunteerSave.getAddInfoList())) {
            for (int i = 0; i < userVolunteerSave.getAddInfoList().size(); i++) {
                reportedAddInfoComm = new ReportedAddInfoComm();
                reportedAddInfoComm.setTitle(userVolunteerSave.getAddInfoList().get(i).getName());
                reportedAddInfoComm.setObject(userVolunteerSave.getAddInfoList().get(i));
                addInfoList.add(reportedAddInfoComm);
                reportedAddInfoAdapt.notifyDataSetChanged();
            }
        }

        // Visibility is recomputed here because setIsCheck above may have changed the volunteer
        // box after initView's first check.
        if (viewVolunteerService.getCheckBoxSelect() == false) {
            lineList.setVisibility(View.GONE);
        } else {
            lineList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a new UserVolunteerSave on each call and replaces the stored one, so nothing from an
     * earlier save survives; the CarComm list follows the current row order.
     */
    private void save() {
        List<CarComm> carCommList = new ArrayList<CarComm>();
        userVolunteerSave = new UserVolunteerSave();
        // isCheck and the volunteer string both come from the volunteer box; the military string
        // comes from the other box.
        userVolunteerSave.setIsCheck(viewVolunteerService.getCheckBoxSelect());
        userVolunteerSave.setMilitary(StringUtil.getIsSelectString(viewMilitaryService.getCheckBoxSelect()));
        userVolunteerSave.setVolunteer(StringUtil.getIsSelectString(viewVolunteerService.getCheckBoxSelect()));

        for (int i = 0; i < addInfoList.size(); i++) {
            // The cast holds because every row in addInfoList is created in this class with a
            // CarComm as its object.
            carCommList.add((CarComm) addInfoList.get(i).getObject());
        }
        userVolunteerSave.setAddInfoList(carCommList);

        AllUserSave.setUserVolunteerSave(userVolunteerSave);
    }

    /**
     * Routes adapter row clicks by the type string: "delete" opens the delete confirmation for row
     * nIndex, "all" opens the edit dialog, and any other type does nothing.
     */
    private class adaptClick implements ReportedAddInfoAdapt.OnClickListener {
        @Override
        public void onClick(int nIndex, String type) {
            try {
                switch (type) {
                    case "delete":
                        try {
                            showDeleteDialog(addInfoList.get(nIndex).getTitle(), nIndex);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "all":
                        showVolunteerUpdataDialog(nIndex);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
