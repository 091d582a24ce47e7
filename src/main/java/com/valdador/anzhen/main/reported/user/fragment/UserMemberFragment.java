/*
 * Shows a household's member list in an AddListView and keeps it in the shared AllUserSave store.
 * Adding or editing a member opens ReportUserMemberActivity for a result, which then adds or
 * replaces a row; deleting a row asks for confirmation in a dialog first. save copies the rows'
 * MemberSaveModel objects into AllUserSave, and runs on destroy and on the PEPORTED_USER_MEMBER
 * broadcast. On that broadcast the whole report is then submitted, and the activity finishes when
 * the reply code is "1000".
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
import com.valdador.anzhen.dialog.DialogDelete;
import com.valdador.anzhen.http.HttpReportedSaveService;
import com.valdador.anzhen.main.base.comm.DefaultMode;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.Comm.MemberSaveModel;
import com.valdador.anzhen.main.reported.user.Comm.ReportedList;
import com.valdador.anzhen.main.reported.user.ReportUserMemberActivity;
import com.valdador.anzhen.main.reported.user.adaptComm.ReportedAddInfoComm;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.reported.user.viewComm.UserMemberAllSave;
import com.valdador.anzhen.other.StringUtil;
import com.valdador.anzhen.util.LogUtil;
import com.valdador.anzhen.util.MyUtils;
import com.valdador.anzhen.util.Util;
import com.valdador.anzhen.view.AddListView;

import java.util.ArrayList;
import java.util.List;

public class UserMemberFragment extends Fragment {


    /**
     * The action a sender must broadcast to trigger save-and-submit. It has to match this string
     * exactly.
     */
    public static final String PEPORTED_USER_MEMBER = "android.intent.UserMenber";

    /**
     * Request codes that let onActivityResult tell an added member apart from an edited one.
     */
    public static final int FLAG_SAVE_SUCCESS_PERCENT = 10340;
    public static final int FLAG_SAVE_SUCCESS_PERCENT_UPDATA = 10341;

    protected final Activity context = getActivity();

    @InjectView(R.id.viewAddMember)
    AddListView viewAddMember;

    private View view;
    private Intent intent;
    private Bundle bundle;
    private List<ReportedAddInfoComm> addInfoListMember;
    private ReportedAddInfoComm reportedAddInfoComm;
    private LoginMode loginMode;
    private ReportedList reportedList;
    private DefaultMode defaultMode;
    private MemberSaveModel userMemberSave;
    private UserMemberAllSave userMemberAllSave;
    private List<MemberSaveModel> userMemberSaveList;

    /**
     * Row index from the latest list callback, -1 before any. onActivityResult uses it to pick the
     * row to replace after an edit.
     */
    private int mSelect = -1;
    private DialogDelete dialogDelete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate with AppTheme whatever the host activity's theme is.
        Context wrapper = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        LayoutInflater inflaterThemed = inflater.cloneInContext(wrapper);
        view = inflaterThemed.inflate(R.layout.fm_user_member, container, false);
        try {
            // Lifts all StrictMode thread checks for the calling thread. Any failure is printed
            // and ignored.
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
            // If the arguments or either entry are missing, the fields stay null; the receiver's
            // catch later turns that into a failure toast.
            loginMode = (LoginMode) getArguments().getSerializable("loginMode");
            reportedList = (ReportedList) getArguments().getSerializable("reportedList");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // viewAddMember must be found before Init and setView use it. The receiver is registered
        // here and unregistered in onDestroy.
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
        // The rows are stored into AllUserSave before the fragment goes away. Unregistering can
        // throw if registration failed, so it is caught.
        save();
        try {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.LogError("Destroy", "Destroy");
    }

    private void initView() {
        try {
            // viewAddMember is looked up directly in the inflated view.
            viewAddMember = (AddListView) view.findViewById(R.id.viewAddMember);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void Init() {
        initList();
    }

    private void initList() {
        // A new empty list backs the AddListView. setView fills it through addListItem.
        addInfoListMember = new ArrayList<>();
        viewAddMember.setTxtText("");
        viewAddMember.showAutoTxt(getActivity(), addInfoListMember, new AddListView.CallBackInterface() {

            @Override
            public void callBackFunction(String type, int item) {
                // The index is recorded for every action, so onActivityResult and the delete
                // dialog refer to the row that was touched last.
                mSelect = item;
                switch (type) {
                    case "add":
                        LogUtil.LogError("Bicycle", "add");
                        intent = new Intent(getActivity(), ReportUserMemberActivity.class);
                        bundle = new Bundle();
                        // Type 0 opens the member editor empty, for adding.
                        bundle.putInt("type", 0);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, FLAG_SAVE_SUCCESS_PERCENT);
                        break;
                    case "delete":
                        showDeleteDialog(addInfoListMember.get(item).getTitle(),item);
                        break;
                    case "updata":
                        LogUtil.LogError("Bicycle", "updata");
                        intent = new Intent(getActivity(), ReportUserMemberActivity.class);
                        bundle = new Bundle();
                        // Type 1 opens the editor with the selected row's MemberSaveModel, for
                        // editing.
                        bundle.putInt("type", 1);
                        bundle.putSerializable("userMemberSave", (MemberSaveModel) viewAddMember.getListItem(mSelect).getObject());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, FLAG_SAVE_SUCCESS_PERCENT_UPDATA);
                        break;
                }
            }

        });
    }

    private void showDeleteDialog(String text,final int position) {
        // Confirm removes the row at position; cancel only closes the dialog. The list stays
        // unchanged until confirm is pressed.
        dialogDelete=new DialogDelete(getActivity(), R.style.dialog_style, "提示", "确认删除  "+text+"   吗?",new DialogDelete.LeaveMyDialogListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.btn_isdown:
                        viewAddMember.deleteItem(position);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled editor leaves the list
        // unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case FLAG_SAVE_SUCCESS_PERCENT:
                    LogUtil.LogError("返回", "返回");
                    userMemberSave = new MemberSaveModel();
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    // The result extras must carry the edited model under "userMemberSave"; its
                    // name becomes the row title.
                    userMemberSave = (MemberSaveModel) bundle.getSerializable("userMemberSave");
                    reportedAddInfoComm = new ReportedAddInfoComm();
                    reportedAddInfoComm.setTitle(userMemberSave.getName());
                    reportedAddInfoComm.setObject(userMemberSave);
                    viewAddMember.addListItem(reportedAddInfoComm);
                    break;
                case FLAG_SAVE_SUCCESS_PERCENT_UPDATA:
                    LogUtil.LogError("返回", "返回");
                    bundle = new Bundle();
                    bundle = data.getExtras();
                    userMemberSave = (MemberSaveModel) bundle.getSerializable("userMemberSave");
                    reportedAddInfoComm = new ReportedAddInfoComm();
                    reportedAddInfoComm.setTitle(userMemberSave.getName());
                    reportedAddInfoComm.setObject(userMemberSave);
                    // Replaces the row chosen before the editor opened. This depends on mSelect
                    // not having changed since then.
                    viewAddMember.setListItem(reportedAddInfoComm, mSelect);
                    break;
            }
        }
    }

    /* 定义广播接收器 */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case PEPORTED_USER_MEMBER:
                    try {
                        LogUtil.LogError("收到广播", "Member成员情况");
                        // Store the current rows first, so the shared store is up to date before
                        // the report is sent.
                        save();
                        DefaultMode defaultMode = HttpReportedSaveService.saveUserReported(getActivity(),
                                loginMode.getUserInfoId(), reportedList.getResidentRegisterId(), AllUserSave.getRegistrationStatus());
                        // Each of these codes shows a toast naming a required field and returns
                        // early, without saving the token or finishing.
                        if ("9999".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择基础信息--小区");
                            return;
                        }
                        if ("8888".equals(defaultMode.getCode())) {
                            Util.toastMsg("请选择房屋信息--房屋状态");
                            return;
                        }
                        if ("7777".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入家庭情况--其他情况");
                            return;
                        }
                        if ("6666".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--楼栋号");
                            return;
                        }
                        if ("5555".equals(defaultMode.getCode())) {
                            Util.toastMsg("请输入基础信息--门牌号");
                            return;
                        }
                        // Every other code saves the returned token and shows its description.
                        // Only "1000" also closes the host activity.
                        StringUtil.saveToken(defaultMode.getToken());
                        StringUtil.showDesc(defaultMode.getDesc());
                        if ("1000".equals(defaultMode.getCode()))
                            // 加载成功
                        {
                            getActivity().finish();
                        }

                    } catch (Exception e) {
                        // Any failure, including missing loginMode or reportedList, is printed and
                        // the user is told the save failed.
                        e.printStackTrace();
                        Util.toastMsg("保存失败，请重试");

                    }

                    break;

            }
        }
    };

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(PEPORTED_USER_MEMBER);
        // Registered on the host activity, so it receives broadcasts while this fragment exists,
        // until onDestroy unregisters it.
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * 设置显示
     */
    private void setView() {
        // Rebuilds one row per stored MemberSaveModel, titled with its name, reading from
        // AllUserSave. The loop only runs when MyUtils.List_empty accepts the list.
        userMemberAllSave = new UserMemberAllSave();
        userMemberAllSave = AllUserSave.getUserMemberAllSave();
        userMemberSaveList = new ArrayList<>();
        userMemberSaveList = userMemberAllSave.getUserMemberSaveList();
        if (MyUtils.List_empty(userMemberSaveList)) {
            for (int i = 0; i < userMemberSaveList.size(); i++) {
                reportedAddInfoComm = new ReportedAddInfoComm();
                reportedAddInfoComm.setTitle(userMemberSaveList.get(i).getName());
                reportedAddInfoComm.setObject(userMemberSaveList.get(i));
                viewAddMember.addListItem(reportedAddInfoComm);
            }
        }
    }

    /**
     * 数据保存
     */
    private void save() {
        // Builds a fresh list from the rows on every call, so the stored list is replaced as a
        // whole. Each row's object must be a MemberSaveModel.
        userMemberAllSave = new UserMemberAllSave();
        userMemberSaveList = new ArrayList<>();
        for (int i = 0; i < viewAddMember.getResultList()
                .size(); i++) {
            userMemberSaveList.add((MemberSaveModel) viewAddMember.getResultList()
                    .get(i).getObject());
        }
        userMemberAllSave.setUserMemberSaveList(userMemberSaveList);
        AllUserSave.setUserMemberAllSave(userMemberAllSave);
    }

}
